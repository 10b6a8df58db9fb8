package com.zenvano.fansclub.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityNavigatorTest {

    @Test
    public void countsTurnInto10kAnd100mUnitsWithTheDecimalCutOff() {
        assertEquals("9999", ActivityNavigator.formatCount(null, 9999));
        assertEquals("1万", ActivityNavigator.formatCount(null, 10000));
        assertEquals("1.2万", ActivityNavigator.formatCount(null, 12999));
        assertEquals("9999.9万", ActivityNavigator.formatCount(null, 99999999));
        assertEquals("1.2亿", ActivityNavigator.formatCount(null, 123456789));
    }

    @Test
    public void datePickerStartsOnTheShownDateAndWritesThePickedOneBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView target = new TextView(activity);
        target.setText("2024-03-05");

        ActivityNavigator.showDatePicker(activity.getFragmentManager(), target, null);
        activity.getFragmentManager().executePendingTransactions();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getDatePicker().getMonth());
        dialog.getDatePicker().updateDate(2024, 11, 31);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2024-12-31", target.getText().toString());
    }
}
