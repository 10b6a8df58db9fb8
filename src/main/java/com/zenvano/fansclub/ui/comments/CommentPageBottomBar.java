/*
 * Bottom bar for the comment page. It keeps the comment's id and parent item, builds a more-menu
 * helper for the comment and opens a reply dialog for it.
 */
package com.zenvano.fansclub.ui.comments;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.CommentBottomBar2;
import com.zenvano.fansclub.components.ActionButtonHelpers.CommentActionHelper;
import com.zenvano.fansclub.ui.BaseActivity;

public class CommentPageBottomBar extends CommentBottomBar2 {

  private long commentId;
  private String commentItemType;
  private long commentItemId;
  private CommentActionHelper moreMenuHelper;

  public CommentPageBottomBar(Context context) {
    this(context, null);
  }

  public CommentPageBottomBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CommentPageBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void showMoreButton() {
    super.showMoreButton();
    // A fresh helper is built on each call using the commentId current at that moment, so
    // setCommentItem must run first.
    moreMenuHelper =
        new CommentActionHelper((BaseActivity) baseContext, "COMMENT", commentId);
    moreMenuHelper.forComment = true;
    moreMenuHelper.bindButton(btnMore, R.color.icon_dark);
  }

  @Override
  protected final CommentInputDialogFragment getCommentDialog() {
    // Passes the parent item's type and id together with this commentId.
    return CommentInputDialogFragment.newInstance(commentItemType, commentItemId, commentId);
  }

  public final void refreshMoreMenu() {
    showMoreButton();
  }

  public void setCommentItem(long commentId, String commentItemType, long commentItemId) {
    this.commentId = commentId;
    this.commentItemType = commentItemType;
    this.commentItemId = commentItemId;
  }

  public void setDeletable(boolean deletable) {
    // Before the first showMoreButton there is no helper, and the flag is dropped.
    if (moreMenuHelper != null) {
      moreMenuHelper.deletable = deletable;
    }
  }
}
