/*
 * Top tab strip with an optional function button. Like the action-bar variant, it restyles its
 * tabs from the ViewPager's current item, but it marks the selection by color only. The selected
 * tab takes the accent color and the rest take primary dark, all in normal weight. It starts on
 * the white container background, offers gray as an alternative, and has a height setter in dp.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout;

public class TabLayoutOnTop extends BaseFrameLayout {

    @BindView(R.id.tabs) protected SmartTabLayout tabLayout;
    @BindView(R.id.btn_func1) protected TextView btnFunc1;

    private PagerAdapter pagerAdapter;
    private ViewPager viewPager;

    public TabLayoutOnTop(Context context) {
        this(context, null);
    }

    public TabLayoutOnTop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayoutOnTop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Binding must finish before setContainerWhiteBackground, which touches tabLayout. The
     * listener restyles the tabs on page selection and needs setViewPager to have run first.
     */
    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
        inflate(getContext(), R.layout.view_tab_layout_on_top, this);
        ButterKnife.bind(this);
        setContainerWhiteBackground();

        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles();
            }
        });
    }

    public final void setViewPager(ViewPager viewPager, PagerAdapter pagerAdapter) {
        this.viewPager = viewPager;
        this.pagerAdapter = pagerAdapter;
        updateTabStyles();
    }

    /**
     * For example, with current item 0, tab 0 is accent-colored and every other tab is primary
     * dark. The typeface is reset to normal on each pass.
     */
    private void updateTabStyles() {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TextView tab = (TextView) tabLayout.getTabAt(i);
            tab.setTypeface(null, Typeface.NORMAL);
            tab.setTextColor(getResources().getColor(i == viewPager.getCurrentItem() ?
                    R.color.TextAccentColored
                    : R.color.TextPrimaryDark));
        }
    }

    /**
     * Paints both this view and the tab strip, so the whole bar shares one background.
     */
    public void setContainerGrayBackground() {
        setBackgroundColor(getResources().getColor(R.color.ContainerGrayBackground));
        tabLayout.setBackgroundColor(getResources().getColor(R.color.ContainerGrayBackground));
    }

    public void setContainerWhiteBackground() {
        setBackgroundColor(getResources().getColor(R.color.ContainerBackground));
        tabLayout.setBackgroundColor(getResources().getColor(R.color.ContainerBackground));
    }

    /**
     * The button becomes visible once it has text, and nothing in this class hides it again.
     */
    public void setFunc1ButtonText(String btnText) {
        btnFunc1.setText(btnText);
        btnFunc1.setVisibility(VISIBLE);
    }

    /**
     * Takes dp and converts it with dpToPx. It sets only the tab strip's height, not this
     * container's.
     */
    public void setHeight(float height) {
        View tabView = this.tabLayout;
        int heightPx = dpToPx(height);
        ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
        layoutParams.height = heightPx;
        tabView.setLayoutParams(layoutParams);
    }
}
