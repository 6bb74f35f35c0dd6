/*
 * Shows a horizontal list of languages above a vertical list of categories, both filled from one
 * getCategories response. Tapping an item opens VideoListActivity for it, with the other filter
 * set to -1. onCreateView binds views, starts the load and then attaches the adapters. Because the
 * call is asynchronous, showCategories later clears and refills this fragment's categories list
 * and the static MainActivity.languages list in place and notifies both adapters. Loading, empty,
 * offline and error states go through the Loader and ErrorView.
 */
package com.lanmemex.video.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanmemex.video.R;
import com.lanmemex.video.TheVideoStatusApp;
import com.lanmemex.video.category.adapter.CategoryAdapter;
import com.lanmemex.video.category.adapter.LanguageAdapter;
import com.lanmemex.video.utils.Loader;
import com.lanmemex.video.widget.ErrorView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.VideoApi;
import unnamed.ApiFactory;
import unnamed.CategoryResponse;
import unnamed.NetworkUtil;
import unnamed.RecyclerItemClickListener;
import unnamed.SpacesItemDecoration;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryFragment extends Fragment {
    /**
     * Passed by reference to categoryAdapter, so after the adapter is built it is cleared and
     * refilled rather than reassigned.
     */
    ArrayList<CategoryResponse.CategoryItem> categories;
    LanguageAdapter languageAdapter;
    CategoryAdapter categoryAdapter;
    /**
     * Set in onCreateView and used in onDestroyView to null the bound view fields.
     */
    Unbinder unbinder;
    private VideoApi categoryService;

    // Views Declaration
    @BindView(R.id.f_category_rv_language)
    RecyclerView mFCategoryRvLanguage;
    @BindView(R.id.f_category_rv_category)
    RecyclerView mFCategoryRvCategory;
    @BindView(R.id.f_category_rl_main_view)
    RelativeLayout mFCategoryRlMainView;
    @BindView(R.id.f_category_error_view)
    ErrorView mErrorView;
    @BindView(R.id.f_category_progress_view)
    Loader mLoader;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Created before loadCategories and the adapter, so the response callback and the adapter
        // share this one list.
        categories = new ArrayList<>();

        if(getActivity() != null){
            ((BaseActivity) getActivity()).firebaseAnalytics.setCurrentScreen(getActivity(),getActivity().getResources().getString(R.string.title_category),null);
        }

        categoryService = ApiFactory.createVideoApi();

        // Runs before the adapters exist. This works online because the response arrives after
        // onCreateView has set both adapters. Offline, showNoInternet runs at once, and its null
        // checks on the adapters cover that case.
        loadCategories();

        categoryAdapter = new CategoryAdapter(getActivity(), categories);
        // MainActivity.languages is a static list shared with MainActivity; showCategories clears
        // and refills it, so this adapter always shows its current contents.
        languageAdapter = new LanguageAdapter(getActivity(), MainActivity.languages);

        final LinearLayoutManager languageLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL,
                false);
        mFCategoryRvLanguage.setLayoutManager(languageLayoutManager);
        mFCategoryRvLanguage.setNestedScrollingEnabled(true);
        mFCategoryRvLanguage.setAdapter(languageAdapter);
        languageAdapter.notifyDataSetChanged();

        /*
        * open video list with particular category_id , category name and language id(-1)
        * */
        mFCategoryRvCategory.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The network is checked at tap time; an offline tap shows a message through the
                // host BaseActivity instead of opening the list.
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {

                    Intent intent = new Intent(getActivity(), VideoListActivity.class);
                    intent.putExtra("category_name", categories.get(position).getName());
                    intent.putExtra("category_id", categories.get(position).getId());
                    intent.putExtra("language_id",-1);
                    startActivity(intent);
                } else {
                    ((BaseActivity) getActivity()).showMessage(getString(R.string.error_no_internet));
                }
            }
        }));

        final LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,
                false);
        mFCategoryRvCategory.setLayoutManager(categoryLayoutManager);
        mFCategoryRvCategory.addItemDecoration(new SpacesItemDecoration(8));
        mFCategoryRvCategory.setNestedScrollingEnabled(true);
        mFCategoryRvCategory.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();


        /*
        * open video list with particular language_id , language name and category id(-1)
        * */
        mFCategoryRvLanguage.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    Intent intent = new Intent(getActivity(), VideoListActivity.class);
                    intent.putExtra("language_name", MainActivity.languages.get(position).getValue());
                    intent.putExtra("language_id", MainActivity.languages.get(position).getId());
                    intent.putExtra("category_id", -1);
                    startActivity(intent);
                } else {
                    ((BaseActivity) getActivity()).showMessage(getString(R.string.error_no_internet));
                }
            }
        }));

        mErrorView.setOnRetryListener(new ErrorView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Hiding the panel first removes the old state; loadCategories shows it again only
                // if the device is still offline.
                mErrorView.setVisibility(View.GONE);
                loadCategories();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null. hideLoadingAndError and showCategories check for that.
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // setHasOptionsMenu(true) in onCreate enables this callback, which makes the search action
        // visible while this fragment is shown.
        menu.findItem(R.id.action_search).setVisible(true);
    }

    /**
     * Clears both lists before refilling, so a reload does not duplicate items. Languages are
     * added only when present; a null or empty language list leaves the strip empty while
     * categories still show.
     */
    public void showCategories(CategoryResponse homeData) {
        hideLoadingAndError();
        MainActivity.languages.clear();
        categories.clear();

        if (homeData != null ) {
            // A null or empty category list shows an empty-list title with no image, subtitle or
            // retry button, while the view is still there.
            if(homeData.getCategories() == null || homeData.getCategories().size() == 0){
                // Show error view.
                if (mErrorView != null) {
                    mErrorView.setVisibility(View.VISIBLE);
                    mErrorView.setImageVisibility(View.GONE);
                    mErrorView.setTitle(getString(R.string.title_empty_list));
                    mErrorView.setSubtitle("");
                    mErrorView.showRetryButton(false);
                }
            }else {
                categories.addAll(homeData.getCategories());
            }
            // Notified in both branches, so an emptied list is redrawn too.
            categoryAdapter.notifyDataSetChanged();

            if(homeData.getLanguages() != null && homeData.getLanguages().size() != 0){
                MainActivity.languages.addAll(homeData.getLanguages());
            }
            languageAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Offline, skips the request and shows the no-internet panel. Online, shows the loader and
     * hands a successful body to showCategories. A false isSuccess(), a null body or a failure
     * hides the loader and shows a message, leaving the lists as they were.
     */
    public void loadCategories() {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showLoading(R.string.message_loading);
            categoryService
                    .getCategories()
                    .enqueue(new Callback<CategoryResponse>() {
                        @Override
                        public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                            if (response.body() != null) {
                                if (response.body().isSuccess()) {
                                    showCategories(response.body());
                                } else {
                                    showLoadError(101, response.body().getMessage());
                                }
                            } else {
                                showLoadError(101, TheVideoStatusApp.getInstance().getString(R.string.error_wrong_credentials));
                            }
                        }

                        @Override
                        public void onFailure(Call<CategoryResponse> call, Throwable t) {
                            showLoadError(101, TheVideoStatusApp.getInstance().getString(R.string.error_something_went_wrong));
                        }
                    });
        } else {
            showNoInternet();
        }
    }

    public void showLoading(int message) {
        mLoader.setVisibility(View.VISIBLE);
    }

    public void hideLoadingAndError() {
        if (mLoader != null)
            mLoader.setVisibility(View.GONE);

        if (mErrorView != null)
            mErrorView.setVisibility(View.GONE);
    }

    /**
     * Unlike the empty-list state, this panel gets an image, a subtitle and a visible retry
     * button, which fires the listener set in onCreateView.
     */
    public void showNoInternet() {
        hideLoadingAndError();
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImage(R.drawable.ic_no_internet);
        mErrorView.setTitle(R.string.error_no_internet);
        mErrorView.setSubtitle(getString(R.string.subtitle_no_internet));
        mErrorView.setRetryButtonText(R.string.action_retry);
        mErrorView.showRetryButton(true);

        // The adapters are null when this runs from the first loadCategories call in onCreateView,
        // which comes before they are created.
        if(languageAdapter != null){
            languageAdapter.notifyDataSetChanged();
        }

        if(categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reports through the activity's message instead of the error view, and only while the
     * fragment is attached.
     */
    public void showLoadError(int errorCode, String message) {
        hideLoadingAndError();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showMessage(message);
        }
    }
}
