/*
 * Footer shown under a post that fills in or hides its avatar, feature label, author, circle name,
 * time and comment count. Layout inflation and view binding happen once in inject. After that,
 * every setter except setAuthor and setCommentAlignRight also sets its part's visibility. Callers
 * choose what appears for a post by calling a setter or its setNo counterpart.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.ui.BaseRelativeLayout;

public class SimplePostFooter extends BaseRelativeLayout {

    @BindView(R.id.image_avatar) ImageAvatar imageAvatar;
    @BindView(R.id.text_feature) TextView textFeature;

    @BindView(R.id.text_author) TextView textAuthor;
    @BindView(R.id.text_idol_tag_circle) TextView textIdolTagCircle;

    @BindView(R.id.text_time) TextView textTime;
    @BindView(R.id.text_comment_count) TextView textCommentCount;

    public SimplePostFooter(Context context) {
        this(context, null);
    }

    public SimplePostFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePostFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Inflates the footer layout into this view and binds the fields. Every setter dereferences
     * those fields, so none of them can be used before this runs.
     */
    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);

        inflate(getContext(), R.layout.view_simple_post_footer, this);
        ButterKnife.bind(this);
    }

    public void setAuthor(String author) {
        textAuthor.setText(author);
    }

    /**
     * Drops the RIGHT_OF rule and pins the comment count to the parent's right edge. Setting the
     * params back makes the layout apply the changed rules.
     */
    public void setCommentAlignRight() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textCommentCount.getLayoutParams();
        lp.removeRule(RelativeLayout.RIGHT_OF);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textCommentCount.setLayoutParams(lp);
    }

    /**
     * The count fills the format argument of common_text_how_many_comment2; then the app font is
     * applied and the view is shown.
     */
    public void setCommentCount(long commentCount) {
        textCommentCount.setText(getString(R.string.common_text_how_many_comment2, commentCount));
        ActivityNavigator.applyFont(textCommentCount);
        textCommentCount.setVisibility(View.VISIBLE);
    }

    /**
     * Null, empty or NONE hides the label. Any other text is shown: the single literal checked
     * below gets red text and the red background, and every other value gets the colored-primary
     * style. Both branches set both properties, so an earlier value's style does not carry over.
     */
    public void setFeature(String feature) {
        if (Strings.isNullOrEmpty(feature) || feature.equals("NONE")) {
            textFeature.setVisibility(View.GONE);
        } else {
            textFeature.setText(feature);
            if (feature.equals("热门")) {
                textFeature.setTextColor(getResources().getColor(R.color.red));
                textFeature.setBackgroundResource(R.drawable.bg_item_feature_red);
            } else {
                textFeature.setTextColor(getResources().getColor(R.color.TextPrimaryColored));
                textFeature.setBackgroundResource(R.drawable.bg_item_feature);
            }
            textFeature.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads id and avatar from the given object, which must not be null. setUserAvatar fills the
     * same ImageAvatar but gives it a user id instead.
     */
    public void setIdolTagAvatar(RemoteObject idolTag) {
        imageAvatar.setIdolTagId(idolTag.getLong("id"));
        imageAvatar.setAvatar(idolTag.getString("avatar"), false);
        imageAvatar.setVisibility(View.VISIBLE);
    }

    /**
     * Null or empty hides the circle line; otherwise the name fills the common_text_post_at_circle
     * format.
     */
    public void setIdolTagCircle(String idolTagCircle) {
        if (!Strings.isNullOrEmpty(idolTagCircle)) {
            textIdolTagCircle.setText(getString(R.string.common_text_post_at_circle, idolTagCircle));
            textIdolTagCircle.setVisibility(View.VISIBLE);
        } else {
            textIdolTagCircle.setVisibility(View.GONE);
        }
    }

    public void setNoAvatar() {
        imageAvatar.setVisibility(View.GONE);
    }

    public void setNoCommentCount() {
        textCommentCount.setVisibility(View.GONE);
    }

    public void setNoFeature() {
        textFeature.setVisibility(View.GONE);
    }

    public void setNoIdolTagCircle() {
        textIdolTagCircle.setVisibility(View.GONE);
    }

    public void setNoTime() {
        textTime.setVisibility(View.GONE);
    }

    public void setTime(String time) {
        textTime.setText(time);
        ActivityNavigator.applyFont(textTime);
        textTime.setVisibility(View.VISIBLE);
    }

    /**
     * Same as setTime, but wraps the time in the common_text_publish_at format.
     */
    public void setTimePostAt(String time) {
        textTime.setText(getString(R.string.common_text_publish_at, time));
        ActivityNavigator.applyFont(textTime);
        textTime.setVisibility(View.VISIBLE);
    }

    public void setUserAvatar(RemoteObject user) {
        imageAvatar.setUserId(user.getLong("id"));
        imageAvatar.setAvatar(user.getString("avatar"), false);
        imageAvatar.setVisibility(View.VISIBLE);
    }
}
