/*
 * Action-bar tab strip that restyles its tabs from a ViewPager's current page. The selected tab is
 * bold in the primary dark color, and the rest are normal weight in a lighter secondary color.
 * setViewPager supplies the pager and adapter and styles the tabs once. After that, each page
 * selection reported through the tab layout restyles all tabs.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout;

public class TabLayoutInActionbar extends BaseFrameLayout {

    @BindView(R.id.tabs) protected SmartTabLayout tabLayout;

    private PagerAdapter pagerAdapter;
    private ViewPager viewPager;

    public TabLayoutInActionbar(Context context) {
        this(context, null);
    }

    public TabLayoutInActionbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayoutInActionbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The page-change listener calls updateTabStyles, which reads the pager and adapter, so
     * setViewPager must be called before the user can switch pages.
     */
    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
        inflate(getContext(), R.layout.view_tab_layout_in_actionbar, this);
        ButterKnife.bind(this);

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
     * Walks every tab up to the adapter's count. For example, with three pages and current item 1,
     * tab 1 turns bold and tabs 0 and 2 turn normal. Each tab is cast to TextView, so the tab
     * views must be TextViews.
     */
    private void updateTabStyles() {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TextView firstTab = (TextView) tabLayout.getTabAt(i);
            firstTab.setTypeface(null, i == viewPager.getCurrentItem() ? Typeface.BOLD : Typeface.NORMAL);
            firstTab.setTextColor(getResources().getColor(i == viewPager.getCurrentItem() ?
                    R.color.TextPrimaryDark
                    : R.color.TextSecondaryLightenedDark));
        }
    }
}
