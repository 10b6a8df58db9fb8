/*
 * A dialog that hosts an ImageViewer with a page indicator and back and more buttons. It keeps the
 * image list and start index until the dialog is shown. Views are bound in setUiBeforShow. onShow
 * loads the images, choosing the RemoteObject or URL path from the first element's type, then
 * attaches the indicator and hides it when there is one image or none.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.merhold.extensiblepageindicator.ExtensiblePageIndicator;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;

import java.util.List;

public class ImageViewerDialog extends com.flyco.dialog.widget.base.BaseDialog<ImageViewerDialog>
        implements DialogInterface.OnShowListener {

    @BindView(R.id.container_image)
    ViewGroup containerImage;
    @BindView(R.id.view_image_viewer)
    ImageViewer imageViewer;
    @BindView(R.id.page_indicator)
    ExtensiblePageIndicator pageIndicator;

    private final List<?> images;
    private final int initialIndex;

    public ImageViewerDialog(Context context, List<?> images, int initialIndex) {
        super(context);

        this.images = images;
        this.initialIndex = initialIndex;
    }

    @Override
    public final View onCreateView() {
        View view = View.inflate(getContext(), R.layout.dialog_image_viewer, null);
        widthScale(1.0f);
        setOnShowListener(this);
        return view;
    }

    @Override
    public final void setUiBeforShow() {
        ButterKnife.bind(this, getCreateView());
    }

    @OnClick
    public void onBackClick(View view) {
        dismiss();
    }

    /**
     * Opens the viewer's save menu, which asks for storage permissions before showing anything.
     */
    @OnClick
    public void onMoreClick(View view) {
        imageViewer.showSaveMenu();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The whole list is cast according to its first element's type, so it must hold only one
        // kind of item. An empty list loads nothing, and the indicator is then hidden.
        if (!images.isEmpty()) {
            if (images.get(0) instanceof RemoteObject) {
                imageViewer.setImages((List<RemoteObject>) images, initialIndex);
            } else {
                imageViewer.setImageUrls((List<String>) images, initialIndex);
            }
        }

        pageIndicator.initViewPager(imageViewer.getViewPager());

        if (imageViewer.getImageCount() <= 1) {
            pageIndicator.setVisibility(View.GONE);
        }
    }
}
