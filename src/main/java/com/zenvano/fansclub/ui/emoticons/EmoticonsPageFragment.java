/*
 * Shows one emoticon category as swipeable pages of 7-column grids with a page indicator, or an
 * empty-state panel when the category has no entries. The category type is read from the fragment
 * arguments in onCreateView, and setupPager builds the pages from that type, so onCreateView must
 * run before the pages are built. A type 0 fragment rebuilds its pages when an event asks to
 * refresh recent emoticons.
 */
package com.zenvano.fansclub.ui.emoticons;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.merhold.extensiblepageindicator.ExtensiblePageIndicator;
import com.zenvano.android.infra.events.Analytics;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class EmoticonsPageFragment extends BaseFragment {

    /**
     * Category index passed through newInstance; 0 is the only type rebuilt by the refresh event.
     */
    private int emoticonsType;
    @BindView(R.id.pager) ViewPager pager;
    @BindView(R.id.page_indicator) ExtensiblePageIndicator indicatorView;
    @BindView(R.id.container_emoticons_empty) ViewGroup containerEmoticonsEmpty;

    /**
     * Stores the type under the "emoticonsType" argument key, which onCreateView reads back.
     */
    public static EmoticonsPageFragment newInstance(int emoticonsType) {
        EmoticonsPageFragment fragment = new EmoticonsPageFragment();
        fragment.setIntArgument("emoticonsType", emoticonsType);
        return fragment;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_emoticons_template;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        emoticonsType = getIntArgument("emoticonsType");
        return root;
    }

    @Override
    public final void onPreInit() {
        super.onPreInit();
        setupPager();
    }

    private void setupPager() {
        // The column width leaves room for 8 padding gaps (two outer edges plus six between 7
        // columns), divided across 7 columns. For example, a 1080 px screen with 10 dp = 30 px
        // gives (1080 - 240) / 7 = 120 px.
        int screenWidth = ViewUtils.getScreenWidth(getContext());
        int padding = ViewUtils.dpToPx(getActivity(), 10);
        int columnWidth = (screenWidth - padding * 8) / 7;

        List<GridView> pages = new ArrayList<>();
        List<String> pageEmoticons = new ArrayList<>();

        // Walks the phrase keys in the map's own order and closes a page every 21 phrases (7
        // columns by 3 rows). For example, 50 phrases give pages of 21, 21 and 8.
        for (String phrase : EmoticonHelper.getEmoticons(emoticonsType).keySet()) {
            pageEmoticons.add(phrase);
            if (pageEmoticons.size() == 21) {
                pages.add(createPageGrid(pageEmoticons, padding, columnWidth));
                pageEmoticons = new ArrayList<>();
            }
        }

        // Adds the last partial page. When the count is an exact multiple of 21 the list is empty
        // here, so no blank page is added.
        if (!pageEmoticons.isEmpty()) {
            pages.add(createPageGrid(pageEmoticons, padding, columnWidth));
        }

        if (!pages.isEmpty()) {
            // A new adapter replaces the old pages on every rebuild, which is how the refresh
            // event takes effect.
            pager.setAdapter(new GridPagerAdapter(pages));

            indicatorView.initViewPager(pager);

            // Height 0 with weight 1 lets the pager take the space left over in its linear parent.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
            pager.setLayoutParams(layoutParams);

            containerEmoticonsEmpty.setVisibility(View.GONE);
            pager.setVisibility(View.VISIBLE);
            indicatorView.setVisibility(View.VISIBLE);

        } else {
            pager.setVisibility(View.GONE);
            indicatorView.setVisibility(View.GONE);
            containerEmoticonsEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each grid uses the same value for padding and spacing and stretches its columns to fill. The
     * computed column width is passed to the adapter for sizing cells, and taps go through the
     * shared input target's click listener.
     */
    private GridView createPageGrid(List<String> pageEmoticons, int padding, int columnWidth) {
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(7);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

        gridView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        gridView.setAdapter(new EmoticonGridAdapter(getActivity(), pageEmoticons, columnWidth, emoticonsType));
        gridView.setOnItemClickListener(EmoticonInputTarget.getInstance().getOnItemClickListener());

        return gridView;
    }

    /**
     * Only type 0 rebuilds its pages on this event; events other than refreshRecentEmoticons
     * return early without rebuilding.
     */
    @Subscribe
    public void onRefreshRecentEmoticonsRequest(Analytics analyticsRequest) {
        if (!analyticsRequest.isAction("refreshRecentEmoticons")) {
            return;
        }

        if (emoticonsType == 0) {
            setupPager();
        }
    }

    /**
     * The pages are prebuilt GridViews, so each view is its own page key: instantiateItem adds the
     * stored view and returns it, and isViewFromObject compares by identity.
     */
    private final class GridPagerAdapter extends PagerAdapter {
        private List<GridView> pages;
        private GridPagerAdapter(List<GridView> pages) {
            this.pages = pages;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the stored view but keeps it in the list, so the same instance is added
            // again if that page returns.
            container.removeView(pages.get(position));
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final int getCount() {
            return pages.size();
        }
    }
}
