/*
 * Checks the download path of the video details screen. A click on the download icon asks for
 * storage permission or, once it is granted, starts DownloadService, which the test then runs
 * itself because Robolectric does not. The service writes the mock server's "1.mp4" body under
 * "Video Status" in external storage, and the screen shows progress, marks the video done and
 * records it in VideoDatabase. The tests cover a denied permission, a finished download, a cancel
 * while a second download is refused, a screen destroyed mid-download, and sharing icons that
 * download before they share.
 */
package com.lanmemex.video.videodetails;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lanmemex.video.Answers;
import com.lanmemex.video.Host;
import com.lanmemex.video.MockServerRule;
import com.lanmemex.video.R;
import com.lanmemex.video.videodetails.service.DownloadService;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import unnamed.VideoDatabase;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * 64 KiB body served as the "1.mp4" file; because it is static, it keeps the byte set in setUp
     * across tests.
     */
    private static final byte[] VIDEO = new byte[64 * 1024];

    @Rule
    public MockServerRule server = new MockServerRule();

    private Application app;
    private File downloaded;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Host.setNetwork(true);
        server.answer("related-video", Answers.data());
        // One nonzero byte means the byte comparison after a download cannot pass against a
        // zero-filled file of the same length.
        VIDEO[100] = 42;
        server.answer("1.mp4", new MockResponse().setBody(new Buffer().write(VIDEO)));
        // The path the tests expect for video 1, "Rainy Day Love": the title, an underscore, then
        // the id.
        downloaded = new File(Environment.getExternalStorageDirectory(), "Video Status/Rainy Day Love_1.mp4");
    }

    /** Runs the service the screen started, as Android would. */
    private void runStartedService() {
        // The screen only passes the intent to startService and the shadow application records it;
        // taking it here means a later getNextStartedService returns null when no second service
        // was started.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        // Builds the service from the recorded intent and calls onStartCommand with flags 0 and
        // start id 1, as the system would after startService.
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
    }

    private VideoDetailsActivity downloadedScreen() {
        // Granting storage before the click lets the screen skip the permission request and start
        // the service at once.
        shadowOf(app).grantPermissions(STORAGE);
        VideoDetailsActivity details = VideoDetailsTest.open();
        details.findViewById(R.id.mADetailsIvDownloadVideoDetails).performClick();
        runStartedService();
        Host.waitUntil(() -> details.isDownloaded);
        return details;
    }

    @Test
    public void aRefusedPermissionShowsItsMessage() {
        VideoDetailsActivity details = VideoDetailsTest.open();
        details.findViewById(R.id.mADetailsIvDownloadVideoDetails).performClick();
        // Without the grant, the click asks for permission with request code 1 instead of starting
        // a service.
        assertEquals(1, shadowOf(details).getLastRequestedPermission().requestCode);

        // The test delivers the denial itself, since Robolectric shows no permission dialog.
        details.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        Host.waitUntil(() -> Host.texts(details).contains(details.getString(R.string.download_permission_denied_error)));
    }

    @Test
    public void aDownloadWritesTheFileAndMarksTheVideoDone() throws Exception {
        VideoDetailsActivity details = downloadedScreen();

        // The file must match the served bytes exactly, not just in length.
        assertArrayEquals(VIDEO, Files.readAllBytes(downloaded.toPath()));
        assertEquals(View.GONE, details.findViewById(R.id.mADetailsLlProgress).getVisibility());
        assertEquals(R.drawable.ic_done, shadowOf(details.mADetailsIvDownloadVideoDetails.getDrawable()).getCreatedFromResId());
        try (Cursor downloads = new VideoDatabase(details).getDownloads()) {
            assertEquals(1, downloads.getCount());
        }
        // The finished file's absolute path is handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(downloaded.getAbsolutePath()));
        // Once the download finishes, the service no longer lists any download as active.
        assertTrue(DownloadService.activeDownloads.isEmpty());

        // On a downloaded video the same icon opens the file through a FileProvider content URI
        // instead of downloading again.
        details.findViewById(R.id.mADetailsIvDownloadVideoDetails).performClick();
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("video/mp4", open.getType());
        assertEquals("com.hi.videostatus.fileprovider", open.getData().getAuthority());
    }

    @Test
    public void cancelStopsTheDownloadAndASecondOneIsRefusedMeanwhile() throws Exception {
        // Throttling to 4096 bytes per 100 ms spreads the 65,536-byte body over about sixteen
        // steps, roughly 1.6 seconds, which leaves time to see progress and cancel.
        server.answer("1.mp4", new MockResponse().setBody(new Buffer().write(VIDEO)).throttleBody(4096, 100, TimeUnit.MILLISECONDS));
        shadowOf(app).grantPermissions(STORAGE);
        VideoDetailsActivity details = VideoDetailsTest.open();
        details.findViewById(R.id.mADetailsIvDownloadVideoDetails).performClick();
        runStartedService();
        NumberProgressBar progress = details.findViewById(R.id.mProgressBarDownloadNumber);
        Host.waitUntil(() -> progress.getProgress() > 0);
        // The 0.1 MB in the text fits the 65,536-byte total, 0.0625 MB, shown to one decimal
        // place.
        assertTrue(Host.texts(details).contains("Downloading 0.1 MB"));
        // Downloads are looked up by the video id as a string, and video 1 counts as in progress
        // while its body is still arriving.
        assertTrue(DownloadService.isDownloading("1"));

        // A second screen for video 2 is refused while video 1 is downloading and starts no
        // service of its own.
        VideoDetailsActivity other = VideoDetailsTest.open(VideoDetailsTest.video(2, "First Sight"));
        other.findViewById(R.id.mADetailsIvDownloadVideoDetails).performClick();
        Host.waitUntil(() -> Host.texts(other).contains(other.getString(R.string.already_downloading_other_message)));
        assertEquals(null, shadowOf(app).getNextStartedService());

        // Cancelling resets the bar to 0, shows the download view again, deletes the partial file
        // and leaves the video marked as not downloaded.
        details.findViewById(R.id.mADetailsIvCancelDownloadDetails).performClick();
        Host.waitUntil(() -> progress.getProgress() == 0);
        assertEquals(View.VISIBLE, details.findViewById(R.id.mADetailsLlDownloadView).getVisibility());
        assertFalse(downloaded.exists());
        assertFalse(details.isDownloaded);
    }

    @Test
    public void aScreenClosedDuringItsDownloadIsNoLongerUpdated() {
        shadowOf(app).grantPermissions(STORAGE);
        Intent intent = new Intent().putExtra("pass_video_data", VideoDetailsTest.video(1, "Rainy Day Love"));
        ActivityController<VideoDetailsActivity> screen = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup();
        VideoDetailsActivity details = screen.get();
        details.findViewById(R.id.mADetailsIvDownloadVideoDetails).performClick();
        // The screen is destroyed before the service even runs, so the download completes with no
        // live screen.
        screen.pause().stop().destroy();

        runStartedService();
        Host.waitUntil(() -> downloaded.exists() && DownloadService.activeDownloads.isEmpty());
        // Idling the main looper runs any work posted during the download, so the check after it
        // sees whether an update still reached the destroyed screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(details.isDownloaded);
    }

    @Test
    public void anAppIconDownloadsTheVideoThenSharesItToThatAppOnce() {
        // Only the second sharing icon's package is installed in the shadow package manager; the
        // first icon's app stays missing.
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(app.getPackageManager()).installPackage(instagram);
        shadowOf(app).grantPermissions(STORAGE);
        VideoDetailsActivity details = VideoDetailsTest.open();

        // An icon whose app is not installed shows install_app_error_message and starts no
        // download service.
        details.findViewById(R.id.mADetailsIvFacebook).performClick();
        Host.waitUntil(() -> Host.texts(details).contains(details.getString(R.string.install_app_error_message)));
        assertEquals(null, shadowOf(app).getNextStartedService());

        details.findViewById(R.id.mADetailsIvInstagram).performClick();
        runStartedService();
        Host.waitUntil(() -> details.isDownloaded);
        // Idling the main looper lets any posted work run before the test looks for the share
        // intent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.instagram.android", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.hi.videostatus.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Rainy Day Love_1.mp4"));
        // No second activity follows, so the single download led to exactly one share.
        assertEquals(null, shadowOf(details).getNextStartedActivity());

        // With the video already downloaded, the third icon starts an activity for its own package
        // at once, with no service run in between.
        details.findViewById(R.id.mADetailsIvWhatsapp).performClick();
        assertEquals("com.whatsapp", shadowOf(details).getNextStartedActivity().getPackage());
    }
}
