/*
 * Multi-image option of a rich input area, with a hint line that counts the remaining slots unless
 * custom hint text has been set. Each change in the inner picker refreshes the hint and, when the
 * picker reports a pick, posts a PickerPickedEvent with source 1. While autoClear is on, events
 * from other sources clear the thumbnails, which keeps this picker and the camera picker mutually
 * exclusive.
 */
package com.zenvano.fansclub.ui.rich_input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImagesPicker;
import com.zenvano.fansclub.ui.BaseLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RichInputImagesPicker extends BaseLinearLayout {
  @BindView(R.id.view_images_picker)
  ImagesPicker imagePicker;

  @BindView(R.id.text_hint)
  TextView textHint;
  /**
   * When false, picks in other pickers leave this picker's thumbnails in place.
   */
  boolean autoClear = true;
  private String hintText;

  public RichInputImagesPicker(Context context) {
    this(context, null);
  }

  public RichInputImagesPicker(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RichInputImagesPicker(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    inflate(getContext(), R.layout.view_rich_input_images_picker, this);
    ButterKnife.bind(this);

    eventBusRegistered = true;

    // Runs before the listener is set, so the hint shows the picker's initial maximum count right
    // after inflation.
    updateHintText();

    imagePicker.setOnImagePickListener(new ImagesPicker.OnImagePickListener() {
      @Override
      public void onImagesChanged(boolean picked) {
        updateHintText();

        if (picked) EventBus.getDefault().post(new PickerPickedEvent(1));
      }
    });
  }

  private void updateHintText() {
    // 如果自定义了提示文字，直接使用
    if (!Strings.isNullOrEmpty(hintText)) {
      textHint.setText(hintText);
      return;
    }

    // For example, a maximum of 9 with 3 picked shows 6 left.
    int leftCount = imagePicker.getMaxImageCount() - getPickedImages().length;
    textHint.setText(getString(R.string.rich_input_text_image_left, leftCount));
  }

  public ChosenImage[] getPickedImages() {
    return imagePicker.getPickedImages();
  }

  public void setMaxImageCount(int count) {
    imagePicker.setMaxImageCount(count);
    updateHintText();
  }

  /**
   * A non-empty text replaces the count hint; null or empty restores the count.
   */
  public void setHintText(String hintText) {
    this.hintText = hintText;
    updateHintText();
  }

  @Subscribe
  public void onImagesPickerPickedEvent(PickerPickedEvent event) {
    // Source 1 is this picker's own post, so it is ignored.
    if (autoClear && event.source != 1) {
      clearThumbnails();
    }
  }

  public final void clearThumbnails() {
    ImagesPicker imagePicker = this.imagePicker;
    // Does nothing when no thumbnails are shown, so the listener is not told false without a
    // change.
    if (imagePicker.getCurrentThumbnailCount() > 0) {
      // The first child is kept; only the picked thumbnails after it are removed
      imagePicker.containerThumbnails.removeViews(1, imagePicker.containerThumbnails.getChildCount() - 1);
      if (imagePicker.listener != null) {
        // With the listener set in inject, reporting false refreshes the hint through
        // updateHintText and posts no event.
        imagePicker.listener.onImagesChanged(false);
      }
    }
  }
}
