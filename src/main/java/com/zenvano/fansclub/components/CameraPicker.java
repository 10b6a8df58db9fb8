/*
 * Lets the user take a photo and shows it as a thumbnail with a close button. A tap on btnSelect
 * requests camera and storage permissions, then the library picker opens the camera and records
 * the output path in imagePath. onImagesChosen copies that file into the image save directory,
 * swaps the button for the thumbnail, stores the chosen image as the thumbnail's tag and tells the
 * listener. Closing the thumbnail runs clearPickedImage, which undoes the view and state changes,
 * and getPickedImage reads the tag back.
 */
package com.zenvano.fansclub.components;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;
import com.zenvano.android.infra.util.PermissionHelper;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.util.FileUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class CameraPicker extends BaseRelativeLayout implements ImagePickerCallback {

  // views
  @BindView(R.id.btn_select) ImageView btnSelect;
  @BindView(R.id.image_camera_picked) CloseableImageView imageCameraPicked;
  /**
   * When set, the picker is created against this fragment instead of the enclosing activity.
   */
  public android.support.v4.app.Fragment host;
  /**
   * A value of zero or less means the view's current height caps the thumbnail.
   */
  private int maxHeight;
  public CameraImagePicker imagePicker;
  /**
   * The path returned by pickImage; onImagesChosen reads it to copy the captured file.
   */
  public String imagePath;

  public CameraPicker(Context context) {
    this(context, null);
  }

  public CameraPicker(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CameraPicker(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    inflate(getContext(), R.layout.view_camera_picker, this);

    ButterKnife.bind(this);

    imageCameraPicked.setCloseHandler(new CloseableImageView.OnCloseListener() {
      @Override
      public final void onClose(CloseableImageView imageView) {
        CameraPicker.this.clearPickedImage();
      }
    });
  }

  /**
   * Metadata and thumbnail generation are enabled; onImagesChosen displays the small thumbnail
   * path.
   */
  public final CameraImagePicker createImagePicker() {
    CameraImagePicker picker;
    if (host != null) {
      picker = new CameraImagePicker(host);
    } else {
      picker = new CameraImagePicker(ViewUtils.getActivity(this));
    }
    picker.shouldGenerateMetadata(true);
    picker.setImagePickerCallback(this);
    picker.shouldGenerateThumbnails(true);
    return picker;
  }

  @OnClick public void onSelectBtnClick(View v) {
    ViewUtils.handleClick(v);

    String[] permissions = {
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    PermissionHelper.request(this, permissions, new PermissionHelper.PermissionCallback() {
      @Override public final void onGranted() {
        /* camera picker */
        if (imagePicker == null) {
          imagePicker = createImagePicker();
        }
        imagePath = imagePicker.pickImage();
      }

      @Override public final void onDenied() {
        ToastHelper.show(CameraPicker.this.getContext(), R.string.permission_text_denied_camera);
      }
    });
  }

  @Override public final void onImagesChosen(List<ChosenImage> images) {
    // Failed entries are removed from the list in place, so a result where every entry failed
    // leaves nothing to show.
    Iterator<ChosenImage> iterator = images.iterator();
    while (iterator.hasNext()) {
      if (!iterator.next().isSuccess()) {
        iterator.remove();
      }
    }

    if (images.isEmpty()) return;

    String path = imagePath;
    // Takes the text after the last slash, so "/x/y/IMG_1.jpg" gives "IMG_1.jpg"; a path with no
    // slash is used whole.
    String filename = path.substring(path.lastIndexOf('/') + 1);
    File dest = new File(FileUtils.getImageSaveDirectory(), filename);
    // noCache keeps Ion from serving a cached copy. The saved-file notification runs only when the
    // asynchronous copy completes.
    Ion.with(getContext()).load(path).noCache()
        .write(dest).setCallback(new FutureCallback<File>() {
      @Override public final void onCompleted(Exception ex, File result) {
        FileUtils.notifyFileSaved(getContext(), result);
      }
    });
    // Only the first successful image is displayed and kept.
    ChosenImage image = images.get(0);

    btnSelect.setVisibility(View.GONE);
    {
      int maxHeight;
      if (this.maxHeight > 0) {
        maxHeight = this.maxHeight;
      } else {
        maxHeight = getHeight();
      }

      ImageView imageMain = imageCameraPicked.getMainImage();
      imageMain.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
      imageMain.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
      imageMain.setMaxHeight(maxHeight);
      // XXX 保持默认长宽比
      imageMain.setMaxWidth((int) (maxHeight / 1.5f));
      imageMain.setAdjustViewBounds(true);
      Picasso.with(getContext()).load("file:" + image.getThumbnailSmallPath()).into(imageMain, null);
      imageCameraPicked.setVisibility(View.VISIBLE);
    }
    // The tag is the only place the picked image is kept; getPickedImage casts it back.
    imageCameraPicked.setTag(image);
    if (pickListener != null) pickListener.onPickStateChanged(true);
  }

  @Override
  public final void onError(String s) {
    ToastHelper.show(getContext(), s);
  }

  /**
   * Also runs when the thumbnail's close button is pressed, through the handler set in inject;
   * afterwards getPickedImage returns null.
   */
  public final void clearPickedImage() {
    imageCameraPicked.setVisibility(View.GONE);
    imagePath = null;
    imageCameraPicked.setTag(null);
    btnSelect.setVisibility(VISIBLE);
    if (pickListener != null) {
      pickListener.onPickStateChanged(false);
    }
  }

  public void setMaxHeight(int maxHeight) {
    this.maxHeight = maxHeight;
  }

  /**
   * Null before any pick and after clearing.
   */
  public ChosenImage getPickedImage() {
    return (ChosenImage) imageCameraPicked.getTag();
  }

  private OnImagePickListener pickListener;

  public void setOnImagePickListener(OnImagePickListener listener) {
    this.pickListener = listener;
  }

  public interface OnImagePickListener {
    void onPickStateChanged(boolean picked);
  }
}
