/*
 * Connects TrendSearchActivity's annotated fields, including the trending heading and list, to the
 * views in its layout and wires the back button, as ButterKnife.bind does for that class. The
 * constructor resolves each id in source and checks its type, and the back view gets a debounced
 * listener that calls backClick. unbind nulls every bound field, detaches that listener, and
 * refuses to run a second time.
 */
package com.lanmemex.video.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmemex.video.R;
import com.lanmemex.video.utils.Loader;
import com.lanmemex.video.widget.ErrorView;

public class TrendSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means unbinding has already happened.
   */
  private TrendSearchActivity target;

  /**
   * Held only so that unbind can detach its listener.
   */
  private View backView;

  public TrendSearchActivity_ViewBinding(final TrendSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing back view throws an IllegalStateException whose message uses this description.
    view = Utils.findRequiredView(source, R.id.a_search_iv_back, "field 'mASearchIvBack' and method 'backClick'");
    target.mASearchIvBack = Utils.castView(view, R.id.a_search_iv_back, "field 'mASearchIvBack'", ImageView.class);
    backView = view;
    // Taps that arrive while an earlier tap is still pending are dropped, so rapid taps call
    // backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backClick(clickedView);
      }
    });
    // The box is checked against the plain EditText type, which matches the field's declared type.
    target.mASearchEdtSearchKeyword = Utils.findRequiredViewAsType(source, R.id.a_search_edt_search_keyword, "field 'mASearchEdtSearchKeyword'", EditText.class);
    // Each lookup fails with its description if the id is absent or the view has a different
    // class.
    target.mASearchLblTrending = Utils.findRequiredViewAsType(source, R.id.a_search_lbl_trending, "field 'mASearchLblTrending'", TextView.class);
    target.mASearchRvSearchList = Utils.findRequiredViewAsType(source, R.id.a_search_rv_search_list, "field 'mASearchRvSearchList'", RecyclerView.class);
    target.mASearchRvTrendList = Utils.findRequiredViewAsType(source, R.id.a_search_rv_trend_list, "field 'mASearchRvTrendList'", RecyclerView.class);
    target.mASearchLlSearchView = Utils.findRequiredViewAsType(source, R.id.a_search_ll_search_view, "field 'mASearchLlSearchView'", RelativeLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
  }

  @Override
  public void unbind() {
    TrendSearchActivity target = this.target;
    // Guards against a double unbind, which would otherwise null the fields a second time and fail
    // on backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mASearchIvBack = null;
    target.mASearchEdtSearchKeyword = null;
    target.mASearchLblTrending = null;
    target.mASearchRvSearchList = null;
    target.mASearchRvTrendList = null;
    target.mASearchLlSearchView = null;
    target.mErrorView = null;
    target.mLoader = null;

    // Detaching the listener lets the view stop holding the activity through the anonymous
    // listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
