/*
 * A comment bottom bar for a weibo. It adds like and favorite buttons and a more button with
 * share, report and copy, and it opens a comment dialog, all tied to the type "WEIBO" and
 * commentItemId. setCommentItemId has to come before initButtons, because each helper captures the
 * id when it is built.
 */
package com.zenvano.fansclub.ui.weibo;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ActionButtonHelpers;
import com.zenvano.fansclub.components.CommentBottomBar2;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.comments.CommentInputDialogFragment;

public class WeiboPageBottomBar extends CommentBottomBar2 {
  private ActionButtonHelpers.LikeButtonHelper icon1Helper;
  private ActionButtonHelpers.FavoriteButtonHelper icon2Helper;
  private ActionButtonHelpers.CommentActionHelper moreHelper;
  /**
   * Stays 0 until setCommentItemId is called.
   */
  private long commentItemId;

  public WeiboPageBottomBar(Context context) {
    this(context, null);
  }

  public WeiboPageBottomBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WeiboPageBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public final void showIcon1() {
    super.showIcon1();

    // The cast requires the bar to sit in a BaseActivity; any other host context throws
    // ClassCastException.
    icon1Helper = new ActionButtonHelpers.LikeButtonHelper((BaseActivity) baseContext, "WEIBO", commentItemId);
    icon1Helper.bindButton(btnIcon1, R.color.icon_dark);
  }

  @Override public final void showIcon2() {
    super.showIcon2();

    icon2Helper = new ActionButtonHelpers.FavoriteButtonHelper((BaseActivity) baseContext, "WEIBO", commentItemId);
    icon2Helper.bindButton(btnIcon2, R.color.icon_dark);
  }

  @Override public final void showMoreButton() {
    super.showMoreButton();

    moreHelper = new ActionButtonHelpers.CommentActionHelper((BaseActivity) baseContext, "WEIBO", commentItemId);
    // Share, report and copy are all enabled before bindButton, so the bound button has those
    // actions turned on.
    moreHelper.shareEnabled = true;
    moreHelper.reportEnabled = true;
    moreHelper.copyEnabled = true;
    moreHelper.bindButton(btnMore, R.color.icon_dark);
  }

  @Override public final CommentInputDialogFragment getCommentDialog() {
    // A new dialog fragment is built on each call, keyed on the current id.
    return CommentInputDialogFragment.newInstance("WEIBO", commentItemId);
  }

  /**
   * Builds and binds all three helpers in one call; calling it again replaces them with new ones.
   */
  public final void initButtons() {
    showIcon1();
    showIcon2();
    showMoreButton();
  }

  // setters

  public void setCommentItemId(long commentItemId) {
    this.commentItemId = commentItemId;
  }
}
