/*
 * Hosts the recover list for one idol tag. onCreate reads the idolTagId extra, and
 * createMainFragment hands that id to IdolTagCircleTweetsRecoverFragment, so the fragment gets 0
 * if it is created before onCreate has run. Video playback is tied to this screen:
 * StandardVideoPlayer gets the first chance at each back press, and every video is released in
 * onDestroy.
 */
package com.zenvano.fansclub.ui.circles;

import android.os.Bundle;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;
import com.zenvano.fansclub.ui.videos.StandardVideoPlayer;

public class IdolTagCircleTweetsRecoverActivity extends BaseListFragmentActivity {

    private long idolTagId;

    public IdolTagCircleTweetsRecoverActivity() {
        super(R.string.activity_idol_tag_circle_tweets_recover_title);
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it used the press, the activity stays open.
        if (StandardVideoPlayer.consumeBackPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        idolTagId = getLongExtra("idolTagId");
        if (idolTagId <= 0L) {}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StandardVideoPlayer.releaseAllVideos();
    }

    @Override
    public final android.support.v4.app.Fragment createMainFragment() {
        return IdolTagCircleTweetsRecoverFragment.newInstance(idolTagId);
    }
}
