/*
 * Binds TweetItem's views after the base class has bound its own, and routes clicks to the item's
 * handlers. All ten thumbnails share onThumbnailImageClick, which tells them apart by identity.
 * The comment button goes to onCommentClick, the row itself to onTweetClick, and the more button
 * to onMoreClick. The containers and the like and favorite buttons are bound as fields only,
 * without listeners. The clickable views are kept in fields alongside target.
 */
package com.zenvano.fansclub.ui.tweets;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.CommonBottomButtons;
import com.zenvano.fansclub.ui.videos.BaseVideoPlayerItem_ViewBinding;

public class TweetItem_ViewBinding extends BaseVideoPlayerItem_ViewBinding {
    private TweetItem target;

    private View imageSingleView;

    private View image1View;

    private View image2View;

    private View image3View;

    private View image4View;

    private View image5View;

    private View image6View;

    private View image7View;

    private View image8View;

    private View image9View;

    private View btnCommentView;

    private View tweetView;

    private View btnMoreView;

    public TweetItem_ViewBinding(TweetItem target, View source) {
        // The base binding runs before any TweetItem field is assigned.
        super(target, source);
        this.target = target;

        // Every id here is required, so item_tweet must contain all of them or binding throws.
        View view = Utils.findRequiredView(source, R.id.image_single, "field 'imageSingle' and method 'onThumbnailImageClick'");
        target.imageSingle = Utils.castView(view, R.id.image_single, "field 'imageSingle'", TweetThumbnailView.class);
        imageSingleView = view;
        // Each thumbnail passes itself as clickedView, which lets onThumbnailImageClick tell the
        // single image from the nine grid cells and compute the index.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onThumbnailImageClick(clickedView);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.image_1, "field 'image1' and method 'onThumbnailImageClick'");
        target.image1 = Utils.castView(view2, R.id.image_1, "field 'image1'", TweetThumbnailView.class);
        image1View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onThumbnailImageClick(clickedView);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.image_2, "field 'image2' and method 'onThumbnailImageClick'");
        target.image2 = Utils.castView(view3, R.id.image_2, "field 'image2'", TweetThumbnailView.class);
        image2View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onThumbnailImageClick(clickedView);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.image_3, "field 'image3' and method 'onThumbnailImageClick'");
        target.image3 = Utils.castView(view4, R.id.image_3, "field 'image3'", TweetThumbnailView.class);
        image3View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onThumbnailImageClick(clickedView);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.image_4, "field 'image4' and method 'onThumbnailImageClick'");
        target.image4 = Utils.castView(view5, R.id.image_4, "field 'image4'", TweetThumbnailView.class);
        image4View = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onThumbnailImageClick(clickedView);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.image_5, "field 'image5' and method 'onThumbnailImageClick'");
        target.image5 = Utils.castView(view6, R.id.image_5, "field 'image5'", TweetThumbnailView.class);
        image5View = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onThumbnailImageClick(clickedView);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.image_6, "field 'image6' and method 'onThumbnailImageClick'");
        target.image6 = Utils.castView(view7, R.id.image_6, "field 'image6'", TweetThumbnailView.class);
        image6View = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onThumbnailImageClick(clickedView);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.image_7, "field 'image7' and method 'onThumbnailImageClick'");
        target.image7 = Utils.castView(view8, R.id.image_7, "field 'image7'", TweetThumbnailView.class);
        image7View = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onThumbnailImageClick(clickedView);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.image_8, "field 'image8' and method 'onThumbnailImageClick'");
        target.image8 = Utils.castView(view9, R.id.image_8, "field 'image8'", TweetThumbnailView.class);
        image8View = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onThumbnailImageClick(clickedView);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.image_9, "field 'image9' and method 'onThumbnailImageClick'");
        target.image9 = Utils.castView(view10, R.id.image_9, "field 'image9'", TweetThumbnailView.class);
        image9View = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onThumbnailImageClick(clickedView);
            }
        });
        // These views get no click listener, so taps on them fall through to the handling of their
        // parents.
        target.containerImages = Utils.findRequiredViewAsType(source, R.id.container_images, "field 'containerImages'", ViewGroup.class);
        target.containerImage123 = Utils.findRequiredViewAsType(source, R.id.container_image123, "field 'containerImage123'", ViewGroup.class);
        target.containerImage456 = Utils.findRequiredViewAsType(source, R.id.container_image456, "field 'containerImage456'", ViewGroup.class);
        target.containerImage789 = Utils.findRequiredViewAsType(source, R.id.container_image789, "field 'containerImage789'", ViewGroup.class);
        // The like and favorite buttons get no TweetItem handler here, unlike the comment button.
        target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", CommonBottomButtons.BottomLikeButton.class);
        target.btnFavorite = Utils.findRequiredViewAsType(source, R.id.btn_favorite, "field 'btnFavorite'", CommonBottomButtons.BottomFavoriteButton.class);
        View view11 = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onCommentClick'");
        target.btnComment = Utils.castView(view11, R.id.btn_comment, "field 'btnComment'", CommonBottomButtons.BottomCommentButton.class);
        btnCommentView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onCommentClick(clickedView);
            }
        });
        // The root view itself handles clicks, so a tap anywhere that no clickable child consumes
        // opens the tweet page.
        this.tweetView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onTweetClick(clickedView);
            }
        });
        // view11 is reused for the more button. btn_more has no TweetItem field and is only given
        // its click handler.
        view11 = Utils.findRequiredView(source, R.id.btn_more, "method 'onMoreClick'");
        btnMoreView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onMoreClick(clickedView);
            }
        });
    }

}
