/*
 * Adds the images_picker binding on top of the base editor bindings, and the required lookup
 * throws if the layout lacks that view.
 */
package com.zenvano.fansclub.components.dialogs;

import android.view.View;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImagesPicker;

public class ImagesPickerDialog_ViewBinding extends BaseEditorDialog_ViewBinding {

    private ImagesPickerDialog target;

    public ImagesPickerDialog_ViewBinding(ImagesPickerDialog target, View source) {
        super(target, source);
        this.target = target;
        target.imagesPicker = Utils.findRequiredViewAsType(source, R.id.images_picker, "field 'imagesPicker'",
                ImagesPicker.class
        );
    }
}
