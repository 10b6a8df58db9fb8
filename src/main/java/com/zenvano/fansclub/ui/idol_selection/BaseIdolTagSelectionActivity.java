/*
 * Base screen for picking idol tags, with a strip of followed-tag avatars in containerFollowings,
 * a fragment area and a row of tab views. Follow and unfollow responses arrive as ApiResponseEvent
 * on EventBus. Each handler filters by request path, updates the avatar strip and then posts
 * IdolTagFollowChangedEvent, which BaseIdolTagsFragment answers by calling loadData. Closing an
 * avatar sends the delete request whose path onDeleteIdolTagFollowSuccess filters for. Subclasses
 * must call setTabViews before selectTab.
 */
package com.zenvano.fansclub.ui.idol_selection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.IdolTagCallback;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.CloseableImageView;
import com.zenvano.fansclub.events.IdolTagFollowChangedEvent;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.utils.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseIdolTagSelectionActivity extends BaseActivity {
    @BindView(R.id.container_fragment)
    protected FragmentContainer containerFragment;
    @BindView(R.id.container_followings)
    protected LinearLayout containerFollowings;
    @BindView(R.id.text_search)
    protected TextView textSearch;
    /**
     * Null until setTabViews runs, so selectTab must not be called before then.
     */
    protected TextView[] tabViews;

    public BaseIdolTagSelectionActivity(int layoutResId, int titleResId) {
        super(layoutResId, titleResId, true);
    }

    @Subscribe
    public void onAddIdolTagFollowSuccess(ApiResponseEvent event) {
        // Both subscribers receive every ApiResponseEvent, so the path check keeps each one to its
        // own request.
        if (!event.isFor("/idol_tag_follow/add")) {
            return;
        }
        // The extra is cast to Long and unboxed, so it must be present and must be a Long.
        long idolTagId = ((Long) event.getExtra("idolTagId")).longValue();
        String avatar = event.getExtra("avatar");
        addFollowingView(idolTagId, avatar);
        IdolTagFollowChangedEvent idolTagFollowChangedEvent = new IdolTagFollowChangedEvent();
        EventBus.getDefault().post(idolTagFollowChangedEvent);
    }

    @Subscribe
    public void onDeleteIdolTagFollowSuccess(ApiResponseEvent event) {
        if (!event.isFor("/idol_tag_follow/delete")) {
            return;
        }
        long idolTagId = (Long) event.getExtra("idolTagId");
        // Finds the avatar by the Long tag that addFollowingView set and removes only the first
        // match. If nothing matches, the strip is unchanged but the change event is still posted.
        for (int i = 0; i < containerFollowings.getChildCount(); ++i) {
            View childView = containerFollowings.getChildAt(i);
            if (childView.getTag().equals(idolTagId)) {
                containerFollowings.removeViewAt(i);
                break;
            }
        }
        IdolTagFollowChangedEvent idolTagFollowChangedEvent = new IdolTagFollowChangedEvent();
        EventBus.getDefault().post(idolTagFollowChangedEvent);
    }

    protected final CloseableImageView addFollowingView(final long idolTagId, final String avatar) {
        CloseableImageView imageView = new CloseableImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewUtils.dpToPx(this, 40.0F), ViewUtils.dpToPx(this, 40.0F));
        layoutParams.setMargins(0, 0, ViewUtils.dpToPx(this, 8.0F), 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setMainImageDimensions(ViewUtils.dpToPx(this, 40.0F), ViewUtils.dpToPx(this, 40.0F));
        imageView.setOval(true);
        // The id is boxed to a Long here, and the delete handler compares against it with equals.
        imageView.setTag(idolTagId);
        ImageLoader.load(imageView.getMainImage(), avatar);

        // Closing an avatar only sends the unfollow request; the view stays in the strip until the
        // delete response removes it.
        imageView.setCloseHandler(new CloseableImageView.OnCloseListener() {
            @Override
            public void onClose(CloseableImageView closeableImageView) {
                apiClient.request("/idol_tag_follow/delete", "idolTagId", idolTagId,
                        new IdolTagCallback("idolTagId", idolTagId));
            }
        });
        containerFollowings.addView(imageView);
        return imageView;
    }

    /**
     * Clears the selection on every other tab and selects the given one; tabView is selected even
     * if it is not in tabViews.
     */
    protected final void selectTab(TextView tabView) {
        for (TextView textView : tabViews) {
            if (tabView != textView) {
                textView.setSelected(false);
            }
        }
        tabView.setSelected(true);
    }

    protected final void setTabViews(TextView... tabViews) {
        this.tabViews = tabViews;
    }
}
