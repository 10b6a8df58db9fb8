/*
 * Shows a crowdfunding campaign's progress as texts and a bar: the goal and raised amounts, the
 * percent of goal reached, and the time left until an end timestamp. Callers pass raw values,
 * amounts in hundredths and the end time in epoch milliseconds, and each setter formats its own
 * view with size spans. The setters are independent of one another, but they all use the fields
 * bound in inject, so inject must have run before any of them is called.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProgressDetails extends BaseRelativeLayout {

    /**
     * Finds the first run of digits in the formatted time-left string, which is used to split that
     * string into a number part and a unit part.
     */
    private static final Pattern numberPattern = Pattern.compile("\\d+");

    @BindView(R.id.text_percent) TextView textPercent;
    @BindView(R.id.text_raised) TextView textRaised;
    @BindView(R.id.text_goal) TextView textGoal;
    @BindView(R.id.text_time_left) TextView textTimeLeft;
    @BindView(R.id.progress_bar_percent) RoundCornerProgressBar progressBarPercent;

    public ProgressDetails(Context context) {
        this(context, null);
    }

    public ProgressDetails(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressDetails(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_progress_details, this);
        ButterKnife.bind(this);
    }

    /**
     * The amount is in hundredths of a yuan and is shown with two decimals after a currency sign
     * at 60% size. For example, 123456 becomes 1234.56 and is shown as ￥1234.56. The 1.0 span on
     * the digits leaves their size unchanged.
     */
    private static void setMoneyText(TextView textView, long money) {
        double yuan = money / 100.0;
        String strYuan = String.format("%.02f", yuan);

        SpannableString spannableYuanSign = new SpannableString("￥");
        spannableYuanSign.setSpan(new RelativeSizeSpan(0.6f), 0, "￥".length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableString spannableMoney = new SpannableString(strYuan);
        spannableMoney.setSpan(new RelativeSizeSpan(1.0f), 0, strYuan.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(TextUtils.concat(spannableYuanSign, spannableMoney));
    }

    public void setGoal(long goal) {
        setMoneyText(textGoal, goal);
    }

    /**
     * The percent is raised divided by goal, times 100. It stays 0 when the goal is zero or
     * negative, so there is no division by zero. For example, raised 2500 and goal 10000 give 25.
     * The value is not capped here, so a raised amount above the goal yields a figure past 100 for
     * both the text and the bar.
     */
    public void setPercent(long raised, long goal) {
        float percent = 0f;
        if (goal > 0) {
            percent = (float) raised / goal * 100f;
        }
        // %.0f rounds to a whole number and %% prints a literal percent sign.
        textPercent.setText(String.format("%.0f%%", percent));
        progressBarPercent.setProgress(percent);
    }

    public void setRaised(long raised) {
        setMoneyText(textRaised, raised);
    }

    /**
     * Picks the largest unit that fits the remaining time and truncates toward zero. For example,
     * 90,000,000 ms left (25 hours) gives 1 in the days string.
     */
    public void setTimeLeft(long endTimeMs) {
        String timeLeftTerm;

        Context context = getContext();
        long nowMs = System.currentTimeMillis();
        long timeDiffMs = endTimeMs - nowMs;

        if (timeDiffMs >= DateUtils.DAY_IN_MILLIS) {
            timeLeftTerm = context.getString(com.zenvano.android.infra.R.string.text_date_time_left_days,
                    timeDiffMs / DateUtils.DAY_IN_MILLIS);
        } else if (timeDiffMs >= DateUtils.HOUR_IN_MILLIS) {
            timeLeftTerm = context.getString(com.zenvano.android.infra.R.string.text_date_time_left_hours,
                    timeDiffMs / DateUtils.HOUR_IN_MILLIS);
        } else if (timeDiffMs >= DateUtils.MINUTE_IN_MILLIS) {
            timeLeftTerm = context.getString(com.zenvano.android.infra.R.string.text_date_time_left_minutes,
                    timeDiffMs / DateUtils.MINUTE_IN_MILLIS);
        } else if (timeDiffMs >= 0) {
            timeLeftTerm = context.getString(com.zenvano.android.infra.R.string.text_date_time_left_seconds,
                    timeDiffMs / DateUtils.SECOND_IN_MILLIS);
        } else {
            timeLeftTerm = context.getString(com.zenvano.android.infra.R.string.text_date_time_left_seconds, 0);
        }

        // The unit is taken as everything after the first duration.length() characters, not after
        // the match position, so this split only works when the string starts with its number. If
        // the string has no digits, the text view keeps its previous text.
        Matcher m = numberPattern.matcher(timeLeftTerm);
        if (m.find()) {
            String duration = m.group();
            String unit = timeLeftTerm.substring(duration.length());

            SpannableString spannableDuration = new SpannableString(duration);
            spannableDuration.setSpan(new RelativeSizeSpan(1.0f), 0, duration.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            SpannableString spannableUnit = new SpannableString(unit);
            // The unit is drawn at half size beside the full-size number.
            spannableUnit.setSpan(new RelativeSizeSpan(0.5f), 0, unit.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            textTimeLeft.setText(TextUtils.concat(spannableDuration, spannableUnit));
        }
    }
}
