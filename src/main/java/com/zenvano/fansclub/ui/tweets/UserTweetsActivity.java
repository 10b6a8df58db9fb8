/*
 * List screen for one user's tweets: it reads the "userId" extra and passes it to
 * UserTweetsFragment. Like the tweet page, it releases all videos on destroy and lets the player
 * consume back presses first.
 */
package com.zenvano.fansclub.ui.tweets;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;
import com.zenvano.fansclub.ui.videos.StandardVideoPlayer;

public class UserTweetsActivity extends BaseListFragmentActivity {
  /**
   * Id of the user whose tweets are listed; it stays 0 until onCreate reads the extra.
   */
  private long userId;

  public UserTweetsActivity() {
    super(R.string.activity_user_tweets_title);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    userId = getLongExtra("userId");

    // A non-positive id only ends onCreate early; the activity stays open.
    if (userId <= 0) {
      return;
    }
  }

  @Override
  public final Fragment createMainFragment() {
    // Passes userId as it stands when the base class calls this method.
    return UserTweetsFragment.newInstance(userId);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    StandardVideoPlayer.releaseAllVideos();
  }

  @Override
  public void onBackPressed() {
    // If the player consumes the back press, the activity stays open.
    if (StandardVideoPlayer.consumeBackPress()) {
      return;
    }

    super.onBackPressed();
  }
}
