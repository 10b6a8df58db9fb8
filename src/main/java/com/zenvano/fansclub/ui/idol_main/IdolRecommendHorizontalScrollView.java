/*
 * Horizontal strip of the idol tags the current user follows, led by a plus button that opens
 * IdolTagSelectionActivity. Each time the window becomes visible, the strip requests
 * "/idol_tag/get_following_idol_tags" for currentUserId. The matching ApiResponseEvent rebuilds
 * the strip from scratch: it clears containerIdols, adds the plus button, and then adds one
 * IdolRecommendTag for each returned item. Every child gets the same layout: 80dp wide,
 * wrap-content high, with a 4dp right margin.
 */
package com.zenvano.fansclub.ui.idol_main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.ionicons_typeface_library.Ionicons;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.ui.BaseFrameLayout;
import com.zenvano.fansclub.ui.idol_selection.IdolTagSelectionActivity;

import org.greenrobot.eventbus.Subscribe;

public class IdolRecommendHorizontalScrollView extends BaseFrameLayout {

    /**
     * Parent of the plus button and the tag views; it is emptied on every matching response.
     */
    @BindView(R.id.container_idols)
    ViewGroup containerIdols;

    public IdolRecommendHorizontalScrollView(Context context) {
        this(context, null);
    }

    public IdolRecommendHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdolRecommendHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_idol_recommend_horizontal_scroll, this);
        ButterKnife.bind(this);

        // eventBusRegistered is an inherited field, and this view sets it to true only after its
        // views are inflated and bound.
        eventBusRegistered = true;
    }

    @Subscribe
    public void onGetRecommendIdolTagsSuccess(ApiResponseEvent event) {
        // Every ApiResponseEvent reaches this handler, and the path check limits it to the
        // following-tags response.
        if (event.isFor("/idol_tag/get_following_idol_tags")) {
            // Clearing first keeps repeated responses, such as one per visibility change, from
            // stacking duplicate children.
            containerIdols.removeAllViews();

            ImageView addButton = new ImageView(getContext());
            // The icon is a 48dp plus outline tinted with colorPrimary.
            addButton.setImageDrawable(new IconicsDrawable(getContext(), Ionicons.Icon.ion_ios_plus_outline).sizeDp(48).colorRes(R.color.colorPrimary));
            addButton.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    // ViewUtils.handleClick is called on the clicked view before the tag
                    // selection screen is opened.
                    ViewUtils.handleClick(clickedView);
                    ActivityNavigator.start(getContext(), IdolTagSelectionActivity.class);
                }
            });

            LinearLayout.LayoutParams imageAddParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(getContext(), 80.0F), LinearLayout.LayoutParams.WRAP_CONTENT);
            imageAddParams.setMargins(0, 0, ViewUtils.dpToPx(getContext(), 4.0F), 0);
            addButton.setLayoutParams(imageAddParams);

            containerIdols.addView(addButton);

            // Items are added in response order after the plus button, so an empty list leaves
            // only the plus button.
            for (RemoteObject item : event.getItems()) {
                IdolRecommendTag idolView = new IdolRecommendTag(getContext());
                idolView.setFromRemoteObject(item);

                LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(getContext(), 80.0F), LinearLayout.LayoutParams.WRAP_CONTENT);
                viewParams.setMargins(0, 0, ViewUtils.dpToPx(getContext(), 4.0F), 0);
                idolView.setLayoutParams(viewParams);

                containerIdols.addView(idolView);
            }
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Only a change to VISIBLE triggers a reload, so each return to the screen fetches the
        // list again, while INVISIBLE or GONE changes do nothing.
        if (visibility == View.VISIBLE) {
            apiClient.request(
                    "/idol_tag/get_following_idol_tags",
                    "userId", currentUserId
            );
        }
    }
}
