/*
 * Looks up each of RankingQuickview's nine bound views in source by id and assigns it to the
 * target after the base binding has run. The header is typed as ContainerHeader1, the ranking
 * container as RelativeLayout, the three ranked avatars as ImageAvatar and the four texts as
 * TextView. A missing id or wrong type makes its lookup fail with the quoted field description.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class RankingQuickview_ViewBinding extends BaseLinearLayout_ViewBinding {
  private RankingQuickview target;

  public RankingQuickview_ViewBinding(RankingQuickview target, View source) {
    super(target, source);

    this.target = target;

    target.containerHeader1 =
        Utils.findRequiredViewAsType(source, R.id.container_header, "field 'containerHeader1'", ContainerHeader1.class);
    target.containerRanking =
        Utils.findRequiredViewAsType(source, R.id.container_ranking, "field 'containerRanking'", RelativeLayout.class);
    // The three avatar ids map in order to first, second and third place, which setRankingItems
    // fills from array positions 0, 1 and 2.
    target.imageAvatarRankNo1 =
        Utils.findRequiredViewAsType(source, R.id.image_avatar_rank_no1, "field 'imageAvatarRankNo1'", ImageAvatar.class);
    target.imageAvatarRankNo2 =
        Utils.findRequiredViewAsType(source, R.id.image_avatar_rank_no2, "field 'imageAvatarRankNo2'", ImageAvatar.class);
    target.imageAvatarRankNo3 =
        Utils.findRequiredViewAsType(source, R.id.image_avatar_rank_no3, "field 'imageAvatarRankNo3'", ImageAvatar.class);
    target.textLeftTitle = Utils.findRequiredViewAsType(source, R.id.text_left_title, "field 'textLeftTitle'", TextView.class);
    target.textLeftValue = Utils.findRequiredViewAsType(source, R.id.text_left_value, "field 'textLeftValue'", TextView.class);
    target.textRightTitle = Utils.findRequiredViewAsType(source, R.id.text_right_title, "field 'textRightTitle'", TextView.class);
    target.textRightValue = Utils.findRequiredViewAsType(source, R.id.text_right_value, "field 'textRightValue'", TextView.class);
  }
}
