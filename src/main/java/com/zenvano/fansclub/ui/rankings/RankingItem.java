/*
 * Card for one ranking list that shows the list's name, the first entry's avatar as the winner,
 * and up to three medal lines for the top entries, and opens the list when tapped. inject inflates
 * the layout, binds the views, and gives each line its medal rank and a placeholder name.
 * setFromRemoteObject then fills whatever entries exist and keeps the object for onClick.
 */
package com.zenvano.fansclub.ui.rankings;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.ui.WebViewActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;

public class RankingItem extends BaseRelativeLayout implements RemoteItem {
  @BindView(R.id.image_winner_avatar)
  ImageAvatar imageWinnerAvatar;

  @BindView(R.id.text_name)
  TextView textName;

  /**
   * Only rank3 carries an annotation here; the generated binding looks up all three lines by their
   * own ids.
   */
  @BindView(R.id.rank3)
  RankingLine rank1, rank2, rank3;

  @BindView(R.id.container_winner)
  ViewGroup containerWinner;

  private RemoteObject remoteItem;

  public RankingItem(Context context) {
    this(context, null);
  }

  public RankingItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RankingItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    inflate(getContext(), R.layout.item_ranking, this);
    ButterKnife.bind(this);

    // Ranks and placeholder names are set once at inflation, so any line without a matching entry
    // keeps its medal and the placeholder text.
    rank1.setRank(1);
    rank2.setRank(2);
    rank3.setRank(3);

    rank1.setName(getString(R.string.common_text_empty_for_now));
    rank2.setName(getString(R.string.common_text_empty_for_now));
    rank3.setName(getString(R.string.common_text_empty_for_now));
  }

  /**
   * Uses the same routing as RankingImageItem: a non-empty url opens the web view, otherwise the
   * named ranking opens. remoteItem must already have been set by setFromRemoteObject.
   */
  @OnClick
  public void onClick(View view) {
    ViewUtils.handleClick(view);
    String url = remoteItem.getString("url");
    if (!Strings.isNullOrEmpty(url)) {
      ActivityNavigator.start(getContext(), WebViewActivity.class, "url", url);
    } else {
      Intent intent = new Intent(getContext(), FansOrIdolsRankingActivity.class);
      intent.putExtra("name", remoteItem.getString("name"));
      ActivityNavigator.start(getContext(), intent);
    }
  }

  private void setRankingItems(RemoteObject item) {
    RemoteObject[] rankingItems = item.getList("rankingItems");
    // The entry count decides how many lines are filled. With two entries, the winner avatar and
    // rank1 take entry 0, rank2 takes entry 1, and rank3 keeps its placeholder.
    if (rankingItems.length > 0) {
      // Only the winner avatar receives the entry's certify value; the medal lines pass false
      // instead.
      imageWinnerAvatar.setAvatar(rankingItems[0].getString("avatar"),
          rankingItems[0].getBoolean("certify"));
      rank1.setAvatar(rankingItems[0].getString("avatar"));
      rank1.setName(rankingItems[0].getString("name"));
    }
    if (rankingItems.length >= 2) {
      rank2.setAvatar(rankingItems[1].getString("avatar"));
      rank2.setName(rankingItems[1].getString("name"));
    }
    if (rankingItems.length >= 3) {
      rank3.setAvatar(rankingItems[2].getString("avatar"));
      rank3.setName(rankingItems[2].getString("name"));
    }
  }

  @Override
  public void setFromRemoteObject(RemoteObject item) {
    remoteItem = item;
    textName.setText(item.getString("name"));
    setRankingItems(item);
  }
}
