/*
 * A row of icon tabs kept in step with a ViewPager in both directions. setEmoticonsTabModels
 * builds one image tab per model in list order, so tab i matches model i and page i. Tapping a tab
 * marks its model selected, highlights it and scrolls the pager; a page change from swiping does
 * the same marking through the listener added in setViewPager. Both setters must be called before
 * interaction, because clicks use viewPager and page changes use tabModels.
 */
package com.zenvano.fansclub.ui.emoticons;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;

import java.util.List;

public class EmoticonsIconTabsView extends BaseLinearLayout {

    /**
     * Set by setViewPager and used by the tab click handlers, so it must be set before any tab is
     * tapped.
     */
    ViewPager viewPager;
    /**
     * Kept by reference, so the selected flags written here also change the caller's model
     * objects.
     */
    List<EmoticonsTabModel> tabModels;
    @BindView(R.id.container_icon_tabs) ViewGroup containerIconTab;

    public EmoticonsIconTabsView(Context context) {
        this(context, null);
    }

    public EmoticonsIconTabsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmoticonsIconTabsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_emoticons_icon_tabs, this);
        ButterKnife.bind(this);
    }

    /**
     * The two states differ only in the background colour read from resources.
     */
    private void setTabHighlight(View tabView, boolean selected) {
        if (selected) {
            tabView.setBackgroundColor(getResources().getColor(R.color.EmoticonsTabIconSelected));
        } else {
            tabView.setBackgroundColor(getResources().getColor(R.color.EmoticonsTabIconUnselected));
        }
    }

    /**
     * Only page selection is acted on; scroll progress and scroll state changes are ignored.
     */
    void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                // Relies on setEmoticonsTabModels having added one child per model, so container
                // index i is tab i. For example, selecting page 2 of 3 marks model 2 and clears
                // models 0 and 1.
                for (int i = 0; i < tabModels.size(); i++) {
                    View tabView = containerIconTab.getChildAt(i);
                    tabModels.get(i).selected = i == position;
                    setTabHighlight(tabView, i == position);
                }
            }
        });
    }

    public void setEmoticonsTabModels(List<EmoticonsTabModel> tabModels) {
        this.tabModels = tabModels;
        // Clears the old tabs so that a repeated call rebuilds the row rather than appending to
        // it.
        containerIconTab.removeAllViews();

        for (EmoticonsTabModel tabModel : this.tabModels) {
            ImageView btnTabIcon = new ImageView(getContext());
            btnTabIcon.setImageDrawable(tabModel.icon);
            btnTabIcon.setScaleType(ImageView.ScaleType.CENTER);
            btnTabIcon.setPadding(0, ViewUtils.dpToPx(getContext(), 5), 0, ViewUtils.dpToPx(getContext(), 5));
            // The starting highlight comes from each model's selected flag.
            setTabHighlight(btnTabIcon, tabModel.selected);
            btnTabIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Finds the tapped view's index by identity among the container's children,
                    // selects that model and page, and clears all the others. When the page
                    // actually changes, setCurrentItem also triggers the page listener, which
                    // repeats the same marking.
                    for (int i=0; i<containerIconTab.getChildCount(); i++) {
                        View tabView = containerIconTab.getChildAt(i);
                        if (v == tabView) {
                            tabModels.get(i).selected = true;
                            setTabHighlight(v, true);
                            viewPager.setCurrentItem(i, true);
                        } else {
                            tabModels.get(i).selected = false;
                            setTabHighlight(tabView, false);
                        }
                    }
                }
            });

            // Each tab is a fixed 72 by 40 dp, with the 5 dp top and bottom padding set above.
            btnTabIcon.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewUtils.dpToPx(getContext(), 72),
                    ViewUtils.dpToPx(getContext(), 40)));

            containerIconTab.addView(btnTabIcon);
        }
    }
}
