/*
 * Camera option of a rich input area, kept mutually exclusive with the other pickers through the
 * event bus. When its camera picker reports a photo, it hides the tip and posts a
 * PickerPickedEvent with source 3. Any PickerPickedEvent it receives from another source clears
 * its own photo. getPickedImage hands the current photo to the caller.
 */
package com.zenvano.fansclub.ui.rich_input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.CameraPicker;
import com.zenvano.fansclub.ui.BaseRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RichInputCameraPicker extends BaseRelativeLayout {
  @BindView(R.id.view_camera_picker)
  CameraPicker cameraPicker;

  @BindView(R.id.text_camera_tip)
  TextView textCameraTip;

  public RichInputCameraPicker(Context context) {
    this(context, null);
  }

  public RichInputCameraPicker(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RichInputCameraPicker(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    inflate(getContext(), R.layout.view_rich_input_camera_picker, this);
    ButterKnife.bind(this);
    eventBusRegistered = true;
    cameraPicker.setOnImagePickListener(new CameraPicker.OnImagePickListener() {
      @Override
      public void onPickStateChanged(boolean picked) {
        // The tip is visible only while the picker reports no photo.
        textCameraTip.setVisibility(picked ? GONE : VISIBLE);
        if (picked) EventBus.getDefault().post(new PickerPickedEvent(3));
      }
    });
  }

  public ChosenImage getPickedImage() {
    return cameraPicker.getPickedImage();
  }

  @Subscribe
  public void onCameraPickerPickedEvent(PickerPickedEvent event) {
    // Source 3 marks this picker, so its own post is ignored. Source 1 from the images picker, or
    // any other value, discards the photo.
    if (event.source != 3) {
      cameraPicker.clearPickedImage();
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // After each size change, the camera picker's maximum height is capped at this view's current
    // height.
    cameraPicker.setMaxHeight(getHeight());
  }
}
