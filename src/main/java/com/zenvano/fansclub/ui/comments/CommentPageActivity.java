/*
 * Shows one comment on its own page. onCreate reads the commentId extra and sets up the
 * likes/comments fragment. fetchData requests the comment model, and the EventBus handler then
 * fills the comment item, the fragment's counts and the bottom bar. The shown item has its tap
 * listener removed, because a tap would reopen this page.
 */
package com.zenvano.fansclub.ui.comments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ScrollView;

import butterknife.BindView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.LikesCommentsFragment;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.utils.ImageLoader2;

import org.greenrobot.eventbus.Subscribe;

public class CommentPageActivity extends BaseActivity {

  @BindView(R.id.comment_bottom_bar) CommentPageBottomBar commentBottomBar;
  @BindView(R.id.container_likes_comments) FragmentContainer containerLikesComments;
  @BindView(R.id.container_scroll_view) ScrollView containerScrollView;
  @BindView(R.id.view_comment_item) CommentItem viewCommentItem;
  private long commentId;
  private RemoteObject commentModel;
  private LikesCommentsFragment likesCommentsFragment;

  public CommentPageActivity() {
    super(R.layout.activity_comment_page, R.string.activity_comment_page_title,
        true);
  }

  @Override
  protected final void fetchData() {
    super.fetchData();
    apiClient.request("/comment/get_model", "id", commentId);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    commentId = getLongExtra("commentId");
    // A missing or non-positive id stops setup here, before the fragment is created.
    if (commentId <= 0) {
      return;
    }

    // On recreation the fragment manager has already restored the fragment, so it is looked up at
    // index 0 instead of being added again.
    if (savedInstanceState == null) {
      likesCommentsFragment =
          LikesCommentsFragment.newInstance("COMMENT", "COMMENT", commentId, false);
      containerLikesComments.addFragments(getSupportFragmentManager(), new Fragment[]{likesCommentsFragment});
    } else {
      likesCommentsFragment =
          (LikesCommentsFragment) containerLikesComments.findFragment(
              getSupportFragmentManager(), 0);
    }

    viewCommentItem.setAllowClick(false);
  }

  @Subscribe
  public void onGetCommentSuccess(ApiResponseEvent event) {
    // The handler receives every ApiResponseEvent, so responses from other endpoints are ignored.
    if (!event.isFor("/comment/get_model")) {
      return;
    }

    commentModel = event.getData();

    viewCommentItem.setFromRemoteObject(commentModel);
    ImageLoader2.getInstance().with(viewCommentItem.textResponses).enabled(false);

    // sync likes and comment count
    likesCommentsFragment.setLikeCount(commentModel.getLong("likeCount"));
    likesCommentsFragment.setCommentCount(commentModel.getLong("commentCount"));

    // setting bottom bar
    commentBottomBar.setCommentItem(
        commentId, commentModel.getString("commentItemType"), commentModel.getLong("commentItemId"));
    commentBottomBar.refreshMoreMenu();
    commentBottomBar.setDeletable(commentModel.getBoolean("deletable"));
  }
}
