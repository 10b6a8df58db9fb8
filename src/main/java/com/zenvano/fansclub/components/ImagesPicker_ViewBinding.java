/*
 * Binds an ImagesPicker's thumbnail container and routes debounced clicks on the select button to
 * onSelectBtnClick; unbind reverses both and may run only once.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class ImagesPicker_ViewBinding implements Unbinder {
    private ImagesPicker target;
    private View viewBtnSelect;

    public ImagesPicker_ViewBinding(final ImagesPicker target, View source) {
        this.target = target;
        target.containerThumbnails = Utils.findRequiredViewAsType(source, R.id.container_thumbnails, "field 'containerThumbnails'", ViewGroup.class);
        View view = Utils.findRequiredView(source, R.id.btn_select, "method 'onSelectBtnClick'");
        this.viewBtnSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onSelectBtnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ImagesPicker target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call throws above.
        this.target = null;

        target.containerThumbnails = null;

        // Removing the listener drops the button's hold on the anonymous listener, which captures
        // the picker.
        viewBtnSelect.setOnClickListener(null);
        viewBtnSelect = null;
    }
}
