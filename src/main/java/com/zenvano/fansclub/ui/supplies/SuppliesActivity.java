/*
 * A supplies screen: the list fragment sits under a collapsing app bar topped by an ad header.
 * setupViews starts the toolbar at wrap-content height with the title shown. It then follows
 * app-bar offsets to toggle the title, pause or resume the slider, and scale the blur. fetchData
 * asks the header to load top ads. When that response arrives here too, the toolbar grows to 200
 * dp if there are ads, or is reset otherwise. onStart and onStop start and stop the slider.
 */
package com.zenvano.fansclub.ui.supplies;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader2;

import org.greenrobot.eventbus.Subscribe;

public class SuppliesActivity extends BaseActivity {

    @BindView(R.id.appbar) AppBarLayout appbar;
    @BindView(R.id.layout_collapsing_toolbar) CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.text_toolbar_title) TextView textToolbarTitle;
    @BindView(R.id.header_supplies) SuppliesHeader suppliesHeader;
    @BindView(R.id.container_fragment) FragmentContainer containerFragment;

    /**
     * Created on first launch; after a restore, found again in the container instead.
     */
    private SuppliesFragment listFragment;

    public SuppliesActivity() {
        super(R.layout.activity_supplies, 0, true);
    }

    private void updateToolbarTitle(boolean hasCollapsed) {
        ImageLoader2.getInstance()
                .with(textToolbarTitle)
                .visible(hasCollapsed);
    }

    private void resetToolbarLayout() {
        // -1 and -2 match the values of MATCH_PARENT and WRAP_CONTENT, giving full width and
        // content height.
        ImageLoader2.getInstance()
                .with(collapsingToolbarLayout)
                .size(-1, -2);
        updateToolbarTitle(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = SuppliesActivity.this.getCurrentFocus();
        // A finger-down outside the focused view drops focus and hides the keyboard; the event is
        // still dispatched normally afterwards.
        if (view != null && ev.getAction() == MotionEvent.ACTION_DOWN && !ActivityNavigator.isTouchInsideView(view, ev)) {
            view.clearFocus();
            ViewUtils.hideKeyboard(view);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected final void setupViews() {
        super.setupViews();

        getComponent().inject(this);

        resetToolbarLayout();
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private int lastOffset = 0;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The same offset can be reported repeatedly; repeats are ignored.
                if (verticalOffset == this.lastOffset) return;
                this.lastOffset = verticalOffset;

                // Offsets go from 0 down to minus the scroll range. With a range of 400, an offset
                // of -400 counts as collapsed and shows the title.
                boolean hasCollapsed = Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange();
                updateToolbarTitle(hasCollapsed);

                // Fully expanded: the slider resumes after 1000 ms and the blur layers are hidden.
                if (verticalOffset == 0) {
                    suppliesHeader.startAutoSlide(1000L);
                    suppliesHeader.blurView.setVisibility(View.GONE);
                    suppliesHeader.darkenMaskView.setVisibility(View.GONE);
                } else {
                    suppliesHeader.sliderTopAds.sliderMain.stopAutoCycle();
                    suppliesHeader.blurView.setVisibility(View.VISIBLE);
                    suppliesHeader.darkenMaskView.setVisibility(View.VISIBLE);
                    // Collapsed fraction from 0 to 1; an offset of -100 over a range of 400 gives
                    // 0.25 blur and mask alpha.
                    float distance = Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange();
                    suppliesHeader.setBlurViewBlurRatio(distance);
                }
            }
        });
    }

    @Override
    protected final void fetchData() {
        super.fetchData();
        suppliesHeader.loadTopAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start adds the fragment; on restore, the one at index 0 is looked up so a
        // second copy is not added.
        if (savedInstanceState == null) {
            listFragment = SuppliesFragment.newInstance();

            FragmentManager fm = getSupportFragmentManager();
            containerFragment.addFragments(fm, new Fragment[]{listFragment});
        } else {
            listFragment = (SuppliesFragment) containerFragment.findFragment(getSupportFragmentManager(), 0);
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onGetTopAdsSuccess(ApiResponseEvent event) {
        // SuppliesHeader handles the same response; this handler only sizes the toolbar.
        if (!event.isFor("/ad/get_supplies_top_list")) return;

        RemoteObject[] topAds = event.getItems();
        if (topAds.length == 0) {
            // No ads: back to content height with the title visible, while the header hides
            // itself.
            resetToolbarLayout();
        } else {
            ImageLoader2.getInstance()
                    .with(collapsingToolbarLayout)
                    .size(-1, ViewUtils.dpToPx(this, 200.0F));
            updateToolbarTitle(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the slider with a 2000 ms value, while reaching full expansion uses 1000 ms.
        suppliesHeader.startAutoSlide(2000L);
    }

    @Override
    public void onStop() {
        super.onStop();
        suppliesHeader.sliderTopAds.sliderMain.stopAutoCycle();
    }
}
