/*
 * Feeds a RecyclerView with video rows, each showing a thumbnail bitmap plus share, WhatsApp, save
 * and play icons. The constructor builds a second list of VideoInfo objects parallel to the
 * ItemInfo list, so one adapter position indexes both. Binding re-encodes the row's bitmap for
 * Glide and attaches click handlers. Those handlers call the hosting BaseActivity or open
 * DisplayActivity.
 */
package com.lanmemex.video.status;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanmemex.video.R;
import com.lanmemex.video.TheVideoStatusApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ItemInfo;
import unnamed.VideoInfo;
import unnamed.NetworkUtil;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be a BaseActivity, because the row click handlers cast it to one.
     */
    public Activity activity;
    /**
     * Held by reference. The item count and all row lookups read it, while videoInfoList was built
     * from it once, in the constructor.
     */
    public ArrayList<ItemInfo> videoList;
    /**
     * Matches videoList's order and length at construction. Only title and description are copied,
     * and these objects are what DisplayActivity receives.
     */
    public ArrayList<VideoInfo> videoInfoList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public VideoAdapter(Activity activity, ArrayList<ItemInfo> videoList) {
        this.activity = activity;
        this.videoList = videoList;
        videoInfoList = new ArrayList<>();
        for (int i = 0; i < this.videoList.size(); i++) {
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.setTitle(this.videoList.get(i).getTitle());
            videoInfo.setDescription(this.videoList.get(i).getDescription());
            videoInfoList.add(videoInfo);
        }
    }

    public VideoAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params, but with attachToRoot false,
        // because RecyclerView attaches the row itself.
        return new VideoAdapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.i_status, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VideoAdapter.ViewHolder viewHolder = (VideoAdapter.ViewHolder) holder;
        // Holders are recycled, so the play icon is made visible again on every bind instead of
        // keeping whatever state the previous row left.
        viewHolder.mIStatusIvPlay.setVisibility(View.VISIBLE);
        viewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.i_status_iv_logo)
        ImageView mIStatusIvLogo;
        @BindView(R.id.i_status_iv_share)
        ImageView mIStatusIvShare;
        @BindView(R.id.i_status_iv_whatsapp)
        ImageView mIStatusIvWhatsapp;
        @BindView(R.id.i_status_iv_save)
        ImageView mIStatusIvSave;
        @BindView(R.id.i_status_iv_play)
        ImageView mIStatusIvPlay;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Listeners are replaced on each call, so a recycled holder keeps no handlers for its
         * former position. Each handler captures position and reads whatever item sits at that
         * index when clicked.
         */
        void bind(final int position) {
            //display the image file from the local using glide
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The stored Bitmap is turned into PNG bytes so that Glide can load it as a byte
            // source and apply placeholder, fade and center crop.
            videoList.get(position).getImage().compress(Bitmap.CompressFormat.PNG, 80, bos);
            Glide.with(activity)
                    .load(bos.toByteArray())
                    .asBitmap()
                    .placeholder(R.drawable.ic_place_holder)
                    .error(R.drawable.ic_place_holder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .animate(R.anim.abc_fade_in)
                    .centerCrop()
                    .into(mIStatusIvLogo);
            // The item's description is sent as text to WhatsApp, while save and share below treat
            // the same string as a file path.
            mIStatusIvWhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) activity).shareToWhatsapp(videoList.get(position).getDescription());
                }
            });

            mIStatusIvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) activity).saveVideo(videoList.get(position).getDescription());
                }
            });

            mIStatusIvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File file = new File(videoList.get(position).getDescription());
                    ((BaseActivity) activity).shareVideo(file);
                }
            });

            mIStatusIvLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // DisplayActivity opens only when a network is available; otherwise a short
                    // toast is shown and nothing else happens.
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                        Intent intent = new Intent(activity, DisplayActivity.class);
                        // Passes the VideoInfo that the constructor built for the same position,
                        // under the "videos" key.
                        intent.putExtra("videos", videoInfoList.get(position));
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
