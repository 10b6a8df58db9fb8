/*
 * Finds the four views of the comment page layout by id with ButterKnife and stores them on the
 * activity. unbind clears them and throws if called twice.
 */
package com.zenvano.fansclub.ui.comments;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;

public class CommentPageActivity_ViewBinding implements Unbinder {
  private CommentPageActivity target;

  /**
   * Each lookup throws if its id is missing or the view has a different type, so the layout must
   * hold all four views.
   */
  public CommentPageActivity_ViewBinding(CommentPageActivity target, View source) {
    this.target = target;

    target.containerScrollView = Utils.findRequiredViewAsType(source, R.id.container_scroll_view, "field 'containerScrollView'", ScrollView.class);
    target.viewCommentItem = Utils.findRequiredViewAsType(source, R.id.view_comment_item, "field 'viewCommentItem'", CommentItem.class);
    target.containerLikesComments = Utils.findRequiredViewAsType(source, R.id.container_likes_comments, "field 'containerLikesComments'", FragmentContainer.class);
    target.commentBottomBar = Utils.findRequiredViewAsType(source, R.id.comment_bottom_bar, "field 'commentBottomBar'", CommentPageBottomBar.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be nulled after target itself is cleared.
    CommentPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerScrollView = null;
    target.viewCommentItem = null;
    target.containerLikesComments = null;
    target.commentBottomBar = null;
  }
}
