/*
 * Binds the thirteen @BindView fields of TweetPageActivity to views under a given root. The
 * constructor looks up each id in source, checks the view's type and stores it on the target.
 * unbind clears all thirteen fields and drops the target. The target is kept in a single field, so
 * unbind works only once and a second call throws.
 */
package com.zenvano.fansclub.ui.tweets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gx.favorlayout_favorlayout.FavorLayout;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.IdolTagsContainer;
import com.zenvano.fansclub.components.ImagesContainer;
import com.zenvano.fansclub.components.ItemHeader1;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.circles.IdolTagCircleOnToolbar;
import com.zenvano.fansclub.ui.videos.StandardVideoPlayer;

public class TweetPageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value afterwards marks the bindings as
   * cleared.
   */
  private TweetPageActivity target;

  public TweetPageActivity_ViewBinding(TweetPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from
    // source or the view has another type. A layout missing any of these views therefore stops
    // binding at that view.
    target.viewIdolTagCircleOnToolbar = Utils.findRequiredViewAsType(source, R.id.view_idol_tag_circle_on_toolbar, "field 'viewIdolTagCircleOnToolbar'", IdolTagCircleOnToolbar.class);
    target.viewItemHeader = Utils.findRequiredViewAsType(source, R.id.view_item_header, "field 'viewItemHeader'", ItemHeader1.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'textViewCount'", TextView.class);
    // The textTitle field is bound to the text_title2 id.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title2, "field 'textTitle'", SmartTextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", SmartTextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardVideoPlayer.class);
    target.containerImages = Utils.findRequiredViewAsType(source, R.id.container_images, "field 'containerImages'", ImagesContainer.class);
    target.containerIdolTags = Utils.findRequiredViewAsType(source, R.id.container_idol_tags, "field 'containerIdolTags'", IdolTagsContainer.class);
    target.viewRankingQuickview = Utils.findRequiredViewAsType(source, R.id.view_ranking_quickview, "field 'viewRankingQuickview'", GiveAwayRankingQuickview.class);
    target.containerLikesComments = Utils.findRequiredViewAsType(source, R.id.container_likes_comments, "field 'containerLikesComments'", FragmentContainer.class);
    target.btnGiveFlower = Utils.findRequiredViewAsType(source, R.id.btn_give_flower, "field 'btnGiveFlower'", ImageView.class);
    target.containerFlowerAnimation = Utils.findRequiredViewAsType(source, R.id.container_flower_animation, "field 'containerFlowerAnimation'", FavorLayout.class);
    target.commentBottomBar = Utils.findRequiredViewAsType(source, R.id.comment_bottom_bar, "field 'commentBottomBar'", TweetPageBottomBar.class);
  }

  @Override
  public void unbind() {
    TweetPageActivity target = this.target;
    // Rejects a second unbind: once target is null, the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity at hand for the clearing below after the field has been
    // nulled.
    this.target = null;

    // Nulling each field drops the activity's references to its views; any use of these fields
    // after unbind sees null.
    target.viewIdolTagCircleOnToolbar = null;
    target.viewItemHeader = null;
    target.textViewCount = null;
    target.textTitle = null;
    target.textContent = null;
    target.videoPlayer = null;
    target.containerImages = null;
    target.containerIdolTags = null;
    target.viewRankingQuickview = null;
    target.containerLikesComments = null;
    target.btnGiveFlower = null;
    target.containerFlowerAnimation = null;
    target.commentBottomBar = null;
  }
}
