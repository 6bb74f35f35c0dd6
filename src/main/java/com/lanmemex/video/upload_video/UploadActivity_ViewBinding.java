/*
 * Wires UploadActivity's fields and click handling to its layout. The constructor finds nine views
 * and stores them on the activity. It also routes clicks on the video frame, the submit button and
 * the thumbnail button to onViewClicked. unbind nulls those fields and detaches the three
 * listeners, and it throws if run a second time.
 */
package com.lanmemex.video.upload_video;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmemex.video.R;
import com.lanmemex.video.utils.Loader;

public class UploadActivity_ViewBinding implements Unbinder {
  private UploadActivity target;

  /**
   * These three views have click listeners set here, and they are kept so that unbind can remove
   * those listeners.
   */
  private View selectVideoView;

  private View submitView;

  private View thumbnailView;

  public UploadActivity_ViewBinding(final UploadActivity target, View source) {
    this.target = target;

    View view;
    target.mAUploadEdtUserName = Utils.findRequiredViewAsType(source, R.id.a_upload_edt_user_name, "field 'mAUploadEdtUserName'", EditText.class);
    target.mAUploadEdtEmail = Utils.findRequiredViewAsType(source, R.id.a_upload_edt_email, "field 'mAUploadEdtEmail'", EditText.class);
    target.mAUploadEdtVideoTitle = Utils.findRequiredViewAsType(source, R.id.a_upload_edt_video_title, "field 'mAUploadEdtVideoTitle'", EditText.class);
    target.mAUploadSpLanguage = Utils.findRequiredViewAsType(source, R.id.a_upload_sp_language, "field 'mAUploadSpLanguage'", Spinner.class);
    // The frame is both a bound field and a click target, so it is found once as a View and then
    // cast to FrameLayout.
    view = Utils.findRequiredView(source, R.id.a_upload_fl_select_video, "field 'mAUploadFlSelectVideo' and method 'onViewClicked'");
    target.mAUploadFlSelectVideo = Utils.castView(view, R.id.a_upload_fl_select_video, "field 'mAUploadFlSelectVideo'", FrameLayout.class);
    selectVideoView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.a_upload_loader, "field 'mLoader'", Loader.class);
    target.mAUploadRlMainView = Utils.findRequiredViewAsType(source, R.id.a_upload_rl_main_view, "field 'mAUploadRlMainView'", RelativeLayout.class);
    target.mAUploadLblFileName = Utils.findRequiredViewAsType(source, R.id.a_upload_lbl_file_name, "field 'mAUploadLblFileName'", TextView.class);
    target.mAUploadLblThumbnailName = Utils.findRequiredViewAsType(source, R.id.a_upload_lbl_thumbnail_name, "field 'mAUploadLblThumbnailName'", TextView.class);
    // Submit and the thumbnail button are only click targets, so no field receives them.
    view = Utils.findRequiredView(source, R.id.a_upload_btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_upload_btn_select_icon, "method 'onViewClicked'");
    thumbnailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UploadActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAUploadEdtUserName = null;
    target.mAUploadEdtEmail = null;
    target.mAUploadEdtVideoTitle = null;
    target.mAUploadSpLanguage = null;
    target.mAUploadFlSelectVideo = null;
    target.mLoader = null;
    target.mAUploadRlMainView = null;
    target.mAUploadLblFileName = null;
    target.mAUploadLblThumbnailName = null;

    // Listeners are removed so that these views stop holding the anonymous listeners, which
    // reference the activity.
    selectVideoView.setOnClickListener(null);
    selectVideoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    thumbnailView.setOnClickListener(null);
    thumbnailView = null;
  }
}
