/*
 * Checks MainActivity's home screen and VideoListActivity against canned answers from the mock
 * server. The languages and categories in the category-lang answer become rows. A tap on a row
 * starts VideoListActivity with the chosen id and name and -1 for the other kind of id. That list
 * sends both ids in its video-list request and shows titles and view counts, and tapping a row
 * opens VideoDetailsActivity. Further tests cover the empty list, the offline error with retry,
 * and answers that arrive after the home screen is destroyed. networkBack turns the network back
 * on after every test, since the offline test switches it off.
 */
package com.lanmemex.video.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanmemex.video.Answers;
import com.lanmemex.video.Host;
import com.lanmemex.video.MockServerRule;
import com.lanmemex.video.R;
import com.lanmemex.video.search.TrendSearchActivity;
import com.lanmemex.video.videodetails.VideoDetailsActivity;
import com.lanmemex.video.widget.ErrorView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.VideoListResponse;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Rule
    public MockServerRule server = new MockServerRule();

    @After
    public void networkBack() {
        // This runs after each test, even one that fails with the network off, so later tests
        // start online.
        Host.setNetwork(true);
    }

    private MainActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = main.findViewById(R.id.f_category_rv_category);
        // Categories load asynchronously, so openHome returns only once at least one category row
        // exists.
        Host.waitUntil(() -> categories.getChildCount() > 0);
        return main;
    }

    @Test
    public void theHomeScreenShowsTheLanguagesAndCategoriesTheServerSent() {
        server.answer("category-lang", Answers.CATEGORIES);
        MainActivity main = openHome();

        List<String> texts = Host.texts(main);
        // The first four texts on screen are the two languages followed by the two categories, in
        // the order the answer lists them.
        assertEquals(List.of("Hindi", "Tamil", "Love", "Funny"), texts.subList(0, 4));
        assertEquals(2, MainActivity.languages.size());
        assertEquals(View.GONE, main.findViewById(R.id.f_category_progress_view).getVisibility());

        shadowOf(main).clickMenuItem(R.id.action_search);
        assertEquals(TrendSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCategoryListsItsVideosAndARowOpensTheDetails() throws Exception {
        server.answer("category-lang", Answers.CATEGORIES);
        MainActivity main = openHome();
        // Row 1 is the second category, "Funny", whose id is 2.
        Host.tapRow(main.findViewById(R.id.f_category_rv_category), 1);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(2, list.getIntExtra("category_id", 0));
        assertEquals("Funny", list.getStringExtra("category_name"));
        // getIntExtra's default is 0 here, so reading -1 proves the screen put an explicit -1 for
        // the language it did not choose.
        assertEquals(-1, list.getIntExtra("language_id", 0));

        // The video-list answer is set only now, because the list screen asks for it when it
        // opens.
        server.answer("video-list", Answers.data(Answers.video(3, "Morning Laughs", 2410), Answers.video(4, "Office Pranks", 760)));
        VideoListActivity videos = openList(list);
        // The request body is JSON carrying both ids, with -1 for the kind not chosen.
        JsonObject sent = new JsonParser().parse(server.takeRequest("video-list").getBody().readUtf8()).getAsJsonObject();
        assertEquals(2, sent.get("category_id").getAsInt());
        assertEquals(-1, sent.get("language_id").getAsInt());
        assertEquals("Funny", videos.getTitle());
        // Each row shows its view count as "<n> views", for example 2410 becomes "2410 views".
        assertTrue(Host.texts(videos).containsAll(List.of("Morning Laughs", "2410 views", "Office Pranks", "760 views")));

        Host.tapRow(videos.findViewById(R.id.a_video_list_rv_videos), 1);
        Intent details = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Row 1 is the second video, "Office Pranks" with id 4, and it is handed to the details
        // screen as a serializable extra.
        assertEquals(4, ((VideoListResponse.VideoItem) details.getSerializableExtra("pass_video_data")).getVideoId());
    }

    @Test
    public void aLanguageListsItsVideos() throws Exception {
        server.answer("category-lang", Answers.CATEGORIES);
        MainActivity main = openHome();
        // Row 1 of the language list is "Tamil", whose id is 8; here the category id is the one
        // sent as -1.
        Host.tapRow(main.findViewById(R.id.f_category_rv_language), 1);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(8, list.getIntExtra("language_id", 0));
        assertEquals("Tamil", list.getStringExtra("language_name"));
        assertEquals(-1, list.getIntExtra("category_id", 0));

        server.answer("video-list", Answers.data(Answers.video(6, "Broken Promise", 450)));
        VideoListActivity videos = openList(list);
        JsonObject sent = new JsonParser().parse(server.takeRequest("video-list").getBody().readUtf8()).getAsJsonObject();
        assertEquals(8, sent.get("language_id").getAsInt());
        assertEquals(-1, sent.get("category_id").getAsInt());
        assertEquals("Tamil", videos.getTitle());
        assertTrue(Host.texts(videos).contains("Broken Promise"));
    }

    @Test
    public void aListWithoutVideosShowsTheEmptyView() {
        server.answer("video-list", Answers.data());
        // The extras are built by hand, as the home screen would put them, so the list opens
        // without the home screen.
        Intent list = new Intent().putExtra("category_id", 1).putExtra("category_name", "Love").putExtra("language_id", -1);
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class, list).setup().get();
        ErrorView empty = videos.findViewById(R.id.error_view);
        // The empty answer is handled asynchronously; the error view appearing is the signal that
        // loading has ended.
        Host.waitUntil(() -> empty.getVisibility() == View.VISIBLE);

        assertTrue(Host.texts(videos).contains(videos.getString(R.string.title_empty_list)));
        assertEquals(View.GONE, videos.findViewById(R.id.loader).getVisibility());
    }

    @Test
    public void withoutNetworkTheHomeScreenOffersRetryThatLoadsAgain() {
        server.answer("category-lang", Answers.CATEGORIES);
        // The network is off before setup, so the first load meets no connection and no request is
        // made, as the zero count below shows.
        Host.setNetwork(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ErrorView error = main.findViewById(R.id.f_category_error_view);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(Host.texts(main).contains(main.getString(R.string.error_no_internet)));
        assertEquals(0, server.requestCount());

        Host.setNetwork(true);
        // Child 3 of ErrorView is its retry button; the search tests reach the same button at the
        // same index.
        error.getChildAt(3).performClick();
        RecyclerView categories = main.findViewById(R.id.f_category_rv_category);
        // The count must be exactly 2, one row per category in the answer, with the error view
        // hidden again.
        Host.waitUntil(() -> categories.getChildCount() == 2);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void anAnswerArrivingAfterTheHomeScreenClosedIsDropped() throws Exception {
        // The loop tries two answer shapes, a success with empty lists and a 204 with no body.
        MockResponse noCategories = new MockResponse().setBody("{\"success\":true,\"message\":\"ok\",\"category\":[],\"language\":[]}");
        for (MockResponse answer : List.of(noCategories, new MockResponse().setResponseCode(204))) {
            // Delaying the headers by 300 ms makes each answer arrive after the activity has been
            // taken through pause, stop and destroy.
            server.answer("category-lang", answer.setHeadersDelay(300, TimeUnit.MILLISECONDS));
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            // takeRequest shows the request left before the destroy; the one-second wait then
            // gives the late answer time to arrive and be handled, and the test passes if nothing
            // throws.
            server.takeRequest("category-lang");
            long answered = System.currentTimeMillis() + 1000;
            Host.waitUntil(() -> System.currentTimeMillis() > answered);
        }
    }

    private VideoListActivity openList(Intent list) {
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class, list).setup().get();
        RecyclerView rows = videos.findViewById(R.id.a_video_list_rv_videos);
        // The list screen loads asynchronously, so openList returns only once its first row is
        // laid out.
        Host.waitUntil(() -> rows.getChildCount() > 0);
        return videos;
    }
}
