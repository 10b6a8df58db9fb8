/*
 * Connects an ImageViewerDialog to the views found under a source view. The constructor fills the
 * dialog's image container, image viewer and page indicator fields and wires the back and more
 * buttons to the dialog's click methods; unbind later clears those fields and listeners. The two
 * button views are kept in fields only so unbind can detach their listeners.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.merhold.extensiblepageindicator.ExtensiblePageIndicator;
import com.zenvano.fansclub.R;

public class ImageViewerDialog_ViewBinding implements Unbinder {
    private ImageViewerDialog target;
    private View viewBtnBack;
    private View viewBtnMore;

    public ImageViewerDialog_ViewBinding(final ImageViewerDialog target, View source) {
        this.target = target;
        target.containerImage = Utils.findRequiredViewAsType(source, R.id.container_image, "field 'containerImage'", ViewGroup.class);
        target.imageViewer = Utils.findRequiredViewAsType(source, R.id.view_image_viewer, "field 'imageViewer'", ImageViewer.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", ExtensiblePageIndicator.class);
        // A required lookup fails with the quoted description when the id is absent, so a layout
        // without the back button breaks at bind time rather than on click.
        View view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
        this.viewBtnBack = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
        // a quick double tap reaches onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onBackClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_more, "method 'onMoreClick'");
        this.viewBtnMore = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onMoreClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ImageViewerDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind call throw above instead of
        // nulling the fields again.
        this.target = null;

        target.containerImage = null;
        target.imageViewer = null;
        target.pageIndicator = null;

        // Removing the listeners stops the buttons from holding the anonymous listeners, which
        // capture the dialog.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnMore.setOnClickListener(null);
        viewBtnMore = null;
    }
}
