/*
 * Runs a text button for one user. On binding it loads that user's model. A click toggles the
 * follow mark at once and sends the matching request from the signed-in user to that user. When
 * each request finishes, the shared ActionHelper flow loads the model again, so the text ends up
 * showing the server's value.
 */
package com.zenvano.fansclub.components;

import android.widget.TextView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.IdolTagCallback;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;

/**
 * Follows or unfollows a user (item type USER) for the signed-in user through /follow/add and
 * /follow/delete. The button's text changes at once; the state is the user's "following" as
 * /user/get_model answers it.
 */
public class FollowButtonHelper extends ActionButtonHelpers.ActionHelper {
    private boolean following;

    public FollowButtonHelper(Object host, String itemType, long itemId) {
        super(host, itemType, itemId);
    }

    public void bindButton(TextView button) {
        // Color 0 is passed because showState only sets text and never reads colorRes.
        bindButton(button, 0);
    }

    @Override
    protected String getStatePath() {
        // Unlike the stats paths, this path is never null, so a load is always sent with the
        // user's id, and an answer is applied only when its id equals itemId.
        return "/user/get_model";
    }

    @Override
    public void perform() {
        // following yourself is refused, and the state stays the same
        if (itemId == userId) {
            ToastHelper.show(context, R.string.common_text_yourself);
            return;
        }
        following = !following;
        showState();
        send(following ? "/follow/add" : "/follow/delete", "fromId", userId, "toId", itemId);
    }

    /** FollowButton's subscribers read the followed user's id. */
    @Override
    protected IdolTagCallback newCallback() {
        // Every request of this helper carries this extra, including the state load.
        return super.newCallback().put("userId", itemId);
    }

    @Override
    protected void onSuccess(ApiResponseEvent event) {
        // The only own requests that are not state loads are follow add and delete, so any other
        // answer here is an unfollow.
        ToastHelper.show(context, event.isFor(this, "/follow/add")
                ? R.string.common_text_follow_success : R.string.common_text_unfollow_success);
    }

    @Override
    protected void onStateLoaded(RemoteObject user) {
        following = user.isTrue("following");
    }

    @Override
    protected void showState() {
        if (button != null) {
            ((TextView) button).setText(following ? R.string.common_text_followed : R.string.common_text_follow);
        }
    }
}
