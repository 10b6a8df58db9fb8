/*
 * Shows one comment as a list row and fills it from a RemoteObject. setFromRemoteObject sets the
 * author, time, text, first image, response count and a like controller, then may nest a quoted
 * comment. Each press records its touch point, so a long press can open a copy/reply/view-author
 * popup at that spot. A tap opens CommentPageActivity for the stored commentId. The inner popup
 * reaches back into the outer item for its text, avatar and tap handler.
 */
package com.zenvano.fansclub.ui.comments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseItemBlock;
import com.zenvano.fansclub.components.ImageViewerDialog;
import com.zenvano.fansclub.components.ActionButtonHelpers.LikeButtonHelper;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.BaseDialog;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class CommentItem extends BaseItemBlock implements RemoteItem {

  protected long commentId;
  public boolean quoteEnabled;
  @BindView(R.id.btn_like) TextView btnLike;
  @BindView(R.id.container_comment_quote_item) ViewGroup containerCommentQuoteItem;
  @BindView(R.id.container_like) ViewGroup containerLike;
  @BindView(R.id.container_main) ViewGroup containerMain;
  @BindView(R.id.container_response_count) ViewGroup containerResponseCount;
  @BindView(R.id.image_1) ImageView imageView1;

  @BindView(R.id.text_like_count) TextView textLikeCount;
  @BindView(R.id.text_responses) TextView textResponses;
  private RemoteObject image;
  /**
   * Raw screen coordinates of the latest ACTION_DOWN, read when the long-press popup is placed.
   */
  private float lastTouchX;
  private float lastTouchY;
  private CommentQuoteItem quoteItem;

  private LikeButtonHelper likeController;

  public CommentItem(Context context) {
    this(context, null);
  }

  public CommentItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CommentItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private void setCommentQuoteItem(RemoteObject model) {
    // The quoted comment view is built once and reused on later binds. It is a CommentQuoteItem,
    // whose inject turns quoteEnabled off, so quotes nest at most one level deep.
    if (quoteEnabled && ToastHelper.isValid(model.getLong("toCommentId"))) {
      if (quoteItem == null) {
        quoteItem = new CommentQuoteItem(getContext());
        containerCommentQuoteItem.addView(quoteItem);
      }
      quoteItem.setFromRemoteObject(model.getObject("toComment"));
      containerCommentQuoteItem.setVisibility(View.VISIBLE);
    } else {
      containerCommentQuoteItem.setVisibility(View.GONE);
    }
  }

  @Override
  public void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);
    // The layout must be inflated before ButterKnife.bind, which requires every bound id to exist
    // in it.
    inflate(getContext(), R.layout.item_comment, this);
    ButterKnife.bind(this);
    quoteEnabled = true;
  }

  @OnClick
  public void onCommentClick(View v) {
    ViewUtils.handleClick(v);
    ActivityNavigator.start(getContext(), CommentPageActivity.class, "commentId", commentId);
  }

  @OnLongClick
  public boolean onCommentLongClick(View v) {
    // Returning true consumes the long press, so the tap handler does not also fire.
    CommentItemContextPopup dialog = new CommentItemContextPopup(getContext());
    dialog.setLocation((int) lastTouchX, (int) lastTouchY);
    dialog.show();
    return true;
  }

  @OnClick
  public void onImageClick(View v) {
    // Only the first image is shown and opened. image is assigned only when imageCount is
    // positive, and the image view is hidden otherwise.
    List<RemoteObject> images = new ArrayList<>();
    images.add(image);
    ImageViewerDialog dialog = new ImageViewerDialog(getContext(), images, 0);
    dialog.show();
  }

  @OnClick
  public void onLikeClick(View v) {
    // likeController stays null until the first setFromRemoteObject.
    if (likeController != null) {
      likeController.perform();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Only the down event is recorded. super still runs, so click and long-click detection keep
    // working.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      lastTouchX = event.getRawX();
      lastTouchY = event.getRawY();
    }
    return super.onTouchEvent(event);
  }

  public void setAllowClick(boolean allowClick) {
    // 在 comment activity 内部， comment item 不能被点击
    if (!allowClick) {
      setOnClickListener(null);
    }
  }

  @Override
  public void setFromRemoteObject(RemoteObject model) {
    commentId = model.getLong("id");
    setUser(model.getObject("user"));
    setTime(model.getTimeText(getContext(), "time", true));
    setContent(model.getString("content"));
    setImages(model);
    setResponseCount(model.getLong("commentCount"));

    // A new helper is made on each bind so it carries this commentId. The cast requires the view's
    // context to be a BaseActivity; any other context throws ClassCastException.
    likeController =
        new LikeButtonHelper((BaseActivity) getContext(), "COMMENT", commentId);
    likeController.bindButton(btnLike, R.color.icon_dark);
    likeController.bindCount(textLikeCount);
    likeController.countEnabled = true;
    likeController.setLiked(model.isTrue("liked"));
    likeController.setLikeCount(model.getLong("likeCount"));

    // Hides the quote container when quoting is off or toCommentId is not valid.
    setCommentQuoteItem(model);
  }

  protected void setImages(RemoteObject model) {
    if (model.getLongValue("imageCount") > 0L) {
      image = model.getObject("image1");
      imageView1.setVisibility(View.VISIBLE);
      ImageLoader2.Builder builder = ImageLoader2.getInstance().with(imageView1);
      builder.centerCrop = true;
      builder.load(image.getString("thumbnailUrl"));
    } else {
      // The image branch above sets it back to VISIBLE, so a reused view that once had no image
      // shows its image again.
      imageView1.setVisibility(View.GONE);
    }
  }

  protected void setResponseCount(long count) {
    String text;
    // A positive count, e.g. 3, is formatted into comment_item_how_many_responses. Zero or a
    // negative count shows the fixed common_text_response_ta text instead.
    if (count > 0) {
      text = getString(R.string.comment_item_how_many_responses, count);
    } else {
      text = getString(R.string.common_text_response_ta);
    }
    ImageLoader2.getInstance()
        .with(textResponses)
        .textColorRes(R.color.TextBlueLink)
        .text(text);
  }

  protected class CommentItemContextPopup extends BaseDialog {

    @BindView(R.id.btn_copy) TextView btnCopy;
    @BindView(R.id.btn_response) TextView btnResponse;
    @BindView(R.id.btn_view_author) TextView btnViewAuthor;

    public CommentItemContextPopup(Context context) {
      super(context);
    }

    @Override
    protected final float adjustX(float x) {
      // Moves x left by the content view's width: a touch at 600 with content 200 wide gives 400.
      return x - contentView.getWidth();
    }

    @Override
    protected final int getLayoutId() {
      return R.layout.popup_comment_item_context;
    }

    @OnClick
    public void onCopyClick(View v) {
      Context context = getContext();
      // Copies whatever the outer item's content view shows. For a quote item this includes the
      // @name prefix.
      CharSequence content = CommentItem.this.textContent.getText();
      ClipboardManager clipboard =
          (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
      ClipData clip = ClipData.newPlainText("fansclubText", content);
      clipboard.setPrimaryClip(clip);

      ToastHelper.show(getContext(), "复制成功");
      dismiss();
    }

    @OnClick
    public void onResponseClick(View v) {
      // Dismisses first, then runs the outer item's tap handler with the item itself, which opens
      // its comment page.
      dismiss();
      onCommentClick(CommentItem.this);
    }

    @OnClick
    public void onViewAuthorClick(View v) {
      dismiss();
      // Behaves as if the avatar view itself had been tapped.
      imageAvatar.onAvatarClick(imageAvatar);
    }
  }
}
