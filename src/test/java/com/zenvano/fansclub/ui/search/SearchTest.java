/*
 * Runs two queries on the search screen. The first must yield a topic row whose click starts the
 * topic screen with topicId 502. The second must yield exactly an idol tag row followed by a video
 * news row, with the video player shown. Rows are told apart by the class of each laid-out child,
 * so the checks depend on which view class each kind of result uses.
 */
package com.zenvano.fansclub.ui.search;

import static com.zenvano.fansclub.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.ui.idol_selection.SelectableIdolTag;
import com.zenvano.fansclub.ui.topics.TopicActivity;
import com.zenvano.fansclub.ui.topics.TopicItem;
import com.zenvano.fansclub.ui.videos.VideoNewsItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search screen against the stand-in server: idol tags, topics and video news by keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** The kinds of the result rows laid out now. */
    private static List<Class<?>> rows(SearchActivity search) {
        // Only children laid out now are seen, and before the list view exists the result is
        // simply empty, so await can poll this safely from the start.
        List<Class<?>> kinds = new ArrayList<>();
        ListView list = search.findViewById(R.id.list_view);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            kinds.add(list.getChildAt(i).getClass());
        }
        return kinds;
    }

    /**
     * The activity's own editSearch and btnSearch fields are driven directly, so the query goes
     * through the same click handler a user would use.
     */
    private static void search(SearchActivity search, String query) {
        search.editSearch.setText(query);
        search.btnSearch.performClick();
    }

    @Test
    public void searchFindsTopicsIdolTagsAndVideoNews() throws Exception {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();

        search(search, "见面会");
        // Results come from the server later, so the test waits until a topic row appears instead
        // of reading the list at once.
        await(() -> rows(search).contains(TopicItem.class));
        ListView list = search.findViewById(R.id.list_view);
        // indexOf gives the position of the first topic row among the laid-out children, so the
        // click hits that row even if other kinds come before it.
        list.getChildAt(rows(search).indexOf(TopicItem.class)).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), opened.getComponent().getClassName());
        // The default 0 makes a missing topicId fail the check instead of throwing.
        assertEquals(502L, opened.getLongExtra("topicId", 0));

        // one list: the idol tag, then the video news with its player
        search(search, "星光");
        // equals compares the whole list in order, so no row from the first query may be left, and
        // the idol tag has to come before the video news.
        await(() -> rows(search).equals(Arrays.asList(SelectableIdolTag.class, VideoNewsItem.class)));
        assertEquals(View.VISIBLE, search.findViewById(R.id.video_player).getVisibility());
        controller.pause().stop().destroy();
    }
}
