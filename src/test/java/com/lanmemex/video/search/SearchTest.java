/*
 * Tests TrendSearchActivity and SearchVideoActivity against canned answers. setUp sets up two
 * trending videos and three suggestions. openTrends waits for both requests and for the suggestion
 * adapter, so each trend test begins with the data loaded. searchScreen builds SearchVideoActivity
 * from a SearchItem holding only a title, and it returns the controller so a test can drive pause
 * and resume. Together the tests cover trend taps, typed filtering, the search key with blank or
 * padded text, result rows, single list dividers across reloads, the empty result, and blank
 * searches sending nothing.
 */
package com.lanmemex.video.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lanmemex.video.Answers;
import com.lanmemex.video.Host;
import com.lanmemex.video.MockServerRule;
import com.lanmemex.video.R;
import com.lanmemex.video.search.adapter.SearchVideoAdapter;
import com.lanmemex.video.videodetails.VideoDetailsActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.SearchResponse;
import unnamed.VideoListResponse;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Two of the three suggestion titles contain "status", which the filter test relies on.
     */
    private static final String SUGGESTIONS = "{\"success\":true,\"message\":\"ok\",\"data\":["
            + "{\"id\":1,\"title\":\"love status\"},{\"id\":2,\"title\":\"funny status\"},{\"id\":3,\"title\":\"diwali\"}]}";

    @Rule
    public MockServerRule server = new MockServerRule();

    @Before
    public void setUp() {
        server.answer("trending-video", Answers.data(Answers.video(2, "First Sight", 980), Answers.video(10, "Funny Cats", 2760)));
        server.answer("search-list", SUGGESTIONS);
    }

    private TrendSearchActivity openTrends() throws InterruptedException {
        TrendSearchActivity trends = Robolectric.buildActivity(TrendSearchActivity.class).setup().get();
        server.takeRequest("trending-video");
        server.takeRequest("search-list");
        // Both requests go out while the activity is being created; a non-null adapter means the
        // suggestions answer has been handled.
        Host.waitUntil(() -> trends.searchListAdapter != null);
        return trends;
    }

    /**
     * findViewById is generic, so this helper only fixes the return type to RecyclerView.
     */
    private static RecyclerView list(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void trendingVideosThenSuggestionsAreShown() throws Exception {
        TrendSearchActivity trends = openTrends();

        assertTrue(Host.texts(trends).containsAll(List.of("Trending", "First Sight", "Funny Cats")));
        // Before any typing, all three suggestions are in the adapter.
        assertEquals(3, trends.searchListAdapter.getItemCount());
        // Row 1 of the trend list is "Funny Cats", id 10.
        Host.tapRow(list(trends, R.id.a_search_rv_trend_list), 1);
        Intent details = shadowOf(trends).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(10, ((VideoListResponse.VideoItem) details.getSerializableExtra("pass_video_data")).getVideoId());
    }

    @Test
    public void typingFiltersTheSuggestionsAndATapSearchesIt() throws Exception {
        TrendSearchActivity trends = openTrends();
        EditText keyword = trends.findViewById(R.id.a_search_edt_search_keyword);

        // "STATUS" in upper case still matches the two lower-case titles, so the filter ignores
        // case, and 2 of the 3 rows remain.
        keyword.setText("STATUS");
        Host.waitUntil(() -> list(trends, R.id.a_search_rv_search_list).getChildCount() == 2);
        assertEquals(View.GONE, list(trends, R.id.a_search_rv_trend_list).getVisibility());
        assertTrue(Host.texts(trends).containsAll(List.of("love status", "funny status")));
        assertFalse(Host.texts(trends).contains("diwali"));

        // Row 1 of the filtered list is "funny status", handed on as the SearchItem under
        // "search_data".
        Host.tapRow(list(trends, R.id.a_search_rv_search_list), 1);
        Intent search = shadowOf(trends).getNextStartedActivity();
        assertEquals("funny status", ((SearchResponse.SearchItem) search.getSerializableExtra("search_data")).getTitle());

        // Clearing the text shows the trend list again and puts all three suggestions back in the
        // adapter.
        keyword.setText("");
        assertEquals(View.VISIBLE, list(trends, R.id.a_search_rv_trend_list).getVisibility());
        assertEquals(3, trends.searchListAdapter.getItemCount());
    }

    @Test
    public void theSearchKeySearchesTypedTextAndNothingWhenBlank() throws Exception {
        TrendSearchActivity trends = openTrends();
        EditText keyword = trends.findViewById(R.id.a_search_edt_search_keyword);

        // Text made only of spaces starts no search when the search key is pressed.
        keyword.setText("   ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(trends).getNextStartedActivity());

        // The padded " cats " reaches SearchVideoActivity trimmed to "cats".
        keyword.setText(" cats ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = shadowOf(trends).getNextStartedActivity();
        assertEquals(SearchVideoActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("cats", ((SearchResponse.SearchItem) search.getSerializableExtra("search_data")).getTitle());
    }

    private SearchVideoActivity searchFor(String title) {
        return searchScreen(title).get();
    }

    private static ActivityController<SearchVideoActivity> searchScreen(String title) {
        SearchResponse.SearchItem item = new SearchResponse.SearchItem();
        item.setTitle(title);
        Intent intent = new Intent().putExtra("search_data", item);
        return Robolectric.buildActivity(SearchVideoActivity.class, intent).setup();
    }

    @Test
    public void aSearchListsTheVideosFoundAndARowOpensTheDetails() throws Exception {
        // With five results, row 4 is the last one, "Lovebirds" with id 5.
        server.answer("search-video", Answers.data(Answers.video(1, "Rainy Day Love", 1520), Answers.video(9, "Love Letters", 620),
                Answers.video(3, "Old Love", 300), Answers.video(4, "Love Songs", 410), Answers.video(5, "Lovebirds", 150)));
        SearchVideoActivity search = searchFor("love");
        // The request body carries the title as its "keyword" value.
        assertTrue(server.takeRequest("search-video").getBody().readUtf8().contains("\"keyword\":\"love\""));
        Host.waitUntil(() -> list(search, R.id.a_search_rv_video_list).getChildCount() == 5);

        assertEquals(View.VISIBLE, list(search, R.id.a_search_rv_video_list).getVisibility());
        assertTrue(Host.texts(search).containsAll(List.of("Rainy Day Love", "Lovebirds")));
        Host.tapRow(list(search, R.id.a_search_rv_video_list), 4);
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(5, ((VideoListResponse.VideoItem) details.getSerializableExtra("pass_video_data")).getVideoId());
    }

    @Test
    public void comingBackOrSearchingAgainKeepsOneDividerOnEachList() throws Exception {
        server.answer("search-video", Answers.data(Answers.video(1, "Rainy Day Love", 1520), Answers.video(9, "Love Letters", 620)));
        ActivityController<SearchVideoActivity> screen = searchScreen("love");
        SearchVideoActivity search = screen.get();
        // The controller from searchScreen lets the test pause and resume the same activity later.
        Host.waitUntil(() -> search.videoListAdapter != null);

        SearchVideoAdapter first = search.videoListAdapter;
        screen.pause().resume();
        // Each load installs a new adapter instance, so a different adapter shows the reload after
        // resume has finished.
        Host.waitUntil(() -> search.videoListAdapter != first);
        SearchVideoAdapter second = search.videoListAdapter;
        EditText keyword = search.findViewById(R.id.a_search_edt_search_keyword);
        keyword.setText("letters");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A new search by the search key is the third load of the same lists.
        Host.waitUntil(() -> search.videoListAdapter != second);

        // After three loads each list still has exactly one item decoration, so the lists do not
        // gain another divider when they are loaded again.
        assertEquals(1, list(search, R.id.a_search_rv_video_list).getItemDecorationCount());
        assertEquals(1, list(search, R.id.a_search_rv_search_list).getItemDecorationCount());
    }

    @Test
    public void aSearchWithoutVideosShowsNoVideoFoundWithRetry() throws Exception {
        server.answer("search-video", Answers.data());
        SearchVideoActivity search = searchFor("nothing like this");
        server.takeRequest("search-video");
        View error = search.findViewById(R.id.error_view);
        Host.waitUntil(() -> error.getVisibility() == View.VISIBLE);

        assertTrue(Host.texts(search).contains(search.getString(R.string.no_video_found)));
        // The retry button is child 3 of the error view, and here it shows the try_again text.
        android.widget.Button retry = (android.widget.Button) ((android.view.ViewGroup) error).getChildAt(3);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(search.getString(R.string.try_again), retry.getText().toString());
    }

    @Test
    public void aBlankKeywordSendsNoSearch() throws Exception {
        server.answer("search-video", Answers.data());
        SearchVideoActivity search = searchFor("love");
        server.takeRequest("search-video");
        // The count is taken after the first search has reached the server, so any later request
        // would raise it.
        int calls = server.requestCount();

        EditText keyword = search.findViewById(R.id.a_search_edt_search_keyword);
        keyword.setText("  ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The pause gives a request started by the blank search time to reach the server before
        // the counts are compared.
        Thread.sleep(200);
        Host.waitUntil(() -> true);
        assertEquals(calls, server.requestCount());
    }
}
