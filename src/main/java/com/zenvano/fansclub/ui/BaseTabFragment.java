package com.zenvano.fansclub.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.TabLayoutOnTop;

/**
 * A fragment of pages under a TabLayoutOnTop tab bar (its tab strip is the view "tabs").
 */
public abstract class BaseTabFragment extends BaseFragment {

    @BindView(R.id.tabs) protected SmartTabLayout tabLayout;
    @BindView(R.id.pager) protected ViewPager viewPager;
    @BindView(R.id.tab_layout_on_top) protected TabLayoutOnTop tabLayoutOnTop;
    protected PagerAdapter adapter;

    protected abstract PagerAdapter createAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        adapter = createAdapter();
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tabLayoutOnTop.setViewPager(viewPager, adapter);
        return view;
    }

    public void selectTab(int position) {
        viewPager.setCurrentItem(position);
    }
}
