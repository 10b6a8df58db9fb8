package com.zenvano.fansclub.ui.videos;

import static com.zenvano.fansclub.StandInServer.await;
import static com.zenvano.fansclub.StandInServer.setWindowVisibility;
import static com.zenvano.fansclub.StandInServer.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The video tab against the stand-in server: a video news row opens its page, where a like is counted. */
@RunWith(RobolectricTestRunner.class)
public class VideoNewsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Casts without a check, so an id that is missing or not a TextView throws instead of yielding
     * text.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aRowOfTheVideoTabOpensItsPageWhereALikeIsCounted() throws Exception {
        signIn("13800000000", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        setWindowVisibility(main.get(), View.VISIBLE);
        main.get().findViewById(R.id.tab_video_news).performClick();
        // Position 2 of the main container is taken as the video tab.
        Fragment videos = ((FragmentContainer) main.get().findViewById(R.id.container_fragment))
                .findFragment(main.get().getSupportFragmentManager(), 2);
        // 推荐, the newest first
        RecyclerView list = await(() -> videos.getView() == null ? null : videos.getView().findViewById(R.id.recycler_view));
        // The test waits for the first child to have a duration text, that is a full video row,
        // not just for the list to have a child.
        await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.text_duration) != null);
        // Drains the intents Main started on its own, so the next getNextStartedActivity returns
        // the row's intent.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // screens Main opened by itself
        }
        list.getChildAt(0).performClick();

        ActivityController<VideoNewsActivity> page = Robolectric.buildActivity(VideoNewsActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        View news = page.get().getWindow().getDecorView();
        await(() -> "一分钟看懂本周娱乐圈".equals(text(news, R.id.text_title)));
        // Waiting for 0 first makes sure the page has loaded its count, so the click is counted
        // from that loaded value.
        await(() -> "0".equals(text(news, R.id.text_like_count_multi)));
        news.findViewById(R.id.container_like_multi).performClick();
        await(() -> "1".equals(text(news, R.id.text_like_count_multi)));
        page.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
