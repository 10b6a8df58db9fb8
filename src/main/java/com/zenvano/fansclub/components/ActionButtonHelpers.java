/*
 * Builds the per-item action buttons on one base, ActionHelper. Binding a view draws the icon,
 * wires the click to perform() and loads the item's state. Requests go through send(), which tags
 * them with a callback owned by the helper and keeps the helper on the EventBus until they finish.
 * Answers arrive as bus events: a state answer fills the subclass's fields through onStateLoaded
 * and redraws, other own answers go to onSuccess, own failures are toasted, and every finished
 * action triggers a new state load. Subclasses supply perform and showState, and where needed the
 * state path and how its answer is read.
 */
package com.zenvano.fansclub.components;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.ionicons_typeface_library.Ionicons;
import com.zenvano.android.infra.events.ApiEvent;
import com.zenvano.android.infra.events.ApiFailureEvent;
import com.zenvano.android.infra.events.ApiFinishEvent;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.android.infra.network.IdolTagCallback;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.dialogs.GiveFlowerDialog;
import com.zenvano.fansclub.components.dialogs.MultiFuncDialog;
import com.zenvano.fansclub.components.dialogs.ShareDialog;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.BaseDialog;
import com.zenvano.fansclub.ui.comments.CommentInputDialogFragment;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.DrawableUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The action buttons of one item (tweet, news, weibo, comment, crowdfunding, ...): like, favorite,
 * give flowers, share and the "more" menu.
 */
public final class ActionButtonHelpers {

    /** The models whose /{model}/get_model_stats gives an item's counts and the user's marks. */
    private static final List<String> STATS_MODELS =
            Arrays.asList("crowdfunding", "news", "tweet", "weibo", "idol_sale", "comment");
    /**
     * Passed to every DrawableUtils call here, so all action icons have the same size.
     */
    private static final int ICON_SIZE_DP = 20;

    private ActionButtonHelpers() {
    }

    /** The path model of an item type: NEWS_ARTICLE, NEWS_VIDEO and NEWS_GALLERY are news. */
    public static String getModel(String itemType) {
        // For example, NEWS_GALLERY gives news and IDOL_SALE gives idol_sale. Locale.ROOT makes
        // the lowercasing independent of the device language. A null itemType throws.
        return itemType.startsWith("NEWS") ? "news" : itemType.toLowerCase(Locale.ROOT);
    }

    /** A font icon is the image of an ImageView and the background of other views. */
    public static void setIcon(View view, Drawable icon) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(icon);
        } else {
            view.setBackground(icon);
        }
    }

    /**
     * What every helper shares. The host is a BaseActivity or a ui.BaseDialog, whose API client
     * and signed-in user the helper uses. A helper is on the event bus while its button is attached
     * to a window and while a request of its own runs; the item's state comes from the answer of
     * getStatePath(), its own or the host's.
     */
    public abstract static class ActionHelper implements View.OnAttachStateChangeListener {
        protected final Context context;
        protected final ApiClient apiClient;
        protected final long userId;
        protected final String itemType;
        protected final long itemId;
        /**
         * The bound view, or null before bindButton and after release; showState must check it.
         */
        protected View button;
        protected int colorRes;
        protected TextView countView;
        /**
         * Tracks whether the button is attached to a window; together with requests it decides bus
         * registration in updateRegistration.
         */
        private boolean attached;
        /**
         * Keys returned by apiClient.request for this helper's requests that are still running; a
         * key is removed when its finish event arrives.
         */
        private final List<String> requests = new ArrayList<>();

        protected ActionHelper(Object host, String itemType, long itemId) {
            // Any host that is not a BaseActivity is cast to BaseDialog, so a host of another type
            // throws ClassCastException here.
            if (host instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) host;
                context = activity;
                apiClient = activity.apiClient;
                userId = activity.userId;
            } else {
                BaseDialog dialog = (BaseDialog) host;
                context = dialog.getContext();
                apiClient = dialog.apiClient;
                userId = dialog.userId;
            }
            this.itemType = itemType;
            this.itemId = itemId;
        }

        /** Draws the helper's icon in colorRes on the button, whose click runs perform(). */
        public void bindButton(View button, int colorRes) {
            // a view bound again (a reused list row) leaves its former helper
            Object former = button.getTag(R.id.action_helper);
            if (former instanceof ActionHelper) {
                ((ActionHelper) former).release();
            }
            // The tag lets a helper bound to this view later find and release this one.
            button.setTag(R.id.action_helper, this);
            this.button = button;
            this.colorRes = colorRes;
            button.setOnClickListener(v -> perform());
            button.addOnAttachStateChangeListener(this);
            // The attach listener reports only later changes, so the current attachment is read
            // once here.
            attached = button.isAttachedToWindow();
            updateRegistration();
            // Draws from the current fields (defaults on a new helper) until the state answer
            // arrives.
            showState();
            loadState();
        }

        public void bindCount(TextView countView) {
            this.countView = countView;
            showState();
        }

        public abstract void perform();

        /** Draws the bound views from the state. */
        protected abstract void showState();

        /** The path whose answer (with the item's id) gives the state; null = no state. */
        protected String getStatePath() {
            // For example, TWEET gives /tweet/get_model_stats, while IDOL_TAG gives null because
            // idol_tag is not in STATS_MODELS, and then loadState sends nothing.
            String model = getModel(itemType);
            return STATS_MODELS.contains(model) ? "/" + model + "/get_model_stats" : null;
        }

        protected void onStateLoaded(RemoteObject state) {
        }

        /** The success of one of this helper's own requests other than the state. */
        protected void onSuccess(ApiResponseEvent event) {
        }

        protected void loadState() {
            if (getStatePath() != null) {
                // The state request goes through send too, so it also keeps the helper on the bus
                // until it finishes.
                send(getStatePath(), "id", itemId);
            }
        }

        protected BaseActivity getActivity() {
            return (BaseActivity) ViewUtils.getActivity(context);
        }

        /** Sends a request of this helper, which stays on the event bus until it has finished. */
        protected void send(String path, Object... keyValues) {
            // For example, send("/report/add", "reportItemType", t, "reportItemId", 5) becomes
            // five arguments with the callback last, the same shape BaseShareHelper passes to
            // request.
            Object[] args = Arrays.copyOf(keyValues, keyValues.length + 1);
            args[keyValues.length] = newCallback();
            // The returned key is what isOwn and onApiFinish match events against.
            requests.add(apiClient.request(path, args));
            updateRegistration();
        }

        /** The callback of this helper's requests, which the helper owns; the extras the subscribers read. */
        protected IdolTagCallback newCallback() {
            // Subclasses can add extras to this callback, as FollowButtonHelper does.
            return new IdolTagCallback(this);
        }

        private boolean isOwn(ApiEvent event) {
            for (String key : requests) {
                if (event.isFor(this, key)) return true;
            }
            return false;
        }

        @Subscribe
        public void onApiResponse(ApiResponseEvent event) {
            RemoteObject data = event.getData();
            // State answers are matched by path alone, not by owner, so an answer to the host's or
            // another helper's request for the same path is used too. The id check then keeps only
            // this item's answer. For example, rows for tweets 7 and 9 both load
            // /tweet/get_model_stats, and the helper of tweet 7 ignores the answer with id 9.
            if (getStatePath() != null && event.isFor(getStatePath())) {
                if (data != null && data.getLongValue("id") == itemId) {
                    onStateLoaded(data);
                    showState();
                }
            } else if (isOwn(event)) {
                onSuccess(event);
            }
        }

        @Subscribe
        public void onApiFailure(ApiFailureEvent event) {
            // Only own failures are toasted, so one failed request is not toasted once per
            // subscribed helper.
            if (isOwn(event)) {
                ToastHelper.show(context, event.getErrorMsg());
            }
        }

        /** After an action, whether it succeeded or not, the state is read again from the server. */
        @Subscribe
        public void onApiFinish(ApiFinishEvent event) {
            for (String key : requests) {
                if (event.isFor(this, key)) {
                    // The break right after the removal ends the loop, so the for-each never
                    // continues over the changed list.
                    requests.remove(key);
                    // A finished state request does not start another load; without this check
                    // each state load would trigger the next one endlessly.
                    if (!key.equals(getStatePath())) {
                        loadState();
                    }
                    break;
                }
            }
            // Runs for other helpers' events too. Once the last request is gone and the button is
            // detached, the helper leaves the bus here.
            updateRegistration();
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            attached = true;
            updateRegistration();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            attached = false;
            // A helper with running requests stays registered after detaching, so their finish
            // events still clear them.
            updateRegistration();
        }

        private void release() {
            // Stops window events of the old view from changing this helper; requests still
            // running keep it registered until they finish.
            button.removeOnAttachStateChangeListener(this);
            button = null;
            countView = null;
            attached = false;
            updateRegistration();
        }

        private void updateRegistration() {
            // For example, a list row is scrolled off while a like is being sent: attached is
            // false but requests holds one key, so the helper stays subscribed until the finish
            // event empties it.
            boolean wanted = attached || !requests.isEmpty();
            EventBus bus = EventBus.getDefault();
            // The isRegistered checks are needed because EventBus throws when the same subscriber
            // is registered twice.
            if (wanted && !bus.isRegistered(this)) {
                bus.register(this);
            } else if (!wanted && bus.isRegistered(this)) {
                bus.unregister(this);
            }
        }
    }

    /**
     * Like or favorite: a mark of the signed-in user on the item with a count, toggled through
     * /{name}/add and /{name}/delete. The icon changes at once; the count too when countEnabled,
     * until the server's stats answer gives the real one.
     */
    public abstract static class MarkHelper extends ActionHelper {
        /**
         * Set by the caller; when false, perform leaves the count unchanged until the next stats
         * answer.
         */
        public boolean countEnabled;
        protected boolean marked;
        protected long count;
        /**
         * Prefix of paths and fields: like gives /like/add, likeItemType and likeCount.
         */
        private final String name;
        /**
         * The stats field that holds whether the signed-in user has marked the item, such as
         * liked.
         */
        private final String markedField;
        /**
         * Optional action bar item drawn alongside the button; null until bindMenuItem.
         */
        private MenuItem menuItem;

        MarkHelper(Object host, String itemType, long itemId, String name, String markedField) {
            super(host, itemType, itemId);
            this.name = name;
            this.markedField = markedField;
        }

        protected abstract Drawable getIcon(boolean marked, int colorRes);

        /** Shows the state on an action bar item, whose click runs perform(). */
        public void bindMenuItem(MenuItem menuItem, int colorRes) {
            this.menuItem = menuItem;
            this.colorRes = colorRes;
            menuItem.setOnMenuItemClickListener(item -> {
                perform();
                return true;
            });
            showState();
            // No attach listener is added for a menu item, so the helper is on the bus only while
            // its own requests run, starting with this state load.
            loadState();
        }

        @Override
        public void perform() {
            // Optimistic toggle. With a count of 5 and not liked, a tap makes the item liked with
            // a count of 6 and sends /like/add with likeItemType and likeItemId. When that request
            // finishes, the stats are loaded again and replace both values, so a failed like goes
            // back to 5.
            marked = !marked;
            if (countEnabled) {
                count += marked ? 1 : -1;
            }
            showState();
            send("/" + name + (marked ? "/add" : "/delete"),
                    name + "ItemType", itemType, name + "ItemId", itemId);
        }

        @Override
        protected void onStateLoaded(RemoteObject stats) {
            marked = stats.isTrue(markedField);
            count = stats.getLongValue(name + "Count");
        }

        @Override
        protected void showState() {
            if (button != null) {
                setIcon(button, getIcon(marked, colorRes));
            }
            if (menuItem != null) {
                menuItem.setIcon(getIcon(marked, colorRes));
            }
            if (countView != null) {
                countView.setText(ActivityNavigator.formatCount(context, count));
            }
        }

        protected void setMarked(Boolean marked) {
            // Takes a Boolean so that a null from the caller's model counts as not marked.
            this.marked = marked != null && marked;
            showState();
        }
    }

    public static class LikeButtonHelper extends MarkHelper {

        public LikeButtonHelper(Object host, String itemType, long itemId) {
            super(host, itemType, itemId, "like", "liked");
        }

        @Override
        protected Drawable getIcon(boolean liked, int colorRes) {
            return DrawableUtils.likeIcon(context, ICON_SIZE_DP, liked, colorRes);
        }

        public void setLiked(Boolean liked) {
            setMarked(liked);
        }

        public void setLikeCount(Long likeCount) {
            // A null count shows as 0.
            count = likeCount == null ? 0 : likeCount;
            showState();
        }
    }

    public static class FavoriteButtonHelper extends MarkHelper {

        public FavoriteButtonHelper(Object host, String itemType, long itemId) {
            super(host, itemType, itemId, "favorite", "favorited");
        }

        @Override
        protected Drawable getIcon(boolean favorited, int colorRes) {
            return DrawableUtils.favoriteIcon(context, ICON_SIZE_DP, favorited, colorRes);
        }

        public void setFavorited(Boolean favorited) {
            setMarked(favorited);
        }
    }

    /** Opens the give-flower dialog; the count is the flowers the item has received. */
    public static class FlowerButtonHelper extends ActionHelper {
        /**
         * Read from flowerReceived in the stats answer; it stays 0 until that answer arrives.
         */
        private long flowerReceived;

        public FlowerButtonHelper(Object host, String itemType, long itemId) {
            super(host, itemType, itemId);
        }

        @Override
        public void perform() {
            new GiveFlowerDialog(context, itemType, itemId).show();
        }

        @Override
        protected void onStateLoaded(RemoteObject stats) {
            flowerReceived = stats.getLongValue("flowerReceived");
        }

        /** The gift dialog's requests belong to its screen; a gift there is one to this item. */
        @Subscribe
        public void onGiveAwaySuccess(ApiResponseEvent event) {
            // Matched with the activity as owner, not this helper. Every registered flower helper
            // of that activity loads its stats again after any gift made there.
            if (event.isFor(getActivity(), "/give_away/add")) {
                loadState();
            }
        }

        @Override
        protected void showState() {
            if (button != null) {
                setIcon(button, DrawableUtils.createIcon(context, Ionicons.Icon.ion_ios_rose, colorRes, ICON_SIZE_DP));
            }
            if (countView != null) {
                countView.setText(ActivityNavigator.formatCount(context, flowerReceived));
            }
        }
    }

    /** Opens the share dialog; the count is the item's shares. */
    public static class ShareAction extends ActionHelper {
        private long shareCount;

        public ShareAction(Object host, String itemType, long itemId) {
            super(host, itemType, itemId);
        }

        @Override
        public void perform() {
            new ShareDialog(getActivity(), itemType, itemId).show();
        }

        @Override
        protected void onStateLoaded(RemoteObject stats) {
            shareCount = stats.getLongValue("shareCount");
        }

        @Override
        protected void showState() {
            if (button != null) {
                setIcon(button, DrawableUtils.createIcon(context, FontAwesome.Icon.faw_share_alt, colorRes, ICON_SIZE_DP));
            }
            if (countView != null) {
                countView.setText(ActivityNavigator.formatCount(context, shareCount));
            }
        }
    }

    /**
     * The "more" button: opens the item's menu with the entries switched on: share, like (on a
     * comment's menu), favorite, report (sent to the server, whose answer is toasted), comment
     * (opens the comment input), copy (the item's text to the clipboard) and delete.
     */
    public static class CommentActionHelper extends ActionHelper {
        public boolean shareEnabled;
        public boolean reportEnabled;
        public boolean favoriteEnabled;
        public boolean copyEnabled;
        public boolean commentable;
        /**
         * Switches on the like entry, so the menu offers a like only when the item is a comment.
         */
        public boolean forComment;
        public boolean deletable;

        public CommentActionHelper(Object host, String itemType, long itemId) {
            super(host, itemType, itemId);
        }

        @Override
        protected String getStatePath() {
            // This helper draws a fixed icon and needs no state, so loadState sends nothing and no
            // finished request starts a load.
            return null;
        }

        @Override
        public void perform() {
            MultiFuncDialog dialog = new MultiFuncDialog(getActivity(), itemType, itemId);
            dialog.showShare = shareEnabled;
            dialog.showLike = forComment;
            dialog.showFavorite = favoriteEnabled;
            dialog.showDelete = deletable;
            dialog.show();
            // The report goes through send, so its answer reaches onSuccess and a failure is
            // toasted.
            showEntry(dialog, R.id.container_report, reportEnabled,
                    () -> send("/report/add", "reportItemType", itemType, "reportItemId", itemId));
            showEntry(dialog, R.id.container_comment, commentable,
                    () -> CommentInputDialogFragment.newInstance(itemType, itemId).show(getActivity()));
            // the text to copy is the item's as the server has it
            showEntry(dialog, R.id.container_copy, copyEnabled,
                    () -> send("/" + getModel(itemType) + "/get_model", "id", itemId));
        }

        /** An entry of the dialog, shown when on; a click closes the dialog and runs the action. */
        private static void showEntry(Dialog dialog, int id, boolean on, Runnable action) {
            View entry = dialog.findViewById(id);
            entry.setVisibility(on ? View.VISIBLE : View.GONE);
            entry.setOnClickListener(v -> {
                // Dismisses the menu before the action runs, so the comment input never opens on
                // top of it.
                dialog.dismiss();
                action.run();
            });
        }

        @Override
        protected void onSuccess(ApiResponseEvent event) {
            // Only the report and copy requests are sent by this helper, so any other own success
            // is the get_model answer for the copy.
            if (event.isFor(this, "/report/add")) {
                ToastHelper.show(context, R.string.common_text_report_success);
            } else {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The content text that getContentText takes from the answer becomes a plain-text
                // clip.
                clipboard.setPrimaryClip(ClipData.newPlainText("fansclubText", ActivityNavigator.getContentText(event.getData())));
                ToastHelper.show(context, "复制成功");
            }
        }

        @Override
        protected void showState() {
            if (button != null) {
                setIcon(button, DrawableUtils.createIcon(context, FontAwesome.Icon.faw_ellipsis_h, colorRes, ICON_SIZE_DP));
            }
        }
    }
}
