/*
 * Ranking screen for flowers spent on one news article. onCreate reads the newsId extra,
 * createMainFragment builds the ranking list for that id, and formatValue turns each entry's value
 * into the flowers-spent text.
 */
package com.zenvano.fansclub.ui.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.single_ranking.SingleRankingActivity;

public class ArticleNewsFlowerRankingActivity extends SingleRankingActivity {
	private long newsId;

	public ArticleNewsFlowerRankingActivity() {
		super(R.string.activity_tweet_flower_ranking_title);
	}

	@Override
	public final Fragment createMainFragment() {
		// Reads the newsId field when called, so it carries the id from the intent only if
		// onCreate has already run.
		return FlowerRankingFragment.newInstance(newsId);
	}

	@Override
	protected final String formatValue(RemoteObject remoteObject) {
		return getString(R.string.common_text_flower_spent, remoteObject.getLong("value"));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		newsId = getLongExtra("newsId");
		if (newsId <= 0) {
		}
	}
}
