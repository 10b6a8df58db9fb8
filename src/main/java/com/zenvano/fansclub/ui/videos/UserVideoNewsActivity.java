/*
 * A list screen for one user's video news. onCreate reads the user id from the intent extras,
 * createMainFragment passes that id to the list fragment, and onDestroy releases all video players
 * held by the library.
 */
package com.zenvano.fansclub.ui.videos;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

public class UserVideoNewsActivity extends BaseListFragmentActivity {
  private long userId;

  public UserVideoNewsActivity() {
    super(R.string.activity_user_video_news_title);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    userId = getLongExtra("userId");
    if (userId <= 0) {
    }
  }

  @Override
  public final Fragment createMainFragment() {
    return UserVideoNewsFragment.newInstance(userId);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    StandardVideoPlayer.releaseAllVideos();
  }
}
