/*
 * Shows a list screen of one user's gallery news. onCreate reads the userId extra, and the main
 * fragment is built from that id through the factory.
 */
package com.zenvano.fansclub.ui.news.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

public class UserGalleryNewsActivity extends BaseListFragmentActivity {

  private long userId;

  public UserGalleryNewsActivity() {
    super(R.string.activity_user_gallery_news_title);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    userId = getLongExtra("userId");
    if (userId <= 0) {}
  }

  /**
   * Reads the userId field that onCreate sets. Called before that, it would pass the field's
   * default value of 0.
   */
  @Override public final Fragment createMainFragment() {
    return UserGalleryNewsFragmentFactory.create(userId);
  }
}
