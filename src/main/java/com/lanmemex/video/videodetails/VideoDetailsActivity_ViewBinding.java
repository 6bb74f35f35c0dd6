/*
 * Wires VideoDetailsActivity to its layout for ButterKnife. The constructor looks up each view in
 * source, stores the ones the activity has fields for, and attaches one DebouncingOnClickListener
 * to each clickable view, every one of them forwarding to onViewClicked. The clickable views are
 * also kept in this class's own fields so that unbind can detach their listeners. unbind is meant
 * to run once: it clears the activity's fields and then the listeners, and a second call throws.
 */
package com.lanmemex.video.videodetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lanmemex.video.R;
import com.lanmemex.video.utils.Loader;

/**
 * Assigns the bound view fields of VideoDetailsActivity and sends the clicks of its buttons to
 * onViewClicked.
 */
public class VideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private VideoDetailsActivity target;

  /**
   * The clickable views, kept only so unbind can remove their listeners; the home, menu, back and
   * cancel buttons and the share targets have no field on the activity and are held only here.
   */
  private View mADetailsIvShareWhatsappView;
  private View mADetailsIvDownloadVideoDetailsView;
  private View mAppHeaderBtnHomeView;
  private View mADetailsIvMenuView;
  private View mAppHeaderBtnBackView;
  private View mADetailsIvCancelDownloadDetailsView;
  private View mBtnErrorRetryView;
  private View mADetailsIvInstagramView;
  private View mADetailsIvFacebookView;
  private View mADetailsIvMessengerView;
  private View mADetailsIvHikeView;
  private View mADetailsIvMoreAppsView;
  private View mADetailsIvWhatsappView;

  /**
   * findRequiredView throws if the id is missing from source, naming the field or method from the
   * description string, and castView throws if the view has another type; a layout change that
   * drops or retypes a view therefore fails here, at bind time.
   */
  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each value is copied into its field before the next
    // lookup overwrites it.
    View view;
    target.mADetailsScrollContainer = Utils.findRequiredViewAsType(source, R.id.mADetailsScrollContainer, "field 'mADetailsScrollContainer'", ScrollView.class);
    target.mADetailsLlScrollContainer = Utils.findRequiredViewAsType(source, R.id.mADetailsLlScrollContainer, "field 'mADetailsLlScrollContainer'", LinearLayout.class);
    // Clickable views take two steps: the plain View is needed for the listener, and the cast one
    // for the activity's field.
    view = Utils.findRequiredView(source, R.id.mADetailsIvDownloadVideoDetails, "field 'mADetailsIvDownloadVideoDetails' and method 'onViewClicked'");
    target.mADetailsIvDownloadVideoDetails = Utils.castView(view, R.id.mADetailsIvDownloadVideoDetails, "field 'mADetailsIvDownloadVideoDetails'", ImageView.class);
    mADetailsIvDownloadVideoDetailsView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All buttons share this one handler, which tells them apart by the id of the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    // The share button follows the same field-plus-listener pattern as the download button.
    view = Utils.findRequiredView(source, R.id.mADetailsIvShareWhatsapp, "field 'mADetailsIvShareWhatsapp' and method 'onViewClicked'");
    target.mADetailsIvShareWhatsapp = Utils.castView(view, R.id.mADetailsIvShareWhatsapp, "field 'mADetailsIvShareWhatsapp'", ImageView.class);
    mADetailsIvShareWhatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one step with findRequiredViewAsType.
    target.mADetailsLlDownloadView = Utils.findRequiredViewAsType(source, R.id.mADetailsLlDownloadView, "field 'mADetailsLlDownloadView'", LinearLayout.class);
    target.mADetailsTxtDownloadingTextDetails = Utils.findRequiredViewAsType(source, R.id.mADetailsTxtDownloadingTextDetails, "field 'mADetailsTxtDownloadingTextDetails'", TextView.class);
    target.mProgressBarDownloadNumber = Utils.findRequiredViewAsType(source, R.id.mProgressBarDownloadNumber, "field 'mProgressBarDownloadNumber'", NumberProgressBar.class);
    target.mADetailsTxtVideoTitleDetails = Utils.findRequiredViewAsType(source, R.id.mADetailsTxtVideoTitleDetails, "field 'mADetailsTxtVideoTitleDetails'", TextView.class);
    target.mADetailsTxtCategoryAndViewCountDetails = Utils.findRequiredViewAsType(source, R.id.mADetailsTxtCategoryAndViewCountDetails, "field 'mADetailsTxtCategoryAndViewCountDetails'", TextView.class);
    target.mADetailsLlProgress = Utils.findRequiredViewAsType(source, R.id.mADetailsLlProgress, "field 'mADetailsLlProgress'", LinearLayout.class);
    target.mADetailsRvRelatedList = Utils.findRequiredViewAsType(source, R.id.mADetailsRvRelatedList, "field 'mADetailsRvRelatedList'", RecyclerView.class);
    target.mADetailsLlMainView = Utils.findRequiredViewAsType(source, R.id.mADetailsLlMainView, "field 'mADetailsLlMainView'", RelativeLayout.class);
    // The field name and the id differ here: mProgressBarRelated is bound to R.id.progress.
    target.mProgressBarRelated = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBarRelated'", ProgressBar.class);
    // The retry button gets both a field and a listener, so the activity can show or hide it and
    // also react to taps.
    view = Utils.findRequiredView(source, R.id.mBtnErrorRetry, "field 'mBtnErrorRetry' and method 'onViewClicked'");
    target.mBtnErrorRetry = Utils.castView(view, R.id.mBtnErrorRetry, "field 'mBtnErrorRetry'", Button.class);
    mBtnErrorRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLoader is bound to R.id.mAppLoader, and the layout must declare that view as a Loader or
    // castView throws.
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.mAppLoader, "field 'mLoader'", Loader.class);
    target.mADetailsLlMenuView = Utils.findRequiredViewAsType(source, R.id.mADetailsLlMenuView, "field 'mADetailsLlMenuView'", LinearLayout.class);
    target.mLayoutShare = Utils.findRequiredViewAsType(source, R.id.mLayoutShare, "field 'mLayoutShare'", LinearLayout.class);
    // From here on, the views have no field on the activity; each is looked up only to receive a
    // listener.
    view = Utils.findRequiredView(source, R.id.mAppHeaderBtnHome, "method 'onViewClicked'");
    mAppHeaderBtnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mADetailsIvMenu, "method 'onViewClicked'");
    mADetailsIvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAppHeaderBtnBack, "method 'onViewClicked'");
    mAppHeaderBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel button's tap also reaches onViewClicked, which tells it apart by its id.
    view = Utils.findRequiredView(source, R.id.mADetailsIvCancelDownloadDetails, "method 'onViewClicked'");
    mADetailsIvCancelDownloadDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each share target is a separate view routed to the same handler, which tells them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.mADetailsIvInstagram, "method 'onViewClicked'");
    mADetailsIvInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mADetailsIvFacebook, "method 'onViewClicked'");
    mADetailsIvFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mADetailsIvMessenger, "method 'onViewClicked'");
    mADetailsIvMessengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mADetailsIvHike, "method 'onViewClicked'");
    mADetailsIvHikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mADetailsIvMoreApps, "method 'onViewClicked'");
    mADetailsIvMoreAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mADetailsIvWhatsapp, "method 'onViewClicked'");
    mADetailsIvWhatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailsActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the activity once unbind has run.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected, and any later use fails at
    // once with a NullPointerException.
    target.mADetailsScrollContainer = null;
    target.mADetailsLlScrollContainer = null;
    target.mADetailsIvDownloadVideoDetails = null;
    target.mADetailsIvShareWhatsapp = null;
    target.mADetailsLlDownloadView = null;
    target.mADetailsTxtDownloadingTextDetails = null;
    target.mProgressBarDownloadNumber = null;
    target.mADetailsTxtVideoTitleDetails = null;
    target.mADetailsTxtCategoryAndViewCountDetails = null;
    target.mADetailsLlProgress = null;
    target.mADetailsRvRelatedList = null;
    target.mADetailsLlMainView = null;
    target.mProgressBarRelated = null;
    target.mBtnErrorRetry = null;
    target.mLoader = null;
    target.mADetailsLlMenuView = null;
    target.mLayoutShare = null;

    // Each listener is removed before its reference is dropped, because the listener captures
    // target and would otherwise keep the activity reachable from the view.
    mADetailsIvShareWhatsappView.setOnClickListener(null);
    mADetailsIvShareWhatsappView = null;
    mADetailsIvDownloadVideoDetailsView.setOnClickListener(null);
    mADetailsIvDownloadVideoDetailsView = null;
    mAppHeaderBtnHomeView.setOnClickListener(null);
    mAppHeaderBtnHomeView = null;
    mADetailsIvMenuView.setOnClickListener(null);
    mADetailsIvMenuView = null;
    mAppHeaderBtnBackView.setOnClickListener(null);
    mAppHeaderBtnBackView = null;
    mADetailsIvCancelDownloadDetailsView.setOnClickListener(null);
    mADetailsIvCancelDownloadDetailsView = null;
    mBtnErrorRetryView.setOnClickListener(null);
    mBtnErrorRetryView = null;
    mADetailsIvInstagramView.setOnClickListener(null);
    mADetailsIvInstagramView = null;
    mADetailsIvFacebookView.setOnClickListener(null);
    mADetailsIvFacebookView = null;
    mADetailsIvMessengerView.setOnClickListener(null);
    mADetailsIvMessengerView = null;
    mADetailsIvHikeView.setOnClickListener(null);
    mADetailsIvHikeView = null;
    mADetailsIvMoreAppsView.setOnClickListener(null);
    mADetailsIvMoreAppsView = null;
    mADetailsIvWhatsappView.setOnClickListener(null);
    mADetailsIvWhatsappView = null;
  }
}
