/*
 * Binds video items to i_video rows: the title, a view count formatted through the views_count
 * string resource, and a thumbnail that Glide fetches from a fixed server prefix followed by the
 * item's thumbnail path. The list comes from the caller by reference, as VideoListActivity passes
 * its videos field, so that screen refills the list and then notifies the adapter.
 */
package com.lanmemex.video.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanmemex.video.R;

import java.util.ArrayList;

import unnamed.VideoListResponse;

/**
 * A row a video: its thumbnail from the server, its title and its views.
 */
public class SearchVideoAdapter extends RecyclerView.Adapter<SearchVideoAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<VideoListResponse.VideoItem> videos;

    public SearchVideoAdapter(Context context, ArrayList<VideoListResponse.VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.i_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoListResponse.VideoItem video = videos.get(position);
        holder.title.setText(video.getTitle());
        // getString with a format argument substitutes getViews() into the placeholder of
        // views_count, so that resource must contain one that matches the value's type.
        holder.views.setText(context.getString(R.string.views_count, video.getViews()));
        // The same placeholder shows while loading and after a failure, and Glide replaces any
        // earlier request on this ImageView, so a recycled row does not keep another video's
        // thumbnail.
        Glide.with(context)
                .load("http://media.example/videos/public" + video.getThumbnail())
                .placeholder(R.drawable.ic_place_holder)
                .error(R.drawable.ic_place_holder)
                .into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView title;
        final TextView views;

        ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.i_video_iv_thumbnail);
            title = itemView.findViewById(R.id.i_video_tv_title);
            views = itemView.findViewById(R.id.i_video_tv_views);
        }
    }
}
