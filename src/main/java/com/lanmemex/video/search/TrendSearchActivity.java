/*
 * Search screen that lists trending videos along with a filterable list of suggested searches.
 * Each onResume calls loadTrendingVideos. A successful response refills the shared videos list and
 * refreshes the trending adapter built once in onCreate, then calls loadSearchList, whose result
 * rebuilds the suggestion adapter; suggestions therefore load only after a successful trending
 * response. Tapping a suggestion or submitting typed text opens SearchVideoActivity with a
 * SearchResponse.SearchItem under "search_data", and tapping a trending video opens
 * VideoDetailsActivity.
 */
package com.lanmemex.video.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanmemex.video.R;
import com.lanmemex.video.TheVideoStatusApp;
import com.lanmemex.video.search.adapter.SearchAdapter;
import com.lanmemex.video.search.adapter.SearchVideoAdapter;
import com.lanmemex.video.utils.Loader;
import com.lanmemex.video.videodetails.VideoDetailsActivity;
import com.lanmemex.video.widget.ErrorView;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.BaseActivity;
import unnamed.ListDividerDecoration;
import unnamed.NetworkUtil;
import unnamed.RecyclerItemClickListener;
import unnamed.SearchResponse;
import unnamed.VideoListResponse;

/**
 * apiService, showMessage, addDivider and isEmpty come through BaseActivity.
 */
public class TrendSearchActivity extends BaseActivity {

    @BindView(R.id.a_search_iv_back)
    ImageView mASearchIvBack;
    @BindView(R.id.a_search_edt_search_keyword)
    EditText mASearchEdtSearchKeyword;
    /**
     * Heading for the trending list; setResultMode shows and hides it together with that list.
     */
    @BindView(R.id.a_search_lbl_trending)
    TextView mASearchLblTrending;
    @BindView(R.id.a_search_rv_search_list)
    RecyclerView mASearchRvSearchList;
    @BindView(R.id.a_search_rv_trend_list)
    RecyclerView mASearchRvTrendList;
    @BindView(R.id.a_search_ll_search_view)
    RelativeLayout mASearchLlSearchView;
    @BindView(R.id.error_view)
    ErrorView mErrorView;
    @BindView(R.id.loader)
    Loader mLoader;

    /**
     * Backs the trending adapter and the video tap handler. It is refilled in place, so the
     * adapter made in onCreate stays valid.
     */
    ArrayList<VideoListResponse.VideoItem> videos;
    ArrayList<SearchResponse.SearchItem> searchResults;
    /**
     * Built once in onCreate over videos; showTrendVideos only notifies it and never replaces it.
     */
    SearchVideoAdapter trendListAdapter;
    /**
     * Null until the first suggestion load, so the text watcher skips filtering until then.
     */
    SearchAdapter searchListAdapter;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trend_search);
        // Binding must follow setContentView so that the views exist to be looked up.
        unbinder = ButterKnife.bind(this);

        videos = new ArrayList<>();
        searchResults = new ArrayList<>();
        mASearchLblTrending.setVisibility(View.GONE);

        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(getApplicationContext());
        mASearchRvSearchList.setLayoutManager(searchLayoutManager);
        // A tapped suggestion is passed whole to SearchVideoActivity, which uses its title as the
        // search keyword.
        mASearchRvSearchList.addOnItemTouchListener(
                new RecyclerItemClickListener(this,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent searchIntent = new Intent(TrendSearchActivity.this,
                                        SearchVideoActivity.class);
                                searchIntent.putExtra("search_data", searchResults.get(position));
                                startActivity(searchIntent);
                            }
                        })
        );

        mASearchLblTrending.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mASearchRvTrendList.setLayoutManager(layoutManager);
        // Starts over the empty videos list, which showTrendVideos fills later. The divider
        // decoration is added here once, so reloads don't stack dividers.
        trendListAdapter = new SearchVideoAdapter(this, videos);
        mASearchRvTrendList.setAdapter(trendListAdapter);
        mASearchRvTrendList.addItemDecoration(new ListDividerDecoration(this, R.drawable.divider));
        trendListAdapter.notifyDataSetChanged();
        // Tapping a trending video opens its details with the VideoItem under "pass_video_data".
        mASearchRvTrendList.addOnItemTouchListener(
                new RecyclerItemClickListener(this,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                Intent detailsIntent = new Intent(TrendSearchActivity.this, VideoDetailsActivity.class);
                                detailsIntent.putExtra("pass_video_data", videos.get(position));
                                startActivity(detailsIntent);
                            }
                        })
        );

        mASearchEdtSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchListAdapter != null) {
                    searchListAdapter.filter(s.toString().toLowerCase(Locale.getDefault()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mASearchEdtSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent searchIntent = new Intent(TrendSearchActivity.this, SearchVideoActivity.class);
                    SearchResponse.SearchItem searchItem = new SearchResponse.SearchItem();
                    if (!BaseActivity.isEmpty(mASearchEdtSearchKeyword.getText().toString().trim())) {
                        searchItem.setTitle(mASearchEdtSearchKeyword.getText().toString().trim());
                        searchIntent.putExtra("search_data", searchItem);
                        startActivity(searchIntent);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Mode 0 shows the heading and trending list and hides the suggestions. Any other value shows
     * the suggestions and hides the other two.
     */
    public void setResultMode(int mode) {
        switch (mode) {
            case 0:
                mASearchLblTrending.setVisibility(View.VISIBLE);
                mASearchRvSearchList.setVisibility(View.GONE);
                mASearchRvTrendList.setVisibility(View.VISIBLE);
                break;

            default: {
                mASearchLblTrending.setVisibility(View.GONE);
                mASearchRvSearchList.setVisibility(View.VISIBLE);
                mASearchRvTrendList.setVisibility(View.GONE);

                break;
            }
        }
    }

    /**
     * When offline, reports through showError and sends nothing. Otherwise it shows the loader and
     * enqueues the request; only a successful body reaches showTrendVideos and so leads on to the
     * suggestion load.
     */
    public void loadTrendingVideos() {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showLoading(R.string.loading);
            Call<VideoListResponse> trendsCall = apiService.getTrendingVideos();
            trendsCall.enqueue(new Callback<VideoListResponse>() {
                @Override
                public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                    // A null body gets the generic error text, isSuccess false gets the server's
                    // message, and a transport failure gets the can't-connect text.
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            showTrendVideos(response.body());
                        } else {
                            showErrorMessage(107, response.body().getMessage());
                        }
                    } else {
                        showErrorMessage(107, getString(R.string.error_message));
                    }
                }

                @Override
                public void onFailure(Call<VideoListResponse> call, Throwable t) {
                    showErrorMessage(107, TheVideoStatusApp.getInstance().getString(R.string.cant_connect_message));
                }
            });

        } else {
            showError();
        }
    }

    /**
     * Same pattern as loadTrendingVideos, but it is reached only from showTrendVideos, and a
     * success leads to showSearchResults.
     */
    public void loadSearchList() {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showLoading(R.string.loading);
            Call<SearchResponse> searchListCall = apiService.getSearchList();
            searchListCall.enqueue(new Callback<SearchResponse>() {
                @Override
                public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            showSearchResults(response.body());
                        } else {
                            showErrorMessage(105, response.body().getMessage());
                        }
                    } else {
                        showErrorMessage(105, getString(R.string.error_message));
                    }
                }

                @Override
                public void onFailure(Call<SearchResponse> call, Throwable t) {
                    showErrorMessage(105, TheVideoStatusApp.getInstance().getString(R.string.cant_connect_message));
                }
            });
        } else {
            showError();
        }
    }

    /**
     * The generated binding routes back-image clicks here.
     */
    @OnClick(R.id.a_search_iv_back)
    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only shows the loader; each result and error handler hides it first.
     */
    public void showLoading(int message) {
        mLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the search screen, this touches only the loader and leaves the error view as it is.
     */
    public void hideLoading() {
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
    }

    /**
     * Reports being offline as a message rather than through the error view. A later onResume
     * tries again.
     */
    public void showError() {
        hideLoading();
        showMessage(getString(R.string.connect_message));
    }

    /**
     * The error code is passed in but only the message is shown.
     */
    public void showErrorMessage(int errorCode, String errorMessage) {
        hideLoading();

        showMessage(errorMessage);
    }

    /**
     * A null or empty response leaves videos empty, and the notify then clears the list on screen.
     * The suggestion load comes afterwards, so its loader appears only once this handler has run.
     */
    public void showTrendVideos(VideoListResponse response) {
        hideLoading();
        videos.clear();

        if (response != null && response.getVideos() != null
                && response.getVideos().size() != 0) {
            videos.addAll(response.getVideos());
        }
        trendListAdapter.notifyDataSetChanged();
        loadSearchList();
    }

    /**
     * An empty or null response gives an empty suggestion list. The adapter is rebuilt over
     * searchResults on each call.
     */
    public void showSearchResults(SearchResponse response) {
        hideLoading();
        searchResults.clear();

        if (response != null && response.getVideos() != null
                && response.getVideos().size() != 0) {
            searchResults.addAll(response.getVideos());
        }

        // A new adapter is attached on each load; the divider only on the first.
        searchListAdapter = new SearchAdapter(this, searchResults);
        mASearchRvSearchList.setAdapter(searchListAdapter);
        addDivider(mASearchRvSearchList);

        searchListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        // Called before super.onResume, so each return to the screen refetches trending videos
        // and, after them, the suggestions.
        loadTrendingVideos();
        super.onResume();
    }
}
