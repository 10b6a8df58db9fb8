/*
 * Binds ScheduleItem's six TextView fields to their ids in the inflated view, after the base
 * binding has handled the inherited fields.
 */
package com.zenvano.fansclub.ui.schedules;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class ScheduleItem_ViewBinding extends BaseRelativeLayout_ViewBinding {

    private ScheduleItem    target;

    public ScheduleItem_ViewBinding(final ScheduleItem scheduleItem, final View view) {
        super(scheduleItem, view);
        this.target = scheduleItem;
        // findRequiredViewAsType fails with an error naming the quoted field if the id is absent
        // or the view is not a TextView, so the layout must keep all six ids.
        scheduleItem.textDayOfMonth = Utils.findRequiredViewAsType(view, R.id.text_day_of_month, "field 'textDayOfMonth'",
                TextView.class);
        scheduleItem.textDayOfWeek   = Utils.findRequiredViewAsType(view, R.id.text_day_of_week, "field 'textDayOfWeek'",
                TextView.class);
        scheduleItem.textTitle       = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'textTitle'",
                TextView.class);
        scheduleItem.textTime        = Utils.findRequiredViewAsType(view, R.id.text_time, "field 'textTime'",
                TextView.class);
        scheduleItem.textLocation    = Utils.findRequiredViewAsType(view, R.id.text_location, "field 'textLocation'",
                TextView.class);
        scheduleItem.textType        = Utils.findRequiredViewAsType(view, R.id.text_type, "field 'textType'",
                TextView.class);
    }
}
