/*
 * Connects a MultiFuncView to its inflated layout. Each of the eight TextView fields is looked up
 * in source by id and assigned directly on the target. Each of four container views gets a click
 * listener that forwards to the matching handler on the target. The base binding runs first
 * through super, so its own lookups happen before these. The container references are kept in this
 * binding's fields alongside the target.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class MultiFuncView_ViewBinding extends BaseLinearLayout_ViewBinding {
  private MultiFuncView target;

  private View likeContainer;
  private View giveFlowerContainer;
  private View favoriteContainer;
  private View shareContainer;

  public MultiFuncView_ViewBinding(final MultiFuncView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted description if the id is absent from source or the view is
    // not a TextView, so the layout must contain all eight ids with those types.
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like_multi, "field 'btnLike'", TextView.class);
    target.textLikeCount = Utils.findRequiredViewAsType(source, R.id.text_like_count_multi, "field 'textLikeCount'", TextView.class);
    target.btnGiveFlower = Utils.findRequiredViewAsType(source, R.id.btn_give_flower_multi, "field 'btnGiveFlower'", TextView.class);
    target.textFlowerCount = Utils.findRequiredViewAsType(source, R.id.text_flower_count_multi, "field 'textFlowerCount'", TextView.class);
    target.btnFavorite = Utils.findRequiredViewAsType(source, R.id.btn_favorite_multi, "field 'btnFavorite'", TextView.class);
    target.textFavoriteCount = Utils.findRequiredViewAsType(source, R.id.text_favorite_count_multi, "field 'textFavoriteCount'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share_multi, "field 'btnShare'", TextView.class);
    target.textShareCount = Utils.findRequiredViewAsType(source, R.id.text_share_count_multi, "field 'textShareCount'", TextView.class);

    // Only the plain View type is needed, since the container is used just for its click listener;
    // the description names the handler it feeds.
    View likeContainerView =
        Utils.findRequiredView(source, R.id.container_like_multi, "method 'onLikeContainerClick'");
    this.likeContainer = likeContainerView;
    // ButterKnife's debouncing listener drops rapid repeat clicks, then calls doClick. doClick
    // passes the clicked container to the target's handler; target is captured here, which is why
    // the constructor parameter is final.
    likeContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onLikeContainerClick(clickedView);
      }
    });

    View giveFlowerContainerView =
        Utils.findRequiredView(source, R.id.container_give_flower_multi, "method 'onGiveFlowerContainerClick'");
    this.giveFlowerContainer = giveFlowerContainerView;
    giveFlowerContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onGiveFlowerContainerClick(clickedView);
      }
    });

    View favoriteContainerView =
        Utils.findRequiredView(source, R.id.container_favorite_multi, "method 'onFavoriteContainerClick'");
    this.favoriteContainer = favoriteContainerView;
    favoriteContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onFavoriteContainerClick(clickedView);
      }
    });

    View shareContainerView =
        Utils.findRequiredView(source, R.id.container_share_multi, "method 'onShareContainerClick'");
    this.shareContainer = shareContainerView;
    // Same pattern as the other containers: a debounced click on the share container reaches
    // onShareContainerClick with that container as its argument.
    shareContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onShareContainerClick(clickedView);
      }
    });
  }
}
