/*
 * Looks up the five views CategoryFragment marks with @BindView, by id and expected type, and
 * assigns them straight into its package-visible fields; unbind sets them all back to null.
 * findRequiredViewAsType throws at bind time if a view is missing or has another type. Because the
 * target is cleared on the first unbind, a second call throws IllegalStateException.
 */
package com.lanmemex.video.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmemex.video.R;
import com.lanmemex.video.utils.Loader;
import com.lanmemex.video.widget.ErrorView;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Created by ButterKnife.bind(this, view) in onCreateView, so source is the freshly inflated
   * category layout.
   */
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.mFCategoryRvLanguage = Utils.findRequiredViewAsType(source, R.id.f_category_rv_language, "field 'mFCategoryRvLanguage'", RecyclerView.class);
    target.mFCategoryRvCategory = Utils.findRequiredViewAsType(source, R.id.f_category_rv_category, "field 'mFCategoryRvCategory'", RecyclerView.class);
    target.mFCategoryRlMainView = Utils.findRequiredViewAsType(source, R.id.f_category_rl_main_view, "field 'mFCategoryRlMainView'", RelativeLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.f_category_error_view, "field 'mErrorView'", ErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.f_category_progress_view, "field 'mLoader'", Loader.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFCategoryRvLanguage = null;
    target.mFCategoryRvCategory = null;
    target.mFCategoryRlMainView = null;
    target.mErrorView = null;
    target.mLoader = null;
  }
}
