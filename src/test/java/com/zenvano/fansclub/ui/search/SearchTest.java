package com.zenvano.fansclub.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.idol_selection.SelectableIdolTag;
import com.zenvano.fansclub.ui.topics.TopicActivity;
import com.zenvano.fansclub.ui.topics.TopicItem;
import com.zenvano.fansclub.ui.videos.VideoNewsItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The search screen against the stand-in server: idol tags, topics and video news by keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The kinds of the result rows laid out now. */
    private static List<Class<?>> rows(SearchActivity search) {
        List<Class<?>> kinds = new ArrayList<>();
        ListView list = search.findViewById(R.id.list_view);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            kinds.add(list.getChildAt(i).getClass());
        }
        return kinds;
    }

    private static void search(SearchActivity search, String query) {
        search.editSearch.setText(query);
        search.btnSearch.performClick();
    }

    @Test
    public void searchFindsTopicsIdolTagsAndVideoNews() throws Exception {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();

        search(search, "见面会");
        await(() -> rows(search).contains(TopicItem.class));
        ListView list = search.findViewById(R.id.list_view);
        list.getChildAt(rows(search).indexOf(TopicItem.class)).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(502L, opened.getLongExtra("topicId", 0));

        // one list: the idol tag, then the video news with its player
        search(search, "星光");
        await(() -> rows(search).equals(Arrays.asList(SelectableIdolTag.class, VideoNewsItem.class)));
        assertEquals(View.VISIBLE, search.findViewById(R.id.video_player).getVisibility());
        controller.pause().stop().destroy();
    }
}
