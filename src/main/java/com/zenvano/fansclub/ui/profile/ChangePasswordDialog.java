/*
 * A dialog for changing the password. On OK it checks the three fields and confirms that the two
 * new entries match. It then posts the old and new passwords, with userId, to the change-password
 * endpoint. Title and button text come from string resources.
 */
package com.zenvano.fansclub.ui.profile;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.zenvano.android.infra.utils.InputValidator;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.dialogs.BaseEditorDialog;

public class ChangePasswordDialog extends BaseEditorDialog {

    @BindView(R.id.edit_old_password)
    EditText editOldPassword;
    @BindView(R.id.edit_new_password)
    EditText editNewPassword;
    @BindView(R.id.edit_repeat_password)
    EditText editRepeatPassword;

    public ChangePasswordDialog(Context context) {
        super(context, context.getString(R.string.common_text_change_password),
                context.getString(R.string.common_text_ok));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.dialog_change_password;
    }

    @Override
    public void onOkClick(View view) {
        // The && chain stops at the first failing field, so later fields are not checked and show
        // no error. The new and repeated passwords must be 6 to 20 characters long; the old one
        // only has to be non-empty.
        boolean validated = InputValidator.of(editOldPassword).required().valid;
        validated = validated && InputValidator.of(editNewPassword).required().minLength(6).maxLength(20).valid;
        validated = validated && InputValidator.of(editRepeatPassword).required().minLength(6).maxLength(20).valid;

        // 通过输入管理器进行合法性检测
        if (!validated) {
            return;
        }

        // Only the new and repeated texts are compared. On a mismatch the error goes on the repeat
        // field, that field takes focus, and nothing is sent.
        if (!editNewPassword.getText().toString().equals(editRepeatPassword.getText().toString())) {
            editRepeatPassword.setError(null);
            editRepeatPassword.setError(getContext().getString(R.string.change_password_dialog_not_same));
            editRepeatPassword.requestFocus();
            return;
        }

        RequestBody body = new RequestBody();
        body.put("id", userId);
        body.put("oldPassword", editOldPassword.getText().toString());
        body.put("newPassword", editNewPassword.getText().toString());

        apiClient.request("/user/change_password", body);
    }
}
