/*
 * Builds a two-tab screen for one item. onViewCreated puts a comment list and a like list, both
 * endless lists, into containerLists once, and the tab buttons switch between them through
 * showTab. The host pushes the counts in through setLikeCount and setCommentCount, which may run
 * before or after the view exists. Both lists ask for their pages through requestPage, which turns
 * an item type and id into the parameters of their list path.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvano.android.infra.events.Analytics;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseEndlessRecyclerFragment;
import com.zenvano.fansclub.ui.BaseFragment;
import com.zenvano.fansclub.ui.ModelListAdapter;
import com.zenvano.fansclub.ui.comments.CommentItem;
import com.zenvano.fansclub.ui.likes.LikeItem;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * The comments and the likes of one item, in two tabs whose labels carry the counts the host gives.
 * With quoteEnabled false a reply does not show the comment it answers, as on a comment's own page,
 * where every reply answers that comment.
 */
public class LikesCommentsFragment extends BaseFragment {

    /**
     * Null until onViewCreated; showCounts treats a null btnTabComments as a sign that the view is
     * not there yet.
     */
    private TextView btnTabComments;
    private TextView btnTabLikes;
    private FragmentContainer containerLists;
    /**
     * Kept as Long so that a count not yet given is null; showCounts prints a null count as 0.
     */
    private Long likeCount;
    private Long commentCount;

    /**
     * Same as the four-argument form with quoteEnabled true.
     */
    public static LikesCommentsFragment newInstance(String commentItemType, String likeItemType, long itemId) {
        return newInstance(commentItemType, likeItemType, itemId, true);
    }

    /**
     * Only stores arguments; the child lists are built from them in onViewCreated, so the values
     * survive a recreation of the fragment.
     */
    public static LikesCommentsFragment newInstance(String commentItemType, String likeItemType, long itemId,
            boolean quoteEnabled) {
        LikesCommentsFragment fragment = new LikesCommentsFragment();
        fragment.setStringArgument("commentItemType", commentItemType);
        fragment.setStringArgument("likeItemType", likeItemType);
        fragment.setLongArgument("itemId", itemId);
        fragment.setBooleanArgument("quoteEnabled", quoteEnabled);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_likes_comments;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnTabComments = view.findViewById(R.id.btn_tab_comments);
        btnTabLikes = view.findViewById(R.id.btn_tab_likes);
        containerLists = view.findViewById(R.id.container_lists);
        // Only on a fresh creation: after a restore the child fragment manager brings both lists
        // back itself, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            long itemId = getLongArgument("itemId");
            Fragment likes = LikeListFragment.newInstance(getStringArgument("likeItemType"), itemId);
            // The comment list goes in first and the likes second; the indexes 0 and 1 that
            // showTab passes to findFragment rely on this order.
            containerLists.addFragments(getChildFragmentManager(), CommentListFragment.newInstance(
                    getStringArgument("commentItemType"), itemId, getBooleanArgument("quoteEnabled")), likes);
            // Hiding the likes leaves the comment list as the one visible at the start.
            getChildFragmentManager().beginTransaction().hide(likes).commit();
        }
        btnTabComments.setOnClickListener(v -> showTab(0));
        btnTabLikes.setOnClickListener(v -> showTab(1));
        // Shows any counts that were set before the view existed.
        showCounts();
    }

    /**
     * Index 0 is the comment tab and 1 the likes tab; the two buttons' selected states follow it,
     * so exactly one is selected for 0 or 1.
     */
    private void showTab(int index) {
        FragmentManager manager = getChildFragmentManager();
        containerLists.showFragment(manager, containerLists.findFragment(manager, index));
        btnTabComments.setSelected(index == 0);
        btnTabLikes.setSelected(index == 1);
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
        showCounts();
    }

    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
        showCounts();
    }

    private void showCounts() {
        // Before onViewCreated there are no views; the values wait in the fields and onViewCreated
        // shows them.
        if (btnTabComments == null) return;
        // For example, a null commentCount formats the string with 0, and 12 formats it with 12.
        btnTabComments.setText(getString(R.string.likes_comments_text_comments, commentCount != null ? commentCount : 0L));
        btnTabLikes.setText(getString(R.string.likes_comments_text_likes, likeCount != null ? likeCount : 0L));
    }

    /** Sends a page request of a list path for one item, newest first. */
    private static void requestPage(BaseEndlessRecyclerFragment list, String key, String prefix, String itemType,
            long itemId, long listRefId, long lastId) {
        // With prefix "comment" the parameters are commentItemType and commentItemId; with "like"
        // they are likeItemType and likeItemId. Every page holds getPageSize() entries in DESC
        // order.
        list.apiService.request(key, prefix + "ItemType", itemType, prefix + "ItemId", itemId, "listRefId", listRefId,
                "lastId", lastId, "pageSize", list.getPageSize(), "pageDirection", "DESC");
    }

    /** The item's comments, newest first; reloaded when a comment has been published. */
    public static class CommentListFragment extends BaseEndlessRecyclerFragment {

        static CommentListFragment newInstance(String commentItemType, long commentItemId, boolean quoteEnabled) {
            CommentListFragment fragment = new CommentListFragment();
            fragment.setStringArgument("commentItemType", commentItemType);
            fragment.setLongArgument("commentItemId", commentItemId);
            fragment.setBooleanArgument("quoteEnabled", quoteEnabled);
            return fragment;
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.fragment_likes_comments_list;
        }

        @Override
        public String getEventKey() {
            return "/comment/get_list";
        }

        @Override
        public RecyclerView.Adapter createAdapter(Context context, List<RemoteObject> items) {
            // Read once, when the adapter is made; every row bound later gets this same value.
            final boolean quoteEnabled = getBooleanArgument("quoteEnabled");
            return new ModelListAdapter(context, items, CommentItem.class) {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((CommentItem) holder.itemView).quoteEnabled = quoteEnabled;
                    super.onBindViewHolder(holder, position);
                }
            };
        }

        @Override
        public void refreshData() {
            // A refresh starts from the top: listRefId 0 and lastId Long.MAX_VALUE, the largest
            // long, as if nothing were loaded yet. The #refresh suffix gives it a key that differs
            // from the load-more requests on the same path.
            requestPage(this, getEventKey() + "#refresh", "comment", getStringArgument("commentItemType"),
                    getLongArgument("commentItemId"), 0, Long.MAX_VALUE);
        }

        @Override
        public void loadData(int page) {
            // Continues after the loaded rows: refId from the list and the last id that
            // ToastHelper.getLastId finds in items.
            requestPage(this, getEventKey() + "#load_more", "comment", getStringArgument("commentItemType"),
                    getLongArgument("commentItemId"), refId, ToastHelper.getLastId(items));
        }

        @Subscribe
        public void onCommentsChanged(Analytics event) {
            // Other Analytics actions are ignored; on refreshComments the whole list is requested
            // again from the top.
            if (event.isAction("refreshComments")) {
                refreshData();
            }
        }
    }

    /** The users who liked the item, the latest first. */
    public static class LikeListFragment extends BaseEndlessRecyclerFragment {

        static LikeListFragment newInstance(String likeItemType, long likeItemId) {
            LikeListFragment fragment = new LikeListFragment();
            fragment.setStringArgument("likeItemType", likeItemType);
            fragment.setLongArgument("likeItemId", likeItemId);
            return fragment;
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.fragment_likes_comments_list;
        }

        @Override
        public String getEventKey() {
            return "/like/get_list";
        }

        @Override
        public RecyclerView.Adapter createAdapter(Context context, List<RemoteObject> items) {
            return new ModelListAdapter(context, items, LikeItem.class);
        }

        @Override
        public void refreshData() {
            // Same start-from-the-top request as the comment list, on the like path with the like
            // parameters.
            requestPage(this, getEventKey() + "#refresh", "like", getStringArgument("likeItemType"),
                    getLongArgument("likeItemId"), 0, Long.MAX_VALUE);
        }

        @Override
        public void loadData(int page) {
            // Continues after the loaded likes, using refId and the last id in items.
            requestPage(this, getEventKey() + "#load_more", "like", getStringArgument("likeItemType"),
                    getLongArgument("likeItemId"), refId, ToastHelper.getLastId(items));
        }
    }
}
