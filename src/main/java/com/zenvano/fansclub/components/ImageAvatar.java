/*
 * Shows a round avatar image with optional bottom-right and top-right badge images, sized and
 * bordered from XML attributes read in inject. setAvatar loads the avatar from a URL and sets the
 * bottom-right badge to the certified drawable or to no resource, reusing the badge size and
 * border kept from inflation. Clicking the avatar opens a screen chosen from the ids given by the
 * setters: a profile when userId is positive, otherwise an idol tag circle, otherwise a topic, and
 * nothing when none of them is positive.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader2;
import com.zenvano.fansclub.ui.BaseFrameLayout;
import com.zenvano.fansclub.ui.circles.IdolTagCircleActivity;
import com.zenvano.fansclub.ui.profile.ProfileActivity;
import com.zenvano.fansclub.ui.topics.TopicActivity;

public class ImageAvatar extends BaseFrameLayout {

    /**
     * These three ids choose the click target. Each stays 0 until its setter is called, and a
     * value of 0 or below counts as unset.
     */
    private long idolTagId;
    private long topicId;
    private long userId;

    @BindView(R.id.image_main_avatar)
    RoundedImageView imageMainAvatar;
    @BindView(R.id.image_bottom_right_badge)
    RoundedImageView imageBottomRightBadge;
    @BindView(R.id.image_top_right_badge)
    RoundedImageView imageTopRightBadge;

    /**
     * The bottom-right badge's size and border width, kept from inject so that setCertify can
     * apply them again each time the avatar is set.
     */
    private float badgeWidth;
    private float badgeHeight;
    private float badgeBorderWidth;

    public ImageAvatar(Context context) {
        this(context, null);
    }

    public ImageAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses the certified drawable, or 0 for no resource. hideIfEmpty is set before resource is
     * called, so the flag is already in place when the resource is applied.
     */
    private void setCertify(boolean certified) {
        int badgeResId = certified ? R.drawable.ic_certified : 0;
        ImageLoader2.Builder builder = ImageLoader2.getInstance().with(imageBottomRightBadge);
        builder.hideIfEmpty = true;
        builder.size(badgeWidth, badgeHeight)
                .resource(badgeResId);
        imageBottomRightBadge.setBorderWidth(badgeBorderWidth);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        TypedArray style =
                context.obtainStyledAttributes(attrs, R.styleable.ImageAvatar, 0, 0);

        // Values are read by index within the ImageAvatar styleable. 0 is the border color, 1 the
        // border width, 2 the height, 3 the main image and 4 the width. 5 to 8 are the
        // bottom-right badge's border, height, image and width. 9 to 11 are the top-right badge's
        // height, image and width.
        int mainResId = style.getResourceId(3, 0);
        // Without a size the main avatar fills the view (MATCH_PARENT).
        float mainWidth = style.getDimension(4, ViewGroup.LayoutParams.MATCH_PARENT);
        float mainHeight = style.getDimension(2, ViewGroup.LayoutParams.MATCH_PARENT);
        float mainBorderWidth = style.getDimension(1, 0);
        // When these attributes are absent, the border color falls back to colorPrimary and the
        // border width to 0.
        int mainBorderColor = style.getColor(0, getResources().getColor(R.color.colorPrimary));

        int bottomRightBadge = style.getResourceId(7, 0);
        // Badges default to 18dp square and the bottom badge border to 1.5dp; dpToPx converts
        // these defaults to pixels.
        badgeWidth = style.getDimension(8, dpToPx(18));
        badgeHeight = style.getDimension(6, dpToPx(18));
        badgeBorderWidth = style.getDimension(5, dpToPx(1.5f));

        int topRightBadge = style.getResourceId(10, 0);
        float topBadgeWidth = style.getDimension(11, dpToPx(18));
        float topBadgeHeight = style.getDimension(9, dpToPx(18));

        // Every value needed later has already been copied into locals or fields, so the array can
        // be recycled before inflating.
        style.recycle();

        // Binding must follow inflate, since the avatar and badge fields point into this layout.
        inflate(getContext(), R.layout.view_image_avatar, this);
        ButterKnife.bind(this);

        // The main size is cast to int. The MATCH_PARENT default survives the cast as -1.
        ImageLoader2.getInstance().with(imageMainAvatar)
                .size((int) mainWidth, (int) mainHeight)
                .oval()
                .resource(mainResId);
        imageMainAvatar.setBorderWidth(mainBorderWidth);
        imageMainAvatar.setBorderColor(mainBorderColor);

        ImageLoader2.Builder builder = ImageLoader2.getInstance().with(imageBottomRightBadge);
        builder.hideIfEmpty = true;
        builder.size(badgeWidth, badgeHeight)
                .resource(bottomRightBadge);
        imageBottomRightBadge.setBorderWidth(badgeBorderWidth);

        // The top-right badge gets a size but, unlike the bottom-right one, no border width.
        builder = ImageLoader2.getInstance().with(imageTopRightBadge);
        builder.hideIfEmpty = true;
        builder.size(topBadgeWidth, topBadgeHeight)
                .resource(topRightBadge);
    }

    /**
     * The generated binding wires this to the main avatar image only. ViewUtils.handleClick runs
     * on every tap, even when no id is set and no screen opens.
     */
    @OnClick
    public void onAvatarClick(View view) {
        ViewUtils.handleClick(view);
        // Priority order: userId wins over idolTagId, which wins over topicId. Example: with
        // userId 0, idolTagId 12 and topicId 40, IdolTagCircleActivity opens with the extra
        // "idolTagId" set to 12.
        if (userId > 0) {
            ActivityNavigator.start(getContext(), ProfileActivity.class, "userId",
                    userId);
        } else if (idolTagId > 0) {
            ActivityNavigator.start(getContext(), IdolTagCircleActivity.class,
                    "idolTagId", idolTagId);
        } else if (topicId > 0) {
            ActivityNavigator.start(getContext(), TopicActivity.class, "topicId",
                    topicId);
        }
    }

    /**
     * Loads the URL into the main avatar as an oval with the builder's avatar flag on. It then
     * updates the certified badge using the sizes kept from inject.
     */
    public void setAvatar(String avatarUrl, boolean certified) {
        ImageLoader2.Builder imageLoaderBuilder =
                ImageLoader2.getInstance().with(imageMainAvatar).oval();
        imageLoaderBuilder.avatar = true;
        imageLoaderBuilder.load(avatarUrl);
        setCertify(certified);
    }

    public void setAvatarDimensions(int width, int height) {
        ImageLoader2.getInstance().with(imageMainAvatar)
                .size(width, height);
    }

    /**
     * Unlike setCertify, this sets neither size nor border width on the badge.
     */
    public void setBottomRightBadge(int resId) {
        ImageLoader2.Builder builder = ImageLoader2.getInstance().with(imageBottomRightBadge);
        builder.hideIfEmpty = true;
        builder.resource(resId);
    }

    /**
     * Read only on click, and only when userId is not positive.
     */
    public void setIdolTagId(long idolTagId) {
        this.idolTagId = idolTagId;
    }

    public void setTopRightBadge(int resId) {
        ImageLoader2.Builder builder = ImageLoader2.getInstance().with(imageTopRightBadge);
        builder.hideIfEmpty = true;
        builder.resource(resId);
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
