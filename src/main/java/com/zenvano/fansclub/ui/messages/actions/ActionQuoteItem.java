/*
 * Renders one action-history entry as a quote item. setFromRemoteObject fills the user, the time
 * and a content line built from the action's item type. It then hands the quoted history item to
 * either the video or the text quote setter. The text setter passes the stored itemType to its
 * quote view, and the video setter appends to the content line already set, so the order of steps
 * inside setFromRemoteObject matters.
 */
package com.zenvano.fansclub.ui.messages.actions;

import android.content.Context;
import android.util.AttributeSet;

import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.ui.messages.BaseQuoteItem;
import com.zenvano.fansclub.ui.messages.QuoteTextItem;

public class ActionQuoteItem extends BaseQuoteItem {
  public ActionQuoteItem(Context context) {
    this(context, null);
  }

  public ActionQuoteItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ActionQuoteItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setFromRemoteObject(RemoteObject action) {
    itemType = action.getString("historyItemType");
    setUser(action.getObject("user"));
    setTime(action.getTimeText(getContext(), "time", true));
    String typeDisplay = ActivityNavigator.getItemTypeName(itemType);
    // Falls back to a fixed literal when getItemTypeName gives null or an empty string for this
    // type.
    setContent(!Strings.isNullOrEmpty(typeDisplay) ? getString(R.string.action_item_text_action_type, typeDisplay) : "动态");
    if ("ADD_NEWS_VIDEO".equals(itemType)) {
      setQuotedVideoItem(action.getObject("historyItem"));
    } else {
      setQuotedTextItem(action.getObject("historyItem"));
    }
  }

  @Override
  protected void setQuotedTextItem(RemoteObject item) {
    // Clears the container first so a reused item never keeps an old quote. The QuoteTextItem view
    // is created once and reused on later calls.
    containerQuotedItem.removeAllViews();
    if (quotedTextItem == null) {
      quotedTextItem = new QuoteTextItem(getContext());
    }
    quotedTextItem.setShouldHideNickName(true);
    quotedTextItem.setItemType(itemType);
    quotedTextItem.setFromRemoteObject(item);
    containerQuotedItem.addView(quotedTextItem);
  }

  @Override
  protected void setQuotedVideoItem(RemoteObject item) {
    super.setQuotedVideoItem(item);
    // This runs after setContent in setFromRemoteObject, so the title is added to the type line.
    // For example, content X becomes X 【title】. A null item or an empty title leaves the content
    // unchanged.
    if (item != null && !Strings.isNullOrEmpty(item.getString("title"))) {
      setContent(textContent.getText().toString() + " 【" + item.getString("title") + "】");
    }
  }
}
