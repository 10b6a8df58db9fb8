/*
 * A chat message view that inflates item_chat_other. It inherits all filling and timestamp
 * handling unchanged from ChatItem.
 */
package com.zenvano.fansclub.ui.messages.chats;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvano.fansclub.R;

public class ChatOtherItem extends ChatItem {
  public ChatOtherItem(Context context) {
    super(context);
  }

  public ChatOtherItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ChatOtherItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getItemLayoutResId() {
    return R.layout.item_chat_other;
  }
}
