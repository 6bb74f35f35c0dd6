/*
 * Tests the shared helpers and API: NotificationHelper's channel and its text or picture
 * notifications, VideoDatabase's separate history and downloads, the Retrofit popular-video call
 * built by ApiFactory, and EndlessScrollListener's near-end signal. Network calls go to
 * MockServerRule, and notifications are read back through the shadow NotificationManager. Picture
 * notifications are shown from a background thread, the way a push message arrives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanmemex.video.Answers;
import com.lanmemex.video.Host;
import com.lanmemex.video.MockServerRule;
import com.lanmemex.video.R;
import com.lanmemex.video.category.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    @Rule
    public MockServerRule server = new MockServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private List<Notification> notifications() {
        // Reads every notification posted so far to the shadow manager; the tests do not rely on
        // their order.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Since Android 8 the sound belongs to the channel, and the helper plays it itself. */
    private static void assertLauncherIconChannelAndIntent(Notification notification) {
        // The channel id must be the one the helper creates in its constructor, as the first test
        // asserts.
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertNotNull(notification.contentIntent);
        assertEquals("com.hi.videostatus.ANDROID", notification.getChannelId());
    }

    @Test
    public void notificationsAreTextForNoPictureAndNothingForNoMessage() {
        NotificationHelper helper = new NotificationHelper(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Constructing the helper is enough to create the channel, before any notification is
        // shown.
        assertNotNull(manager.getNotificationChannel("com.hi.videostatus.ANDROID"));

        helper.showNotification("New videos", "", "news", new Intent(app, MainActivity.class), "");
        // An empty message posts nothing.
        assertTrue(notifications().isEmpty());

        helper.showNotification("New videos", "Ten new love videos", "news", new Intent(app, MainActivity.class), "");
        // A picture path of "" or the literal string "null" both fall back to a plain big-text
        // notification, so exactly two are shown.
        helper.showNotification("New videos", "Five funny ones", "news", new Intent(app, MainActivity.class), "null");
        assertEquals(2, notifications().size());
        for (Notification notification : notifications()) {
            assertLauncherIconChannelAndIntent(notification);
            assertEquals(Notification.BigTextStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        }
    }

    /**
     * NATIVE graphics mode gives real bitmaps, so compress writes an actual PNG that the helper
     * can decode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNotificationWithAPathShowsThePictureFromTheServer() throws Exception {
        Buffer picture = new Buffer();
        // A 64 × 32 PNG; only its width is checked later, as proof that the decoded picture
        // reached the notification.
        Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture.outputStream());
        server.answer("festival.png", new MockResponse().setBody(picture).setHeader("Content-Type", "image/png"));
        NotificationHelper helper = new NotificationHelper(app);

        showAsPush(helper, "New festival videos", "/uploads/festival.png");

        // The picture path is appended to the media base URL, the same base the video paths use.
        assertEquals("http://media.example/videos/public/uploads/festival.png", MockServerRule.url(server.takeRequest("festival.png")));
        Notification notification = notifications().get(0);
        assertLauncherIconChannelAndIntent(notification);
        Bitmap shown = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertEquals(64, shown.getWidth());
        // With a picture, the message goes into the summary text.
        assertEquals("New festival videos", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());

        // A picture the server doesn't have leaves the message as text.
        showAsPush(helper, "More festival videos", "/uploads/gone.png");
        assertEquals(2, notifications().size());
        // Finds the second notification by its text rather than by its position in the list.
        Notification text = notifications().stream()
                .filter(shownNow -> "More festival videos".equals(shownNow.extras.getCharSequence(Notification.EXTRA_TEXT).toString()))
                .findFirst().get();
        assertEquals(Notification.BigTextStyle.class.getName(), text.extras.getString(Notification.EXTRA_TEMPLATE));
    }

    /** As a push message arrives: off the main thread, which Glide's wait for the picture needs. */
    private void showAsPush(NotificationHelper helper, String message, String picturePath) {
        // The flag is set on the worker and read on this thread, so it is atomic; if
        // showNotification throws, it stays false.
        AtomicBoolean done = new AtomicBoolean();
        new Thread(() -> {
            helper.showNotification("Festival", message, "news", new Intent(app, MainActivity.class), picturePath);
            done.set(true);
        }).start();
        Host.waitUntil(done::get);
    }

    private static VideoListResponse.VideoItem video(int id, String title) {
        // Built from the same JSON the mock server returns, with 10 views; the "Love" category the
        // lookups below pass comes from that JSON.
        return new Gson().fromJson(Answers.video(id, title, 10), VideoListResponse.VideoItem.class);
    }

    @Test
    public void theDatabaseKeepsHistoryAndDownloadsApart() {
        // Each lookup takes the id, category and title together, and a video saved to history is
        // not reported as downloaded, nor the other way round.
        VideoDatabase database = new VideoDatabase(app);
        assertTrue(database.saveToHistory(video(1, "Rainy Day Love")));
        assertTrue(database.saveToDownloads(video(2, "First Sight")));

        assertTrue(database.isInHistory("1", "Love", "Rainy Day Love"));
        assertFalse(database.isDownloaded("1", "Love", "Rainy Day Love"));
        assertTrue(database.isDownloaded("2", "Love", "First Sight"));
        try (Cursor history = database.getHistory(); Cursor downloads = database.getDownloads()) {
            assertEquals(1, history.getCount());
            history.moveToFirst();
            assertEquals("Rainy Day Love", history.getString(history.getColumnIndex("v_title")));
            assertEquals(1, downloads.getCount());
        }

        // Removal takes the same three keys as the lookups.
        database.removeFromHistory("1", "Love", "Rainy Day Love");
        database.removeFromDownloads("2", "Love", "First Sight");
        assertFalse(database.isInHistory("1", "Love", "Rainy Day Love"));
        assertFalse(database.isDownloaded("2", "Love", "First Sight"));
    }

    @Test
    public void popularVideosAreAskedForAndParsed() throws IOException, InterruptedException {
        server.answer("popular-video", Answers.data(Answers.video(7, "Diwali Lights", 3050), Answers.video(10, "Funny Cats", 2760)));

        // execute() runs the call synchronously on this thread, so the request and body are
        // complete when it returns.
        Response<VideoListResponse> response = ApiFactory.createVideoApi().getPopularVideos(new PopularVideoRequest()).execute();

        // The API base is the media base URL plus "/index.php/api/".
        assertEquals("http://media.example/videos/public/index.php/api/popular-video", MockServerRule.url(server.takeRequest("popular-video")));
        assertEquals(2, response.body().getVideos().size());
        assertEquals("Diwali Lights", response.body().getVideos().get(0).getTitle());
        // View counts arrive and stay as strings.
        assertEquals("3050", response.body().getVideos().get(0).getViews());
    }

    @Test
    public void theScrollListenerTellsWhenTheFifteenthRowIsWhole() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        list.setLayoutManager(layout);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                TextView row = new TextView(activity);
                // Every row is 50 pixels tall, and 40 rows are far more than the 400-pixel list
                // can show.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 40;
            }
        });
        List<String> calls = new ArrayList<>();
        list.addOnScrollListener(new EndlessScrollListener(layout) {
            @Override
            public void onNearEnd() {
                // Each callback logs the last completely visible position, so the log shows what
                // the listener saw at each call.
                calls.add("near " + layout.findLastCompletelyVisibleItemPosition());
            }

            @Override
            public void onNotNearEnd() {
                calls.add("not near " + layout.findLastCompletelyVisibleItemPosition());
            }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        // Idling lets the first layout pass run before any scrolling.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Row k spans 50k to 50k+50. After 300 px the window is 300–700 and row 13 is the last
        // whole row; after 49 more it is 349–749, still 13 because row 14 ends at 750; after 1
        // more it is 350–750, so row 14, the fifteenth, is whole and the listener reports near.
        list.scrollBy(0, 300);
        list.scrollBy(0, 49);
        list.scrollBy(0, 1);
        // Only the last three calls are compared, because the first layout may log entries before
        // them.
        assertEquals(List.of("not near 13", "not near 13", "near 14"), calls.subList(calls.size() - 3, calls.size()));
    }
}
