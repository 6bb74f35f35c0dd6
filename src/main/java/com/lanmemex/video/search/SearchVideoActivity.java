/*
 * Shows videos for one keyword on a single screen, together with a filterable list of suggested
 * searches. The keyword arrives as a SearchResponse.SearchItem under the "search_data" extra and
 * fills the search box. Each onResume runs reload, which fetches the suggestions; when that fetch
 * succeeds, showSearchResults rebuilds the suggestion list and calls searchVideos with the extra's
 * title, and showVideoResults puts the returned videos on screen. Typing filters the suggestions,
 * the keyboard's search action sends a video search for the typed text, and losing focus on the
 * box brings the video list back. The videos and searchResults lists feed both the adapters and
 * the tap handlers, which read them by position.
 */
package com.lanmemex.video.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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
import com.lanmemex.video.widget.CustomEditText;
import com.lanmemex.video.widget.ErrorView;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.BaseActivity;
import unnamed.NetworkUtil;
import unnamed.RecyclerItemClickListener;
import unnamed.SearchRequest;
import unnamed.SearchResponse;
import unnamed.VideoListResponse;

/**
 * apiService, firebaseAnalytics, hideKeyboard, showSnackbar, addDivider and setupRecyclerView are
 * not declared here, so they come through BaseActivity.
 */
public class SearchVideoActivity extends BaseActivity {

    /**
     * ButterKnife.bind fills these in onCreate, so they are only usable after setContentView and
     * bind have run.
     */
    @BindView(R.id.a_search_iv_back)
    ImageView mASearchIvBack;
    @BindView(R.id.a_search_edt_search_keyword)
    CustomEditText mASearchEdtSearchKeyword;
    @BindView(R.id.a_search_rv_search_list)
    RecyclerView mASearchRvSearchList;
    @BindView(R.id.a_search_rv_video_list)
    RecyclerView mASearchRvVideoList;
    /**
     * Root layout that anchors the snackbars shown by showErrorMessage.
     */
    @BindView(R.id.a_search_ll_search_view)
    RelativeLayout mASearchLlSearchView;
    /**
     * Serves the offline state (showError) and the no-videos state (showVideoResults); hideLoading
     * hides it again.
     */
    @BindView(R.id.error_view)
    ErrorView mErrorView;
    @BindView(R.id.loader)
    Loader mLoader;

    /**
     * The item this screen searches for. Its title pre-fills the box, is the keyword each reload
     * sends, and is the filter applied when the box gains focus.
     */
    SearchResponse.SearchItem searchData;
    /**
     * Backs the video adapter and the video tap handler. It is cleared and refilled in place, so
     * any adapter built over it sees new contents.
     */
    ArrayList<VideoListResponse.VideoItem> videos;
    /**
     * Backs the suggestion adapter; the suggestion tap handler uses the tapped position as an
     * index into this list.
     */
    ArrayList<SearchResponse.SearchItem> searchResults;
    /**
     * Null until the first video result arrives, which is why showError checks it before
     * notifying.
     */
    SearchVideoAdapter videoListAdapter;
    /**
     * Null until the first suggestion load succeeds, so the text and focus listeners skip
     * filtering until then.
     */
    SearchAdapter searchListAdapter;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_video);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call inflates.
        unbinder = ButterKnife.bind(this);

        // The extra is required: if it is missing, searchData is null and the next line throws a
        // NullPointerException.
        searchData = (SearchResponse.SearchItem) getIntent().getSerializableExtra("search_data");
        mASearchEdtSearchKeyword.setText(searchData.getTitle());
        videos = new ArrayList<>();
        searchResults = new ArrayList<>();

        // Reports the screen to analytics under a name from string resources; null keeps the
        // default screen class.
        firebaseAnalytics.setCurrentScreen(this,
                this.getResources().getString(R.string.analytic_screen_name_search),
                null /* class override */);

        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(getApplicationContext());
        mASearchRvSearchList.setLayoutManager(searchLayoutManager);
        // Tapping a suggestion opens a new instance of this activity for the chosen item, which
        // then runs its own reload.
        mASearchRvSearchList.addOnItemTouchListener(
                new RecyclerItemClickListener(this,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent searchIntent = new Intent(SearchVideoActivity.this, SearchVideoActivity.class);
                                // setFlags replaces every flag on the intent with this single one,
                                // so the new search screen opens without a transition.
                                searchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                searchIntent.putExtra("search_data", searchResults.get(position));
                                startActivity(searchIntent);
                            }
                        })
        );

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mASearchRvVideoList.setLayoutManager(layoutManager);
        // Tapping a video opens VideoDetailsActivity with the tapped VideoItem under
        // "pass_video_data".
        mASearchRvVideoList.addOnItemTouchListener(
                new RecyclerItemClickListener(this,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent detailsIntent = new Intent(SearchVideoActivity.this, VideoDetailsActivity.class);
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
                    SearchRequest searchRequest = new SearchRequest();
                    if (!BaseActivity.isEmpty(mASearchEdtSearchKeyword.getText().toString().trim())) {
                        searchRequest.setKeyword(mASearchEdtSearchKeyword.getText().toString().trim());

                        searchVideos(searchRequest);
                        hideKeyboard(mASearchEdtSearchKeyword);
                    }
                    return true;
                }
                return false;
            }
        });

        mASearchEdtSearchKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    if (searchListAdapter != null) {
                        searchListAdapter.filter(searchData.getTitle()
                                .toLowerCase(Locale.getDefault()));
                    }
                } else {
                    mASearchRvSearchList.setVisibility(View.GONE);
                    mASearchRvVideoList.setVisibility(View.VISIBLE);
                }
            }
        });

        // Retry hides the error view and repeats the same fetch sequence that onResume starts.
        mErrorView.setOnRetryListener(new ErrorView.OnRetryListener() {
            @Override
            public void onRetry() {
                mErrorView.setVisibility(View.GONE);
                reload();
            }
        });
    }

    /**
     * Fetches the suggestions, whose success handler then starts the video search, and closes the
     * keyboard.
     */
    private void reload() {
        loadSearchList();
        hideKeyboard(mASearchEdtSearchKeyword);
    }

    /**
     * When offline, shows the retry screen and sends nothing. When online, shows the loader and
     * enqueues the request; its callbacks end in exactly one of showVideoResults or
     * showErrorMessage.
     */
    public void searchVideos(SearchRequest request) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showLoading(R.string.loading);
            Call<VideoListResponse> searchVideoCall = apiService.searchVideos(request);
            searchVideoCall.enqueue(new Callback<VideoListResponse>() {
                @Override
                public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                    // A null body gets the generic error text, a body whose isSuccess is false
                    // gets the server's own message, and a transport failure (onFailure) gets the
                    // can't-connect text.
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            showVideoResults(response.body());
                        } else {
                            showErrorMessage(106, response.body().getMessage());
                        }
                    } else {
                        showErrorMessage(106, getString(R.string.error_message));
                    }
                }

                @Override
                public void onFailure(Call<VideoListResponse> call, Throwable t) {
                    showErrorMessage(106, TheVideoStatusApp.getInstance().getString(R.string.cant_connect_message));
                }
            });

        } else {
            showError();
        }
    }

    /**
     * Follows the same pattern as searchVideos, but a success leads to showSearchResults, and that
     * call always goes on to request videos for the title.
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
     * Mode 0 shows the video list and hides the suggestions. Any other value, for example 2, does
     * the opposite.
     */
    public void setResultMode(int mode) {
        switch (mode) {
            case 0:
                mASearchRvSearchList.setVisibility(View.GONE);
                mASearchRvVideoList.setVisibility(View.VISIBLE);
                break;

            default: {
                mASearchRvSearchList.setVisibility(View.VISIBLE);
                mASearchRvVideoList.setVisibility(View.GONE);

                break;
            }
        }
    }

    /**
     * Wired through the generated binding, which routes clicks on the back image here.
     */
    @OnClick(R.id.a_search_iv_back)
    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only makes the loader visible. hideLoading, which every result and error handler calls
     * first, hides it again.
     */
    public void showLoading(int message) {
        mLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Null checks let this run after the views are unbound. It also hides the error view, so each
     * new result or error clears the previous error state.
     */
    public void hideLoading() {
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }

        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the videos and notifies the adapter, so no stale videos stay listed behind the
     * offline message. The retry button shown here calls reload through the listener set in
     * onCreate.
     */
    public void showError() {
        hideLoading();
        videos.clear();

        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImage(R.drawable.api);
        mErrorView.setTitle(R.string.connect_message);
        mErrorView.setSubtitle(getString(R.string.check_internet));
        mErrorView.setRetryButtonText(R.string.try_again);
        mErrorView.showRetryButton(true);

        if (videoListAdapter != null) {
            videoListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * hideLoading also hides the error view, so a request error reported here replaces any error
     * view with a snackbar on the root layout.
     */
    public void showErrorMessage(int errorCode, String errorMessage) {
        hideLoading();

        showSnackbar(mASearchLlSearchView, errorMessage);
    }

    /**
     * This starts the video search for the original title before it rebuilds the suggestions. A
     * new adapter is set on each call; the divider is added once.
     */
    public void showSearchResults(SearchResponse response) {
        hideLoading();
        SearchRequest request = new SearchRequest();
        request.setKeyword(searchData.getTitle());
        // Sends the title from the intent, not the box's current text, so each resume repeats the
        // original search even after the user has searched for something else.
        searchVideos(request);
        searchResults.clear();

        // A null response, a null list or an empty list all leave searchResults empty, which gives
        // an empty suggestion list.
        if (response != null && response.getVideos() != null
                && response.getVideos().size() != 0) {
            searchResults.addAll(response.getVideos());
        }

        searchListAdapter = new SearchAdapter(this, searchResults);
        mASearchRvSearchList.setAdapter(searchListAdapter);
        addDivider(mASearchRvSearchList);

        searchListAdapter.notifyDataSetChanged();
    }

    public void showVideoResults(VideoListResponse response) {
        hideLoading();
        videos.clear();

        // With results, the video list takes the place of the suggestions. With none, the error
        // view shows a no-videos title with no image and an empty subtitle, and its retry runs a
        // full reload.
        if (response != null && response.getVideos() != null
                && response.getVideos().size() != 0) {
            mASearchRvSearchList.setVisibility(View.GONE);
            mASearchRvVideoList.setVisibility(View.VISIBLE);
            videos.addAll(response.getVideos());
        } else {
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setImageVisibility(View.GONE);
            mErrorView.setTitle(getString(R.string.no_video_found));
            mErrorView.setSubtitle("");
            mErrorView.showRetryButton(true);
        }
        // A fresh adapter is attached on every result; the divider only on the first.
        videoListAdapter = new SearchVideoAdapter(this, videos);
        ((SimpleItemAnimator) mASearchRvVideoList.getItemAnimator()).setSupportsChangeAnimations(false);
        // The new adapter wraps the same videos list that the tap handler indexes, so a tapped
        // position matches the row shown.
        mASearchRvVideoList.setAdapter(videoListAdapter);
        setupRecyclerView(mASearchRvVideoList);
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, so every return to this screen, for example back from video
        // details, fetches suggestions and videos again.
        reload();
        super.onResume();
    }
}
