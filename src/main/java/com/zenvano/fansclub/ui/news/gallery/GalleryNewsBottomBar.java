/*
 * Adds the gallery's comment item id to the shared comment bar. The id set by setCommentItemId is
 * read when the more menu is built and again each time a comment dialog is requested, both under
 * the "NEWS_GALLERY" type. showMoreButton creates the menu helper, so setCommentItemId must be
 * called first or the menu keeps id 0.
 */
package com.zenvano.fansclub.ui.news.gallery;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ActionButtonHelpers;
import com.zenvano.fansclub.components.CommentBottomBar2;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.comments.CommentInputDialogFragment;

/**
 * The gallery page's comment bar: the comment input and the "more" menu (share, favorite).
 */
public class GalleryNewsBottomBar extends CommentBottomBar2 {
    /**
     * Stays 0 until setCommentItemId is called.
     */
    private long commentItemId;
    private ActionButtonHelpers.CommentActionHelper moreMenu;

    public GalleryNewsBottomBar(Context context) {
        this(context, null);
    }

    public GalleryNewsBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryNewsBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void showMoreButton() {
        super.showMoreButton();
        // Each call builds a new helper, so a deletable flag set on an earlier helper is lost.
        moreMenu = new ActionButtonHelpers.CommentActionHelper((BaseActivity) baseContext, "NEWS_GALLERY", commentItemId);
        moreMenu.shareEnabled = true;
        moreMenu.reportEnabled = true;
        moreMenu.favoriteEnabled = true;
        moreMenu.bindButton(btnMore, R.color.icon_dark);
    }

    @Override
    public final CommentInputDialogFragment getCommentDialog() {
        // Reads the id at call time, so the dialog uses the latest setCommentItemId value even
        // after the menu was built.
        return CommentInputDialogFragment.newInstance("NEWS_GALLERY", commentItemId);
    }

    public void setCommentItemId(long commentItemId) {
        this.commentItemId = commentItemId;
    }

    /** Does nothing until showMoreButton has made the menu. */
    public void setDeletable(boolean deletable) {
        if (moreMenu != null) {
            moreMenu.deletable = deletable;
        }
    }
}
