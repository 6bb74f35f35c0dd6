/*
 * Connects SearchVideoActivity's annotated fields to the views in its layout and wires its back
 * button, as ButterKnife.bind does for that class. The constructor looks each view up by id in
 * source, checks its type, and attaches a debounced click listener to the back view that calls
 * backClick. unbind undoes all of it by nulling the activity's fields and the listener, and it can
 * run only once.
 */
package com.lanmemex.video.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmemex.video.R;
import com.lanmemex.video.utils.Loader;
import com.lanmemex.video.widget.CustomEditText;
import com.lanmemex.video.widget.ErrorView;

public class SearchVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings are already cleared.
   */
  private SearchVideoActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backView;

  public SearchVideoActivity_ViewBinding(final SearchVideoActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, ButterKnife throws an IllegalStateException whose message uses this
    // description of the field and method.
    view = Utils.findRequiredView(source, R.id.a_search_iv_back, "field 'mASearchIvBack' and method 'backClick'");
    target.mASearchIvBack = Utils.castView(view, R.id.a_search_iv_back, "field 'mASearchIvBack'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores taps that arrive while an earlier tap is still
    // pending, so one burst of taps runs backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backClick(clickedView);
      }
    });
    // Finds the view and casts it in one step; a missing view or one of the wrong class fails with
    // the given description.
    target.mASearchEdtSearchKeyword = Utils.findRequiredViewAsType(source, R.id.a_search_edt_search_keyword, "field 'mASearchEdtSearchKeyword'", CustomEditText.class);
    target.mASearchRvSearchList = Utils.findRequiredViewAsType(source, R.id.a_search_rv_search_list, "field 'mASearchRvSearchList'", RecyclerView.class);
    target.mASearchRvVideoList = Utils.findRequiredViewAsType(source, R.id.a_search_rv_video_list, "field 'mASearchRvVideoList'", RecyclerView.class);
    target.mASearchLlSearchView = Utils.findRequiredViewAsType(source, R.id.a_search_ll_search_view, "field 'mASearchLlSearchView'", RelativeLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
  }

  @Override
  public void unbind() {
    SearchVideoActivity target = this.target;
    // A second call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mASearchIvBack = null;
    target.mASearchEdtSearchKeyword = null;
    target.mASearchRvSearchList = null;
    target.mASearchRvVideoList = null;
    target.mASearchLlSearchView = null;
    target.mErrorView = null;
    target.mLoader = null;

    // Removing the listener drops the lambda's reference to the activity before the view reference
    // is released.
    backView.setOnClickListener(null);
    backView = null;
  }
}
