/*
 * Binds WeiboPageActivity's views and click handler. The constructor finds each annotated field by
 * its id in the source view, checks its type and assigns it. It also wires btn_icon1 to
 * onCommentCountBtnClick through a debouncing listener. unbind reverses this: it clears the fields
 * and removes the listener, and it can succeed only once.
 */
package com.zenvano.fansclub.ui.weibo;

import butterknife.internal.Utils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.gx.favorlayout_favorlayout.FavorLayout;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImagesContainer;
import com.zenvano.fansclub.components.ItemHeader1;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.circles.IdolTagCircleOnToolbar;
import com.zenvano.fansclub.ui.tweets.GiveAwayRankingQuickview;

public class WeiboPageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind detectable.
   */
  private WeiboPageActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the same view.
   */
  private View viewBtnIcon1;

  public WeiboPageActivity_ViewBinding(final WeiboPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted description names the field in that error.
    target.containerScrollView = Utils.findRequiredViewAsType(source, R.id.container_scroll_view, "field 'containerScrollView'", ScrollView.class);
    target.viewIdolTagCircleOnToolbar = Utils.findRequiredViewAsType(source, R.id.view_idol_tag_circle_on_toolbar, "field 'viewIdolTagCircleOnToolbar'", IdolTagCircleOnToolbar.class);
    target.viewItemHeader = Utils.findRequiredViewAsType(source, R.id.view_item_header, "field 'viewItemHeader'", ItemHeader1.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'textViewCount'", TextView.class);
    target.textRepostReason = Utils.findRequiredViewAsType(source, R.id.text_repost_reason, "field 'textRepostReason'", SmartTextView.class);
    target.textRepostAuthor = Utils.findRequiredViewAsType(source, R.id.text_repost_author, "field 'textRepostAuthor'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", SmartTextView.class);
    target.containerContent = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'containerContent'", ViewGroup.class);
    target.containerImages = Utils.findRequiredViewAsType(source, R.id.container_images, "field 'containerImages'", ImagesContainer.class);
    target.viewRankingQuickview = Utils.findRequiredViewAsType(source, R.id.view_ranking_quickview, "field 'viewRankingQuickview'", GiveAwayRankingQuickview.class);
    target.containerLikesComments = Utils.findRequiredViewAsType(source, R.id.container_likes_comments, "field 'containerLikesComments'", FragmentContainer.class);
    target.btnGiveFlower = Utils.findRequiredViewAsType(source, R.id.btn_give_flower, "field 'btnGiveFlower'", ImageView.class);
    target.containerFlowerAnimation = Utils.findRequiredViewAsType(source, R.id.container_flower_animation, "field 'containerFlowerAnimation'", FavorLayout.class);
    target.commentBottomBar = Utils.findRequiredViewAsType(source, R.id.comment_bottom_bar, "field 'commentBottomBar'", WeiboPageBottomBar.class);
    // A plain View is enough here, because only a click listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_icon1, "method 'onCommentCountBtnClick'");
    viewBtnIcon1 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // starts one scroll rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View v) {
        target.onCommentCountBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WeiboPageActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerScrollView = null;
    target.viewIdolTagCircleOnToolbar = null;
    target.viewItemHeader = null;
    target.textViewCount = null;
    target.textRepostReason = null;
    target.textRepostAuthor = null;
    target.textContent = null;
    target.containerContent = null;
    target.containerImages = null;
    target.viewRankingQuickview = null;
    target.containerLikesComments = null;
    target.btnGiveFlower = null;
    target.containerFlowerAnimation = null;
    target.commentBottomBar = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the released
    // button no longer keeps it reachable.
    viewBtnIcon1.setOnClickListener(null);
    viewBtnIcon1 = null;
  }
}
