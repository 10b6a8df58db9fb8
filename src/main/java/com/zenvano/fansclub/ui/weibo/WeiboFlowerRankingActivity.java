/*
 * Shows a single-ranking screen that ranks users by the flowers they spent on one weibo post, with
 * the flower-ranking title passed to the parent class. The post id comes from the launching
 * intent's "weiboId" extra and is passed to the fragment factory.
 */
package com.zenvano.fansclub.ui.weibo;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.single_ranking.SingleRankingActivity;

public class WeiboFlowerRankingActivity extends SingleRankingActivity {

    private long weiboId;

    public WeiboFlowerRankingActivity() {
        super(R.string.activity_tweet_flower_ranking_title);
    }

    @Override
    public final Fragment createMainFragment() {
        return WeiboRankingFragmentFactory.create(this.weiboId);
    }

    @Override
    protected final String formatValue(RemoteObject user) {
        // Puts each user's "value" count into the flower-spent string, so a value of 30 is shown
        // through that string with 30 filled in.
        return getString(R.string.common_text_flower_spent, user.getLong("value"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.weiboId = getLongExtra("weiboId");
        if (this.weiboId <= 0) {
        }
    }
}
