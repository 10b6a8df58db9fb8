/*
 * Chat screen between the current user and the user whose id arrives as the userId extra. onCreate
 * reads the extra, and createMainFragment passes the stored id to ChatsFragment.
 */
package com.zenvano.fansclub.ui.messages.chats;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

public class ChatsActivity extends BaseListFragmentActivity {
  private long userId;

  public ChatsActivity() {
    super(R.string.activity_chats_title);
  }

  @Override
  public final Fragment createMainFragment() {
    return ChatsFragment.newInstance(userId);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    userId = getLongExtra("userId");
    if (userId <= 0) {
    }
  }
}
