/*
 * Shows one topic in a list. setFromRemoteObject fills the avatar, hashtag name, and tweet and
 * video counts from a RemoteObject and keeps the topic id. A click on the row opens TopicActivity
 * for that id.
 */
package com.zenvano.fansclub.ui.topics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader2;

public class TopicItem extends BaseLinearLayout implements RemoteItem {

  @BindView(R.id.image_avatar) ImageView imageAvatar;
  @BindView(R.id.name_line) NameLine nameLine;
  @BindView(R.id.text_tweet_count) TextView textTweetCount;
  @BindView(R.id.text_video_count) TextView textVideoCount;

  private long topicId;

  public TopicItem(Context context) {
    this(context, null);
  }

  public TopicItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TopicItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);
    inflate(this.getContext(), R.layout.item_topic, this);
    ButterKnife.bind(this);
  }

  @Override public void setFromRemoteObject(RemoteObject data) {
    // Kept so that onViewClicked can open this topic later; the row holds only the id, not the
    // whole object.
    this.topicId = data.getLong("id");

    // One chain sets the avatar with a placeholder, then moves to each count TextView and formats
    // its string resource with the formatted count.
    ImageLoader2.Builder chain = ImageLoader2.getInstance().with(this.imageAvatar);
    chain.placeholder(R.drawable.ic_topic_placeholder);
    chain.load(data.getString("avatar"))
            .with(this.textTweetCount).format(R.string.topic_text_tweet_count,
                    ActivityNavigator.formatCount(this.getContext(), data.getLong("tweetCount")))
            .with(this.textVideoCount).format(R.string.topic_text_video_count,
                    ActivityNavigator.formatCount(this.getContext(), data.getLong("videoNewsCount")));
    this.nameLine.setName("#" + data.getString("name") + "#");
    // The name line also gets the topic id.
    this.nameLine.setTopicId(this.topicId);
  }

  @OnClick public void onViewClicked(View view) {
    // TopicActivity reads this extra as topicId and loads the topic by id, so the name is not
    // passed.
    ActivityNavigator.start(this.getContext(), TopicActivity.class, "topicId", this.topicId);
  }
}
