/*
 * Wires two settings rows. Feedback opens FeedbackActivity. Logout shows a confirm dialog whose
 * accept action logs out and restarts at the login screen.
 */
package com.zenvano.fansclub.ui.settings;

import android.content.Intent;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.dialogs.ConfirmDialog;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.login.LoginActivity;
import com.zenvano.fansclub.ui.other.FeedbackActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;

/**
 * Settings: send feedback, and log out (after a confirmation), which forgets the session and goes
 * back to the login screen.
 */
public class SettingsActivity extends BaseActivity {

    public SettingsActivity() {
        super(R.layout.activity_settings, R.string.activity_settings_title, true);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        findViewById(R.id.setting_item_feedback).setOnClickListener(v -> ActivityNavigator.start(this, FeedbackActivity.class));
        // A new dialog is built on each tap, and nothing happens unless the user confirms.
        findViewById(R.id.setting_item_logout).setOnClickListener(v -> ConfirmDialog.create(this,
                getString(R.string.common_text_notify), getString(R.string.settings_text_ask_logout), () -> {
                    // Called only from the confirm action, before the login screen is started.
                    userInfo.logout();
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the
                    // login screen cannot return to signed-in screens.
                    ActivityNavigator.start(this, new Intent(this, LoginActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }).show());
    }
}
