/*
 * Shows the header of an idol tag circle: a blurred background image, the avatar, name and gender,
 * the description, three counts, a follow button and a check-in view. All of these are filled from
 * the /idol_tag/get_model response. inject inflates the layout, binds the views and sets the base
 * class's eventBusRegistered flag, and onGetIdolTagSuccess then consumes the matching
 * ApiResponseEvent. onRestoreState supplies the idolTagId, which both the followers link and the
 * nested CheckinView use. setBackgroundBlurRatio lets the owner fade out the details as the
 * background blurs.
 */
package com.zenvano.fansclub.ui.circles;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader2;
import com.zenvano.fansclub.utils.ThemeColors;
import com.zenvano.fansclub.components.BlurView;
import com.zenvano.fansclub.components.FollowButton;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.idol_tag.IdolTagFollowersActivity;

import org.greenrobot.eventbus.Subscribe;

public class IdolTagCircleHeader extends BaseRelativeLayout {

  @BindView(R.id.view_blur)
  BlurView blurView;

  @BindView(R.id.container_details)
  ViewGroup containerDetails;

  @BindView(R.id.image_avatar)
  ImageAvatar imageAvatar;

  @BindView(R.id.name_line)
  NameLine nameLine;

  @BindView(R.id.text_description)
  TextView textDescription;

  @BindView(R.id.text_tweet_count)
  TextView textTweetCount;

  @BindView(R.id.text_follower_count)
  TextView textFollowerCount;

  @BindView(R.id.text_flower_count)
  TextView textFlowerCount;

  @BindView(R.id.btn_follow)
  FollowButton btnFollow;

  @BindView(R.id.view_checkin)
  CheckinView viewCheckin;

  /**
   * Set only in onRestoreState and 0 before then, so a followers tap before any restore starts the
   * followers screen with id 0.
   */
  private long idolTagId;

  public IdolTagCircleHeader(Context context) {
    this(context, null);
  }

  public IdolTagCircleHeader(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IdolTagCircleHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Uses the full-size WebP URL of headerImage when the model has one. Without a header image the
   * URL stays null, and the same bundled circle background is passed for both fallback drawable
   * arguments of BlurView.
   */
  private void setBackground(RemoteObject model) {

    RemoteObject headerImage = model.getObject("headerImage");
    String headerImageUrl = null;
    if (headerImage != null) {
      headerImageUrl = headerImage.getString("fullSizeUrlInWebp");
    }

    blurView.setImageUrl(
        headerImageUrl, R.drawable.bg_idol_tag_circle, R.drawable.bg_idol_tag_circle);
  }

  private void setTextColor(String colorString) {

    // The theme's default color is passed to ThemeColors.parse as its fallback, and the chosen
    // color is then applied to every text in the header.
    int color = ThemeColors.parse(colorString, ThemeColors.defaultColor(getContext()));

    nameLine.setNameColor(color);
    textTweetCount.setTextColor(color);
    textFollowerCount.setTextColor(color);
    textFlowerCount.setTextColor(color);
    textDescription.setTextColor(color);
    viewCheckin.setTextColor(color);
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    // Inflating into this view must happen before ButterKnife.bind, because binding looks the ids
    // up among the inflated children.
    inflate(getContext(), R.layout.header_idol_tag_circle, this);
    ButterKnife.bind(this);

    eventBusRegistered = true;
  }

  @Override
  public final void onRestoreState(Bundle state) {

    // Only idolTagId is read. The check-in view gets a new bundle holding just that id, not the
    // whole state.
    idolTagId = state.getLong("idolTagId");

    Bundle checkinState = new Bundle();
    checkinState.putLong("idolTagId", idolTagId);
    viewCheckin.onRestoreState(checkinState);
  }

  @OnClick
  public void onFollowersClick(View v) {
    ActivityNavigator.start(getContext(), IdolTagFollowersActivity.class, "idolTagId", idolTagId);
  }

  @Subscribe
  public void onGetIdolTagSuccess(ApiResponseEvent event) {
    // Every ApiResponseEvent reaches this subscriber, so responses from any other endpoint are
    // ignored here.
    if (!event.isFor("/idol_tag/get_model")) {
      return;
    }

    RemoteObject model = event.getData();

    setBackground(model);

    // The second argument is fixed to false for this avatar.
    imageAvatar.setAvatar(model.getString("avatar"), false);

    nameLine.setName(model.getString("name"));
    nameLine.setGender(model.getBoolean("male"));

    // Each builder reuses the previous one: text() fills the current view, then with()
    // switches to the next view, so every text call must stay paired with the target set before
    // it.
    ImageLoader2.Builder descriptionText = ImageLoader2.getInstance()
        .with(textDescription)
        .placeholder(R.string.idol_tag_circle_text_default_description);
    descriptionText.textRes = R.string.idol_tag_circle_text_description;

    ImageLoader2.Builder tweetCountText = descriptionText
        .text(model.getString("description"))
        .with(textTweetCount);
    tweetCountText.textRes = R.string.idol_tag_circle_text_tweet_count;

    // This text goes to the tweet count view, though the next builder is named for followers; the
    // builder's view lags one step behind each variable name.
    ImageLoader2.Builder followerCountText = tweetCountText
        .text(ActivityNavigator.formatCount(getContext(), model.getLong("tweetsInCircleCount").longValue()))
        .with(textFollowerCount);
    followerCountText.textRes = R.string.idol_tag_circle_text_follower_count;

    ImageLoader2.Builder flowerCountText = followerCountText
        .text(ActivityNavigator.formatCount(getContext(), model.getLong("followerCount").longValue()))
        .with(textFlowerCount);
    flowerCountText.textRes = R.string.idol_tag_circle_text_flower_count;
    flowerCountText.text(ActivityNavigator.formatCount(getContext(), model.getLong("flowerReceived").longValue()));

    // The follow button receives the whole model and derives its own state from it.
    btnFollow.setIdolTag(model);

    // headerFontColor goes through ThemeColors.parse, so an absent value falls to the default
    // color passed there.
    setTextColor(model.getString("headerFontColor"));
  }

  /**
   * The details fade as the blur grows: a ratio of 0 leaves them opaque, 0.25 gives alpha 0.75,
   * and 1 makes them fully transparent.
   */
  public void setBackgroundBlurRatio(float ratio) {
    blurView.setBlurRatio(ratio);
    containerDetails.setAlpha(1 - ratio);
  }
}
