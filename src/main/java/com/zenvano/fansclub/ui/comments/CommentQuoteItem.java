/*
 * Compact comment item nested inside another comment to show the comment being quoted. It hides
 * the avatar, name, like, quote and response rows and prefixes the text with the author's
 * nickname. A null model shows a deleted-comment text instead.
 */
package com.zenvano.fansclub.ui.comments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ImageLoader2;

public class CommentQuoteItem extends CommentItem {

  public CommentQuoteItem(Context context) {
    this(context, null);
  }

  public CommentQuoteItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CommentQuoteItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private void setNameAndContent(RemoteObject model) {
    setContent(String.format(
        "@%s：%s",
        model.getObject("user").getString("nickName"),
        model.getString("content")));
  }

  @Override
  public final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);
    // Set after super.inject, which turns it on, so a quote never shows its own quote.
    quoteEnabled = false;

    setTransparentRippleBackground();
    int paddingPixel = (int) getResources().getDimension(R.dimen.spacing_xxlarge);
    ImageLoader2.getInstance()
        .with(containerMain)
        .padding(paddingPixel, paddingPixel, paddingPixel, paddingPixel)
        .with(textContent)
        .padding(Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0))
        .textSizeSp(Float.valueOf(15));

    imageAvatar.setVisibility(View.GONE);
    nameLine.setVisibility(View.GONE);
    containerLike.setVisibility(View.GONE);
    containerCommentQuoteItem.setVisibility(View.GONE);
    containerResponseCount.setVisibility(View.GONE);
  }

  @Override
  public void setFromRemoteObject(RemoteObject model) {
    if (model != null) {
      super.setFromRemoteObject(model);
      setEnabled(true);
      // Runs after super so it replaces the plain content. For example, nickName x and content hi
      // give "@x：hi", with a full-width colon.
      setNameAndContent(model);
    } else {
      // A null model skips the base setFromRemoteObject, so the other views keep their earlier
      // values. Only the content is replaced with the deleted text.
      setEnabled(false);
      commentId = 0;
      setContent(getString(R.string.common_text_deleted_with_type,
          getString(R.string.common_text_comment)));
    }
  }
}
