/*
 * ButterKnife binding that adds no view fields beyond the base binding. It routes clicks anywhere
 * on the root view to RankingImageItem.onClick through a debouncing listener, which drops rapid
 * repeat taps.
 */
package com.zenvano.fansclub.ui.rankings;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import com.zenvano.fansclub.ui.SimpleImageItem_ViewBinding;

public class RankingImageItem_ViewBinding extends SimpleImageItem_ViewBinding {
  private RankingImageItem target;

  private View view;

  public RankingImageItem_ViewBinding(final RankingImageItem target, View source) {
    super(target, source);

    this.target = target;

    this.view = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

}
