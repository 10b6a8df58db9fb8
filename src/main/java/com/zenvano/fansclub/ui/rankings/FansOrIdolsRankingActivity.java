/*
 * Shows one named ranking list. The name arrives as the "name" intent extra and is read after the
 * base onCreate. It is then used both to build the list fragment and to replace the action bar
 * title that the base class sets.
 */
package com.zenvano.fansclub.ui.rankings;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.single_ranking.SingleRankingActivity;

public class FansOrIdolsRankingActivity extends SingleRankingActivity {
  public FansOrIdolsRankingActivity() {
    super(R.string.activity_fans_or_idols_ranking_title);
  }

  private String rankingName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    rankingName = getIntent().getStringExtra("name");
  }

  @Override
  protected final Fragment createMainFragment() {
    return RankingFragment.newInstance(rankingName);
  }

  @Override
  protected final String formatValue(RemoteObject item) {
    // Each row's text is the ranking's descPattern with the item's value substituted. For example,
    // pattern "%s votes" with value 120 gives "120 votes".
    return String.format(getRanking().getString("descPattern"), item.getValue("value"));
  }

  @Override
  protected final void updateTitle() {
    super.updateTitle();
    android.support.v7.app.ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) supportActionBar.setTitle(rankingName);
  }
}
