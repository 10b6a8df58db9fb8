/*
 * Shows one weibo post. The post id from the launching intent drives a "/weibo/get_model" request.
 * The event-bus callback for that response fills the header, repost block, body text, view count,
 * image grid and the like and comment counts. It then chains a "/idol_tag/get_model" request,
 * whose own callback fills the toolbar circle. The flower button, ranking quickview, comments
 * fragment and bottom bar are all keyed on the same id with the item type "WEIBO".
 */
package com.zenvano.fansclub.ui.weibo;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.google.common.base.Strings;
import com.gx.favorlayout_favorlayout.FavorLayout;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ActionButtonHelpers;
import com.zenvano.fansclub.components.ImagesContainer;
import com.zenvano.fansclub.components.ItemHeader1;
import com.zenvano.fansclub.components.LikesCommentsFragment;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.circles.IdolTagCircleOnToolbar;
import com.zenvano.fansclub.ui.tweets.GiveAwayRankingQuickview;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.DrawableUtils;
import com.zenvano.fansclub.utils.ImageLoader2;

import org.greenrobot.eventbus.Subscribe;

/**
 * 微博详情
 */
@MLinkRouter(keys = {"weibo_page"})
public class WeiboPageActivity extends BaseActivity {
  @BindView(R.id.container_scroll_view) ScrollView containerScrollView;
  @BindView(R.id.view_idol_tag_circle_on_toolbar) IdolTagCircleOnToolbar viewIdolTagCircleOnToolbar;
  @BindView(R.id.view_item_header) ItemHeader1 viewItemHeader;
  @BindView(R.id.text_view_count) TextView textViewCount;
  @BindView(R.id.text_repost_reason) SmartTextView textRepostReason;
  @BindView(R.id.text_repost_author) TextView textRepostAuthor;
  @BindView(R.id.text_content) SmartTextView textContent;
  @BindView(R.id.container_content) ViewGroup containerContent;
  @BindView(R.id.container_images) ImagesContainer containerImages;
  @BindView(R.id.view_ranking_quickview) GiveAwayRankingQuickview viewRankingQuickview;
  @BindView(R.id.container_likes_comments) FragmentContainer containerLikesComments;
  @BindView(R.id.btn_give_flower) ImageView btnGiveFlower;
  @BindView(R.id.container_flower_animation) FavorLayout containerFlowerAnimation;
  @BindView(R.id.comment_bottom_bar) WeiboPageBottomBar commentBottomBar;

  // Read from the "weiboId" extra; any value of zero or less ends the activity in onCreate.
  private long weiboId;

  // Holds the last "/weibo/get_model" response and is assigned only in onGetWeiboSuccess.
  private RemoteObject weibo;
  private ActionButtonHelpers.FlowerButtonHelper flowerHelper;
  // Either created fresh or recovered from the fragment manager; onGetWeiboSuccess writes the like
  // and comment counts into it.
  private LikesCommentsFragment likesCommentsFragment;

  public WeiboPageActivity() {
    super(R.layout.activity_weibo_page, R.string.activity_weibo_page_title, true);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //获取本页面参数
    this.weiboId = getLongExtra("weiboId");
    // Every request and helper on this page is keyed on this id, so a missing or non-positive id
    // closes the page before any fragment is added.
    if (this.weiboId <= 0) {
      finish();
      return;
    }

    //设置评论列表
    if (savedInstanceState == null) {
      // Only on first creation: after a restore the fragment manager already holds this fragment,
      // so adding another would duplicate it; the else branch looks it up again at index 0.
      likesCommentsFragment = LikesCommentsFragment.newInstance("WEIBO", "WEIBO", weiboId);
      containerLikesComments.addFragments(getSupportFragmentManager(), likesCommentsFragment);
    } else {
      likesCommentsFragment = (LikesCommentsFragment) containerLikesComments.findFragment(getSupportFragmentManager(), 0);
    }
  }

  @Override protected final void setupViews() {
    super.setupViews();

    setStatusBarPrimary(null);

    //加载按钮
    flowerHelper = new ActionButtonHelpers.FlowerButtonHelper(this, "WEIBO", weiboId);
    flowerHelper.bindButton(btnGiveFlower, R.color.icon_dark);
    btnGiveFlower.setBackgroundColor(ContextCompat.getColor(this, R.color.red_flamingo));
    btnGiveFlower.setImageDrawable(DrawableUtils.getFlowerDrawable(this));

    viewRankingQuickview.setGiveAwayItem("WEIBO", weiboId);

    // The id must be set before initButtons, because each show method builds its helper from
    // commentItemId at the moment it runs.
    commentBottomBar.setCommentItemId(weiboId);
    commentBottomBar.initButtons();

    ActivityNavigator.setupFlowerAnimation(containerFlowerAnimation);
  }

  @Override protected final void fetchData() {
    super.fetchData();

    // The response is not returned here; it arrives as an ApiResponseEvent handled by
    // onGetWeiboSuccess.
    apiClient.request("/weibo/get_model", "id", weiboId);
  }

  @Override protected final void refreshData() {
    super.refreshData();

    // A refresh reloads only the flower rankings; the post itself is requested in fetchData.
    viewRankingQuickview.loadRankings();
  }

  @OnClick(R.id.btn_icon1)
  public void onCommentCountBtnClick(View view) {
    // The scroll is skipped when the scroll position already equals the comments container's top
    // offset, so a repeated tap does nothing.
    if (containerScrollView.getScrollY() != containerLikesComments.getTop()) {
      containerScrollView.smoothScrollTo(0, containerLikesComments.getTop());
    }
  }

  //事件回调

  @Subscribe
  public void onGetIdolTagCircleSuccess(ApiResponseEvent e) {
    // Every ApiResponseEvent reaches both subscribers, so each one filters by request path and
    // ignores the rest.
    if (!e.isFor("/idol_tag/get_model")) return;

    viewIdolTagCircleOnToolbar.setFromRemoteObject(e.getData(), "social");
  }

  @Subscribe
  public void onGetWeiboSuccess(ApiResponseEvent e) {
    if (!e.isFor("/weibo/get_model")) return;

    //初始化
    weibo = e.getData();
    viewItemHeader.setIdolTag(weibo.getObject("idolTag"));
    viewItemHeader.setTime(weibo.getTimeText(this, "time", false));

    String repostAuthor = weibo.getString("repostAuthor");
    String repostReason = weibo.getString("repostReason");

    // Each with() call picks the target view, and the setters that follow apply to that view. For
    // example, a repostAuthor of "abc" shows "@abc", while an empty author gives null text. A
    // present author also switches the content block to the gray repost background.
    ImageLoader2.Builder authorBuilder = ImageLoader2.getInstance()
        .with(textRepostAuthor);
    authorBuilder.bold(true);
    ImageLoader2.Builder reasonBuilder = authorBuilder
        .text(!Strings.isNullOrEmpty(repostAuthor) ? "@" + repostAuthor : null)

        .with(textRepostReason);
    reasonBuilder.bold(true);
    reasonBuilder
        .text(repostReason)

        .with(containerContent)
        .background(!Strings.isNullOrEmpty(repostAuthor) ? R.color.ContainerGray2Background : R.color.ContainerBackground)

        .with(textContent)
        .text(ActivityNavigator.getContentText(weibo))

        .with(textViewCount)
        .format(R.string.common_text_how_many_view, weibo.getLong("viewCount"));

    // Each of the nine image slots is filled from its own key, from "image1" to "image9".
    containerImages.setImage1(weibo.getObject("image1"));
    containerImages.setImage2(weibo.getObject("image2"));
    containerImages.setImage3(weibo.getObject("image3"));
    containerImages.setImage4(weibo.getObject("image4"));
    containerImages.setImage5(weibo.getObject("image5"));
    containerImages.setImage6(weibo.getObject("image6"));
    containerImages.setImage7(weibo.getObject("image7"));
    containerImages.setImage8(weibo.getObject("image8"));
    containerImages.setImage9(weibo.getObject("image9"));

    //设置评论区
    likesCommentsFragment.setLikeCount(weibo.getLong("likeCount"));
    likesCommentsFragment.setCommentCount(weibo.getLong("commentCount"));

    // The idol tag id comes from this response, so the toolbar circle can only be filled after the
    // post has loaded; onGetIdolTagCircleSuccess handles the reply.
    apiClient.request("/idol_tag/get_model", "id", weibo.getLong("idolTagId"));
  }
}
