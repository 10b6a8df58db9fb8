/*
 * Header above the schedule list that reacts to three API responses delivered as ApiResponseEvent:
 * the idol tag sets the avatar, the latest schedule fills or hides the details block, and the
 * monthly list sets the current month label. Every handler receives every ApiResponseEvent and
 * filters on the request path. The last month seen is kept so the previous and next month buttons
 * can post it with their events; the label changes only when the next monthly-list response
 * arrives.
 */
package com.zenvano.fansclub.ui.schedules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.events.Analytics;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.ui.BaseRelativeLayout;

import org.greenrobot.eventbus.Subscribe;

public class SchedulesHeader extends BaseRelativeLayout {

    @BindView(R.id.image_avatar) ImageAvatar imageAvatar;

    @BindView(R.id.container_details) ViewGroup containerDetails;
    @BindView(R.id.text_no_schedule) TextView textNoSchedule;
    @BindView(R.id.text_title) TextView textTitle;
    @BindView(R.id.text_date) TextView textDate;
    @BindView(R.id.text_day_of_week) TextView textDayOfWeek;
    @BindView(R.id.text_time) TextView textTime;
    @BindView(R.id.text_location) TextView textLocation;
    @BindView(R.id.text_type) TextView textType;

    @BindView(R.id.btn_this_month) TextView btnThisMonth;

    /**
     * Month string from the last monthly-list response; null until one arrives, and passed on as
     * is by the month buttons.
     */
    private String month;
    private RemoteObject latestSchedule;

    public SchedulesHeader(Context context) {
        this(context, null);
    }

    public SchedulesHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SchedulesHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.header_schedules, this);
        ButterKnife.bind(this);

        // Sets the inherited eventBusRegistered flag after binding; the @Subscribe handlers below
        // write to the bound views.
        eventBusRegistered = true;
    }

    @Subscribe
    public void onGetIdolTagSuccess(ApiResponseEvent event) {
        if (!event.isFor("/idol_tag/get_model")) {
            return;
        }

        RemoteObject tag = event.getData();
        String avatar = tag.getString("avatar");
        // An empty avatar leaves the avatar view as it is, which may still show the one set from
        // the latest schedule's idolTag.
        if (!Strings.isNullOrEmpty(avatar)) {
            imageAvatar.setAvatar(avatar, false);
        }
    }

    @Subscribe
    public void onGetLatestScheduleSuccess(ApiResponseEvent event) {
        if (!event.isFor("/schedule/get_latest")) {
            return;
        }

        latestSchedule = event.getData();
        // A null payload means there is no latest schedule, so the placeholder text replaces the
        // details container. Both branches set both visibilities, so a later response can switch
        // either way.
        if (latestSchedule != null) {
            textNoSchedule.setVisibility(GONE);
            containerDetails.setVisibility(VISIBLE);
            setFromRemoteObject(latestSchedule);
        } else {
            containerDetails.setVisibility(GONE);
            textNoSchedule.setVisibility(VISIBLE);
        }
    }

    @Subscribe
    public void onRefreshMonthlyListSuccess(ApiResponseEvent event) {
        if (!event.isFor("/schedule/get_monthly_list")) {
            return;
        }

        // The month comes from the event's extra, not its data, and is parsed and reformatted for
        // the label.
        month = (String) event.getExtra("month");
        btnThisMonth.setText(ActivityNavigator.formatMonth(ActivityNavigator.parseMonth(month)));
    }

    /**
     * Posts a named event carrying the current month; no month change happens in this view.
     */
    @OnClick
    public void onPrevMonthClick(View view) {
        Analytics.post("loadPrevMonthSchedules", "month", month);
    }

    @OnClick
    public void onNextMonthClick(View view) {
        Analytics.post("loadNextMonthSchedules", "month", month);
    }

    /**
     * Reads the nested idolTag for the avatar, so it also overrides an avatar set by the idol-tag
     * handler; whichever response arrives last wins.
     */
    private void setFromRemoteObject(RemoteObject schedule) {
        RemoteObject tag = schedule.getObject("idolTag");
        imageAvatar.setAvatar(tag.getString("avatar"), false);

        setDate(schedule);
        setTime(schedule);
        setLocation(schedule);

        textTitle.setText(schedule.getString("title"));
        textType.setText(schedule.getString("type"));
    }

    /**
     * Unlike ScheduleItem, the date comes prebuilt from dateCnString rather than being formatted
     * from dayOfMonth.
     */
    private void setDate(RemoteObject schedule) {
        textDate.setText(schedule.getString("dateCnString"));
        textDayOfWeek.setText(ActivityNavigator.getDayOfWeekName(getContext(),
                schedule.getLong("dayOfWeek").intValue()));
    }

    private void setTime(RemoteObject schedule) {
        String time = schedule.getString("timeString");
        if (!Strings.isNullOrEmpty(time)) {
            textTime.setText(getString(R.string.schedule_text_time, time));
        } else {
            textTime.setText(R.string.schedule_text_no_time);
        }
    }

    private void setLocation(RemoteObject schedule) {
        String location = schedule.getString("location");
        if (!Strings.isNullOrEmpty(location)) {
            textLocation.setText(getString(R.string.schedule_text_location, location));
        } else {
            textLocation.setText(R.string.schedule_text_no_location);
        }
    }
}
