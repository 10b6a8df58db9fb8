/*
 * Base view for one chat message. Subclasses choose the layout. setFromRemoteObject fills the
 * avatar, the text and an optional timestamp line, and records whether the current user sent the
 * message.
 */
package com.zenvano.fansclub.ui.messages.chats;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.ui.BaseRelativeLayout;

abstract class ChatItem extends BaseRelativeLayout {
  @BindView(R.id.text_date_time) TextView textDateTime;
  @BindView(R.id.image_avatar) ImageAvatar imageAvatar;
  @BindView(R.id.text_content) TextView textContent;

  protected boolean fromMe;

  public ChatItem(Context context) {
    this(context, null);
  }

  public ChatItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ChatItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    // The layout comes from the subclass, so one binding class serves both layouts, as long as
    // each one has these three view ids.
    inflate(getContext(), getItemLayoutResId(), this);
    ButterKnife.bind(this);

    // Let the item take focus when touched
    setClickable(true);
    setFocusableInTouchMode(true);
  }

  public boolean getFromMe() {
    return fromMe;
  }

  protected abstract int getItemLayoutResId();

  public void setFromRemoteObject(RemoteObject message, RemoteObject prevMessage) {
    // Compares boxed Long values with equals, so a null fromId throws. The result is read back
    // through getFromMe.
    fromMe = message.getLong("fromId").equals(currentUserId);

    RemoteObject fromUser = message.getObject("fromUser");
    imageAvatar.setUserId(fromUser.getLong("id"));
    imageAvatar.setAvatar(fromUser.getString("avatar"), fromUser.getBoolean("certify"));

    textContent.setText(message.getString("content"));

    // Hides the timestamp when the previous message is less than one minute older. For example,
    // messages 60000 ms apart show the timestamp, and messages 59999 ms apart hide it. With no
    // prevMessage the timestamp is always shown.
    if (prevMessage != null
        && message.getLong("time") - prevMessage.getLong("time") < DateUtils.MINUTE_IN_MILLIS
            * 1) {
      textDateTime.setVisibility(GONE);
    } else {
      textDateTime.setVisibility(VISIBLE);
      textDateTime.setText(message.getTimeText(getContext(), "time", true));
    }
  }
}
