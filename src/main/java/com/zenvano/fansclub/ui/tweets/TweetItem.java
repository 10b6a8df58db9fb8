/*
 * Binds one tweet from a server response into a list row that shows author, time, tags, title,
 * text, an image grid or single image or video, and like, favorite and comment buttons.
 * setFromRemoteObject is the entry point: it caches the ids and flags that the click handlers
 * later read, then fills every part of the row. inject must run first, because it inflates the
 * layout and binds the view fields through TweetItem_ViewBinding. Clicks on the row or the comment
 * button open the tweet page, thumbnail clicks open an image viewer, and the more button opens
 * TweetItemContextMenuPopup with the cached ids.
 */
package com.zenvano.fansclub.ui.tweets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.CommonBottomButtons;
import com.zenvano.fansclub.components.ImageViewerDialog;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.ui.videos.BaseVideoPlayerItem;
import com.zenvano.fansclub.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class TweetItem extends BaseVideoPlayerItem implements RemoteItem {

    @BindView(R.id.image_1)
    TweetThumbnailView image1;

    @BindView(R.id.image_2)
    TweetThumbnailView image2;

    @BindView(R.id.image_3)
    TweetThumbnailView image3;

    @BindView(R.id.image_4)
    TweetThumbnailView image4;

    @BindView(R.id.image_5)
    TweetThumbnailView image5;

    @BindView(R.id.image_6)
    TweetThumbnailView image6;

    @BindView(R.id.image_7)
    TweetThumbnailView image7;

    @BindView(R.id.image_8)
    TweetThumbnailView image8;

    @BindView(R.id.image_9)
    TweetThumbnailView image9;

    @BindView(R.id.image_single)
    TweetThumbnailView imageSingle;

    @BindView(R.id.container_images)
    ViewGroup containerImages;

    @BindView(R.id.container_image123)
    ViewGroup containerImage123;

    @BindView(R.id.container_image456)
    ViewGroup containerImage456;

    @BindView(R.id.container_image789)
    ViewGroup containerImage789;

    @BindView(R.id.btn_like)
    CommonBottomButtons.BottomLikeButton btnLike;

    @BindView(R.id.btn_favorite)
    CommonBottomButtons.BottomFavoriteButton btnFavorite;

    @BindView(R.id.btn_comment)
    CommonBottomButtons.BottomCommentButton btnComment;

    /**
     * Ids and flags cached by setFromRemoteObject for the click handlers. All stay 0 or false
     * until the first bind.
     */
    private long tweetId;
    private long userId;
    private long idolTagCircleId;
    /**
     * True when the response carries the HIDDEN status, which makes the popup offer the recover
     * button.
     */
    private boolean hidden;
    /**
     * True only when the server marks the tweet deletable, its author is not the current user, and
     * it belongs to an idol tag circle (id > 0).
     */
    private boolean deletable;

    public TweetItem(Context context) {
        this(context, null);
    }

    public TweetItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TweetItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sizes the lone thumbnail from the width/height ratio in "image1". For example, 1.5 gives
     * 220x167 dp, 0.75 gives 167x220 dp, and 1.0 gives 167x167 dp. The bounds are inclusive:
     * exactly 1.2 counts as landscape and exactly 0.833 as portrait. The caller must ensure
     * "image1" is non-null, since its ratio is read without a check.
     */
    private void setImageSingle(RemoteObject response) {
        RemoteObject remoteObject = response.getObject("image1");
        ViewGroup.LayoutParams layoutParams = imageSingle.getLayoutParams();
        double ratio = remoteObject.getDouble("ratio");
        // Landscape, portrait and near-square images get different thumbnail sizes
        int height;
        if (ratio >= 1.2) {
            layoutParams.width = dpToPx(220f);
            height = dpToPx(167f);
        } else if (ratio <= 0.833) {
            layoutParams.width = dpToPx(167f);
            height = dpToPx(220f);
        } else {
            layoutParams.width = dpToPx(167f);
            height = dpToPx(167f);
        }
        layoutParams.height = height;
        imageSingle.setImage(remoteObject, true);
    }

    /**
     * Hides every thumbnail and container first, so that a recycled row never keeps images from a
     * previous tweet. With imageCount 0, or 1 with no "image1", everything stays hidden.
     */
    private void setImages(RemoteObject response) {
        image1.setVisibility(View.GONE);
        image2.setVisibility(View.GONE);
        image3.setVisibility(View.GONE);
        image4.setVisibility(View.GONE);
        image5.setVisibility(View.GONE);
        image6.setVisibility(View.GONE);
        image7.setVisibility(View.GONE);
        image8.setVisibility(View.GONE);
        image9.setVisibility(View.GONE);
        imageSingle.setVisibility(View.GONE);
        containerImages.setVisibility(View.GONE);
        containerImage123.setVisibility(View.GONE);
        containerImage456.setVisibility(View.GONE);
        containerImage789.setVisibility(View.GONE);
        // More than one image fills all nine grid cells. Each row container is then shown only if
        // at least one of its three thumbnails came out VISIBLE after setImage, so a 4-image tweet
        // shows rows 1 and 2 only.
        if (response.getLong("imageCount") > 1) {
            image1.setImage(response.getObject("image1"), false);
            image2.setImage(response.getObject("image2"), false);
            image3.setImage(response.getObject("image3"), false);
            image4.setImage(response.getObject("image4"), false);
            image5.setImage(response.getObject("image5"), false);
            image6.setImage(response.getObject("image6"), false);
            image7.setImage(response.getObject("image7"), false);
            image8.setImage(response.getObject("image8"), false);
            image9.setImage(response.getObject("image9"), false);
            if (image1.getVisibility() == View.VISIBLE || image2.getVisibility() == View.VISIBLE || image3.getVisibility() == View.VISIBLE) {
                containerImage123.setVisibility(View.VISIBLE);
            }
            if (image4.getVisibility() == View.VISIBLE || image5.getVisibility() == View.VISIBLE || image6.getVisibility() == View.VISIBLE) {
                containerImage456.setVisibility(View.VISIBLE);
            }
            if (image7.getVisibility() == View.VISIBLE || image8.getVisibility() == View.VISIBLE || image9.getVisibility() == View.VISIBLE) {
                containerImage789.setVisibility(View.VISIBLE);
            }
            containerImages.setVisibility(View.VISIBLE);
        } else if (response.getLong("imageCount") == 1 && response.getObject("image1") != null) {
            setImageSingle(response);
            containerImages.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A video takes precedence: it hides the image container that setImages may just have shown.
     * This is why setFromRemoteObject calls setImages before setVideo.
     */
    private void setVideo(RemoteObject object) {
        if (object != null) {
            containerImages.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.setVideoInList(object, false);
        } else {
            videoPlayer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.item_tweet, this);
        ButterKnife.bind(this);
    }

    @OnClick
    public void onCommentClick(View clickedView) {
        ViewUtils.handleClick(clickedView);
        ActivityNavigator.start(getContext(), TweetPageActivity.class, "tweetId", tweetId);
    }

    @OnClick
    public void onMoreClick(View clickedView) {
        // The popup is shown only when both cached ids pass ToastHelper.isValid. It receives the
        // author and circle ids so that it can follow or ban the author.
        if (ToastHelper.isValid(tweetId) && ToastHelper.isValid(userId)) {
            TweetItemContextMenuPopup tweetItemContextMenuPopup = new TweetItemContextMenuPopup(getContext(), tweetId, userId, idolTagCircleId);
            // the popup's buttons are bound when it is created, before they are shown or hidden
            tweetItemContextMenuPopup.create();
            // Recover appears only for hidden tweets, and ban only for deletable tweets in a
            // circle.
            tweetItemContextMenuPopup.btnRecover.setVisibility(hidden ? View.VISIBLE : View.GONE);
            tweetItemContextMenuPopup.btnBan.setVisibility(deletable && tweetItemContextMenuPopup.idolTagCircleId > 0L ? View.VISIBLE : View.GONE);
            // The anchor offset is half the button's width and minus half its height. The popup's
            // adjustX then moves it left by its own width.
            tweetItemContextMenuPopup.showAt(clickedView, clickedView.getMeasuredWidth() / 2, -clickedView.getMeasuredHeight() / 2);
        }
    }

    @OnClick
    public void onThumbnailImageClick(View clickedView) {
        List images = new ArrayList<>();
        int position = 0;
        if (clickedView == imageSingle) {
            images.add(imageSingle.getImage());
        } else {
            images.add(image1.getImage());
            images.add(image2.getImage());
            images.add(image3.getImage());
            images.add(image4.getImage());
            images.add(image5.getImage());
            images.add(image6.getImage());
            images.add(image7.getImage());
            images.add(image8.getImage());
            images.add(image9.getImage());
            position = Lists.newArrayList(new TweetThumbnailView[]{image1, image2, image3, image4, image5, image6, image7,
                    image8, image9}).indexOf(clickedView);
        }
        new ImageViewerDialog(getContext(), images, position).show();
    }

    @OnClick
    public void onTweetClick(View clickedView) {
        ViewUtils.handleClick(clickedView);
        ActivityNavigator.start(getContext(), TweetPageActivity.class, "tweetId", tweetId);
    }

    @Override
    public void setFromRemoteObject(RemoteObject response) {
        tweetId = response.getLong("id");
        userId = response.getLong("userId");
        idolTagCircleId = response.getLongValue("idolTagCircleId");
        hidden = response.hasStatus("HIDDEN");
        deletable = response.getBoolean("deletable") && userId != currentUserId.longValue() && idolTagCircleId > 0;
        setUser(response.getObject("user"));
        setTime(response.getTimeText(getContext(), "time", false));
        showTags(response.getLongList("idolTagIds"), response.getStringArray("idolTags"));
        setImages(response);
        setVideo(response.getObject("video1"));
        setTitle(response.getString("title"));
        setContent(response.getString("content"));
        // Each bottom button is first keyed to the "TWEET" type and this tweet's id, then given
        // its server-side status and count.
        btnLike.setLikeItem("TWEET", tweetId);
        btnLike.setDisplayNonZeroCount(true);
        btnFavorite.setFavoriteItem("TWEET", tweetId);
        btnFavorite.setDisplayNonZeroCount(true);
        btnComment.setCommentItem("TWEET", tweetId);
        btnComment.setDisplayNonZeroCount(true);
        btnLike.setStatus(response.getBoolean("liked"));
        btnLike.setCount(response.getLong("likeCount"));
        btnFavorite.setStatus(response.getBoolean("favorited"));
        btnFavorite.setCount(response.getLong("favoriteCount"));
        btnComment.setCount(response.getLong("commentCount"));
    }

    @Override
    public void setTitle(String string) {
        super.setTitle(getString(R.string.common_text_title_wrapper, string));
    }
}
