/*
 * A one-picture news item restyled for recommended videos: it keeps the parent's layout and data
 * binding, then adjusts the shared footer so the comment count is right-aligned, the feature and
 * time marks are hidden, and the poster's avatar is shown.
 */
package com.zenvano.fansclub.ui.videos;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.ui.news.NewsOnePicItem;

public class RecommendVideoNewsItem extends NewsOnePicItem {
  public RecommendVideoNewsItem(Context context) {
    this(context, null);
  }

  public RecommendVideoNewsItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RecommendVideoNewsItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);
    simplePostFooter.setCommentAlignRight();
  }

  @Override
  public void setFromRemoteObject(RemoteObject data) {
    // The parent binds all data first, so the footer changes below override whatever it set.
    super.setFromRemoteObject(data);
    simplePostFooter.setNoFeature();
    simplePostFooter.setNoTime();
    // Only the nested "user" object is passed, not the whole record.
    simplePostFooter.setUserAvatar(data.getObject("user"));
  }
}
