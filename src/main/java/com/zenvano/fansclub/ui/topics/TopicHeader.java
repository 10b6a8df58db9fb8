/*
 * Draws the header of a topic screen from one RemoteObject given to bindTopic: a blurred
 * background image, the avatar, the hashtag name, an optional description, and view, tweet and
 * video counts. setBackgroundBlurRatio lets a caller blur the background and fade the details
 * together. inject inflates the layout before binding, since the views exist only after inflation.
 */
package com.zenvano.fansclub.ui.topics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BlurView;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.utils.ActivityNavigator;

public class TopicHeader extends BaseRelativeLayout {

  @BindView(R.id.view_blur) BlurView blurView;

  @BindView(R.id.container_details) ViewGroup containerDetails;
  @BindView(R.id.image_avatar) ImageView imageAvatar;
  @BindView(R.id.name_line) NameLine nameLine;
  @BindView(R.id.text_description) TextView textDescription;
  @BindView(R.id.text_view_count) TextView textViewCount;
  @BindView(R.id.text_tweet_count) TextView textTweetCount;
  @BindView(R.id.text_video_count) TextView textVideoCount;

  private RemoteObject topic;

  public TopicHeader(Context context) {
    this(context, null);
  }

  public TopicHeader(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TopicHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);
    inflate(this.getContext(), R.layout.header_topic, this);
    ButterKnife.bind(this);
  }

  final void bindTopic(RemoteObject topic) {
    this.topic = topic;

    this.setAvatar(topic.getString("avatar"));
    this.setBackground(topic);

    this.nameLine.setName("#" + this.topic.getString("name") + "#");

    String description = topic.getString("description");
    // An empty or null description leaves the field's earlier text in place rather than clearing
    // it.
    if (!Strings.isNullOrEmpty(description)) {
      this.textDescription.setText(getString(R.string.topic_text_description, description));
    }

    // Each count passes through formatCount before it is put into its format string.
    this.textViewCount.setText(getString(R.string.topic_text_view_count,
        ActivityNavigator.formatCount(getContext(), topic.getLong("viewCountDisplay"))));
    this.textTweetCount.setText(getString(R.string.topic_text_tweet_count,
            ActivityNavigator.formatCount(getContext(), topic.getLong("tweetCount"))));
    this.textVideoCount.setText(getString(R.string.topic_text_video_count,
            ActivityNavigator.formatCount(getContext(), topic.getLong("videoNewsCount"))));
  }

  public void setBackgroundBlurRatio(float ratio) {
    this.blurView.setBlurRatio(ratio);
    // The details fade as the blur grows: ratio 0 leaves them opaque, 0.25 gives alpha 0.75, and 1
    // makes them fully transparent.
    this.containerDetails.setAlpha(1 - ratio);
  }

  private void setBackground(RemoteObject topic) {
    RemoteObject headerImage = topic.getObject("headerImage");
    // A topic without a headerImage object gives a null URL. BlurView then gets only the
    // bg_profile drawable, which is passed for both remaining arguments.
    String imageUrl = headerImage != null ? headerImage.getString("fullSizeUrlInWebp") : null;
    this.blurView.setImageUrl(
        imageUrl, R.drawable.bg_profile, R.drawable.bg_profile);
  }

  private void setAvatar(String imageUrl) {
    RequestCreator imageRequestCreator;

    // With a URL, the placeholder icon covers both loading and failure, and the image is shown
    // without fade-in, fitted to the avatar's size. A null or empty URL loads that icon directly.
    if (!Strings.isNullOrEmpty(imageUrl)) {
      RequestCreator urlRequestCreator = Picasso.with(this.getContext())
              .load(imageUrl)
              .error(R.drawable.ic_topic_placeholder)
              .placeholder(R.drawable.ic_topic_placeholder);
      urlRequestCreator.noFade();
      imageRequestCreator = urlRequestCreator.fit();
    } else {
      imageRequestCreator = Picasso.with(this.getContext())
              .load(R.drawable.ic_topic_placeholder);
    }

    imageRequestCreator.into(this.imageAvatar, null);
  }

}
