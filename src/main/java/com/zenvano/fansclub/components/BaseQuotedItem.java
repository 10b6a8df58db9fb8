/*
 * Shows a quoted entry inside a feed item and leaves the rendering to subclasses.
 * setFromRemoteObject stores the object and routes to setFromSafeQuotedItem or
 * setFromNullQuotedItem. A tap on the view goes through onClick, which calls onItemClick only when
 * an object is held and otherwise shows a toast with a "deleted" message built from itemType. Both
 * entry points are final, so subclasses change behaviour by overriding the hooks.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.utils.ActivityNavigator;

/**
 * 显示信息流中被引用的一项
 *
 * 具体的显示组件可以继承自这个类
 */
public class BaseQuotedItem extends BaseRelativeLayout implements RemoteItem {

  /**
   * Null when the quoted entry is absent; this decides both the click path and which setter hook
   * runs.
   */
  protected RemoteObject quotedItem;
  @BindView(R.id.text_content) protected SmartTextView textContext;
  /**
   * Must be set before display or click for the deleted message to name the entry's type.
   */
  private String itemType;

  public void setItemType(String type) {
    this.itemType = type;
  }

  public BaseQuotedItem(Context context) {
    this(context, null);
  }

  public BaseQuotedItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BaseQuotedItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @OnClick
  final public void onClick(View v) {
    ViewUtils.handleClick(v);
    if (this.quotedItem != null) {
      onItemClick(v);
    } else {
      ToastHelper.show(this.getContext(), this.getQuotedItemIsNullAlertText());
    }
  }

  private String getQuotedItemIsNullAlertText() {
    String typeName = ActivityNavigator.getItemTypeName(itemType);
    String text;
    // A non-empty type name picks the formatted string with the name inserted; null or empty falls
    // back to the generic text.
    if (!Strings.isNullOrEmpty(typeName)) {
      text = getString(R.string.common_text_deleted_with_type, typeName);
    } else {
      text = getString(R.string.common_text_deleted);
    }
    return text;
  }

  /**
   * Called only when the quoted item is not null
   */
  public void onItemClick(View v) {

  }

  @Override
  final public void setFromRemoteObject(RemoteObject quoteItem) {
    this.quotedItem = quoteItem;
    if (quotedItem != null) {
      setFromSafeQuotedItem();
    } else {
      setFromNullQuotedItem();
    }
  }

  public void setFromSafeQuotedItem() {

  }

  public void setFromNullQuotedItem() {
    // text_content is bound optionally, so layouts without it skip the message.
    if (this.textContext != null) {
      this.textContext.setSmartText(getQuotedItemIsNullAlertText());
    }
  }
}
