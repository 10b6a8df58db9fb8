/*
 * Shows the gold ranking for one tweet. onCreate reads the tweet id from the intent extras, and
 * createMainFragment hands that id to the ranking fragment. Each entry's value is shown as gold
 * spent.
 */
package com.zenvano.fansclub.ui.tweets;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.single_ranking.SingleRankingActivity;

public class TweetGoldRankingActivity extends SingleRankingActivity {
	public TweetGoldRankingActivity() {
		super(R.string.activity_tweet_gold_ranking_title);
	}

	private long tweetId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tweetId = getLongExtra("tweetId");
		if (tweetId <= 0) {
		}
	}

	@Override
	protected final String formatValue(RemoteObject item) {
		// Puts the entry's "value" number into the common gold-spent string.
		return getString(R.string.common_text_gold_spent, item.getLong("value"));
	}

	@Override
	public final Fragment createMainFragment() {
		return TweetGoldRankingFragment.newInstance(tweetId);
	}
}
