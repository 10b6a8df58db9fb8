/*
 * A chat message view that inflates item_chat_me. All filling and timestamp logic comes from
 * ChatItem.
 */
package com.zenvano.fansclub.ui.messages.chats;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvano.fansclub.R;

public class ChatMeItem extends ChatItem {
  public ChatMeItem(Context context) {
    super(context);
  }

  public ChatMeItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ChatMeItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getItemLayoutResId() {
    return R.layout.item_chat_me;
  }
}
