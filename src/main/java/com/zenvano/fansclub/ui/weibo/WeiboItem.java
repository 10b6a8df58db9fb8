/*
 * Binds one weibo post from a RemoteObject into a list row: author tag name, post or repost
 * action, time, repost author and reason, body text, up to nine thumbnails, and like, favorite and
 * comment buttons. setFromRemoteObject is the entry point: it stores the post id, fills the text,
 * then calls setContent and setImages, and finally wires the bottom buttons with that id. The
 * weiboId field links binding to clicks, because onCommentClick and onWeiboClick open the post
 * page with it. Thumbnail clicks open an image viewer over the single image or over all nine
 * thumbnails in their order.
 */
package com.zenvano.fansclub.ui.weibo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader2;
import com.zenvano.fansclub.components.CommonBottomButtons;
import com.zenvano.fansclub.components.ImageViewerDialog;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.ui.tweets.TweetThumbnailView;

import java.util.ArrayList;
import java.util.List;

public class WeiboItem extends BaseLinearLayout implements RemoteItem {

    @BindView(R.id.text_name)
    TextView textName;

    @BindView(R.id.text_action)
    TextView textAction;

    @BindView(R.id.text_time)
    TextView textTime;

    @BindView(R.id.text_repost_reason)
    SmartTextView textRepostReason;

    @BindView(R.id.text_repost_author)
    TextView textRepostAuthor;

    @BindView(R.id.text_content)
    SmartTextView textContent;

    @BindView(R.id.container_content)
    ViewGroup containerContent;

    @BindView(R.id.image_single)
    TweetThumbnailView imageSingle;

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
     * Set by setFromRemoteObject and read by both click handlers and the bottom buttons, so it
     * must be assigned before any of those are wired or clicked.
     */
    private long weiboId;

    public WeiboItem(Context context) {
        this(context, null);
    }

    public WeiboItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeiboItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Chains ImageLoader2 builders across four views: the repost author line, the repost reason,
     * the content container's background and the body text.
     */
    private void setContent(RemoteObject weibo) {
        String repostAuthor = weibo.getString("repostAuthor");
        String repostReason = weibo.getString("repostReason");
        ImageLoader2.Builder repostAuthorText = ImageLoader2.getInstance()
                .with(textRepostAuthor);
        // Lets the builder hide the author view when its text is empty, so a plain post with no
        // "repostAuthor" shows no author line at all.
        repostAuthorText.hideIfEmpty = true;
        if (!Strings.isNullOrEmpty(repostAuthor)) {
            // A non-empty author gets an "@" prefix, so "alice" is shown as "@alice"; a null or
            // empty author passes null text so the view can hide.
            repostAuthorText = repostAuthorText.text("@" + repostAuthor);
        } else {
            repostAuthorText = repostAuthorText.text((String) null);
        }
        ImageLoader2.Builder repostReasonText = repostAuthorText.with(textRepostReason);
        repostReasonText.hideIfEmpty = true;
        // The container turns gray only for reposts, which are the rows that have a repost author;
        // plain posts keep the default container background.
        repostReasonText.text(repostReason)
                .with(this.containerContent).background(Strings.isNullOrEmpty(repostAuthor) ? R.color.ContainerBackground : R.color.ContainerGray2Background)
                .with(textContent).text(ActivityNavigator.getContentText(weibo));
    }

    /**
     * Sizes the single-image thumbnail from the "ratio" of "image1" and expects that object to be
     * non-null, which setImages checks before calling.
     */
    private void setImageSingle(RemoteObject weibo) {
        // This local variable shadows the image1 thumbnail field; only the image data object is
        // meant here.
        RemoteObject image1 = weibo.getObject("image1");
        ViewGroup.LayoutParams params = this.imageSingle.getLayoutParams();
        double radio = image1.getDouble("ratio");
        // A ratio of 1.2 or more is treated as wide and gets 220x167 dp; 0.833 or less is tall and
        // gets 167x220 dp; anything between is square at 167 dp. For example, 1.5 gives 220x167
        // and 1.0 gives 167x167.
        if (radio >= 1.2) {
            params.width = dpToPx(220.0F);
            params.height = dpToPx(167.0F);
        } else if (radio <= 0.833) {
            params.width = dpToPx(167.0F);
            params.height = dpToPx(220.0F);
        } else {
            params.width = dpToPx(167.0F);
            params.height = dpToPx(167.0F);
        }
        imageSingle.setImage(image1, true);
    }

    /**
     * Every thumbnail and container is hidden first, so nothing shown by an earlier call stays
     * visible when this row is bound to a post with fewer images.
     */
    private void setImages(RemoteObject weibo) {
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
        // Two or more images use the 3x3 grid. All nine slots are passed their "imageN" object,
        // even when the post has fewer images than that.
        if (weibo.getLong("imageCount") > 1) {
            image1.setImage(weibo.getObject("image1"), false);
            image2.setImage(weibo.getObject("image2"), false);
            image3.setImage(weibo.getObject("image3"), false);
            image4.setImage(weibo.getObject("image4"), false);
            image5.setImage(weibo.getObject("image5"), false);
            image6.setImage(weibo.getObject("image6"), false);
            image7.setImage(weibo.getObject("image7"), false);
            image8.setImage(weibo.getObject("image8"), false);
            image9.setImage(weibo.getObject("image9"), false);
            // Each row container is shown only if setImage left at least one of its three
            // thumbnails visible. For example, if only image1 to image4 end up visible, rows 123
            // and 456 show and row 789 stays hidden.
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
        } else if (weibo.getLong("imageCount") == 1 && weibo.getObject("image1") != null) {
            setImageSingle(weibo);
            containerImages.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
        // The layout has to be inflated into this view before ButterKnife.bind runs, because
        // binding looks the views up by id inside it.
        inflate(getContext(), R.layout.item_weibo, this);
        ButterKnife.bind(this);
    }

    @OnClick
    public void onCommentClick(View view) {
        ViewUtils.handleClick(view);
        ActivityNavigator.start(this.getContext(), WeiboPageActivity.class, "weiboId", this.weiboId);
    }

    @OnClick
    public void onThumbnailImageClick(View view) {
        // Builds the list and the start index for the image viewer. A click on the single image
        // gives a list of one item starting at 0.
        List<RemoteObject> imageInfoList = new ArrayList<>();
        int startIndex = 0;
        if (view == this.imageSingle) {
            imageInfoList.add(this.imageSingle.getImage());
        } else {
            TweetThumbnailView[] imageViewList = new TweetThumbnailView[] {
                    image1, image2, image3, image4, image5, image6, image7, image8, image9
            };
            // The list always holds nine entries in grid order, so each entry's position matches
            // the position of its thumbnail in imageViewList.
            imageInfoList.add(image1.getImage());
            imageInfoList.add(image2.getImage());
            imageInfoList.add(image3.getImage());
            imageInfoList.add(image4.getImage());
            imageInfoList.add(image5.getImage());
            imageInfoList.add(image6.getImage());
            imageInfoList.add(image7.getImage());
            imageInfoList.add(image8.getImage());
            imageInfoList.add(image9.getImage());
            // The start index is the clicked view's position in the array. For example, a click on
            // image5 opens the viewer at index 4.
            startIndex = Lists.newArrayList(imageViewList).indexOf(view);
        }
        new ImageViewerDialog(this.getContext(), imageInfoList, startIndex).show();
    }

    @OnClick
    public void onWeiboClick(View view) {
        ViewUtils.handleClick(view);
        ActivityNavigator.start(this.getContext(), WeiboPageActivity.class, "weiboId", this.weiboId);
    }

    @Override
    public void setFromRemoteObject(RemoteObject weibo) {
        // The id is stored first so that the button wiring below, and any later click, use this
        // post's id.
        this.weiboId = weibo.getLong("id");
        textName.setText(weibo.getObject("idolTag").getString("name"));
        textTime.setText(weibo.getTimeText(getContext(), "time", false));
        // Only "POST" and "REPOST" change the action text; any other type leaves it as it was.
        switch (weibo.getString("type")) {
            case "POST":
                textAction.setText(R.string.weibo_text_action_post);
                break;
            case "REPOST":
                textAction.setText(R.string.weibo_text_action_repost);
                break;
        }
        setContent(weibo);
        setImages(weibo);
        // Each button is tied to the item type "WEIBO" and this id before its status and counts
        // are set from the post's liked, favorited and count fields.
        btnLike.setLikeItem("WEIBO", this.weiboId);
        btnLike.setDisplayNonZeroCount(true);
        btnFavorite.setFavoriteItem("WEIBO", this.weiboId);
        btnFavorite.setDisplayNonZeroCount(true);
        btnComment.setCommentItem("WEIBO", this.weiboId);
        btnComment.setDisplayNonZeroCount(true);
        btnLike.setStatus(weibo.getBoolean("liked"));
        btnLike.setCount(weibo.getLong("likeCount"));
        btnFavorite.setStatus(weibo.getBoolean("favorited"));
        btnFavorite.setCount(weibo.getLong("favoriteCount"));
        btnComment.setCount(weibo.getLong("commentCount"));
    }
}
