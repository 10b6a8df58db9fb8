/*
 * Holds static helpers only. The start overloads build an Intent and funnel into start(Context,
 * Intent). The formatters turn counts, months and weekdays into Chinese display text.
 * FlowerAnimation subscribes to EventBus only while its layout is attached. ITEM_TYPE_NAMES is
 * filled once when the class loads and is only read afterwards.
 */
package com.zenvano.fansclub.utils;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gx.favorlayout_favorlayout.FavorLayout;
import com.zenvano.android.infra.events.Analytics;
import com.zenvano.android.infra.network.RemoteObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.components.GiveFlowerImageView;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Starts screens, and the small helpers that item views share: counts, item texts, months, days
 * of the week, the install channel and the date picker.
 */
public final class ActivityNavigator {

    /**
     * Keyed by upper-underscore item types, the same form ItemOpener builds; getItemTypeName reads
     * it.
     */
    private static final Map<String, String> ITEM_TYPE_NAMES = new HashMap<>();

    static {
        ITEM_TYPE_NAMES.put("TWEET", "动态");
        ITEM_TYPE_NAMES.put("WEIBO", "微博");
        ITEM_TYPE_NAMES.put("CROWDFUNDING", "应援");
        ITEM_TYPE_NAMES.put("IDOL_SALE", "周边");
        ITEM_TYPE_NAMES.put("NEWS_ARTICLE", "文章");
        ITEM_TYPE_NAMES.put("NEWS_GALLERY", "图集");
        ITEM_TYPE_NAMES.put("NEWS_VIDEO", "视频");
        ITEM_TYPE_NAMES.put("COMMENT", "评论");
    }

    private ActivityNavigator() {
    }

    public static void start(Context context, Class<?> activityClass) {
        start(context, new Intent(context, activityClass));
    }

    public static void start(Context context, Class<?> activityClass, String key, long value) {
        start(context, new Intent(context, activityClass).putExtra(key, value));
    }

    public static void start(Context context, Class<?> activityClass, String key, String value) {
        start(context, new Intent(context, activityClass).putExtra(key, value));
    }

    /**
     * A context that belongs to no activity starts the screen in a new task.
     */
    public static void start(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context
        // outside an activity, such as the application.
        if (ViewUtils.getActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Returns to a running instance of the screen, closing the screens above it.
     */
    public static void startClearTop(Context context, Intent intent) {
        // CLEAR_TOP finishes the screens above a running instance, and SINGLE_TOP delivers the
        // intent to that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
    }

    /**
     * Counts below 10000 as they are, then in 万 and 亿 with one decimal cut off (not rounded), so
     * 12345 reads "1.2万" and 99999 "9.9万".
     */
    public static String formatCount(Context context, long count) {
        // Negative counts also take this branch and print as they are.
        if (count < 10000L) {
            return String.valueOf(count);
        }
        boolean yi = count >= 100000000L;
        // The divisor gives tenths of the unit: 250000000 / 10000000 = 25, printed "2.5亿". 100000
        // / 1000 = 100 is whole, so it prints "10万" without ".0".
        long tenths = count / (yi ? 10000000L : 1000L);
        String number = tenths % 10 == 0 ? String.valueOf(tenths / 10) : tenths / 10 + "." + tenths % 10;
        return number + (yi ? "亿" : "万");
    }

    /**
     * The display text of an item or message: its content, else its title, else "".
     */
    public static String getContentText(RemoteObject item) {
        String content = item.getString("content");
        // An empty content falls through to the title, just as a null one does.
        if (content != null && !content.isEmpty()) {
            return content;
        }
        String title = item.getString("title");
        return title == null ? "" : title;
    }

    /**
     * The display name of an item type, also for action types such as ADD_TWEET; "" when unknown.
     */
    public static String getItemTypeName(String itemType) {
        if (itemType == null) {
            return "";
        }
        // "ADD_TWEET" is looked up as "TWEET"; an unknown type or a bare "ADD_" gives "".
        String name = ITEM_TYPE_NAMES.get(itemType.startsWith("ADD_") ? itemType.substring(4) : itemType);
        return name == null ? "" : name;
    }

    /**
     * Sets the text; an empty text hides the view, any other shows it.
     */
    public static void setText(TextView textView, String text) {
        textView.setText(text);
        // A null text also hides the view.
        textView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Applies the app's default font (set up with Calligraphy) to a view whose text was replaced.
     */
    public static void applyFont(TextView textView) {
        CalligraphyUtils.applyFontToTextView(textView.getContext(), textView, CalligraphyConfig.get().getFontPath());
    }

    /**
     * A month as "yyyy-MM"; an unreadable or absent month reads as the current one.
     */
    public static Calendar parseMonth(String month) {
        // Starts as now and stays now if parsing fails; a parsed month lands on its first day at
        // midnight.
        Calendar calendar = Calendar.getInstance();
        if (month != null) {
            try {
                calendar.setTime(new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(month));
            } catch (ParseException e) {
                // keeps the current month
            }
        }
        return calendar;
    }

    public static String formatMonth(Calendar month) {
        // The month has no leading zero, so March reads as "3月" after the four-digit year.
        return new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(month.getTime());
    }

    /**
     * dayOfWeek counts as Calendar does: 1 is Sunday, 7 is Saturday.
     */
    public static String getDayOfWeekName(Context context, int dayOfWeek) {
        // getWeekdays leaves index 0 empty, so 1 gives 星期日 and 7 gives 星期六. 0 yields an empty
        // string, and 8 throws.
        return new DateFormatSymbols(Locale.CHINA).getWeekdays()[dayOfWeek];
    }

    /**
     * The install channel: the manifest meta-data CHANNEL, "default" without one.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A non-text value, such as a number written as meta-data, is turned into its string
            // form.
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // falls through to the default
        }
        return "default";
    }

    public static boolean isTouchInsideView(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        // Compares raw screen coordinates with the view's on-screen position, so scrolling and
        // parent offsets are included. The right and bottom edges count as outside.
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }

    /**
     * Shows a date picker that writes the picked date into target as "yyyy-MM-dd". It starts on
     * initial, or with null on the date the target shows (today when it shows none).
     */
    public static void showDatePicker(FragmentManager fragmentManager, final TextView target, Calendar initial) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // A given initial is used as it is, and the target's text is then not read.
        Calendar date = initial;
        if (date == null) {
            date = Calendar.getInstance();
            try {
                // Text not in "yyyy-MM-dd" form, including an empty one, raises ParseException and
                // leaves the date on today.
                date.setTime(format.parse(target.getText().toString()));
            } catch (ParseException e) {
                // starts on today
            }
        }
        DatePickerDialog.newInstance((view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // The picker's month is zero-based like Calendar.MONTH, so it is passed straight
            // through; the time of day is not printed.
            picked.set(year, month, day);
            target.setText(format.format(picked.getTime()));
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
                .show(fragmentManager, "date_picker");
    }

    /**
     * While the layout is attached to a window, each gift sent from a give-flower dialog floats a
     * bunch of roses up through it.
     */
    public static void setupFlowerAnimation(FavorLayout layout) {
        final FlowerAnimation animation = new FlowerAnimation(layout);
        // The listener registers on attach and unregisters on detach. Calling the attach handler
        // directly covers a layout that is already attached, since the listener only hears later
        // changes.
        layout.addOnAttachStateChangeListener(animation);
        if (layout.isAttachedToWindow()) {
            animation.onViewAttachedToWindow(layout);
        }
    }

    public static final class FlowerAnimation implements View.OnAttachStateChangeListener {
        /**
         * Eight roses, started 150 ms apart, so the last one starts 1050 ms after the first.
         */
        private static final int FLOWERS = 8;
        private final FavorLayout layout;

        FlowerAnimation(FavorLayout layout) {
            this.layout = layout;
        }

        @Subscribe
        public void onShowGiveFlowerAnimation(Analytics event) {
            // Every Analytics event reaches this subscriber, so all but the flower action are
            // ignored.
            if (!event.isAction("showGiveFlowerAnimation")) {
                return;
            }
            // The roses start a little apart, so they rise as a stream rather than one clump.
            for (int i = 0; i < FLOWERS; i++) {
                layout.postDelayed(() -> layout.addFavor(new GiveFlowerImageView(layout.getContext()), 32), i * 150L);
            }
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            // Both setupFlowerAnimation and the attach callback call this, and EventBus rejects a
            // second registration, hence the check.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // Unregistering on detach stops events from reaching a layout that is no longer shown;
            // a later attach registers again.
            EventBus.getDefault().unregister(this);
        }
    }
}
