/*
 * Keeps a list of news categories, filled from the category list response, and serves one
 * NewsListFragment page per category from it. Loading starts when the view is made and again on
 * every NewsCategoriesChangedEvent. Each response replaces the list, tells the adapter, and
 * reattaches both tab strips so their titles match.
 */
package com.zenvano.fansclub.ui.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.events.NewsCategoriesChangedEvent;
import com.zenvano.fansclub.ui.BaseTabFragment;
import com.zenvano.fansclub.ui.main.MainBottomBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The news tab: one page per news category (as the server lists them), each the news of that
 * category. A NewsCategoriesChangedEvent (the tab reselected) loads the categories and their lists
 * again.
 */
public class NewsPagerFragment extends BaseTabFragment {
    /**
     * Shared by the response handler and the adapter. It changes only on a response, just before
     * notifyDataSetChanged.
     */
    private final List<RemoteObject> categories = new ArrayList<>();

    public static NewsPagerFragment newInstance() {
        return new NewsPagerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Asked after the base view is made, so the pager and tab strips exist by the time a
        // response is handled.
        loadCategories();
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news_pager;
    }

    @Override
    protected PagerAdapter createAdapter() {
        return new CategoryAdapter(getChildFragmentManager());
    }

    @Override
    public void onVisible() {
        // The base visibility handling runs before the bottom bar is told which tab is shown.
        super.onVisible();
        // Keeps the main bottom bar's highlight in step when this tab becomes selected.
        EventBus.getDefault().postSticky(new MainBottomBar.TabSelectEvent(R.id.tab_news));
    }

    private void loadCategories() {
        apiService.request("/news_category/get_list");
    }

    @Subscribe
    public void onGetCategoriesSuccess(ApiResponseEvent event) {
        // Every API response reaches this subscriber; only this fragment's answer to the category
        // path goes on.
        if (!event.isFor(this, "/news_category/get_list")) return;

        // Cleared first, so a reload replaces the list rather than adding to it.
        categories.clear();
        categories.addAll(Arrays.asList(event.getItems()));
        // The adapter hears of the change before the tab strips read its count and titles.
        adapter.notifyDataSetChanged();
        tabLayout.setViewPager(viewPager);
        tabLayoutOnTop.setViewPager(viewPager, adapter);
    }

    @Subscribe
    public void onNewsCategoriesChanged(NewsCategoriesChangedEvent event) {
        loadCategories();
    }

    private final class CategoryAdapter extends FragmentStatePagerAdapter {
        CategoryAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The category id is sent as text. For example, id 3 gives categoryId "3".
            return NewsListFragment.newInstance("/news/get_list_by_category", "categoryId",
                    String.valueOf(categories.get(position).getLongValue("id")));
        }

        @Override
        public int getCount() {
            // Zero until the first response, so the pager starts with no pages.
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getString("name");
        }

        /** After the categories are loaded again every page is made afresh. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
