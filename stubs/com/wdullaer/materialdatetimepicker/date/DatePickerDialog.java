// Stand-in for MaterialDateTimePicker's com.wdullaer.materialdatetimepicker.date.DatePickerDialog
// (com.wdullaer:materialdatetimepicker 3.x, not served): an android.app.DialogFragment around the platform's
// date picker dialog (android.widget.DatePicker), reporting the picked date to an OnDateSetListener.
package com.wdullaer.materialdatetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        /** monthOfYear is 0-based, as in Calendar. */
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener callBack;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private boolean yearPickerFirst;
    private boolean dismissOnPause;

    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear,
                                               int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callBack = callBack;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        return dialog;
    }

    /** Opens on the year list rather than the month view. */
    public void showYearPickerFirst(boolean yearPicker) {
        yearPickerFirst = yearPicker;
    }

    /** Closes the picker when its activity pauses. */
    public void dismissOnPause(boolean dismissOnPause) {
        this.dismissOnPause = dismissOnPause;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new android.app.DatePickerDialog(getActivity(), (picker, y, m, d) -> {
            if (callBack != null) callBack.onDateSet(this, y, m, d);
        }, year, monthOfYear, dayOfMonth);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (yearPickerFirst) {
            // The platform picker (calendar mode) opens its year list from its header's year.
            View yearView = getDialog().findViewById(
                    getResources().getIdentifier("date_picker_header_year", "id", "android"));
            // If the platform dialog has no such header, for example in spinner mode, nothing
            // happens and the month view opens, unlike the library's picker, which always opens on
            // its year list.
            if (yearView != null) yearView.performClick();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dismissOnPause) dismiss();
    }
}
