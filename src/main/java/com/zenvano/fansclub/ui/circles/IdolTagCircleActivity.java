/*
 * Circle screen for one idol tag. onCreate reads idolTagId and adds the tabs fragment. setupViews
 * hands the id to the circle header and wires the blur, flower and compose buttons; the blur ratio
 * is -offset over the total scroll range, so offset -150 of 300 gives 0.5, and a range of 0 gives
 * 0. fetchData requests the tag model, the latest schedules and the current month's schedules.
 * Event-bus handlers set the title and the moderator flag from the tag model, refill the schedule
 * rows, step the month on analytics events and refetch the tag after a flower is given. The
 * options menu opens the management screens, each with the same idolTagId.
 */
package com.zenvano.fansclub.ui.circles;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gx.favorlayout_favorlayout.FavorLayout;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.zenvano.android.infra.events.Analytics;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.IdolTagCallback;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ActionButtonHelpers.FlowerButtonHelper;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.schedules.ScheduleItem;
import com.zenvano.fansclub.ui.schedules.SchedulesHeader;
import com.zenvano.fansclub.ui.tweets.TweetComposeActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.DrawableUtils;

import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * An idol tag's circle ("idolTagId"): the circle header over the idol's schedules and the month's
 * schedules, the tabs of the circle's tweets and the idol's Weibo posts ("initTabName" picks one),
 * give-flower and compose buttons; its moderators reach the circle's settings, banned
 * users and hidden tweets from the menu.
 */
public class IdolTagCircleActivity extends BaseActivity {

    AppBarLayout appbar;
    CollapsingToolbarLayout collapsingToolbarLayout;
    TextView textToolbarTitle;
    IdolTagCircleHeader idolTagCircleHeader;
    SchedulesHeader schedulesHeader;
    FragmentContainer containerFragment;
    FloatingActionButton fabGiveFlower;
    FloatingActionButton fabCompose;
    FavorLayout containerFlowerAnimation;

    /**
     * Positive whenever the screen stays open, because onCreate finishes on anything else. It keys
     * every request and filters the tag-model replies.
     */
    private long idolTagId;
    /**
     * Recomputed on each tag-model reply. onCreateOptionsMenu reads it, which is why that reply
     * calls invalidateOptionsMenu.
     */
    private boolean moderator;

    public IdolTagCircleActivity() {
        super(R.layout.activity_idol_tag_circle, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        idolTagId = getLongExtra("idolTagId");
        // A non-positive id means there is no circle to show. The return skips adding the tabs
        // fragment to a finishing activity.
        if (idolTagId <= 0) {
            finish();
            return;
        }
        // the tabs open on the one the caller names ("tweet", "comment" or "social")
        containerFragment.addFragments(getSupportFragmentManager(),
                IdolTagCircleTabsFragment.newInstance(idolTagId, getIntent().getStringExtra("initTabName")));
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The header receives its id through an onRestoreState Bundle, the same route CheckinView
        // uses, so a fresh Bundle carries it under "idolTagId".
        Bundle state = new Bundle();
        state.putLong("idolTagId", idolTagId);
        idolTagCircleHeader.onRestoreState(state);
        // the header blurs as the app bar collapses
        appbar.addOnOffsetChangedListener((bar, offset) -> idolTagCircleHeader.setBackgroundBlurRatio(
                bar.getTotalScrollRange() == 0 ? 0 : -offset / (float) bar.getTotalScrollRange()));
        // Flowers are given with the type IDOL_TAG and this circle's id. onGiveAwaySuccess
        // refetches the tag after any /give_away/add reply.
        new FlowerButtonHelper(this, "IDOL_TAG", idolTagId).bindButton(fabGiveFlower, R.color.TextPrimaryLight);
        fabCompose.setImageDrawable(DrawableUtils.createIcon(this, FontAwesome.Icon.faw_pencil, R.color.TextPrimaryLight, 24));
        ActivityNavigator.setupFlowerAnimation(containerFlowerAnimation);
    }

    @Override
    protected void fetchData() {
        super.fetchData();
        apiClient.request("/idol_tag/get_model", "id", idolTagId);
        apiClient.request("/schedule/get_latest", "idolTagId", idolTagId);
        // Starts at the current month. onMonthChange then steps from the month named in its event.
        loadMonthlySchedules(Calendar.getInstance());
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // A refresh renews only the tag model; the schedule rows keep what they last loaded.
        apiClient.request("/idol_tag/get_model", "id", idolTagId);
    }

    /** The month goes with the request as an extra; the schedules header shows it, its rows go below. */
    private void loadMonthlySchedules(Calendar month) {
        // The locale is fixed, so the year-month text has the same form whatever the device locale
        // is.
        String text = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(month.getTime());
        apiClient.request("/schedule/get_monthly_list", "idolTagId", idolTagId, "month", text,
                new IdolTagCallback("month", text));
    }

    public void onComposeClick(View view) {
        ActivityNavigator.start(this, TweetComposeActivity.class, "idolTagId", idolTagId);
    }

    @Subscribe
    public void onGetIdolTagSuccess(ApiResponseEvent event) {
        // isFor without this matches any requester, so the id comparison is what keeps another
        // circle's reply from retitling this screen. Short-circuiting means getData is read only
        // for tag-model replies.
        if (!event.isFor("/idol_tag/get_model") || event.getData().getLongValue("id") != idolTagId) {
            return;
        }
        RemoteObject idolTag = event.getData();
        textToolbarTitle.setText(idolTag.getString("name"));
        String userType = userInfo.getSession().getString("userType");
        // Users of type ADMIN or MANAGER moderate every circle. Anyone else must appear in one of
        // the tag's moderator slots.
        moderator = "ADMIN".equals(userType) || "MANAGER".equals(userType);
        // Checks moderator1 to moderator4. An empty slot never matches, and |= keeps an earlier
        // match true.
        for (int i = 1; i <= 4; i++) {
            RemoteObject user = idolTag.getObject("moderator" + i);
            moderator |= user != null && user.getLongValue("id") == userId;
        }
        invalidateOptionsMenu();
    }

    /** Flowers given to the circle show in the header's count. */
    @Subscribe
    public void onGiveAwaySuccess(ApiResponseEvent event) {
        if (event.isFor("/give_away/add")) {
            apiClient.request("/idol_tag/get_model", "id", idolTagId);
        }
    }

    /** The month's schedules, one row each, under the schedules header. */
    @Subscribe
    public void onGetMonthlySchedulesSuccess(ApiResponseEvent event) {
        // isFor(this, ...) restricts this handler to the monthly requests this activity sent.
        if (!event.isFor(this, "/schedule/get_monthly_list")) {
            return;
        }
        ViewGroup rows = (ViewGroup) findViewById(R.id.container_schedules);
        // Clearing first makes a month step replace the rows instead of appending to them. An
        // empty reply leaves the container empty.
        rows.removeAllViews();
        for (RemoteObject schedule : event.getItems()) {
            ScheduleItem row = new ScheduleItem(this);
            row.setFromRemoteObject(schedule);
            rows.addView(row);
        }
    }

    @Subscribe
    public void onMonthChange(Analytics event) {
        // loadPrevMonthSchedules gives -1, loadNextMonthSchedules gives +1, and any other action
        // gives 0 and is ignored.
        int step = event.isAction("loadPrevMonthSchedules") ? -1 : event.isAction("loadNextMonthSchedules") ? 1 : 0;
        if (step != 0) {
            Calendar month = ActivityNavigator.parseMonth(event.getString("month"));
            // Calendar.add rolls the year, so stepping back from January reaches December of the
            // year before.
            month.add(Calendar.MONTH, step);
            loadMonthlySchedules(month);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Only moderators get the management items. The menu still shows, because true is returned
        // either way.
        if (moderator) {
            getMenuInflater().inflate(R.menu.menu_idol_tag_circle, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Maps the three moderator items to their screens. Any other item gives null and goes to
        // the base class.
        Class<?> screen = item.getItemId() == R.id.action_manage ? IdolTagCircleManageActivity.class
                : item.getItemId() == R.id.action_banned ? IdolTagCircleBannedActivity.class
                : item.getItemId() == R.id.action_recover ? IdolTagCircleTweetsRecoverActivity.class : null;
        if (screen == null) {
            return super.onOptionsItemSelected(item);
        }
        // Every management screen receives the circle through the same idolTagId extra.
        ActivityNavigator.start(this, screen, "idolTagId", idolTagId);
        return true;
    }
}
