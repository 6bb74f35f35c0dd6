/*
 * Runs downloads on IntentService's single worker thread, one Intent at a time, copying each file
 * to disk and broadcasting its progress. The static members are the state the UI reads and
 * changes: activeDownloads maps URL to item for queued and running downloads, isLimitReached caps
 * new entries at DOWNLOAD_LIMIT, and the volatile canceled flag stops the current copy loop.
 * onHandleIntent registers the item, copies the stream, deletes the file unless the download
 * completed, removes the entry and sends a final broadcast.
 */
package com.lanmemex.video.videodetails.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;

import com.lanmemex.video.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.VideoListResponse;

/**
 * Downloads the "video_details" extra's video into external storage, as
 * {@code <app_name>/<title>_<id>.mp4}, and reports its progress through LocalBroadcastManager
 * ("message_progress": v_id, v_title, download in percent, filesize and status).
 */
public class DownloadService extends IntentService {

    /** Every running or queued download, by its URL; the static queries below all read it. */
    public static final Map<String, VideoListResponse.VideoItem> activeDownloads = new ConcurrentHashMap<>();
    /**
     * A new URL is refused once 2 entries are present; a URL that is already in the map is never
     * counted as new.
     */
    private static final int DOWNLOAD_LIMIT = 2;
    /**
     * volatile so a write from the UI thread is seen by the worker's loop; it is reset at the
     * start of each Intent, so a cancel acts on the download that is running at that moment.
     */
    private static volatile boolean canceled;

    public DownloadService() {
        super("DownloadService");
    }

    /**
     * Compares as strings, so the caller passes the id as decimal text; an item with id 42 matches
     * "42".
     */
    public static boolean isDownloading(String videoId) {
        for (VideoListResponse.VideoItem video : activeDownloads.values()) {
            if (String.valueOf(video.getVideoId()).equals(videoId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live concurrent map itself, so callers see entries as they are added and
     * removed.
     */
    public static Map<String, VideoListResponse.VideoItem> getDownloads() {
        return activeDownloads;
    }

    /**
     * Adding the entry before the service runs lets isLimitReached and isDownloading count the
     * item while it waits in the queue.
     */
    public static void queueDownload(VideoListResponse.VideoItem video) {
        activeDownloads.put(urlOf(video), video);
    }

    /**
     * With two entries present, a third video is refused, but either of the two is accepted again.
     */
    public static boolean isLimitReached(VideoListResponse.VideoItem video) {
        return !activeDownloads.containsKey(urlOf(video)) && activeDownloads.size() >= DOWNLOAD_LIMIT;
    }

    public static void cancelDownload() {
        canceled = true;
    }

    private static String urlOf(VideoListResponse.VideoItem video) {
        return "http://media.example/videos/public" + video.getPath();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        VideoListResponse.VideoItem video = (VideoListResponse.VideoItem) intent.getSerializableExtra("video_details");
        String url = urlOf(video);
        // Reset for each Intent, so a cancel of an earlier download does not stop this one.
        canceled = false;
        // Put again, so a download started without queueDownload is tracked too; for a queued one
        // this only replaces the same entry.
        activeDownloads.put(url, video);
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        // The result is ignored: mkdirs returns false when the folder already exists, which is
        // fine here.
        folder.mkdirs();
        File file = new File(folder, video.getTitle() + "_" + video.getVideoId() + ".mp4");
        String size = "";
        // Starts as Canceled, so every path that does not reach the success assignment, including
        // an exception, reports Canceled.
        String status = "Canceled";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // getContentLength gives -1 when the length is unknown; the percent then stays 0 until
            // the final report.
            long total = connection.getContentLength();
            size = formatSize(total);
            // try-with-resources closes both streams whether the loop ends normally, stops on
            // cancel or throws.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                int lastPercent = -1;
                // canceled is checked before each read, so a cancel takes effect within one
                // 8192-byte buffer.
                while (!canceled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // For example, 3,000,000 of 12,000,000 bytes gives 25. A broadcast goes out
                    // only when the whole percent changes, so the loop sends at most 101 of them.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        report(video, percent, size, "Downloading");
                    }
                }
            }
            // Checked after the streams close, so a cancel during the last chunk still ends as
            // Canceled.
            if (!canceled) {
                status = "Complete";
            }
        } catch (IOException e) {
            // A download that breaks off ends as a canceled one.
        }
        // A failed or canceled download leaves no partial file behind.
        if (!status.equals("Complete")) {
            file.delete();
        }
        // Removed before the last report, so that the screen it reaches sees no download running.
        activeDownloads.remove(url);
        // The final report carries 100 for a completed download and 0 for any other outcome.
        report(video, status.equals("Complete") ? 100 : 0, size, status);
    }

    private void report(VideoListResponse.VideoItem video, int percent, String size, String status) {
        // Progress and final reports share this action and these extra keys; a listener tells them
        // apart by the status extra.
        Intent progress = new Intent("message_progress");
        progress.putExtra("v_id", video.getVideoId());
        progress.putExtra("v_title", video.getTitle());
        progress.putExtra("download", percent);
        progress.putExtra("filesize", size);
        progress.putExtra("status", status);
        // LocalBroadcastManager delivers only to receivers registered inside this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(progress);
    }

    private static String formatSize(long bytes) {
        // Locale.US keeps a dot as the decimal separator; 5,242,880 bytes gives "5.0 MB".
        return String.format(Locale.US, "%.1f MB", bytes / 1024.0 / 1024.0);
    }
}
