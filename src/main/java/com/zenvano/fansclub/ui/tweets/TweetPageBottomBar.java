/*
 * Bottom bar for the tweet page. It attaches like, favorite and more-action helpers to the buttons
 * of CommentBottomBar2, all keyed by "TWEET" and commentItemId, and supplies a comment dialog for
 * the same item. Callers must call setCommentItemId before setupButtons, because each helper
 * copies the id when it is built. setDeletable reaches the more-button helper only after
 * setupButtons has created it.
 */
package com.zenvano.fansclub.ui.tweets;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ActionButtonHelpers.CommentActionHelper;
import com.zenvano.fansclub.components.ActionButtonHelpers.FavoriteButtonHelper;
import com.zenvano.fansclub.components.ActionButtonHelpers.LikeButtonHelper;
import com.zenvano.fansclub.components.CommentBottomBar2;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.comments.CommentInputDialogFragment;

public class TweetPageBottomBar extends CommentBottomBar2 {
  /**
   * Zero until setCommentItemId is called; helpers and dialogs built earlier use that zero.
   */
  private long commentItemId;
  private LikeButtonHelper icon1Helper;
  private FavoriteButtonHelper icon2Helper;
  private CommentActionHelper moreIconHelper;

  /**
   * The constructors chain down to the three-argument one, with a null attribute set and a default
   * style of 0.
   */
  public TweetPageBottomBar(final Context context) {
    this(context, null);
  }

  public TweetPageBottomBar(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TweetPageBottomBar(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public final void showIcon1() {
    super.showIcon1();

    // baseContext must be a BaseActivity or this cast throws ClassCastException; each call
    // replaces any earlier helper with a new one.
    icon1Helper = new LikeButtonHelper((BaseActivity) baseContext, "TWEET", commentItemId);
    icon1Helper.bindButton(btnIcon1, R.color.icon_dark);
  }

  @Override
  public final void showIcon2() {
    super.showIcon2();

    icon2Helper = new FavoriteButtonHelper((BaseActivity) baseContext, "TWEET", commentItemId);
    icon2Helper.bindButton(btnIcon2, R.color.icon_dark);
  }

  @Override
  public final void showMoreButton() {
    super.showMoreButton();

    moreIconHelper = new CommentActionHelper((BaseActivity) baseContext, "TWEET", commentItemId);
    // The more menu enables share, report and comment, while deletable is left to setDeletable.
    moreIconHelper.shareEnabled = true;
    moreIconHelper.reportEnabled = true;
    moreIconHelper.commentable = true;
    moreIconHelper.bindButton(btnMore, R.color.icon_dark);
  }

  /**
   * A new dialog is built on each call, using the id current at that moment.
   */
  @Override
  public final CommentInputDialogFragment getCommentDialog() {
    return CommentInputDialogFragment.newInstance("TWEET", commentItemId);
  }

  public final void setupButtons() {
    showIcon1();
    showIcon2();
    showMoreButton();
  }

  public void setCommentItemId(long commentItemId) {
    this.commentItemId = commentItemId;
  }

  /**
   * Ignored when showMoreButton has not yet run; a later showMoreButton call makes a fresh helper
   * and drops this value.
   */
  public void setDeletable(boolean deletable) {
    if (moreIconHelper != null) {
      moreIconHelper.deletable = deletable;
    }
  }
}
