/*
 * Bottom bar that opens a comment input dialog for a target set through setCommentItem, and can
 * show a second comments button that carries a count badge. inject reads two styled attributes,
 * inflates the bar's layout into itself and binds views, then shows or hides that button based on
 * the attributes. setCommentItem must run before a click on the comment button does anything.
 * setCommentCount creates a single badge on first use and re-styles it on every call.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.mikepenz.a.a_2;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.comments.CommentInputDialogFragment;
import com.zenvano.fansclub.utils.DrawableUtils;

import q.rorbin.badgeview.QBadgeView;

public class CommentBottomBar extends BaseLinearLayout {
    @BindView(R.id.btn_comments) Button btnComments;

    private String replyType;
    private long replyTargetId;
    private long replyCommentId;
    private q.rorbin.badgeview.QBadgeView badgeView;

    public CommentBottomBar(Context context) {
        this(context, null);
    }

    public CommentBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        // Index 1 is the show flag (default false) and index 0 is the icon colour resource
        // (default icon_light); the array is recycled as soon as both are read.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CommentBottomBar, 0, 0);
        boolean showComments = attributes.getBoolean(1, false);
        int colorResId = attributes.getResourceId(0, R.color.icon_light);
        attributes.recycle();

        // Inflation and binding must come before the button styling below, since btnComments is
        // null until bind runs.
        inflate(getContext(), R.layout.view_comment_bottom_bar, this);
        // bind butter knife
        ButterKnife.bind(this);

        // constrain the styles of comments button
        if (showComments) {
            btnComments.setBackground(DrawableUtils.createIcon(getContext(), a_2.a_3.fan_pinglun, colorResId, 24));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(ViewUtils.dpToPx(getContext(), 12.0F), 0, 0, 0);
            btnComments.setLayoutParams(params);
            btnComments.setVisibility(VISIBLE);
        } else {
            // The hidden button gets fresh wrap-content params with zero margins, so it keeps no
            // leftover spacing.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            btnComments.setLayoutParams(params);
            btnComments.setVisibility(GONE);
        }
    }

    @OnClick(R.id.btn_comment)
    public void onCommentBtnClick(View view) {
        // Ignored until setCommentItem supplies a non-empty type and a positive target id;
        // replyCommentId is 0 when the two-argument overload was used.
        if (!Strings.isNullOrEmpty(replyType) && replyTargetId > 0) {
            CommentInputDialogFragment.newInstance(replyType, replyTargetId, replyCommentId).showFromView(this);
        }
    }

    @OnClick(R.id.btn_comments)
    public void onCommentsClick(View view) {
        ViewUtils.handleClick(view);
    }

    public void setCommentCount(int count) {
        // One badge view is reused across calls; bindTarget and the style chain below are
        // reapplied each time.
        if (badgeView == null) {
            badgeView = new QBadgeView(getContext());
        } else {
            badgeView.setExactMode(false);
        }

        badgeView.bindTarget(btnComments)
                .setBadgeTextSize(10, true)
                .setBadgeTextColor(ContextCompat.getColor(getContext(), R.color.TextPrimaryLight))
                .setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.red))
                .setShowShadow(false).setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgePadding(3.0F, true)
                .setGravityOffset(2, true);

        badgeView.setBadgeNumber(count);
        // A negative count gets padding 4 instead of the 3 set above.
        if (count < 0) badgeView.setBadgePadding(4.0F, true);
    }

    public void setCommentCount(long count) {
        // Narrows the count to int before delegating.
        setCommentCount((int) count);
    }

    public void setCommentItem(String targetType, long targetId) {
        setCommentItem(targetType, targetId, 0);
    }

    public void setCommentItem(String targetType, long targetId, long commentId) {
        this.replyType = targetType;
        this.replyTargetId = targetId;
        this.replyCommentId = commentId;
    }
}
