/*
 * Wires CommentBottomBar to its inflated layout. btn_comments is required and cast to Button,
 * while btn_comment is looked up only for its click handler. Both views get debounced click
 * listeners that forward to the bar's handler methods.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class CommentBottomBar_ViewBinding extends BaseLinearLayout_ViewBinding {
    private CommentBottomBar target;

    private View viewBtnComments;
    private View viewBtnComment;

    public CommentBottomBar_ViewBinding(final CommentBottomBar target, View source) {
        super(target, source);

        this.target = target;

        // The required lookup fails with the quoted field and method names when btn_comments is
        // missing from the layout.
        View view = Utils.findRequiredView(source, R.id.btn_comments, "field 'btnComments' and method 'onCommentsClick'");
        target.btnComments = Utils.castView(view, R.id.btn_comments, "field 'btnComments'", Button.class);
        viewBtnComments = view;
        viewBtnComments.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCommentsClick(clicked);
            }
        });

        // This view is not stored in a field of the bar; only its click reaches onCommentBtnClick,
        // which opens the input dialog.
        viewBtnComment = Utils.findRequiredView(source, R.id.btn_comment, "method 'onCommentBtnClick'");
        viewBtnComment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCommentBtnClick(clicked);
            }
        });
    }
}
