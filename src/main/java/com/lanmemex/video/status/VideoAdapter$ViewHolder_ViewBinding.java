/*
 * Binds the five image views of a VideoAdapter row to their layout ids, and clears them again. The
 * constructor looks each view up in the row's root and stores it on the holder. unbind nulls the
 * same fields and can run only once.
 */
package com.lanmemex.video.status;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmemex.video.R;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets this to null, which is how a second unbind is detected.
   */
  private VideoAdapter.ViewHolder target;

  public VideoAdapter$ViewHolder_ViewBinding(VideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not an ImageView, so a layout
    // change shows up as soon as a row is created.
    target.mIStatusIvLogo = Utils.findRequiredViewAsType(source, R.id.i_status_iv_logo, "field 'mIStatusIvLogo'", ImageView.class);
    target.mIStatusIvShare = Utils.findRequiredViewAsType(source, R.id.i_status_iv_share, "field 'mIStatusIvShare'", ImageView.class);
    target.mIStatusIvWhatsapp = Utils.findRequiredViewAsType(source, R.id.i_status_iv_whatsapp, "field 'mIStatusIvWhatsapp'", ImageView.class);
    target.mIStatusIvSave = Utils.findRequiredViewAsType(source, R.id.i_status_iv_save, "field 'mIStatusIvSave'", ImageView.class);
    target.mIStatusIvPlay = Utils.findRequiredViewAsType(source, R.id.i_status_iv_play, "field 'mIStatusIvPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIStatusIvLogo = null;
    target.mIStatusIvShare = null;
    target.mIStatusIvWhatsapp = null;
    target.mIStatusIvSave = null;
    target.mIStatusIvPlay = null;
  }
}
