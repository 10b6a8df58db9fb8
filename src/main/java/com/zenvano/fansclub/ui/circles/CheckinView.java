/*
 * Check-in control built in code. inject adds a centred TextView and a click listener that posts
 * /checkin/add. Each time the window becomes visible, the view asks for /checkin/get_model. Both
 * replies reach onGetCheckinSuccess, which records checkedIn and switches the label between the
 * plain prompt and the day count. No request is sent until onRestoreState has supplied a positive
 * idolTagId.
 */
package com.zenvano.fansclub.ui.circles;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;

import org.greenrobot.eventbus.Subscribe;

/**
 * The daily check-in of the signed-in user in one circle: a tap checks in; once done it shows how
 * many days in a row the user has checked in. The circle comes with onRestoreState ("idolTagId").
 */
public class CheckinView extends BaseLinearLayout {

    private TextView textCheckin;
    /**
     * Stays 0 until onRestoreState runs, and every request checks that it is positive.
     */
    private long idolTagId;
    /**
     * Set only from server replies. Once the server reports a check-in, further taps send nothing.
     */
    private boolean checkedIn;

    public CheckinView(Context context) {
        this(context, null);
    }

    public CheckinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        textCheckin = new TextView(context);
        textCheckin.setGravity(Gravity.CENTER);
        textCheckin.setText(R.string.common_text_checkin);
        addView(textCheckin);
        setOnClickListener(v -> {
            if (!checkedIn && idolTagId > 0) {
                apiClient.request("/checkin/add", "idolTagId", idolTagId);
            }
        });
        eventBusRegistered = true;
    }

    public void setTextColor(int color) {
        textCheckin.setTextColor(color);
    }

    @Override
    public void onRestoreState(Bundle state) {
        // Bundle.getLong returns 0 for a missing key, and 0 disables both requests.
        idolTagId = state.getLong("idolTagId");
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // asked each time the screen shows, so a new day's check-in is offered again
        if (visibility == VISIBLE && idolTagId > 0) {
            apiClient.request("/checkin/get_model", "idolTagId", idolTagId);
        }
    }

    @Subscribe
    public void onGetCheckinSuccess(ApiResponseEvent event) {
        // The status query and the add call both return a check-in model, so one handler serves
        // both. isFor(this, ...) drops replies that belong to other views.
        if (!event.isFor(this, "/checkin/get_model") && !event.isFor(this, "/checkin/add")) {
            return;
        }
        RemoteObject checkin = event.getData();
        checkedIn = checkin.isTrue("checkedIn");
        // For example, checkedIn true with days 3 gives common_text_checkin_days formatted with 3.
        // Otherwise the label goes back to the plain prompt.
        textCheckin.setText(checkedIn
                ? getString(R.string.common_text_checkin_days, checkin.getLongValue("days"))
                : getString(R.string.common_text_checkin));
    }
}
