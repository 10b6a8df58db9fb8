/*
 * Connects VideoNewsActivity's annotated fields and click handlers to the views of a source
 * layout. Every lookup is required, so a missing id or a wrong type fails during binding with a
 * message naming the field or method. Three views get debounced click listeners: the title and the
 * expand arrow both call onExpandButtonClick, and the back button calls onBackButtonClick. Their
 * view references are kept so unbind can detach those listeners.
 */
package com.zenvano.fansclub.ui.videos;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gx.favorlayout_favorlayout.FavorLayout;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.FontIconHorizontal;
import com.zenvano.fansclub.components.MultiFuncView;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.follows.FollowableUser;

public class VideoNewsActivity_ViewBinding implements Unbinder {
  private VideoNewsActivity target;

  /**
   * Held only so unbind can clear the click listeners; the back button has no field on the
   * activity.
   */
  private View textTitleView;
  private View btnExpandView;
  private View btnBackView;

  public VideoNewsActivity_ViewBinding(VideoNewsActivity target, View source) {
    this.target = target;

    target.containerScrollView =
        Utils.findRequiredViewAsType(source, R.id.container_scroll_view, "field 'containerScrollView'", ScrollView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardVideoPlayer.class);
    View view;
    // The title is both a field and a click target, so it is found as a plain View, cast
    // separately for the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.text_title, "field 'textTitle' and method 'onExpandButtonClick'");
    target.textTitle = Utils.castView(view, R.id.text_title, "field 'textTitle'", TextView.class);
    textTitleView = view;
    // The debouncing listener drops a rapid repeat click, so one tap toggles the expanded content
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onExpandButtonClick(clickedView);
      }
    });
    // The arrow shares the title's handler, so tapping either one toggles the same content.
    view = Utils.findRequiredView(source, R.id.btn_expand, "field 'btnExpand' and method 'onExpandButtonClick'");
    target.btnExpand = Utils.castView(view, R.id.btn_expand, "field 'btnExpand'", TextView.class);
    btnExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onExpandButtonClick(clickedView);
      }
    });
    // The views from here on are bound by id and type only, without listeners.
    target.textPlayCount =
        Utils.findRequiredViewAsType(source, R.id.text_play_count, "field 'textPlayCount'", FontIconHorizontal.class);
    target.textCommentCount = Utils.findRequiredViewAsType(source,
        R.id.text_comment_count,
        "field 'textCommentCount'",
        FontIconHorizontal.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textSummary =
        Utils.findRequiredViewAsType(source, R.id.text_summary, "field 'textSummary'", SmartTextView.class);
    target.containerExpandContent = Utils.findRequiredViewAsType(source,
        R.id.container_expand_content,
        "field 'containerExpandContent'",
        ViewGroup.class);
    target.multiFuncView =
        Utils.findRequiredViewAsType(source, R.id.view_multi_func, "field 'multiFuncView'", MultiFuncView.class);
    target.followableUser = Utils.findRequiredViewAsType(source,
        R.id.view_followable_user,
        "field 'followableUser'",
        FollowableUser.class);
    target.containerRecommendVideoNews = Utils.findRequiredViewAsType(source,
        R.id.container_recommend_video_news,
        "field 'containerRecommendVideoNews'",
        FragmentContainer.class);
    target.containerLikesComments = Utils.findRequiredViewAsType(source,
        R.id.container_likes_comments,
        "field 'containerLikesComments'",
        FragmentContainer.class);
    target.commentBottomBar = Utils.findRequiredViewAsType(source,
        R.id.comment_bottom_bar,
        "field 'commentBottomBar'",
        VideoNewsBottomBar.class);
    target.containerFlowerAnimation = Utils.findRequiredViewAsType(source,
        R.id.container_flower_animation,
        "field 'containerFlowerAnimation'",
        FavorLayout.class);
    // The back button is looked up only for its click handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackButtonClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onBackButtonClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VideoNewsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Detaches the three click listeners so these views no longer call into the activity.
    textTitleView.setOnClickListener(null);
    btnExpandView.setOnClickListener(null);
    btnBackView.setOnClickListener(null);
  }
}
