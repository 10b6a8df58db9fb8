/*
 * Lets the user pick images from the device and shows them as removable thumbnails in a horizontal
 * strip, up to a maximum count. A click on the select button asks for storage permissions, then
 * starts a multi-image picker that is created on first use. Chosen images come back through
 * onImagesChosen, which filters them and adds thumbnails until the limit is met. Each thumbnail
 * carries its ChosenImage as a tag, so getPickedImages reads the selection straight from the
 * strip. The listener hears true on additions and false on removals, and results a host passes to
 * submit reach the same callbacks.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.squareup.picasso.Picasso;
import com.zenvano.android.infra.util.PermissionHelper;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImagesPicker extends HorizontalScrollView implements ImagePickerCallback {
    /**
     * When this is set before the first picker is made, results go through this fragment instead
     * of the hosting activity.
     */
    public android.support.v4.app.Fragment fragment;
    @BindView(R.id.container_thumbnails)
    public ViewGroup containerThumbnails;
    public OnImagePickListener listener;
    private int maxImageCount;
    private ImagePicker picker;

    public interface OnImagePickListener {
        void onImagesChanged(boolean added);
    }

    public ImagesPicker(Context context) {
        this(context, null);
    }

    public ImagesPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagesPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImagesPicker, 0, 0);
        // The first attribute of the ImagesPicker styleable sets the limit; it is 3 when the
        // layout leaves it out.
        this.maxImageCount = array.getInteger(0, 3);
        array.recycle();
        inflate(getContext(), R.layout.view_images_picker, this);
        ButterKnife.bind(this);
    }

    /**
     * A new limit only affects later additions; thumbnails already shown stay even if they exceed
     * it.
     */
    public void setMaxImageCount(int maxImageCount) {
        this.maxImageCount = maxImageCount;
    }

    public int getMaxImageCount() {
        return this.maxImageCount;
    }

    public void setOnImagePickListener(OnImagePickListener listener) {
        this.listener = listener;
    }

    private void addThumbnails(List<ChosenImage> mediaItems) {
        // The loop stops at the end of the list or when the limit is reached. With a limit of 3,
        // one thumbnail shown and five images chosen, only the first two chosen are added.
        for (int i = 0; i < mediaItems.size() && getCurrentThumbnailCount() < this.maxImageCount; i++) {
            ChosenImage mediaItem = mediaItems.get(i);
            CloseableImageView view = new CloseableImageView(getContext());
            // Closing a thumbnail removes it from the strip, which frees a place for later count
            // checks, and tells the listener false.
            view.setCloseHandler(new CloseableImageView.OnCloseListener() {
                @Override
                public final void onClose(CloseableImageView view2) {
                    ImagesPicker.this.containerThumbnails.removeView(view2);
                    if (ImagesPicker.this.listener != null) {
                        ImagesPicker.this.listener.onImagesChanged(false);
                    }
                }
            });
            // -2 is wrap-content for both dimensions, and the 8dp right margin spaces the
            // thumbnails apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.setMargins(0, 0, ViewUtils.dpToPx(getContext(), 8.0f), 0);
            view.setLayoutParams(params);
            // getThumbnailSmallPath() holds a file path here, so it is given the "file:" scheme.
            Picasso.with(getContext()).load("file:" + mediaItem.getThumbnailSmallPath()).into(view.getMainImage(), null);
            // getPickedImages reads the selection back from this tag.
            view.setTag(mediaItem);
            this.containerThumbnails.addView(view);
        }
    }

    @OnClick
    public void onSelectBtnClick(View v) {
        ViewUtils.hideKeyboard(v);
        PermissionHelper.request(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionHelper.PermissionCallback() {
            @Override
            public final void onGranted() {
                // The count is checked on each grant, so the picker opens only while room is left;
                // otherwise a toast shows the limit.
                if (ImagesPicker.this.getCurrentThumbnailCount() < ImagesPicker.this.maxImageCount) {
                    // The picker is made once and reused on later clicks.
                    if (ImagesPicker.this.picker == null) {
                        ImagesPicker.this.picker = ImagesPicker.this.createPicker();
                    }
                    ImagesPicker.this.picker.pickImage();
                    return;
                }
                ToastHelper.show(ImagesPicker.this.getContext(), ImagesPicker.this.getContext().getString(R.string.image_picker_view_text_images_max_counts, Integer.valueOf(ImagesPicker.this.maxImageCount)));
            }

            @Override
            public final void onDenied() {
                ToastHelper.show(ImagesPicker.this.getContext(), R.string.permission_text_denied_images, new Object[0]);
            }
        });
    }

    /**
     * Prefers the fragment when one is set, otherwise the activity found from this view. Either
     * way this view receives the callbacks, and metadata, thumbnails and multiple selection are
     * turned on.
     */
    private ImagePicker createPicker() {
        ImagePicker picker;
        if (this.fragment != null) {
            picker = new ImagePicker(this.fragment);
        } else {
            picker = new ImagePicker(ViewUtils.getActivity(this));
        }
        picker.shouldGenerateMetadata(true);
        picker.setImagePickerCallback(this);
        picker.allowMultiple();
        picker.shouldGenerateThumbnails(true);
        return picker;
    }

    /**
     * Hands a picker result intent to the picker, creating one first if none exists so the result
     * still reaches onImagesChosen.
     */
    public final void submit(Intent data) {
        if (this.picker == null) {
            this.picker = createPicker();
        }
        this.picker.submit(data);
    }

    @Override
    public final void onError(String message) {
        ToastHelper.show(getContext(), message);
    }

    @Override
    public final void onImagesChosen(List<ChosenImage> list) {
        Iterator<ChosenImage> it = list.iterator();
        while (it.hasNext()) {
            ChosenImage image = it.next();
            // A failed entry is kept only when its display name names an existing file; that name
            // then serves as both the original and the small thumbnail path. Otherwise the entry
            // is dropped through the iterator, which avoids a ConcurrentModificationException.
            if (!image.isSuccess()) {
                String path = image.getDisplayName();
                if (Strings.isNullOrEmpty(path) || !new File(path).isFile()) {
                    it.remove();
                } else {
                    image.setOriginalPath(path);
                    image.setThumbnailSmallPath(path);
                }
            }
        }
        // The listener hears true whenever any image survived the filter, even if the limit let
        // none of them be added.
        if (!list.isEmpty()) {
            addThumbnails(list);
            if (this.listener != null) {
                this.listener.onImagesChanged(true);
            }
        }
    }

    // The first child is the select button, not a thumbnail.
    public int getCurrentThumbnailCount() {
        return this.containerThumbnails.getChildCount() - 1;
    }

    public ChosenImage[] getPickedImages() {
        List<ChosenImage> imageItems = new ArrayList<>();
        // Index 0 is skipped for the same reason getCurrentThumbnailCount subtracts one.
        for (int i = 1; i < this.containerThumbnails.getChildCount(); i++) {
            imageItems.add((ChosenImage) this.containerThumbnails.getChildAt(i).getTag());
        }
        return imageItems.toArray(new ChosenImage[imageItems.size()]);
    }
}
