/*
 * Assigns the dialog's three EditText fields from the given view by id, after the editor-dialog
 * base class binds its own fields. Each lookup is required, so a missing id or a view of another
 * type stops binding with an error that names the field.
 */
package com.zenvano.fansclub.ui.profile;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.dialogs.BaseEditorDialog_ViewBinding;

public class ChangePasswordDialog_ViewBinding extends BaseEditorDialog_ViewBinding {

    private ChangePasswordDialog target;

    public ChangePasswordDialog_ViewBinding(ChangePasswordDialog target, View view) {
        super(target, view);
        this.target = target;

        target.editOldPassword = Utils.findRequiredViewAsType(view, R.id.edit_old_password, "field 'editOldPassword'", EditText.class);
        target.editNewPassword = Utils.findRequiredViewAsType(view, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
        target.editRepeatPassword = Utils.findRequiredViewAsType(view, R.id.edit_repeat_password, "field 'editRepeatPassword'", EditText.class);
    }
}
