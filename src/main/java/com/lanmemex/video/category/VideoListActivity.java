/*
 * Lists the videos of one category or language fetched from the server. onCreate reads the ids and
 * names from the launching Intent, builds one VideoListRequest that every retry reuses, and wires
 * a SearchVideoAdapter over the videos field. loadVideos checks connectivity, shows the Loader and
 * enqueues the call on BaseActivity's apiService; the Retrofit callbacks hide the Loader and then
 * either show a message or pass the body to showVideos. The videos list is shared by reference
 * with the adapter and the click handler, so it is only cleared and refilled, never replaced.
 */
package com.lanmemex.video.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanmemex.video.R;
import com.lanmemex.video.TheVideoStatusApp;
import com.lanmemex.video.search.adapter.SearchVideoAdapter;
import com.lanmemex.video.utils.Loader;
import com.lanmemex.video.videodetails.VideoDetailsActivity;
import com.lanmemex.video.widget.ErrorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.BaseActivity;
import unnamed.NetworkUtil;
import unnamed.RecyclerItemClickListener;
import unnamed.VideoListRequest;
import unnamed.VideoListResponse;

/**
 * The videos of one category or one language (the other id is -1), under its name.
 */
public class VideoListActivity extends BaseActivity {
    /**
     * The same list object that the adapter renders and the click listener indexes; it is final
     * and changed in place so both keep seeing the current items.
     */
    private final ArrayList<VideoListResponse.VideoItem> videos = new ArrayList<>();
    private SearchVideoAdapter adapter;
    private RecyclerView list;
    private ErrorView errorView;
    private Loader loader;
    private VideoListRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        list = findViewById(R.id.a_video_list_rv_videos);
        errorView = findViewById(R.id.error_view);
        loader = findViewById(R.id.loader);

        Intent intent = getIntent();
        // A missing category_id gives -1, which marks a language list. For example, an Intent
        // carrying only language_id 3 and language_name takes its title from language_name and
        // builds a request of (-1, 3).
        int categoryId = intent.getIntExtra("category_id", -1);
        setTitle(categoryId != -1 ? intent.getStringExtra("category_name") : intent.getStringExtra("language_name"));
        // Built once here, so each retry sends the same ids.
        request = new VideoListRequest(categoryId, intent.getIntExtra("language_id", -1));

        adapter = new SearchVideoAdapter(this, videos);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent details = new Intent(VideoListActivity.this, VideoDetailsActivity.class);
                // The tapped row's whole item goes along as an extra, so VideoDetailsActivity gets
                // the data without another request.
                details.putExtra("pass_video_data", videos.get(position));
                startActivity(details);
            }
        }));
        errorView.setOnRetryListener(new ErrorView.OnRetryListener() {
            @Override
            public void onRetry() {
                // The error view is hidden before the new attempt, so a successful load is not
                // left covered; loadVideos shows it again if the device is still offline.
                errorView.setVisibility(View.GONE);
                loadVideos();
            }
        });
        loadVideos();
    }

    private void loadVideos() {
        // When offline, no request is sent: the Loader is hidden and the error view becomes a
        // no-internet page whose retry button calls loadVideos again.
        if (!NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            loader.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorView.setImage(R.drawable.ic_no_internet);
            errorView.setTitle(R.string.error_no_internet);
            errorView.setSubtitle(getString(R.string.subtitle_no_internet));
            errorView.setRetryButtonText(R.string.action_retry);
            errorView.showRetryButton(true);
            return;
        }
        loader.setVisibility(View.VISIBLE);
        apiService.getVideoList(request).enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                loader.setVisibility(View.GONE);
                // Retrofit leaves body null for non-2xx responses, so any HTTP error lands in this
                // branch.
                if (response.body() == null) {
                    showMessage(getString(R.string.error_wrong_credentials));
                } else if (!response.body().isSuccess()) {
                    showMessage(response.body().getMessage());
                } else {
                    showVideos(response.body());
                }
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {
                // Network and conversion errors end here with a generic message; the current list
                // is left as it was.
                loader.setVisibility(View.GONE);
                showMessage(getString(R.string.error_something_went_wrong));
            }
        });
    }

    private void showVideos(VideoListResponse response) {
        // Clearing before the check means an empty reply also removes any videos shown by an
        // earlier load.
        videos.clear();
        // A null list and an empty list are treated alike: the error view becomes an empty-state
        // notice with no image, an empty subtitle and no retry button.
        if (response.getVideos() == null || response.getVideos().isEmpty()) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setImageVisibility(View.GONE);
            errorView.setTitle(getString(R.string.title_empty_list));
            errorView.setSubtitle("");
            errorView.showRetryButton(false);
        } else {
            videos.addAll(response.getVideos());
        }
        // Runs in both branches, so the adapter redraws after the clear even when nothing was
        // added.
        adapter.notifyDataSetChanged();
    }
}
