/*
 * Adds the edit_input binding on top of the base editor bindings, and the required lookup throws
 * if the layout lacks that view.
 */
package com.zenvano.fansclub.components.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class EditTextDialog_ViewBinding extends BaseEditorDialog_ViewBinding {

    private EditTextDialog target;

    public EditTextDialog_ViewBinding(EditTextDialog target, View source) {
        super(target, source);
        this.target = target;
        target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'",
                EditText.class
        );
    }
}
