/*
 * Builds the bar in inject: it wires a click listener on each tab and paints home as selected. The
 * selected tab id lives in one field, and both taps and bus events update it through highlight.
 * highlight repaints all five tabs every time, so only one tab ever shows the primary colour.
 */
package com.zenvano.fansclub.ui.main;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.typeface.IIcon;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.utils.DrawableUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * The main screen's five tabs: home, news, video news, tweets and rankings. A tap on a tab
 * highlights it and tells the listener; a tap on the highlighted tab is a reselect. A tab's screen
 * posts a sticky TabSelectEvent when it shows, so the highlight follows tabs reached without a
 * tap.
 */
public class MainBottomBar extends BaseLinearLayout {
    /**
     * Parallel to TAB_ICONS: the tab at index i uses the icon at the same index, so both arrays
     * must keep the same order and length.
     */
    private static final int[] TAB_IDS = {
            R.id.tab_home, R.id.tab_news, R.id.tab_video_news, R.id.tab_tweets, R.id.tab_rankings};
    private static final IIcon[] TAB_ICONS = {
            FontAwesome.Icon.faw_home, FontAwesome.Icon.faw_newspaper_o, FontAwesome.Icon.faw_play_circle_o,
            FontAwesome.Icon.faw_comments_o, FontAwesome.Icon.faw_trophy};

    // no initializers: inject runs from the super constructor, before they would
    private int selectedTabId;
    private OnTabSelectListener onTabSelectListener;

    /**
     * Told of taps only, not of highlights that come from a TabSelectEvent.
     */
    public interface OnTabSelectListener {
        void onTabSelected(int tabId);

        void onTabReselected(int tabId);
    }

    /**
     * Posted sticky by the screen of a tab when it shows; an id the bar has no tab for changes
     * nothing.
     */
    public static class TabSelectEvent {
        public final int tabId;

        public TabSelectEvent(int tabId) {
            this.tabId = tabId;
        }
    }

    public MainBottomBar(Context context) {
        this(context, null);
    }

    public MainBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        // The layout must be inflated before the tabs can be found by id.
        inflate(getContext(), R.layout.view_main_bottom_bar, this);
        eventBusRegistered = true;

        for (int tabId : TAB_IDS) {
            // The clicked view's id is the tab id, because each listener sits on the tab view
            // itself.
            findViewById(tabId).setOnClickListener(view -> onTabClick(view.getId()));
        }
        // Starts selectedTabId on home, so a first tap on home counts as a reselect.
        highlight(R.id.tab_home);
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    private void onTabClick(int tabId) {
        // Read before highlight changes selectedTabId; after that call the two would always be
        // equal.
        boolean reselected = tabId == selectedTabId;
        highlight(tabId);
        // The highlight moves even when no listener is set.
        if (onTabSelectListener == null) {
            return;
        }
        if (reselected) {
            onTabSelectListener.onTabReselected(tabId);
        } else {
            onTabSelectListener.onTabSelected(tabId);
        }
    }

    @Subscribe(sticky = true)
    public void onTabSelect(TabSelectEvent event) {
        // Because the subscription is sticky, the last event is also delivered when the bar
        // registers, so a screen shown before the bar existed is still highlighted.
        highlight(event.tabId);
    }

    private void highlight(int tabId) {
        // Only an id found in TAB_IDS becomes selected; an unknown id leaves the old selection and
        // the repaint below redraws it unchanged.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == tabId) {
                selectedTabId = tabId;
            }
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            int colorRes = TAB_IDS[i] == selectedTabId ? R.color.colorPrimary : R.color.TextSecondaryDark;
            TextView tab = findViewById(TAB_IDS[i]);
            tab.setTextColor(ContextCompat.getColor(getContext(), colorRes));
            tab.setCompoundDrawablesWithIntrinsicBounds(null,
                    DrawableUtils.createIcon(getContext(), TAB_ICONS[i], colorRes, 22), null, null);
        }
    }
}
