/*
 * Wires SchedulesHeader's views and click handlers. It assigns the ten bound fields from the
 * inflated view, then attaches debouncing click listeners to the previous- and next-month buttons
 * that call onPrevMonthClick and onNextMonthClick. The month buttons have no fields on the header,
 * so the binding keeps those views itself.
 */
package com.zenvano.fansclub.ui.schedules;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class SchedulesHeader_ViewBinding extends BaseRelativeLayout_ViewBinding {

    private SchedulesHeader target;
    /**
     * Held here because the header has no field for these buttons; they are reachable only through
     * this binding.
     */
    private View       prevMonthView;
    private View       nextMonthView;

    public SchedulesHeader_ViewBinding(final SchedulesHeader schedulesHeader, final View view) {
        super(schedulesHeader, view);
        this.target = schedulesHeader;
        // Each lookup fails with an error naming the quoted field if the id is missing or the view
        // has a different type.
        schedulesHeader.imageAvatar     = Utils.findRequiredViewAsType(view, R.id.image_avatar,
                "field 'imageAvatar'", ImageAvatar.class);
        schedulesHeader.containerDetails = Utils.findRequiredViewAsType(view, R.id.container_details,
                "field 'containerDetails'", ViewGroup.class);
        schedulesHeader.textNoSchedule  = Utils.findRequiredViewAsType(view, R.id.text_no_schedule,
                "field 'textNoSchedule'", TextView.class);
        schedulesHeader.textTitle       = Utils.findRequiredViewAsType(view, R.id.text_title,
                "field 'textTitle'", TextView.class);
        schedulesHeader.textDate        = Utils.findRequiredViewAsType(view, R.id.text_date,
                "field 'textDate'", TextView.class);
        schedulesHeader.textDayOfWeek   = Utils.findRequiredViewAsType(view, R.id.text_day_of_week,
                "field 'textDayOfWeek'", TextView.class);
        schedulesHeader.textTime        = Utils.findRequiredViewAsType(view, R.id.text_time,
                "field 'textTime'", TextView.class);
        schedulesHeader.textLocation    = Utils.findRequiredViewAsType(view, R.id.text_location,
                "field 'textLocation'", TextView.class);
        schedulesHeader.textType        = Utils.findRequiredViewAsType(view, R.id.text_type,
                "field 'textType'", TextView.class);
        schedulesHeader.btnThisMonth    = Utils.findRequiredViewAsType(view, R.id.btn_this_month,
                "field 'btnThisMonth'", TextView.class);
        // findRequiredView only checks presence, since the button is used as a plain View for its
        // listener; the message names the method that needs it.
        final View view2 = Utils.findRequiredView(view, R.id.btn_prev_month, "method 'onPrevMonthClick'");
        this.prevMonthView = view2;
        // The debouncing listener drops rapid repeat clicks, so one tap posts one month event.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                schedulesHeader.onPrevMonthClick(view);
            }
        });
        final View view3 = Utils.findRequiredView(view, R.id.btn_next_month, "method 'onNextMonthClick'");
        this.nextMonthView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                schedulesHeader.onNextMonthClick(view);
            }
        });
    }
}
