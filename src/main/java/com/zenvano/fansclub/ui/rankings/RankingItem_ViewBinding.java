/*
 * ButterKnife binding for RankingItem that looks up each view field by id in the inflated source
 * and casts it to the declared type. It also attaches a debouncing click listener on the root that
 * forwards to onClick. findRequiredViewAsType fails at bind time, quoting the field name, if an id
 * is absent or the view has another type.
 */
package com.zenvano.fansclub.ui.rankings;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class RankingItem_ViewBinding extends BaseRelativeLayout_ViewBinding {
  private RankingItem target;

  private View view;

  public RankingItem_ViewBinding(final RankingItem target, View source) {
    super(target, source);

    this.target = target;

    target.containerWinner =
        Utils.findRequiredViewAsType(source, R.id.container_winner, "field 'containerWinner'", ViewGroup.class);
    target.imageWinnerAvatar = Utils.findRequiredViewAsType(source, R.id.image_winner_avatar, "field 'imageWinnerAvatar'",
        ImageAvatar.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    // Each medal line is found by its own id, so rank1 and rank2 are assigned here even though
    // only rank3 is annotated in RankingItem.
    target.rank1 = Utils.findRequiredViewAsType(source, R.id.rank1, "field 'rank1'", RankingLine.class);
    target.rank2 = Utils.findRequiredViewAsType(source, R.id.rank2, "field 'rank2'", RankingLine.class);
    target.rank3 = Utils.findRequiredViewAsType(source, R.id.rank3, "field 'rank3'", RankingLine.class);

    this.view = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

}
