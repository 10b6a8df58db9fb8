/*
 * Shows one mention of the current user. setFromRemoteObject reads the mention's type, id and
 * mentioned item, and fills the avatar, name line, time and content from them. It keeps those
 * values for onClick. A click opens the mentioned item, or for a comment, the item the comment
 * belongs to. setFromRemoteObject must therefore run before any click.
 */
package com.zenvano.fansclub.ui.messages.ats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.IntentHelper;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.RemoteItem;

public class AtItem extends BaseRelativeLayout implements RemoteItem {
  @BindView(R.id.image_avatar) ImageAvatar imageAvatar;
  @BindView(R.id.name_line) NameLine nameLine;
  @BindView(R.id.text_time) TextView textTime;
  @BindView(R.id.text_content) SmartTextView textContent;

  private long itemId;
  private String itemType;

  private RemoteObject item;

  public AtItem(Context context) {
    this(context, null);
  }

  public AtItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AtItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    inflate(getContext(), R.layout.item_at, this);
    ButterKnife.bind(this);
  }

  @OnClick
  public void onClick() {
    long targetItemId = itemId;
    String targetItemType = itemType;
    // For a COMMENT, the target switches to the commented item, using commentItemType and
    // commentItemId from the stored atItem. Any other type opens atItemType and atItemId directly.
    // itemType must be non-null here, or equals throws.
    if (itemType.equals("COMMENT")) {
      targetItemType = item.getString("commentItemType");
      targetItemId = item.getLong("commentItemId");
    }
    IntentHelper.openItem(getContext(), targetItemType, targetItemId);
  }

  @Override
  public void setFromRemoteObject(RemoteObject entity) {
    itemType = entity.getString("atItemType");
    itemId = entity.getLong("atItemId");

    item = entity.getObject("atItem");

    RemoteObject fromUser = entity.getObject("fromUser");
    imageAvatar.setUserId(fromUser.getLong("id"));
    imageAvatar.setAvatar(fromUser.getString("avatar"), fromUser.getBoolean("certify"));

    nameLine.setUserId(fromUser.getLong("id"));
    nameLine.setName(fromUser.getString("nickName"));
    nameLine.setGender(fromUser.getBoolean("male"));

    textTime.setText(entity.getTimeText(getContext(), "time", true));

    setContent(entity);
  }

  private void setContent(RemoteObject entity) {
    // Passes only the mentioned item, not the whole entity, to getContentText.
    textContent.setSmartText(ActivityNavigator.getContentText(entity.getObject("atItem")));
  }
}
