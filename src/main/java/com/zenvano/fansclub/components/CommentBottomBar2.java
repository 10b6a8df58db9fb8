/*
 * Bottom comment bar whose layout is inflated and bound once in inject, after which subclasses
 * reveal the optional icon buttons and the more button and supply the comment dialog. Clicks reach
 * onMoreButtonClick and onCommentBtnClick through the CommentBottomBar2_ViewBinding constructor
 * that ButterKnife.bind runs. The comment path hides the keyboard, asks the subclass for a dialog
 * and shows it anchored to this bar.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.comments.CommentInputDialogFragment;

/**
 * 评论界面的底部评论栏，包括图标按钮、评论按钮和 more 按钮
 */
public abstract class CommentBottomBar2 extends BaseLinearLayout {
    @BindView(R.id.btn_icon1) protected Button btnIcon1;
    @BindView(R.id.btn_icon2) protected Button btnIcon2;
    @BindView(R.id.btn_icon3) protected Button btnIcon3;
    @BindView(R.id.btn_more) protected Button btnMore;

    public CommentBottomBar2(Context context) {
        this(context, null);
    }

    public CommentBottomBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentBottomBar2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
        // Inflation must come before binding, because ButterKnife looks the views up among this
        // layout's children. A layout from an overridden getLayoutResId must still contain
        // btn_more and btn_comment, or binding throws.
        inflate(getContext(), getLayoutResId(), this);
        ButterKnife.bind(this);
    }

    public int getLayoutResId() {
        return R.layout.view_comment_bottom_bar2;
    }

    /**
     * btn_icon1 and btn_icon2 are bound as optional, so they are null when the chosen layout lacks
     * them; btnMore is required and needs no check.
     */
    protected void showIcon1() {
        if (btnIcon1 != null)
            btnIcon1.setVisibility(VISIBLE);
    }

    protected void showIcon2() {
        if (btnIcon2 != null)
            btnIcon2.setVisibility(VISIBLE);
    }

    protected void showMoreButton() {
        btnMore.setVisibility(VISIBLE);
    }

    @OnClick
    public void onMoreButtonClick(View v) {
        // overwrite in sub-classes
    }

    protected abstract CommentInputDialogFragment getCommentDialog();

    @SuppressWarnings("unused")
    @OnClick
    public void onCommentBtnClick(View v) {
        ViewUtils.hideKeyboard(v);
        CommentInputDialogFragment dialog = getCommentDialog();
        if (dialog != null)
            dialog.showFromView(this);
    }
}
