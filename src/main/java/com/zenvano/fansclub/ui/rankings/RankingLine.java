/*
 * One medal row in a ranking card, holding a medal image, an avatar and a name. The row inflates
 * its layout into itself in inject, and the three setters fill it.
 */
package com.zenvano.fansclub.ui.rankings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.ui.BaseLinearLayout;

public class RankingLine extends BaseLinearLayout {
  @BindView(R.id.image_medal)
  ImageView imageMedal;

  @BindView(R.id.image_avatar)
  ImageAvatar imageAvatar;

  @BindView(R.id.text_name)
  TextView textName;

  public RankingLine(Context context) {
    this(context, null);
  }

  public RankingLine(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RankingLine(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    inflate(getContext(), R.layout.view_ranking_line, this);
    ButterKnife.bind(this);
  }

  public void setAvatar(String avatar) {
    // Always passes false as the second argument, whereas the winner avatar in RankingItem
    // receives the entry's certify value there.
    imageAvatar.setAvatar(avatar, false);
  }

  public void setName(String name) {
    textName.setText(name);
  }

  public void setRank(int rank) {
    // Any rank other than 1 or 2 gets bronze, including 0, negatives and values above 3; for
    // example, setRank(5) shows bronze.
    if (rank == 1)
      imageMedal.setImageResource(R.drawable.ic_medal_gold);
    else if (rank == 2)
      imageMedal.setImageResource(R.drawable.ic_medal_silver);
    else imageMedal.setImageResource(R.drawable.ic_medal_bronze);
  }
}
