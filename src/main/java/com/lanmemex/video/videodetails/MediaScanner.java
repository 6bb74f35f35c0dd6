package com.lanmemex.video.videodetails;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Has the media scanner add a downloaded file, so that galleries and players find it.
 */
public class MediaScanner {

    public MediaScanner(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"video/mp4"}, null);
    }
}
