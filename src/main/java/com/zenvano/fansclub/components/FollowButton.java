/*
 * Follow toggle for either a user or an idol tag. setUser or setIdolTag stores the target id and
 * its follow state. A click sends an add or delete request chosen by that state, and the look
 * changes when the matching success event arrives on the event bus. Each of the four handlers
 * checks the request path and that the event's id extra matches this button's id, then calls
 * setFollowing and shows a toast.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.network.IdolTagCallback;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ImageLoader2;
import com.zenvano.fansclub.ui.BaseFrameLayout;

import org.greenrobot.eventbus.Subscribe;

public class FollowButton extends BaseFrameLayout {

    @BindView(R.id.text_follow)
    TextView textFollow;

    /**
     * Current state; it also decides whether the next click adds or deletes.
     */
    private boolean following;
    /**
     * Whichever of userId and idolTagId is set picks the request family; userId is checked first.
     */
    private Long userId;
    private Long idolTagId;
    /**
     * Sent as the avatar value only with idol tag follow-add requests.
     */
    private String avatarUrl;

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.view_follow_button, this);
        ButterKnife.bind(this);
        eventBusRegistered = true;

        // Runs after bind because setFollowing writes to textFollow and the container background.
        this.setFollowing(false);
    }

    @Subscribe
    public void onAddIdolTagFollowSuccess(ApiResponseEvent event) {
        // Every API response event reaches each subscribed button, so the path is checked first.
        if (!event.isFor("/idol_tag_follow/add")) {
            return;
        }

        // Only the button whose idolTagId equals the extra reacts, so other buttons on screen stay
        // unchanged.
        if (!event.getExtra("idolTagId")
            .equals(this.idolTagId)) {
            return;
        }

        this.setFollowing(true);

        ToastHelper.show(getContext(), R.string.common_text_follow_success);
    }

    @Subscribe
    public void onAddUserFollowSuccess(ApiResponseEvent event) {
        if (!event.isFor("/follow/add")) {
            return;
        }

        // Same filter as the idol tag case, keyed on userId.
        if (!event.getExtra("userId")
            .equals(this.userId)) {
            return;
        }

        this.setFollowing(true);

        ToastHelper.show(getContext(), R.string.common_text_follow_success);
    }

    @Subscribe
    public void onDeleteIdolTagFollowSuccess(ApiResponseEvent event) {
        if (!event.isFor("/idol_tag_follow/delete")) {
            return;
        }

        if (!event.getExtra("idolTagId")
            .equals(this.idolTagId)) {
            return;
        }

        this.setFollowing(false);

        ToastHelper.show(getContext(), R.string.common_text_unfollow_success);
    }

    @Subscribe
    public void onDeleteUserFollowSuccess(ApiResponseEvent event) {
        if (!event.isFor("/follow/delete")) {
            return;
        }

        if (!event.getExtra("userId")
            .equals(this.userId)) {
            return;
        }

        this.setFollowing(false);

        ToastHelper.show(getContext(), R.string.common_text_unfollow_success);
    }

    /**
     * The click itself changes nothing; the state flips in the success handler.
     */
    @OnClick
    public void onViewClick(View v) {
        if (ToastHelper.isValid(this.userId)) {
            // The callback carries the same key that the matching handler reads back with
            // getExtra.
            IdolTagCallback callback = new IdolTagCallback("userId", this.userId);

            if (!this.following) {
                apiClient.request("/follow/add", "fromId", currentUserId, "toId", this.userId,
                        callback);
            }
            else {
                apiClient.request("/follow/delete", "fromId", currentUserId, "toId", this.userId,
                        callback);
            }
        }
        else if (ToastHelper.isValid(this.idolTagId)) {
            IdolTagCallback callback = new IdolTagCallback("idolTagId", this.idolTagId);

            if (!this.following) {
                callback.put("avatar", avatarUrl);
                apiClient.request("/idol_tag_follow/add", "idolTagId", this.idolTagId,
                        callback);
            }
            else {
                apiClient.request("/idol_tag_follow/delete", "idolTagId", this.idolTagId,
                        callback);

            }
        }
    }

    public void setFollowing(Boolean following) {
        // null counts as not following.
        this.following = following != null && following;

        // mutate gives this button its own background state, so recolouring leaves other views
        // sharing the drawable alone; the cast requires a GradientDrawable background.
        if (this.following) {
            ImageLoader2.getInstance()
                .with(textFollow)
                .textColorRes(R.color.TextPrimaryColored)
                .text(R.string.common_text_followed);
            ((GradientDrawable) containerMain.getBackground().mutate()).setColor(getResources().getColor(
                    android.R.color.transparent));
        }
        else {
            ImageLoader2.getInstance()
                .with(textFollow)
                .textColorRes(R.color.TextPrimaryLight)
                .text(R.string.common_text_follow);
            ((GradientDrawable) containerMain.getBackground().mutate()).setColor(getResources().getColor(
                    R.color.colorPrimary));
        }
    }

    /**
     * The follow state comes from extraData1. userId is left untouched, and if set it still takes
     * priority on click.
     */
    public void setIdolTag(RemoteObject idolTag) {
        this.idolTagId = idolTag.getLong("id");
        this.avatarUrl = idolTag.getString("avatar");

        setFollowing(idolTag.getBoolean("extraData1"));
    }

    public void setUser(RemoteObject user) {
        this.userId = user.getLong("id");

        setFollowing(user.getBoolean("following"));
    }

}
