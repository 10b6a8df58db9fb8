/*
 * Image tile for one ranking entry that keeps the last bound remote object so a tap can open it. A
 * non-empty url opens a web view; otherwise the ranking activity opens with the entry's name.
 */
package com.zenvano.fansclub.ui.rankings;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import butterknife.OnClick;

import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.ui.SimpleImageItem;
import com.zenvano.fansclub.ui.WebViewActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;

public class RankingImageItem extends SimpleImageItem {
  private RemoteObject item;

  public RankingImageItem(Context context) {
    this(context, null);
  }

  public RankingImageItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RankingImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Relies on setFromRemoteObject having stored an item first. The url check treats both a missing
   * and an empty url as absent, so either falls back to opening the named ranking.
   */
  @Override
  @OnClick
  public void onClick(View view) {
    ViewUtils.handleClick(view);
    String url = item.getString("url");
    if (!Strings.isNullOrEmpty(url)) {
      ActivityNavigator.start(getContext(), WebViewActivity.class, "url", url);
    } else {
      Intent intent = new Intent(getContext(), FansOrIdolsRankingActivity.class);
      intent.putExtra("name", item.getString("name"));
      ActivityNavigator.start(getContext(), intent);
    }
  }

  @Override
  public void setFromRemoteObject(RemoteObject item) {
    super.setFromRemoteObject(item);
    // The item is stored after the base class has bound the image, so onClick reads the same
    // object that is displayed.
    this.item = item;
  }
}
