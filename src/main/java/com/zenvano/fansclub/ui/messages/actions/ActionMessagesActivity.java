/*
 * Shows the list of action messages in the shared list activity, with its title set through the
 * constructor and an ActionMessagesFragment as its content.
 */
package com.zenvano.fansclub.ui.messages.actions;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

public class ActionMessagesActivity extends BaseListFragmentActivity {
  public ActionMessagesActivity() {
    super(R.string.activity_action_messages_title);
  }

  @Override
  public final Fragment createMainFragment() {
    return ActionMessagesFragment.newInstance();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Marks new actions as read on the server. It runs after super.onCreate, which the base class
    // uses to prepare apiClient and userId.
    apiClient.request("/read_status/set_read_new_actions_time", "userId", userId);
  }
}
