/*
 * Wires HomeFragment to its inflated layout with ButterKnife: the parent binding runs first, then
 * every annotated view is looked up by id, cast to its field type and stored on the fragment. Six
 * views also get click listeners that forward to the matching @OnClick handler on the fragment. A
 * missing view or one of the wrong type makes the lookup fail, and the quoted description names
 * the field, and the method when there is one, for that error.
 */
package com.zenvano.fansclub.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.AdsSlider;
import com.zenvano.fansclub.components.ContainerHeader1;
import com.zenvano.fansclub.components.IconButton;
import com.zenvano.fansclub.ui.BaseFragment_ViewBinding;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment whose fields are filled and whose click handlers are called.
   */
  private HomeFragment target;

  /**
   * Each view that got a click listener is kept in its own field here.
   */
  private View viewCrowdfundings;

  private View viewImageAvatar;

  private View viewRankings;

  private View viewVotes;

  private View viewIdolSales;

  private View viewCampaigns;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both, and
    // the raw view is cast separately afterwards.
    view = Utils.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar' and method 'onImageAvatarClick'");
    target.imageAvatar = Utils.castView(view, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
    viewImageAvatar = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its re-enable step, so a quick double tap starts the profile screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageAvatarClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single findRequiredViewAsType call.
    target.sliderTopAds = Utils.findRequiredViewAsType(source, R.id.slider_top_ads, "field 'sliderTopAds'", AdsSlider.class);
    target.sliderFocusAds = Utils.findRequiredViewAsType(source, R.id.slider_focus_ads, "field 'sliderFocusAds'", AdsSlider.class);
    view = Utils.findRequiredView(source, R.id.btn_crowdfundings, "field 'btnCrowdfundings' and method 'onCrowdfundingsClick'");
    target.btnCrowdfundings = Utils.castView(view, R.id.btn_crowdfundings, "field 'btnCrowdfundings'", IconButton.class);
    viewCrowdfundings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCrowdfundingsClick(p0);
      }
    });
    // Rankings and votes forward to different handlers that open different pages of the same
    // rankings tab.
    view = Utils.findRequiredView(source, R.id.btn_rankings, "field 'btnRankings' and method 'onRankingsClick'");
    target.btnRankings = Utils.castView(view, R.id.btn_rankings, "field 'btnRankings'", IconButton.class);
    viewRankings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRankingsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_votes, "field 'btnVotes' and method 'onVotesClick'");
    target.btnVotes = Utils.castView(view, R.id.btn_votes, "field 'btnVotes'", IconButton.class);
    viewVotes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVotesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_idol_sales, "field 'btnIdolSales' and method 'onIdolSalesClick'");
    target.btnIdolSales = Utils.castView(view, R.id.btn_idol_sales, "field 'btnIdolSales'", IconButton.class);
    viewIdolSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIdolSalesClick(p0);
      }
    });
    // The last clickable shortcut; like the others it keeps the view and forwards debounced clicks
    // to the fragment.
    view = Utils.findRequiredView(source, R.id.btn_campaigns, "field 'btnCampaigns' and method 'onCampaignsClick'");
    target.btnCampaigns = Utils.castView(view, R.id.btn_campaigns, "field 'btnCampaigns'", IconButton.class);
    viewCampaigns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampaignsClick(p0);
      }
    });
    // The remaining plain views, the scroll view, five headers and five containers, are bound
    // here; onCreateView on the fragment reads the containers right after binding.
    target.containerScrollView = Utils.findRequiredViewAsType(source, R.id.container_scroll_view, "field 'containerScrollView'", ScrollView.class);
    target.headerRecommendVideoNews = Utils.findRequiredViewAsType(source, R.id.header_recommend_video_news, "field 'headerRecommendVideoNews'", ContainerHeader1.class);
    target.headerRecommandNews = Utils.findRequiredViewAsType(source, R.id.header_recommend_news, "field 'headerRecommandNews'", ContainerHeader1.class);
    target.headerRecommendTweets = Utils.findRequiredViewAsType(source, R.id.header_recommend_tweets, "field 'headerRecommendTweets'", ContainerHeader1.class);
    target.headerRecommandIdolTags = Utils.findRequiredViewAsType(source, R.id.header_recommend_idol_tags, "field 'headerRecommandIdolTags'", ContainerHeader1.class);
    target.headerRecommandUsers = Utils.findRequiredViewAsType(source, R.id.header_recommend_users, "field 'headerRecommandUsers'", ContainerHeader1.class);
    target.containerRecommendNews = Utils.findRequiredViewAsType(source, R.id.container_recommend_news, "field 'containerRecommendNews'", FragmentContainer.class);
    target.containerRecommendVideoNews = Utils.findRequiredViewAsType(source, R.id.container_recommend_video_news, "field 'containerRecommendVideoNews'", FragmentContainer.class);
    target.containerRecommendTweets = Utils.findRequiredViewAsType(source, R.id.container_recommend_tweets, "field 'containerRecommendTweets'", FragmentContainer.class);
    target.containerRecommendIdolTags = Utils.findRequiredViewAsType(source, R.id.container_recommend_idol_tags, "field 'containerRecommendIdolTags'", FragmentContainer.class);
    target.containerRecommendUsers = Utils.findRequiredViewAsType(source, R.id.container_recommend_users, "field 'containerRecommendUsers'", FragmentContainer.class);
  }
}
