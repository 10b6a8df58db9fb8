/*
 * Thumbnail cell that shows one image RemoteObject. It picks the aspect or the square WebP
 * thumbnail URL, marks GIFs with a label and hides the video-play marker. A null image hides the
 * whole view.
 */
package com.zenvano.fansclub.ui.tweets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.components.ImageThumbnailView;
import com.zenvano.fansclub.utils.ImageLoader;

public class TweetThumbnailView extends ImageThumbnailView {
  /**
   * Keeps the last aspect flag passed to setImage.
   */
  private boolean aspectMode;

  public TweetThumbnailView(Context context) {
    this(context, null);
  }

  public TweetThumbnailView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TweetThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Adds nothing to the parent's inject; being final, it cannot be overridden further.
   */
  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);
  }

  public void setImage(RemoteObject image, boolean aspectMode) {
    // The image is stored in the inherited field even when it is null.
    this.image = image;
    this.aspectMode = aspectMode;

    if (image != null) {
      // 比例模式则读取比例版本图片，否则读取正方形版本图片
      String url = image.getString(aspectMode ? "thumbnailAspectUrlInWebp" : "thumbnailSquareUrlInWebp");
      // The chosen URL is loaded into imageMain through ImageLoader.
      ImageLoader.load(imageMain, url);
      setVisibility(View.VISIBLE);

      // 显示gif标记
      if (image.getString("format").equalsIgnoreCase("gif")) {
        textGif.setVisibility(VISIBLE);
      } else {
        textGif.setVisibility(GONE);
      }

      // 隐藏播放标记
      containerVideoPlay.setVisibility(GONE);
    } else {
      // With no image the view is GONE, so it takes up no space.
      setVisibility(View.GONE);
    }
  }
}
