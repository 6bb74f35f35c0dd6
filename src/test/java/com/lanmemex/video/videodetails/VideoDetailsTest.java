/*
 * Exercises the video details screen: the title and view count, the player's source, the related
 * list from "related-video" with its retry button, the view and history records, the report
 * dialog, the rating prompt and the first-run guide. video() builds the item passed in the
 * "pass_video_data" extra and open() starts a fully set up screen with it; DownloadTest reuses
 * both. setUp fixes the device id sent as phone_id and answers "related-video" with five videos,
 * and openWithRelated waits for those five rows before a test goes on.
 */
package com.lanmemex.video.videodetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanmemex.video.Answers;
import com.lanmemex.video.Host;
import com.lanmemex.video.MockServerRule;
import com.lanmemex.video.PrivacyPolicyActivity;
import com.lanmemex.video.R;

import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import me.toptas.fancyshowcase.FancyShowCaseView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.VideoDatabase;
import unnamed.VideoListResponse;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsTest {

    @Rule
    public MockServerRule server = new MockServerRule();

    @Before
    public void setUp() {
        Host.setNetwork(true);
        // The screen sends ANDROID_ID as phone_id with a view, so a fixed value makes that field
        // checkable.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        server.answer("related-video", Answers.data(Answers.video(9, "Love Letters", 620), Answers.video(2, "First Sight", 980),
                Answers.video(3, "Old Friends", 300), Answers.video(4, "Road Trip", 410), Answers.video(5, "Monsoon Walk", 150)));
    }

    /**
     * The paths follow the id, so video 1 plays "/uploads/videos/1.mp4"; views start at "1520",
     * which a recorded view turns into "1521 views". The method is package-private so DownloadTest
     * can build its own items.
     */
    static VideoListResponse.VideoItem video(int id, String title) {
        VideoListResponse.VideoItem video = new VideoListResponse.VideoItem();
        video.setVideoId(id);
        video.setTitle(title);
        video.setCategoryName("Love");
        video.setLanguageName("Hindi");
        video.setPath("/uploads/videos/" + id + ".mp4");
        video.setThumbnail("/uploads/thumbnails/" + id + ".png");
        video.setViews("1520");
        return video;
    }

    /**
     * Video 1, "Rainy Day Love", is the default, and DownloadTest's expected file name depends on
     * this title and id.
     */
    static VideoDetailsActivity open() {
        return open(video(1, "Rainy Day Love"));
    }

    static VideoDetailsActivity open(VideoListResponse.VideoItem video) {
        Intent intent = new Intent().putExtra("pass_video_data", video);
        // setup() takes the screen through create, start and resume before returning it.
        return Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
    }

    private VideoDetailsActivity openWithRelated() throws InterruptedException {
        VideoDetailsActivity details = open();
        // The related request must carry the shown video's id; the test then waits until all five
        // answered rows are laid out.
        assertTrue(server.takeRequest("related-video").getBody().readUtf8().contains("\"video_id\":1"));
        RecyclerView related = details.findViewById(R.id.mADetailsRvRelatedList);
        Host.waitUntil(() -> related.getChildCount() == 5);
        return details;
    }

    @Test
    public void theScreenShowsTheVideoAndItsRelatedVideos() throws Exception {
        VideoDetailsActivity details = openWithRelated();

        assertTrue(Host.texts(details).containsAll(List.of("Rainy Day Love", "1520 views", "Love Letters", "Monsoon Walk")));
        JZVideoPlayerStandard player = details.findViewById(R.id.mVideoPlayer);
        // The player's source is the media base URL followed by the item's path.
        assertTrue(JZUtils.dataSourceObjectsContainsUri(player.dataSourceObjects, "http://media.example/videos/public/uploads/videos/1.mp4"));
        assertEquals(View.GONE, details.findViewById(R.id.mBtnErrorRetry).getVisibility());

        // Row 4 is the fifth related video, id 5; tapping it opens a new details screen for that
        // item and finishes this one.
        Host.tapRow(details.findViewById(R.id.mADetailsRvRelatedList), 4);
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(5, ((VideoListResponse.VideoItem) next.getSerializableExtra("pass_video_data")).getVideoId());
        assertTrue(details.isFinishing());
    }

    @Test
    public void withoutRelatedVideosRetryLoadsThemAgain() throws Exception {
        // An empty data answer counts as no related videos, which makes the retry button visible.
        server.answer("related-video", Answers.data());
        VideoDetailsActivity details = open();
        server.takeRequest("related-video");
        View retry = details.findViewById(R.id.mBtnErrorRetry);
        Host.waitUntil(() -> retry.getVisibility() == View.VISIBLE);

        // The next answer is set before the click, so the retry's request receives one video and
        // the button hides again.
        server.answer("related-video", Answers.data(Answers.video(9, "Love Letters", 620)));
        retry.performClick();
        server.takeRequest("related-video");
        RecyclerView related = details.findViewById(R.id.mADetailsRvRelatedList);
        Host.waitUntil(() -> related.getChildCount() == 1);
        assertEquals(View.GONE, retry.getVisibility());
    }

    @Test
    public void startingThePlayerRecordsAViewAndTheHistoryOnce() throws Exception {
        server.answer("save-viewlike", Answers.success("Saved"));
        VideoDetailsActivity details = openWithRelated();
        JZVideoPlayerStandard player = details.findViewById(R.id.mVideoPlayer);

        // Starting playback sends a save-viewlike request with type "view", the video id and the
        // device id, and the shown count goes from 1520 to 1521.
        player.startButton.performClick();
        JsonObject sent = new JsonParser().parse(server.takeRequest("save-viewlike").getBody().readUtf8()).getAsJsonObject();
        assertEquals("device-1", sent.get("phone_id").getAsString());
        assertEquals("view", sent.get("type").getAsString());
        assertEquals(1, sent.get("video_id").getAsInt());
        Host.waitUntil(() -> Host.texts(details).contains("1521 views"));

        // Player event 1 sends a second save-viewlike request, and after both the history still
        // holds a single row.
        details.new PlayerActionListener().onEvent(1, null, 0);
        server.takeRequest("save-viewlike");
        try (Cursor history = new VideoDatabase(details).getHistory()) {
            assertEquals(1, history.getCount());
        }
    }

    @Test
    public void theHistoryListsTheLastPlayedVideoFirstDatedWhenItWasPlayed() throws Exception {
        server.answer("save-viewlike", Answers.success("Saved"));
        // The default zone is changed below and restored in finally, so a failure does not carry
        // the altered zone into later tests.
        TimeZone zone = TimeZone.getDefault();
        // The local clock turns from twelve to one o'clock in the afternoon between the two videos.
        int noon = 12 - ZonedDateTime.now(ZoneOffset.UTC).getHour();
        try {
            // noon plus the UTC hour is 12: at 09:xx UTC, noon is 3, the zone is "GMT+03:00" and
            // local time reads 12:xx; later noon + 1 gives "GMT+04:00", local 13:xx. %+03d keeps
            // the sign and two digits, so 0 gives "+00" and -5 gives "-05".
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", noon)));
            VideoDetailsActivity first = open();
            // Sleeping past one second puts the played timestamp at least a second after the
            // screen opened, so a history date taken at opening would compare lower than it.
            Thread.sleep(1100);
            // Formatted so that, compared as strings with the stored v_video_date, a later time
            // sorts higher; it is taken while the noon zone is still set.
            String played = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            first.new PlayerActionListener().onEvent(0, null, 0);
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", noon + 1)));
            // The second video is played after the local hour has turned to 13, and the test still
            // expects it first in the history.
            open(video(2, "First Sight")).new PlayerActionListener().onEvent(0, null, 0);

            try (Cursor history = new VideoDatabase(first).getHistory()) {
                history.moveToFirst();
                assertEquals("2", history.getString(history.getColumnIndex("v_id")));
                history.moveToNext();
                // The first video's stored date must not be earlier than the moment just before
                // its play event.
                assertTrue(history.getString(history.getColumnIndex("v_video_date")).compareTo(played) >= 0);
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aReportNeedsAReasonAndADescriptionThenReachesTheServer() throws Exception {
        server.answer("reports", Answers.success("Thank you for the report"));
        VideoDetailsActivity details = openWithRelated();

        details.findViewById(R.id.mADetailsIvMenu).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The overflow menu has two items: 0 opens the report dialog and 1 the privacy policy.
        assertEquals(2, menu.getListView().getAdapter().getCount());
        shadowOf(menu).clickOnItem(0);
        MaterialDialog report = (MaterialDialog) ShadowDialog.getLatestDialog();
        RadioGroup reasons = report.getCustomView().findViewById(R.id.mReportRgReport);
        EditText description = report.getCustomView().findViewById(R.id.mReportEdtOther);
        assertEquals(3, reasons.getChildCount());

        // With no reason chosen, the positive button only shows the standard snackbar message.
        report.getActionButton(DialogAction.POSITIVE).performClick();
        Host.waitUntil(() -> Host.texts(details).contains(details.getString(R.string.standard_snackbar_text_message)));
        reasons.check(reasons.getChildAt(1).getId());
        // With a reason but an empty description, the error goes on the description field and the
        // dialog stays open.
        report.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(details.getString(R.string.report_description_error), description.getError());
        assertTrue(report.isShowing());

        description.setText("Wrong language");
        report.getActionButton(DialogAction.POSITIVE).performClick();
        JsonObject sent = new JsonParser().parse(server.takeRequest("reports").getBody().readUtf8()).getAsJsonObject();
        assertEquals(1, sent.get("video_id").getAsInt());
        // The reason is sent as the array_report string at the checked position, not as an index.
        assertEquals(details.getResources().getStringArray(R.array.array_report)[1], sent.get("reason").getAsString());
        assertEquals("Wrong language", sent.get("description").getAsString());
        Host.waitUntil(() -> Host.texts(details).contains("Thank you for the report"));
        // Success shows the server's message and dismisses the dialog.
        assertFalse(report.isShowing());

        details.findViewById(R.id.mADetailsIvMenu).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFifthOpeningAsksForARating() {
        // The opening count carries over between separate screen instances in one test; the first
        // four openings show no MaterialDialog, so only the fifth gets the rating prompt.
        for (int i = 1; i <= 4; i++) {
            open();
            assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        }
        VideoDetailsActivity fifth = open();
        MaterialDialog rate = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());

        rate.getActionButton(DialogAction.POSITIVE).performClick();
        Intent market = shadowOf(fifth).getNextStartedActivity();
        // Accepting opens the store page for the app's own package.
        assertEquals("market://details?id=com.lanmemex.video", market.getDataString());
        assertFalse(rate.isShowing());
    }

    @Test
    public void theGuideShowsItsThreeOverlaysOnTheFirstOpeningOnly() {
        VideoDetailsActivity first = open();
        List<String> titles = new ArrayList<>();
        FancyShowCaseView overlay;
        // Clicking an overlay dismisses it and brings the next, so the loop collects titles until
        // none is attached; it would not end if a click left the same overlay in place.
        while ((overlay = overlay(first)) != null) {
            titles.add(Host.texts(overlay).get(0));
            overlay.performClick();
        }
        assertEquals(List.of("Download Video", "Set Whatsapp Status", "Share Social Media"), titles);

        // A second opening shows no overlay at all.
        assertEquals(null, overlay(open()));
    }

    /**
     * Returns the first FancyShowCaseView attached directly to the window's decor view, or null
     * when there is none.
     */
    private static FancyShowCaseView overlay(VideoDetailsActivity details) {
        ViewGroup decor = (ViewGroup) details.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof FancyShowCaseView) {
                return (FancyShowCaseView) decor.getChildAt(i);
            }
        }
        return null;
    }
}
