/*
 * Shows the list of mentions of the current user in the shared list activity, with AtsToMeFragment
 * as its content. When it is created, it marks new mentions as read on the server.
 */
package com.zenvano.fansclub.ui.messages.ats;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

public class AtsToMeInItemsActivity extends BaseListFragmentActivity {
  public AtsToMeInItemsActivity() {
    super(R.string.messages_home_text_ats);
  }

  @Override
  public final Fragment createMainFragment() {
    return AtsToMeFragment.newInstance();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Posted after super.onCreate so userId and apiClient from the base class are ready.
    apiClient.request("/read_status/set_read_new_ats_time", "userId", userId);
  }
}
