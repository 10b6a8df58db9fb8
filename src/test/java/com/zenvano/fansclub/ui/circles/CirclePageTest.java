/*
 * Drives IdolTagCircleActivity for idol tag 10001 under Robolectric, with the StandInServer rule
 * answering its API calls. Each test opens the circle through openCircle or openShownCircle. It
 * then uses shownList to wait until a tab's RecyclerView holds bound content rows, and checks
 * clicks, started intents, toasts and schedule rows. The controller field is shared by both open
 * helpers and tearDown. tearDown destroys only the circle opened last, so a test that opens a
 * second circle destroys the first itself. The commented flag is fed by the EventBus subscriber,
 * and only while the test is registered.
 */
package com.zenvano.fansclub.ui.circles;

import static com.zenvano.fansclub.StandInServer.await;
import static com.zenvano.fansclub.StandInServer.setWindowVisibility;
import static com.zenvano.fansclub.StandInServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnWindowAttachListener;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.widget.NormalListDialog;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.ui.tweets.TweetComposeActivity;
import com.zenvano.fansclub.ui.weibo.WeiboPageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The circle page against the stand-in server: its tabs (initTabName), the idol's Weibo posts,
 * the tweets by comment time, the month's schedules and a moderator's ban.
 */
@RunWith(RobolectricTestRunner.class)
public class CirclePageTest {

    @Rule
    public final StandInServer server = new StandInServer();
    /**
     * Holds the circle opened last. openCircle and openShownCircle overwrite it, and tearDown
     * destroys only this one, so any other screen a test opens must be destroyed by that test.
     */
    private ActivityController<IdolTagCircleActivity> controller;
    /**
     * Set by onCommentAdded. The |= means it only ever goes from false to true and is never reset.
     */
    private boolean commented;

    @After
    public void tearDown() {
        // the debounced clicks are enabled again
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    /** Opens the circle of 星光少年 on the tab named, as IdolTagCircleOnToolbar does. */
    private IdolTagCircleActivity openCircle(String initTabName) {
        // The tests map initTabName to pager positions as "tweet" 0, "comment" 1 and "social" 2. A
        // null name leaves the default tab 0.
        Intent intent = new Intent().putExtra("idolTagId", 10001L).putExtra("initTabName", initTabName);
        // setup() runs create through visible in one go, so nothing can hook the window before it
        // is attached; openShownCircle exists for that case.
        controller = Robolectric.buildActivity(IdolTagCircleActivity.class, intent).setup();
        return controller.get();
    }

    /** Opens the circle as a phone shows it: its window is visible from when it is attached, before its tabs are laid out. */
    private IdolTagCircleActivity openShownCircle() {
        // Stops before visible() so the attach listener below can be registered first.
        controller = Robolectric.buildActivity(IdolTagCircleActivity.class, new Intent().putExtra("idolTagId", 10001L))
                .create().start().postCreate(null).resume();
        IdolTagCircleActivity circle = controller.get();
        // visible() attaches the decor view to the window, which fires onWindowAttached, so the
        // window is VISIBLE before the tabs are laid out.
        circle.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {
                try {
                    setWindowVisibility(circle, View.VISIBLE);
                } catch (Exception e) {
                    // setWindowVisibility declares checked exceptions that the listener cannot
                    // throw, so any failure is rethrown as an AssertionError that fails the test.
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onWindowDetached() {
            }
        });
        controller.visible();
        return circle;
    }

    /** The rows of the list on the pager's current tab, once it has some (not only the load-more row). */
    private static RecyclerView shownList(IdolTagCircleActivity circle, int tab) throws InterruptedException {
        assertEquals(tab, ((ViewPager) circle.findViewById(R.id.pager)).getCurrentItem());
        // The per-tab fragments are children of the fragment at position 0 of the container. They
        // are looked up by the "android:switcher:<pager id>:<position>" tag pattern that
        // FragmentPagerAdapter uses.
        Fragment tabs = ((FragmentContainer) circle.findViewById(R.id.container_fragment))
                .findFragment(circle.getSupportFragmentManager(), 0);
        RecyclerView list = (RecyclerView) tabs.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab).getView().findViewById(R.id.recycler_view);
        // The first child can be just the load-more row, which has no text_content, so the wait
        // lasts until real data is bound.
        await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.text_content) != null);
        return list;
    }

    @Test
    public void socialTabListsTheIdolsWeiboPostsWhichOpenTheirPage() throws Exception {
        IdolTagCircleActivity circle = openCircle("social");
        RecyclerView list = shownList(circle, 2);

        View row = list.getChildAt(0);
        assertEquals("谢谢大家的支持，巡演见！", content(row));
        row.performClick();
        // Robolectric records the started intent instead of launching it, so the next screen is
        // checked through its component and its weiboId extra.
        Intent next = shadowOf(circle).getNextStartedActivity();
        assertEquals(WeiboPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(701L, next.getLongExtra("weiboId", 0));
    }

    @Subscribe
    public void onCommentAdded(ApiResponseEvent event) {
        // Other API responses on the bus leave the flag as it is.
        commented |= event.isFor("/comment/add");
    }

    @Test
    public void commentTabListsTheLatestCommentedTweetFirst() throws Exception {
        // Registered only around this one request, so the subscriber never sees the later circle's
        // traffic.
        EventBus.getDefault().register(this);
        openCircle("tweet").apiClient.request("/comment/add", "userId", 1L, "commentItemType", "TWEET",
                "commentItemId", 20002L, "content", "顶");
        await(() -> commented);
        EventBus.getDefault().unregister(this);
        // Destroyed here because openCircle below overwrites controller, and tearDown would then
        // miss this circle.
        controller.pause().stop().destroy();

        RecyclerView list = shownList(openCircle("comment"), 1);
        // 20002 has the latest comment, 20003 is the newest post, 411 has the most comments
        assertEquals("今天的舞台太帅了！#星光少年# 大家一起来应援", content(list.getChildAt(0)));
    }

    @Test
    public void aUserBannedFromATweetsPopupSeesTheBanOnOpeningTheCircleAndATweetThereIsRefused() throws Exception {
        signIn("13800000000", "123456"); // a moderator of 星光少年
        RecyclerView list = shownList(openCircle("tweet"), 0);
        View row = null;
        // The loop has no upper bound. Past the last child getChildAt returns null and content
        // then throws, so the tweet must already be laid out.
        for (int i = 0; row == null; i++) {
            // by 星光应援站
            if (content(list.getChildAt(i)).startsWith("今天的舞台太帅了")) row = list.getChildAt(i);
        }
        row.findViewById(R.id.btn_more).performClick();
        // Lets the popup opened by btn_more show before the latest dialog is read.
        StandInServer.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ban).performClick();
        // the days to choose from: 7天, 14天
        ViewGroup days = (ViewGroup) ((NormalListDialog) ShadowDialog.getLatestDialog()).getCreateView();
        ((ListView) days.getChildAt(1)).performItemClick(null, 0, 0);
        await(() -> "已禁言该用户".equals(ShadowToast.getTextOfLatestToast()));
        // The moderator's circle is destroyed before signing in as the banned user, since
        // openShownCircle overwrites controller.
        controller.pause().stop().destroy();

        signIn("13700000002", "123456");
        IdolTagCircleActivity circle = openShownCircle();
        ViewGroup banner = circle.findViewById(R.id.view_pin_top_ban_info);
        await(() -> banner.getChildCount() > 0);
        assertTrue(((TextView) banner.getChildAt(0)).getText().toString().startsWith("你已被禁言，"));

        // The compose screen is built by hand from the intent recorded for the fab click.
        circle.findViewById(R.id.fab_compose).performClick();
        ActivityController<TweetComposeActivity> compose = Robolectric.buildActivity(TweetComposeActivity.class,
                shadowOf(circle).getNextStartedActivity()).setup();
        compose.get().editContent.setText("今天也要打卡");
        shadowOf(compose.get()).clickMenuItem(R.id.action_publish);
        await(() -> "你已被禁言".equals(ShadowToast.getTextOfLatestToast()));
        // The compose screen is destroyed here because tearDown only knows controller.
        compose.pause().stop().destroy();
    }

    /**
     * Expects a content row; the load-more row has no text_content and would throw here.
     */
    private static String content(View row) {
        return ((TextView) row.findViewById(R.id.text_content)).getText().toString();
    }

    @Test
    public void theMonthsSchedulesShowAsRowsAndTheMonthButtonsReloadThem() throws Exception {
        IdolTagCircleActivity circle = openCircle(null);
        // Called only to wait until the default tab has loaded before the schedule rows are read.
        shownList(circle, 0);
        ViewGroup rows = (ViewGroup) circle.findViewById(R.id.container_schedules);
        // If neither seed schedule falls in this month, both lists are empty and the wait passes
        // at once.
        await(() -> titles(rows).equals(schedulesIn(0)));
        circle.findViewById(R.id.btn_next_month).performClick();
        await(() -> titles(rows).equals(schedulesIn(1)));
    }

    /** The seed's schedules of 星光少年 (2 days ago, in 3 days) in this month plus monthStep. */
    private static List<String> schedulesIn(int monthStep) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar month = Calendar.getInstance();
        // Calendar.add carries into the year, so a step from December reaches January of the next
        // year.
        month.add(Calendar.MONTH, monthStep);
        List<String> titles = new ArrayList<>();
        // Day offsets from today, with the titles in day order, so the rows must come sorted by
        // date. For example, on the 1st of a month, -2 lands in the previous month, so
        // schedulesIn(0) is [音乐节演出]. On the 30th of a 30-day month, +3 lands next month, so
        // schedulesIn(1) is [音乐节演出].
        for (Object[] schedule : new Object[][] {{-2, "综艺录制"}, {3, "音乐节演出"}}) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, (Integer) schedule[0]);
            // Comparing the "yyyy-MM" strings matches year and month together, so the same month
            // of another year does not count.
            if (format.format(day.getTime()).equals(format.format(month.getTime()))) titles.add((String) schedule[1]);
        }
        return titles;
    }

    private static List<String> titles(ViewGroup rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.text_title)).getText().toString());
        }
        return titles;
    }
}
