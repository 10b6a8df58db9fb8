/*
 * Abstract leaderboard summary. inject reads five string attributes, inflates
 * view_ranking_quickview, and binds the header, three ranked avatars and two title/value pairs. It
 * then fills the texts and adds a header button that calls onViewAllClick, which a subclass
 * supplies. Afterwards callers update the two values and the top three avatars from server
 * records.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;

public abstract class RankingQuickview extends BaseLinearLayout {
  @BindView(R.id.container_header) ContainerHeader1 containerHeader1;
  @BindView(R.id.container_ranking) RelativeLayout containerRanking;
  @BindView(R.id.image_avatar_rank_no1) ImageAvatar imageAvatarRankNo1;
  @BindView(R.id.image_avatar_rank_no2) ImageAvatar imageAvatarRankNo2;
  @BindView(R.id.image_avatar_rank_no3) ImageAvatar imageAvatarRankNo3;
  @BindView(R.id.text_left_title) TextView textLeftTitle;
  @BindView(R.id.text_left_value) TextView textLeftValue;
  @BindView(R.id.text_right_title) TextView textRightTitle;
  @BindView(R.id.text_right_value) TextView textRightValue;

  public RankingQuickview(Context context) {
    this(context, null);
  }

  public RankingQuickview(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RankingQuickview(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    // get attrs
    TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
        R.styleable.RankingQuickview, 0, 0);
    // Read by position in R.styleable.RankingQuickview: 0 is the header title, 1 and 2 are the
    // left title and value, 3 and 4 are the right title and value; unset ones come back null.
    String title = styledAttributes.getString(0);
    String leftTitle = styledAttributes.getString(1);
    String leftValue = styledAttributes.getString(2);
    String rightTitle = styledAttributes.getString(3);
    String rightValue = styledAttributes.getString(4);
    styledAttributes.recycle();

    // view
    inflate(getContext(), R.layout.view_ranking_quickview, this);
    ButterKnife.bind(this);

    // init
    containerHeader1.setTitle(title);
    // The header's function button shows the full-ranking label and delegates to the abstract
    // onViewAllClick, so each subclass decides where it leads.
    containerHeader1.setFuncButton1(getString(R.string.ranking_quick_view_text_full_ranking),
        new OnClickListener() {
          @Override public void onClick(View v) {
            onViewAllClick();
          }
        });
    textLeftTitle.setText(leftTitle);
    textLeftValue.setText(leftValue);
    textRightTitle.setText(rightTitle);
    textRightValue.setText(rightValue);

    eventBusRegistered = true;
  }

  public void setLeftValue(String leftValue) {
    textLeftValue.setText(leftValue);
  }

  /**
   * Fills the avatars by rank, each with its id, its avatar and a gold, silver or bronze badge,
   * and always with the certified flag false. Records past the third are ignored. With two
   * records, first and second are set and the third avatar keeps whatever it showed before, since
   * nothing clears it. An empty array changes nothing.
   */
  public void setRankingItems(RemoteObject[] rankingItems) {
    if (rankingItems.length > 0) {
      imageAvatarRankNo1.setAvatar(rankingItems[0].getString("avatar"), false);
      imageAvatarRankNo1.setUserId(rankingItems[0].getLong("id"));
      imageAvatarRankNo1.setBottomRightBadge(R.drawable.ic_medal_gold);
    }
    if (rankingItems.length >= 2) {
      imageAvatarRankNo2.setAvatar(rankingItems[1].getString("avatar"), false);
      imageAvatarRankNo2.setUserId(rankingItems[1].getLong("id"));
      imageAvatarRankNo2.setBottomRightBadge(R.drawable.ic_medal_silver);
    }
    if (rankingItems.length >= 3) {
      imageAvatarRankNo3.setAvatar(rankingItems[2].getString("avatar"), false);
      imageAvatarRankNo3.setUserId(rankingItems[2].getLong("id"));
      imageAvatarRankNo3.setBottomRightBadge(R.drawable.ic_medal_bronze);
    }
  }

  public void setRightValue(String rightValue) {
    textRightValue.setText(rightValue);
  }

  public abstract void onViewAllClick();
}
