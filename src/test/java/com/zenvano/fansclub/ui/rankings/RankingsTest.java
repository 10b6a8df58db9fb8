package com.zenvano.fansclub.ui.rankings;

import static com.zenvano.fansclub.StandInServer.await;
import static com.zenvano.fansclub.StandInServer.setWindowVisibility;
import static com.zenvano.fansclub.StandInServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowToast;

/** The rankings tab against the stand-in server: a ranking card opens its list; an unknown ranking is refused. */
@RunWith(RobolectricTestRunner.class)
public class RankingsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** The rows of the screen's list, once it has some. */
    private static ListView rows(View root) throws InterruptedException {
        // The list is waited for first and then its children, because callers take getChildAt(0),
        // which is null until the server's rows have been laid out.
        ListView list = await(() -> root.findViewById(R.id.list_view));
        await(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void aRankingCardOpensItsListAndAnUnknownRankingIsRefused() throws Exception {
        signIn("13800000000", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        setWindowVisibility(main.get(), View.VISIBLE);
        main.get().findViewById(R.id.tab_rankings).performClick();
        // Position 4 of the main container is taken as the rankings tab, so this index has to
        // follow the tab order if the tabs change.
        Fragment tab = ((FragmentContainer) main.get().findViewById(R.id.container_fragment))
                .findFragment(main.get().getSupportFragmentManager(), 4);
        // The tab's view is null until the fragment has created it, so the lambda yields null
        // instead of throwing until then.
        ViewPager pages = await(() -> tab.getView() == null ? null : tab.getView().findViewById(R.id.pager));
        pages.setCurrentItem(1);
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the page at position 1 once setCurrentItem has made the pager create it.
        Fragment rankings = await(() -> tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1"));
        View card = rows(await(rankings::getView)).getChildAt(0);
        assertEquals("人气偶像榜", ((TextView) card.findViewById(R.id.text_name)).getText().toString());
        // getNextStartedActivity removes each queued intent, so this empties the queue and the
        // next call below returns the card's intent, not one Main started on its own.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // screens Main opened by itself
        }
        card.performClick();

        // Built from the intent the card click started, so the ranking screen gets exactly the
        // extras the card put in it.
        ActivityController<FansOrIdolsRankingActivity> ranking = Robolectric.buildActivity(
                FansOrIdolsRankingActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        View first = rows(ranking.get().getWindow().getDecorView()).getChildAt(0);
        assertEquals("快乐大本营", ((TextView) first.findViewById(R.id.text_name)).getText().toString());
        assertEquals("2100人关注", ((TextView) first.findViewById(R.id.text_value)).getText().toString());
        ranking.pause().stop().destroy();

        // Only a "name" extra is given, with a ranking the server does not hold, so the screen
        // must answer with a toast instead of a list.
        ActivityController<FansOrIdolsRankingActivity> unknown = Robolectric.buildActivity(
                FansOrIdolsRankingActivity.class, new Intent().putExtra("name", "最佳舞台榜")).setup();
        // Awaited, not asserted at once, because the refusal comes only after the server has
        // answered.
        await(() -> "榜单不存在".equals(ShadowToast.getTextOfLatestToast()));
        unknown.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
