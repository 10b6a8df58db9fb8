/*
 * Shows a banner when the idol tag post ban request returns data, and hides the view when it
 * returns none. Each time the window becomes visible with an id above 0, it sends
 * /ban/get_active_model_for_idol_tag_post. The reply arrives on the event bus in
 * onGetMyBanInIdolTagSuccess, which rebuilds a single red text row or hides the view. setIdolTagId
 * only stores the id that the next request will use.
 */
package com.zenvano.fansclub.ui.circles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.utils.ImageLoader2;

import org.greenrobot.eventbus.Subscribe;

public class PinTopBanInfoView extends BaseLinearLayout {

    private long idolTagId;

    public PinTopBanInfoView(Context context) {
        this(context, null);
    }

    public PinTopBanInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinTopBanInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void getMyBanInIdolTag() {
        // Only sends the request; onGetMyBanInIdolTagSuccess handles the result later.
        apiClient.request("/ban/get_active_model_for_idol_tag_post", "idolTagId", idolTagId);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        // The view stays hidden until a reply carries ban data.
        setVisibility(GONE);
        // Marks the view for event bus registration, so the @Subscribe handler below can receive
        // API responses.
        eventBusRegistered = true;
    }

    @Subscribe
    public void onGetMyBanInIdolTagSuccess(ApiResponseEvent event) {
        // Every ApiResponseEvent arrives here, so the path check ensures that replies to other
        // requests leave the view untouched.
        if (event.isFor("/ban/get_active_model_for_idol_tag_post")) {
            // The old row is removed first, so repeated visibility changes never stack more than
            // one banner.
            removeAllViews();
            RemoteObject avatarBan = event.getData();
            // A null payload means no ban to show, so the view hides and stops here.
            if (avatarBan == null) {
                setVisibility(GONE);
                return;
            }

            TextView textView = new TextView(getContext());
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
            // The same large spacing is applied to all four sides below.
            int padding = (int) getResources().getDimension(R.dimen.spacing_large);
            ImageLoader2.Builder styler = ImageLoader2.getInstance().with(textView);
            if (textView != null) {
                textView.setGravity(Gravity.CENTER);
            }
            // The builder makes the text bold at 16sp on a red background with light text, and
            // fills the ban-until string with endTimeString.
            styler.padding(padding, padding, padding, padding)
                    .bold(true).textSizeSp(Float.valueOf(16.0F)).background(R.color.red)
                    .textColorRes(R.color.TextPrimaryLight)
                    .format(R.string.idol_tag_circle_ban_text_ban_until,
                            new Object[]{avatarBan.getString("endTimeString")});
            addView(textView);
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The check runs again on every return to visible, so the banner follows the server's
        // current answer. An id of 0 or less skips the request.
        if (visibility == VISIBLE && this.idolTagId > 0) {
            getMyBanInIdolTag();
        }
    }

    /**
     * This does not request anything itself; the next time the window becomes visible, a request
     * is sent.
     */
    public void setIdolTagId(long idolTagId) {
        this.idolTagId = idolTagId;
    }
}
