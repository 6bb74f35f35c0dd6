/*
 * Opens one status file described by a VideoInfo in the "videos" extra: its title becomes the
 * screen title and its description holds the file path. The path's extension picks the view: a
 * path ending in .mp4 goes to a VideoView with playback controls, and any other path is decoded as
 * a bitmap.
 */
package com.lanmemex.video.status;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lanmemex.video.R;

import unnamed.BaseActivity;
import unnamed.VideoInfo;

/**
 * Shows the status file of the "videos" extra: a picture, or a video that plays.
 */
public class DisplayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        VideoInfo info = (VideoInfo) getIntent().getSerializableExtra("videos");
        setTitle(info.getTitle());
        ImageView picture = findViewById(R.id.a_display_iv_picture);
        VideoView video = findViewById(R.id.a_display_video);
        // The test ignores case, so CLIP.MP4 also plays as a video; whichever view is not used is
        // hidden.
        if (info.getDescription().toLowerCase().endsWith(".mp4")) {
            picture.setVisibility(View.GONE);
            video.setMediaController(new MediaController(this));
            video.setVideoPath(info.getDescription());
            video.start();
        } else {
            video.setVisibility(View.GONE);
            // decodeFile returns null for a file it cannot read, which leaves the ImageView empty.
            picture.setImageBitmap(BitmapFactory.decodeFile(info.getDescription()));
        }
    }
}
