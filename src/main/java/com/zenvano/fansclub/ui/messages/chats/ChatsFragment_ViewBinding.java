/*
 * Binds ChatsFragment's chat input by id on top of the base list bindings. The lookup fails if the
 * layout lacks a ChatInput with that id. ChatsFragment.onCreateView relies on this field.
 */
package com.zenvano.fansclub.ui.messages.chats;

import android.view.View;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseEndlessListFragment_ViewBinding;

public class ChatsFragment_ViewBinding extends BaseEndlessListFragment_ViewBinding {
  private ChatsFragment target;

  public ChatsFragment_ViewBinding(ChatsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.viewChatInput = Utils.findRequiredViewAsType(source, R.id.view_chat_input, "field 'viewChatInput'",
        ChatInput.class);
  }
}
