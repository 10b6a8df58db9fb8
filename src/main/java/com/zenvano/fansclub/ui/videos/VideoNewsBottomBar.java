/*
 * A comment bottom bar for video news. The caller sets the news id, and refreshActions then builds
 * a comment action helper with share, favorite and report enabled and binds it to the more button.
 * The comment dialog is created for the same NEWS_VIDEO item id. setDeletable forwards its flag
 * only to a helper that already exists.
 */
package com.zenvano.fansclub.ui.videos;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ActionButtonHelpers;
import com.zenvano.fansclub.components.CommentBottomBar2;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.comments.CommentInputDialogFragment;

public class VideoNewsBottomBar extends CommentBottomBar2 {
  private long commentItemId;
  private ActionButtonHelpers.CommentActionHelper commentActionHelper;

  public VideoNewsBottomBar(Context context) {
    this(context, null);
  }

  public VideoNewsBottomBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VideoNewsBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setDeletable(boolean deletable) {
    // Ignored until showMoreButton has built the helper, so this must be called after
    // refreshActions.
    if (commentActionHelper != null) {
      commentActionHelper.deletable = deletable;
    }
  }

  public void setCommentItemId(long commentItemId) {
    this.commentItemId = commentItemId;
  }

  public final void refreshActions() {
    showMoreButton();
  }

  @Override
  public final void showMoreButton() {
    super.showMoreButton();

    // Each call builds a new helper, so a deletable value set on the previous helper is not
    // carried over. The bar's context must be a BaseActivity for the cast to succeed.
    commentActionHelper =
        new ActionButtonHelpers.CommentActionHelper((BaseActivity) baseContext, "NEWS_VIDEO", commentItemId);
    commentActionHelper.shareEnabled = true;
    commentActionHelper.favoriteEnabled = true;
    commentActionHelper.reportEnabled = true;
    commentActionHelper.bindButton(btnMore, R.color.icon_dark);
  }

  @Override
  public final CommentInputDialogFragment getCommentDialog() {
    return CommentInputDialogFragment.newInstance("NEWS_VIDEO", commentItemId);
  }
}
