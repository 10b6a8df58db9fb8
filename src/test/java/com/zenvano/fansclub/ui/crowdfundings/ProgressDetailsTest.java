/*
 * Checks that ProgressDetails.setTimeLeft writes the time until an end time into text_time_left as
 * a count with its largest unit, built on a SomeScreen activity.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import static org.junit.Assert.assertEquals;

import android.text.format.DateUtils;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer.SomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressDetailsTest {

    @Test
    public void timeLeftIsTheNumberThenItsUnit() {
        ProgressDetails details = new ProgressDetails(Robolectric.buildActivity(SomeScreen.class).setup().get());
        TextView timeLeft = details.findViewById(R.id.text_time_left);
        long now = System.currentTimeMillis();

        // DAY_IN_MILLIS is a long, so 26680 days is computed without int overflow. The extra hour
        // does not change the day count.
        details.setTimeLeft(now + 26680 * DateUtils.DAY_IN_MILLIS + DateUtils.HOUR_IN_MILLIS);
        assertEquals("26680天", timeLeft.getText().toString());
        // Three hours and a minute shows only the hours; the leftover minute is dropped.
        details.setTimeLeft(now + 3 * DateUtils.HOUR_IN_MILLIS + DateUtils.MINUTE_IN_MILLIS);
        assertEquals("3小时", timeLeft.getText().toString());
        // ended
        details.setTimeLeft(now - DateUtils.DAY_IN_MILLIS);
        assertEquals("0秒", timeLeft.getText().toString());
    }
}
