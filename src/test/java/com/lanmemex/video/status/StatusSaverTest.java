/*
 * Tests StatusActivity over a WhatsApp/Media/.Statuses folder in Robolectric's external storage.
 * setUp creates the folder, and status() writes one named file into it before the activity is
 * built. list() switches the ViewPager to a tab and returns that tab fragment's RecyclerView, and
 * row() takes a view from its first row. The tests check that pictures and videos are sorted into
 * two tabs and that other files are left out. They also cover the empty-folder message, saving a
 * copy, the share chooser, sending to WhatsApp or the message when it is missing, and playing a
 * video in DisplayActivity.
 */
package com.lanmemex.video.status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import com.lanmemex.video.Host;
import com.lanmemex.video.MockServerRule;
import com.lanmemex.video.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import unnamed.VideoInfo;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {

    @Rule
    public MockServerRule server = new MockServerRule();

    private Application app;
    private File statuses;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        // A fresh Robolectric storage has no such folder, so it is created before any file is
        // written into it.
        statuses.mkdirs();
    }

    private File status(String name) throws Exception {
        File file = new File(statuses, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A .jpg name gets a real 40 by 30 JPEG, so the file decodes as a picture.
            if (name.endsWith(".jpg")) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                // Other names get their own name as content, which is enough for the save test to
                // compare bytes.
                out.write(name.getBytes());
            }
        }
        return file;
    }

    private static RecyclerView list(StatusActivity screen, int tab) {
        ((ViewPager) screen.findViewById(R.id.a_status_view_pager)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is picked by the tab index, so fragment order must match tab order: 0 for
        // images, 1 for videos.
        return screen.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.f_status_rv_items);
    }

    private static View row(RecyclerView list, int id) {
        // Position 0 is the first row, so the list needs at least one item laid out.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void theTabsListThePicturesAndTheVideosOfTheStatusFolder() throws Exception {
        status("morning.jpg");
        status("party.mp4");
        // A text file lands in neither tab; each tab counts exactly one item.
        status("notes.txt");
        StatusActivity screen = Robolectric.buildActivity(StatusActivity.class).setup().get();

        assertEquals(List.of("Images", "Videos"), Host.texts(screen.findViewById(R.id.a_status_tabs)));
        VideoAdapter pictures = (VideoAdapter) list(screen, 0).getAdapter();
        VideoAdapter videos = (VideoAdapter) list(screen, 1).getAdapter();
        assertEquals(1, pictures.getItemCount());
        // A picture's title is its file name, a video's description is its full path, and a video
        // row gets a non-null image.
        assertEquals("morning.jpg", pictures.videoList.get(0).getTitle());
        assertEquals(1, videos.getItemCount());
        assertEquals(new File(statuses, "party.mp4").getPath(), videos.videoList.get(0).getDescription());
        assertTrue(videos.videoList.get(0).getImage() != null);
    }

    @Test
    public void anEmptyFolderShowsItsMessage() {
        StatusActivity screen = Robolectric.buildActivity(StatusActivity.class).setup().get();
        // Tab 0 holds no items when the folder is empty, and the status_empty message is shown.
        assertEquals(0, list(screen, 0).getAdapter().getItemCount());
        assertTrue(Host.texts(screen).contains(screen.getString(R.string.status_empty)));
    }

    @Test
    public void saveCopiesTheStatusIntoTheAppsFolder() throws Exception {
        File video = status("party.mp4");
        StatusActivity screen = Robolectric.buildActivity(StatusActivity.class).setup().get();
        row(list(screen, 1), R.id.i_status_iv_save).performClick();

        // The copy keeps the file name, under a "Video Status" folder in the same external
        // storage, and it must be identical byte for byte.
        File saved = new File(Environment.getExternalStorageDirectory(), "Video Status/party.mp4");
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(saved.toPath()));
        // The saved message appears only after the copy, so the test waits for it.
        Host.waitUntil(() -> Host.texts(screen).contains(screen.getString(R.string.saved_message)));
    }

    @Test
    public void shareOpensTheChooserWithTheFile() throws Exception {
        status("morning.jpg");
        StatusActivity screen = Robolectric.buildActivity(StatusActivity.class).setup().get();
        row(list(screen, 0), R.id.i_status_iv_share).performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(file.getPath().endsWith("/WhatsApp/Media/.Statuses/morning.jpg"));
    }

    @Test
    public void whatsappGetsTheFileOrAMessageWhereItIsMissing() throws Exception {
        status("party.mp4");
        // With activity checking on, a start that no installed activity can handle fails, so the
        // first tap shows the not-installed message.
        shadowOf(app).checkActivities(true);
        StatusActivity screen = Robolectric.buildActivity(StatusActivity.class).setup().get();
        View whatsapp = row(list(screen, 1), R.id.i_status_iv_whatsapp);
        whatsapp.performClick();
        Host.waitUntil(() -> Host.texts(screen).contains(screen.getString(R.string.whatsapp_not_installed)));

        ComponentName picker = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(picker);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("video/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(picker, filter);
        whatsapp.performClick();
        Intent sent = shadowOf(screen).getNextStartedActivity();
        // The send intent is aimed at the com.whatsapp package instead of the general chooser.
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
    }

    @Test
    public void thePictureOpensDisplayActivityWhichPlaysTheVideo() throws Exception {
        File video = status("party.mp4");
        StatusActivity screen = Robolectric.buildActivity(StatusActivity.class).setup().get();
        Host.setNetwork(true);
        row(list(screen, 1), R.id.i_status_iv_logo).performClick();

        Intent display = shadowOf(screen).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), display.getComponent().getClassName());
        // The tapped item goes to DisplayActivity as a VideoInfo under "videos", with the file
        // path as its description.
        assertEquals(video.getPath(), ((VideoInfo) display.getSerializableExtra("videos")).getDescription());
        DisplayActivity shown = Robolectric.buildActivity(DisplayActivity.class, display).setup().get();
        VideoView player = shown.findViewById(R.id.a_display_video);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(video.getPath(), shadowOf(player).getVideoPath());
        // The START state shows the player was started on that path, not only given it.
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    }
}
