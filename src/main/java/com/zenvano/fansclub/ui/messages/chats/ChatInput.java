/*
 * A comment input reused for private chat. Submitting sends the text with the stored recipient id
 * to /chat/add instead of posting a comment. setToId must be called before the user submits,
 * otherwise toId stays 0.
 */
package com.zenvano.fansclub.ui.messages.chats;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.fansclub.components.CommentInput;

public class ChatInput extends CommentInput {
  private long toId;

  public ChatInput(Context context) {
    super(context);
  }

  public ChatInput(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ChatInput(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final void submitComment(String content) {
    RequestBody body = new RequestBody();
    body.put("toId", toId);
    body.put("content", content);
    apiClient.request("/chat/add", body);
  }

  public void setToId(long toId) {
    this.toId = toId;
  }
}
