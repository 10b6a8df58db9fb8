/*
 * Groups the bottom-bar action buttons, each a BottomButton1 subclass that sets its icon or title
 * in a final inject override and keeps the target item given by its setter. Comment and
 * give-flower clicks open dialogs, and chat opens a conversation activity. Like, favorite and
 * follow clicks send an add or delete request through apiClient and then flip their own state.
 * That on/off state lives in a Boolean view tag written by setStatus and read back by onClick.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.OnClick;

import com.mikepenz.ionicons_typeface_library.Ionicons;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.comments.CommentInputDialogFragment;
import com.zenvano.fansclub.ui.messages.chats.ChatsActivity;
import com.zenvano.fansclub.components.dialogs.GiveFlowerDialog;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.DrawableUtils;

import lombok.Setter;

/**
 * 底部栏按钮
 */
@SuppressWarnings("WeakerAccess")
public final class CommonBottomButtons {

    public static class BottomCommentButton extends BottomButton1 {

        @Setter private boolean displayNonZeroCount;
        private String itemType;
        private long itemId;

        public BottomCommentButton(Context context) {
            super(context);
        }

        public BottomCommentButton(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected final void inject(Context context, AttributeSet attrs, int defStyle) {
            super.inject(context, attrs, defStyle);
            setTitleIcon(DrawableUtils.createIcon(getContext(), com.mikepenz.a.a_2.a_3.fan_pinglun, R.color.icon_dark, titleGap));
        }

        public void setCount(Long count) {
            // Shows the number only when the flag is on and count is positive. With the flag on, 7
            // gives "7" and 0 gives the label; with it off, both give the label.
            setTitleText(displayNonZeroCount && count > 0 ? String.valueOf(count) : getString(R.string.common_text_comment));
        }

        public void setCommentItem(String type, long id) {
            itemType = type;
            itemId = id;
        }

        @OnClick
        public void onClick(View v) {
            // Uses the type and id from the last setCommentItem call; before any call they are
            // null and 0.
            CommentInputDialogFragment.newInstance(itemType, itemId).showFromView(BottomCommentButton.this);
        }
    }

    public static class BottomChatButton extends BottomButton1 {
        private long userId;

        public BottomChatButton(Context context) {
            super(context);
        }

        public BottomChatButton(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected final void inject(Context context, AttributeSet attrs, int defStyle) {
            super.inject(context, attrs, defStyle);

            setTitleIcon(DrawableUtils.createIcon(getContext(), com.mikepenz.a.a_2.a_3.fan_shoujian, R.color.icon_dark, titleGap));

        }

        public void setUserId(long id) {
            userId = id;
        }

        @OnClick
        public void onClick(View v) {
            // Comparing against the current user's id keeps a click from opening a chat with
            // oneself; the other user's id goes to ChatsActivity as the "userId" extra.
            if (this.userId != currentUserId)
                ActivityNavigator.start(getContext(), ChatsActivity.class, "userId", this.userId);
            else
                ToastHelper.show(getContext(), R.string.common_text_yourself);
        }
    }

    public static class BottomLikeButton extends BottomButton1 {
        /**
         * Local copy of the shown count, so a click can add or subtract one without asking the
         * server.
         */
        private long count;

        @Setter private boolean displayNonZeroCount;
        private String itemType;
        private long itemId;

        public BottomLikeButton(Context context) {
            super(context);
        }

        public BottomLikeButton(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected final void inject(Context context, AttributeSet attrs, int defStyle) {
            super.inject(context, attrs, defStyle);

            // Skipped in edit mode (the layout preview). Otherwise the label starts at zero likes
            // and the tag is set to false, which onClick needs because it unboxes the tag.
            if (!isInEditMode()) {
                setCount(0L);
                setStatus(false);
            }
        }

        public void setLikeItem(String type, long id) {
            this.itemType = type;
            this.itemId = id;
        }

        /**
         * Sets the icon for the liked or unliked state and stores that state as the tag that
         * onClick reads.
         */
        public void setStatus(boolean liked) {
            setTitleIcon(DrawableUtils.likeIcon(getContext(), titleGap, liked, R.color.icon_dark));
            setTag(liked);
        }

        public void setCount(Long count) {
            this.count = count;
            setTitleText(displayNonZeroCount && count > 0 ? String.valueOf(count) : getString(R.string.common_text_like));
        }

        @OnClick
        public void onClick(View v) {
            // A true tag means the item is liked now, so this click cancels the like.
            boolean cancel = (Boolean) getTag();

            RequestBody requestBody = new RequestBody();
            requestBody.put("likeItemType", itemType);
            requestBody.put("likeItemId", itemId);
            // The count and icon change right after the request call, without using any response.
            // With count 3 and liked, this sends /like/delete, shows 2 and switches to unliked.
            apiClient.request(cancel ? "/like/delete" : "/like/add", requestBody);
            setCount(cancel ? count - 1 : count + 1);
            setStatus(!cancel);
        }
    }

    /**
     * Same flow as BottomLikeButton but against the favorite endpoints, with its own count, label
     * and icon.
     */
    public static class BottomFavoriteButton extends BottomButton1 {
        private long count;

        @Setter private boolean displayNonZeroCount;
        private String itemType;
        private long itemId;

        public BottomFavoriteButton(Context context) {
            super(context);
        }

        public BottomFavoriteButton(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected final void inject(Context context, AttributeSet attrs, int defStyle) {
            super.inject(context, attrs, defStyle);

            if (!isInEditMode()) {
                setCount(0L);
                setStatus(false);
            }
        }

        public void setFavoriteItem(String type, long id) {
            this.itemType = type;
            this.itemId = id;
        }

        public void setStatus(boolean liked) {
            setTitleIcon(DrawableUtils.favoriteIcon(getContext(), titleGap, liked, R.color.icon_dark));
            setTag(liked);
        }

        public void setCount(Long count) {
            this.count = count;
            setTitleText(displayNonZeroCount && count > 0 ? String.valueOf(count) : getString(R.string.common_text_favorite));
        }

        @SuppressWarnings("unused")
        @OnClick
        public void onClick(View v) {
            // The tag written by setStatus tells whether the item is a favorite now.
            boolean cancel = (Boolean) getTag();

            RequestBody requestBody = new RequestBody();
            requestBody.put("favoriteItemType", itemType);
            requestBody.put("favoriteItemId", itemId);
            apiClient.request(cancel ? "/favorite/delete" : "/favorite/add", requestBody);
            // Example: with count 0 and not a favorite, this sends /favorite/add, shows 1 and
            // marks the item as a favorite.
            setCount(cancel ? count - 1 : count + 1);
            setStatus(!cancel);
        }
    }

    public static class BottomFollowButton extends BottomButton1 {
        private String itemType;
        private long itemId;

        public BottomFollowButton(Context context) {
            super(context);
        }

        public BottomFollowButton(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected final void inject(Context context, AttributeSet attrs, int defStyle) {
            super.inject(context, attrs, defStyle);

            if (!isInEditMode()) {
                setStatus(false);
            }
        }

        public void setFollowItem(String type, long id) {
            itemType = type;
            itemId = id;
        }

        /**
         * Text, icon and icon colour all switch together with the followed flag, and the tag keeps
         * the flag for onClick.
         */
        public void setStatus(boolean followed) {
            setTitleText(getString(followed ? R.string.common_text_followed : R.string.common_text_follow));

            setTitleIcon(DrawableUtils.createIcon(getContext(), followed ? Ionicons.Icon.ion_checkmark : Ionicons.Icon.ion_ios_personadd_outline,
                    followed ? R.color.icon_followed : R.color.icon_follow, titleGap));
            setTag(followed);
        }

        @SuppressWarnings("unused")
        @OnClick
        public void onClick(View v) {
            // The keyboard is hidden before any check, so it also closes when the self-follow
            // toast is shown.
            ViewUtils.hideKeyboard(v);

            boolean cancel = (Boolean) getTag();

            // A user cannot follow themselves: the toast is shown, and no request is sent and no
            // state is changed.
            if (itemType.equals("USER") && itemId == currentUserId) {
                ToastHelper.show(getContext(), R.string.common_text_yourself);
                return;
            }

            RequestBody requestBody;
            // USER follows are sent as a fromId/toId pair with the current user as fromId, and
            // IDOL_TAG follows send only the tag id. Only these two types build a request.
            if (itemType.equals("USER")) {
                requestBody = new RequestBody();
                requestBody.put("fromId", currentUserId);
                requestBody.put("toId", itemId);
                apiClient.request(cancel ? "/follow/delete" : "/follow/add", requestBody);
            } else if (itemType.equals("IDOL_TAG")) {
                requestBody = new RequestBody();
                requestBody.put("idolTagId", itemId);
                apiClient.request(cancel ? "/idol_tag_follow/delete" : "/idol_tag_follow/add", requestBody);
            }

            // The state flips right after the request call: a followed USER becomes unfollowed as
            // soon as /follow/delete is called.
            setStatus(!cancel);
        }
    }

    /**
     * Opens the give-flower dialog for the item set last by setGiveAwayItem.
     */
    public static class BottomGiveAwayButton extends BottomButton1 {
        private String itemType;
        private long itemId;

        public BottomGiveAwayButton(Context context) {
            super(context);
        }

        public BottomGiveAwayButton(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected final void inject(Context context, AttributeSet attrs, int defStyle) {
            super.inject(context, attrs, defStyle);

            // The title and the ion_ios_rose icon are set once here and not changed by any setter;
            // edit mode skips them.
            if (!isInEditMode()) {
                setTitleText(getString(R.string.common_text_give_flower));
                setTitleIcon(DrawableUtils.createIcon(getContext(), Ionicons.Icon.ion_ios_rose, R.color.icon_flower2, titleGap));
            }
        }

        public void setGiveAwayItem(String type, long id) {
            itemType = type;
            itemId = id;
        }

        @OnClick
        public void onClick(View v) {
            // Each click builds a fresh dialog, so a later setGiveAwayItem call takes effect on
            // the next click.
            new GiveFlowerDialog(getContext(), itemType, itemId).show();
        }
    }
}
