package com.lanmemex.video.status;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;

/**
 * The videos of WhatsApp's status folder, each with its thumbnail where one can be made.
 */
public class TabVideos extends TabImages {

    @Override
    boolean accepts(String name) {
        return name.endsWith(".mp4");
    }

    @Override
    Bitmap picture(File file) {
        return ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
    }
}
