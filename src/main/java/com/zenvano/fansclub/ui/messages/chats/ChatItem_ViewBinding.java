/*
 * Binds the three views ChatItem needs from whichever layout the subclass inflated. Each view is
 * looked up by id, and the lookup fails if it is missing or of the wrong type. The base binding
 * handles the parent fields first.
 */
package com.zenvano.fansclub.ui.messages.chats;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class ChatItem_ViewBinding extends BaseRelativeLayout_ViewBinding {
  private ChatItem target;

  public ChatItem_ViewBinding(ChatItem target, View source) {
    super(target, source);

    this.target = target;

    target.textDateTime = Utils.findRequiredViewAsType(source, R.id.text_date_time, "field 'textDateTime'",
        TextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'",
        ImageAvatar.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'",
        TextView.class);
  }
}
