/*
 * Binds CommentBottomBar2's buttons to its fields and routes clicks. The three icon buttons are
 * looked up as optional and may stay null. btn_more and btn_comment are required and get debounced
 * click listeners that call onMoreButtonClick and onCommentBtnClick.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class CommentBottomBar2_ViewBinding extends BaseLinearLayout_ViewBinding {
    private CommentBottomBar2 target;

    private View moreButtonView;
    private View commentButtonView;

    public CommentBottomBar2_ViewBinding(final CommentBottomBar2 target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.btnIcon1 = Utils.findOptionalViewAsType(source, R.id.btn_icon1, "field 'btnIcon1'", Button.class);
        target.btnIcon2 = Utils.findOptionalViewAsType(source, R.id.btn_icon2, "field 'btnIcon2'", Button.class);
        target.btnIcon3 = Utils.findOptionalViewAsType(source, R.id.btn_icon3, "field 'btnIcon3'", Button.class);
        // findRequiredView throws with this description if the view is absent, so a layout without
        // btn_more fails at bind time rather than on the first click.
        view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onMoreButtonClick'");
        target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", Button.class);
        moreButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public final void doClick(View v) {
                target.onMoreButtonClick(v);
            }
        });
        // btn_comment has no field in the target; only its click handler is wired.
        view = Utils.findRequiredView(source, R.id.btn_comment, "method 'onCommentBtnClick'");
        commentButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public final void doClick(View v) {
                target.onCommentBtnClick(v);
            }
        });
    }
}
