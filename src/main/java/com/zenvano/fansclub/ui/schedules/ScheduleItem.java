/*
 * Renders one schedule entry from a RemoteObject into a list row. setFromRemoteObject stores the
 * id and fills the date, time, location, title and type views from the keys dayOfMonth, dayOfWeek,
 * finished, timeString, location, title and type. The views exist only after inject has inflated
 * item_schedule and bound them, so data can be set only after that has run.
 */
package com.zenvano.fansclub.ui.schedules;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.ui.BaseRelativeLayout;

public class ScheduleItem extends BaseRelativeLayout implements RemoteItem {

    @BindView(R.id.text_day_of_month) TextView textDayOfMonth;
    @BindView(R.id.text_day_of_week) TextView textDayOfWeek;
    @BindView(R.id.text_title) TextView textTitle;
    @BindView(R.id.text_time) TextView textTime;
    @BindView(R.id.text_location) TextView textLocation;
    @BindView(R.id.text_type) TextView textType;

    /**
     * Id read from the last bound data; each setFromRemoteObject call replaces it.
     */
    private long scheduleId;

    public ScheduleItem(Context context) {
        this(context, null);
    }

    public ScheduleItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both date labels share one color: finished entries use the secondary gray and all others the
     * accent color, e.g. finished=true picks grayColor for both.
     */
    private void setDateTime(RemoteObject schedule) {
        textDayOfMonth.setText(getString(R.string.schedule_text_day_of_month,
                schedule.getLong("dayOfMonth")));
        textDayOfWeek.setText(ActivityNavigator.getDayOfWeekName(getContext(),
                schedule.getLong("dayOfWeek").intValue()));
        // These are color resource ids, resolved to actual colors through getColor below.
        int redColor = R.color.TextAccentColored;
        int grayColor = R.color.TextSecondaryDark;
        textDayOfMonth.setTextColor(getColor(schedule.getBoolean("finished") ? grayColor : redColor)
        );
        textDayOfWeek.setTextColor(getColor(schedule.getBoolean("finished") ? grayColor : redColor)
        );

        // A null or empty timeString shows the no-time placeholder instead of the formatted time
        // string.
        String time = schedule.getString("timeString");
        if (!Strings.isNullOrEmpty(time)) {
            textTime.setText(getString(R.string.schedule_text_time, time));
        } else {
            textTime.setText(R.string.schedule_text_no_time);
        }
    }

    /**
     * Same rule as the time: a null or empty location falls back to the no-location string, and
     * anything else is formatted through schedule_text_location.
     */
    private void setLocation(RemoteObject schedule) {
        String location = schedule.getString("location");
        if (!Strings.isNullOrEmpty(location)) {
            textLocation.setText(getString(R.string.schedule_text_location, location));
        } else {
            textLocation.setText(R.string.schedule_text_no_location);
        }
    }

    /**
     * Inflates item_schedule into this layout and only then binds, because the bound fields are
     * looked up among the inflated children.
     */
    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.item_schedule, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setFromRemoteObject(RemoteObject data) {
        scheduleId = data.getLong("id");
        setDateTime(data);
        setLocation(data);
        textTitle.setText(data.getString("title"));
        textType.setText(data.getString("type"));
    }
}
