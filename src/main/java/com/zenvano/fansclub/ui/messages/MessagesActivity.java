/*
 * Shows the messages home screen and wires four of its rows so that each tap opens its message
 * list screen through ActivityNavigator.
 */
package com.zenvano.fansclub.ui.messages;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.messages.actions.ActionMessagesActivity;
import com.zenvano.fansclub.ui.messages.ats.AtsToMeInItemsActivity;
import com.zenvano.fansclub.ui.messages.responses.ResponsesToMyCommentsActivity;
import com.zenvano.fansclub.ui.messages.sys_messages.SysMessagesActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;

/**
 * The messages home: entries for the mentions of the signed-in user, the replies to their comments,
 * what the users they follow have posted, and the system messages.
 */
public class MessagesActivity extends BaseActivity {

    public MessagesActivity() {
        super(R.layout.activity_messages, R.string.activity_messages_title, true);
    }

    @Override
    protected void setupViews() {
        // The base setup runs first, then the rows get their listeners.
        super.setupViews();
        openOnClick(R.id.setting_item_ats, AtsToMeInItemsActivity.class);
        openOnClick(R.id.setting_item_responses, ResponsesToMyCommentsActivity.class);
        openOnClick(R.id.setting_item_actions, ActionMessagesActivity.class);
        openOnClick(R.id.setting_item_sys_messages, SysMessagesActivity.class);
    }

    private void openOnClick(int itemId, Class<?> activityClass) {
        // findViewById returns null for an id the layout lacks, and the listener call then throws,
        // so each of the four ids must exist in activity_messages.
        findViewById(itemId).setOnClickListener(view -> ActivityNavigator.start(this, activityClass));
    }
}
