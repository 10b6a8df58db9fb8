/*
 * A rounded image with a close button over it. inject reads width and height attributes (64 dp
 * each by default), inflates and binds, then sizes the image. Pressing the close button calls the
 * registered OnCloseListener, which decides what closing means; CameraPicker, for example, uses it
 * to clear its pick.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout;

public class CloseableImageView extends BaseFrameLayout {

  // views
  @BindView(R.id.image_main) RoundedImageView imageMain;
  @BindView(R.id.btn_close) Button btnClose;

  private OnCloseListener closeHandler;

  public CloseableImageView(Context context) {
    this(context, null);
  }

  public CloseableImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CloseableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CloseableImageView, 0, 0);

    /* main image */
    float width = a.getDimension(1, dpToPx(64));
    float height = a.getDimension(0, dpToPx(64));
    a.recycle();

    inflate(getContext(), R.layout.view_closeable_imageview, this);

    ButterKnife.bind(this);

    // Casting truncates the float pixel sizes, so 96.6 becomes 96.
    imageMain.getLayoutParams().width = (int) width;
    imageMain.getLayoutParams().height = (int) height;
  }

  public ImageView getMainImage() {
    return imageMain;
  }

  @OnClick public void onCloseClick(View v) {
    // Without a handler the button does nothing.
    if (closeHandler != null) {
      closeHandler.onClose(this);
    }
  }

  public void setCloseHandler(OnCloseListener listener) {
    closeHandler = listener;
  }

  /**
   * Only the layout params change; the new size shows up at the next layout pass.
   */
  public void setMainImageDimensions(int width, int height) {
    imageMain.getLayoutParams().width = width;
    imageMain.getLayoutParams().height = height;
  }

  public void setOval(boolean oval) {
    // RoundedImageView draws the image as an oval when true.
    this.imageMain.setOval(oval);
  }

  public interface OnCloseListener {
    void onClose(CloseableImageView closeableImageView);
  }
}
