/*
 * Connects WeiboItem's annotated fields and click handlers to the views inside a given root view.
 * The constructor looks up each required id, casts it to the field's type and stores it on the
 * target. Each of the ten thumbnails gets a listener that forwards to onThumbnailImageClick. The
 * comment button forwards to onCommentClick, and the root view forwards to onWeiboClick. The views
 * that received listeners are also kept in private fields of this binding.
 */
package com.zenvano.fansclub.ui.weibo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.CommonBottomButtons;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;
import com.zenvano.fansclub.ui.tweets.TweetThumbnailView;

public class WeiboItem_ViewBinding extends BaseLinearLayout_ViewBinding {
  private WeiboItem target;

  /**
   * Runs the parent binding first and then fills the target's fields. The target must already
   * contain the inflated item_weibo layout, or the required lookups fail.
   */
  public WeiboItem_ViewBinding(WeiboItem target, View view) {
    super(target, view);
    this.target = target;

    // A missing id, or a view of the wrong type, makes ButterKnife throw; the quoted description
    // names the field in that error.
    target.textName = Utils.findRequiredViewAsType(view, R.id.text_name, "field 'textName'", TextView.class);
    target.textAction = Utils.findRequiredViewAsType(view, R.id.text_action, "field 'textAction'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(view, R.id.text_time, "field 'textTime'", TextView.class);
    target.textRepostReason = Utils.findRequiredViewAsType(view, R.id.text_repost_reason, "field 'textRepostReason'", SmartTextView.class);
    target.textRepostAuthor = Utils.findRequiredViewAsType(view, R.id.text_repost_author, "field 'textRepostAuthor'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(view, R.id.text_content, "field 'textContent'", SmartTextView.class);
    target.containerContent = Utils.findRequiredViewAsType(view, R.id.container_content, "field 'containerContent'", ViewGroup.class);
    // Views that also get a click listener are found as plain Views first, so the same object can
    // be cast for the field and given the listener.
    View view2 = Utils.findRequiredView(view, R.id.image_single, "field 'imageSingle' and method 'onThumbnailImageClick'");
    target.imageSingle = Utils.castView(view2, R.id.image_single, "field 'imageSingle'", TweetThumbnailView.class);
    imageSingleView = view2;
    // ButterKnife's debouncing listener drops a click that comes before the previous click has
    // been re-enabled, so a quick double tap opens only one viewer.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onThumbnailImageClick(clickedView);
      }
    });
    // image_1 to image_9 repeat the single-image pattern. All of them call the same handler, which
    // tells the thumbnails apart by comparing the clicked view with the target's fields.
    View view3 = Utils.findRequiredView(view, R.id.image_1, "field 'image1' and method 'onThumbnailImageClick'");
    target.image1 = Utils.castView(view3, R.id.image_1, "field 'image1'", TweetThumbnailView.class);
    image1View = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onThumbnailImageClick(clickedView);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.image_2, "field 'image2' and method 'onThumbnailImageClick'");
    target.image2 = Utils.castView(view4, R.id.image_2, "field 'image2'", TweetThumbnailView.class);
    image2View = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onThumbnailImageClick(clickedView);
      }
    });
    View view5 = Utils.findRequiredView(view, R.id.image_3, "field 'image3' and method 'onThumbnailImageClick'");
    target.image3 = Utils.castView(view5, R.id.image_3, "field 'image3'", TweetThumbnailView.class);
    image3View = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onThumbnailImageClick(clickedView);
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.image_4, "field 'image4' and method 'onThumbnailImageClick'");
    target.image4 = Utils.castView(view6, R.id.image_4, "field 'image4'", TweetThumbnailView.class);
    image4View = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onThumbnailImageClick(clickedView);
      }
    });
    View view7 = Utils.findRequiredView(view, R.id.image_5, "field 'image5' and method 'onThumbnailImageClick'");
    target.image5 = Utils.castView(view7, R.id.image_5, "field 'image5'", TweetThumbnailView.class);
    image5View = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onThumbnailImageClick(clickedView);
      }
    });
    View view8 = Utils.findRequiredView(view, R.id.image_6, "field 'image6' and method 'onThumbnailImageClick'");
    target.image6 = Utils.castView(view8, R.id.image_6, "field 'image6'", TweetThumbnailView.class);
    image6View = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onThumbnailImageClick(clickedView);
      }
    });
    View view9 = Utils.findRequiredView(view, R.id.image_7, "field 'image7' and method 'onThumbnailImageClick'");
    target.image7 = Utils.castView(view9, R.id.image_7, "field 'image7'", TweetThumbnailView.class);
    image7View = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onThumbnailImageClick(clickedView);
      }
    });
    View view10 = Utils.findRequiredView(view, R.id.image_8, "field 'image8' and method 'onThumbnailImageClick'");
    target.image8 = Utils.castView(view10, R.id.image_8, "field 'image8'", TweetThumbnailView.class);
    image8View = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onThumbnailImageClick(clickedView);
      }
    });
    View view11 = Utils.findRequiredView(view, R.id.image_9, "field 'image9' and method 'onThumbnailImageClick'");
    target.image9 = Utils.castView(view11, R.id.image_9, "field 'image9'", TweetThumbnailView.class);
    image9View = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onThumbnailImageClick(clickedView);
      }
    });
    target.containerImages = Utils.findRequiredViewAsType(view, R.id.container_images, "field 'containerImages'", ViewGroup.class);
    target.containerImage123 = Utils.findRequiredViewAsType(view, R.id.container_image123, "field 'containerImage123'", ViewGroup.class);
    target.containerImage456 = Utils.findRequiredViewAsType(view, R.id.container_image456, "field 'containerImage456'", ViewGroup.class);
    target.containerImage789 = Utils.findRequiredViewAsType(view, R.id.container_image789, "field 'containerImage789'", ViewGroup.class);
    target.btnLike = Utils.findRequiredViewAsType(view, R.id.btn_like, "field 'btnLike'", CommonBottomButtons.BottomLikeButton.class);
    target.btnFavorite = Utils.findRequiredViewAsType(view, R.id.btn_favorite, "field 'btnFavorite'", CommonBottomButtons.BottomFavoriteButton.class);
    // Only the comment button has its own click route among the three bottom buttons; like and
    // favorite get no listener here.
    View view12 = Utils.findRequiredView(view, R.id.btn_comment, "field 'btnComment' and method 'onCommentClick'");
    target.btnComment = Utils.castView(view12, R.id.btn_comment, "field 'btnComment'", CommonBottomButtons.BottomCommentButton.class);
    commentButtonView = view12;
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onCommentClick(clickedView);
      }
    });
    // A tap on the row itself opens the post page. Taps on the thumbnails and the comment button
    // go to their own listeners instead.
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onWeiboClick(clickedView);
      }
    });
  }

  /**
   * References to each view that was given a click listener, one field per listener wired in the
   * constructor.
   */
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

  private View commentButtonView;

  private View rootView;
}
