/*
 * Base activity that pairs a ViewPager with tab strips. After super.onCreate has bound the views,
 * onCreate asks the subclass for a FragmentPagerAdapter and sets it on the pager. It then attaches
 * the required SmartTabLayout plus whichever of the two optional custom tab layouts the layout
 * contains.
 */
package com.zenvano.fansclub.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.TabLayoutInActionbar;
import com.zenvano.fansclub.components.TabLayoutOnTop;

public abstract class BaseTabActivity extends BaseActivity {
    @BindView(R.id.tabs)
    protected SmartTabLayout tabLayout;
    @BindView(R.id.pager)
    protected ViewPager viewPager;
    @BindView(R.id.tab_layout_in_actionbar)
    protected TabLayoutInActionbar tabLayoutInActionbar;
    @BindView(R.id.tab_layout_on_top)
    protected TabLayoutOnTop tabLayoutOnTop;
    protected FragmentPagerAdapter pagerAdapter;

    public BaseTabActivity(int layoutResId, boolean homeAsUpEnabled) {
        super(layoutResId, homeAsUpEnabled);
    }

    public BaseTabActivity(int layoutResId, int toolbarResId, boolean homeAsUpEnabled) {
        super(layoutResId, toolbarResId, homeAsUpEnabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = createPagerAdapter();
        // The adapter is set on the pager first because SmartTabLayout builds its tabs from the
        // pager's adapter when setViewPager is called.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // The two custom tab layouts are optional bindings and are null when the layout lacks
        // them.
        if (tabLayoutInActionbar != null) {
            tabLayoutInActionbar.setViewPager(viewPager, pagerAdapter);
        }
        if (tabLayoutOnTop != null) {
            tabLayoutOnTop.setViewPager(viewPager, pagerAdapter);
        }
    }

    public abstract FragmentPagerAdapter createPagerAdapter();
}
