/*
 * An editor dialog whose body is an ImagesPicker, with its OK label taken from common_text_ok. The
 * host passes a result Intent through handleIntent, which hands it to the picker's submit.
 * Subclasses implement onOkClick.
 */
package com.zenvano.fansclub.components.dialogs;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImagesPicker;

public abstract class ImagesPickerDialog extends BaseEditorDialog {

    @BindView(R.id.images_picker)
    protected ImagesPicker imagesPicker;

    public ImagesPickerDialog(Context context, String title) {
        super(context, title, context.getString(R.string.common_text_ok));
    }

    public final void handleIntent(Intent intent) {
        // This only works once the views are bound, because before that imagesPicker is null.
        imagesPicker.submit(intent);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.dialog_images_picker;
    }

}
