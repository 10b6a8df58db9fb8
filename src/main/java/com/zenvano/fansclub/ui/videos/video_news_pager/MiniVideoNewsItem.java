/*
 * Shows a compact video news card with a thumbnail, title, duration and view and like counts, and
 * opens the news detail screen when tapped. inject inflates and binds the views, and
 * setFromRemoteObject then copies one remote record into them and keeps its id for the click
 * handler.
 */
package com.zenvano.fansclub.ui.videos.video_news_pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.EllipsizingTextView;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.FontIconHorizontal;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.ui.videos.VideoNewsActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader2;

public class MiniVideoNewsItem extends BaseRelativeLayout implements RemoteItem {
    @BindView(R.id.image_main)
    ImageView imageMain;
    @BindView(R.id.text_like_count)
    FontIconHorizontal textViewCount, textLikeCount;
    @BindView(R.id.text_duration)
    TextView textDuration;
    @BindView(R.id.text_title)
    EllipsizingTextView textTitle;
    /**
     * Zero until setFromRemoteObject runs; onNewsClick passes whatever value is here.
     */
    private long newsId;

    public MiniVideoNewsItem(Context context) {
        this(context, null);
    }

    public MiniVideoNewsItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniVideoNewsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        // Must precede ButterKnife.bind, which looks up the bound ids inside this layout and fails
        // if one is absent.
        inflate(getContext(), R.layout.item_mini_video_news, this);
        ButterKnife.bind(this);
    }

    @OnClick
    public void onNewsClick(View view) {
        ViewUtils.handleClick(view);
        ActivityNavigator.start(getContext(), VideoNewsActivity.class, "newsId", newsId);
    }

    @Override
    public void setFromRemoteObject(RemoteObject json) {
        newsId = json.getLong("id");

        // Chains the title text, the duration text and then the main image target; with no video1
        // object the duration becomes an empty string instead of being read from null.
        ImageLoader2.Builder
                builder = ImageLoader2.getInstance()
                .with(textTitle)
                    .text(json.getString("title"))
                .with(textDuration)
                    .text(json.getObject("video1") != null ? json.getObject("video1").getString("durationString") : "")
                .with(imageMain);
        // Set after with(imageMain) and before load(), so the thumbnail flag is in place when
        // loading starts.
        builder.centerCrop = true;

        // Prefers the imageCover thumbnail and falls back to the video1 thumbnail; with neither
        // object present, null is handed to load.
        String imageUrl = null;
        if (json.getObject("imageCover") != null) {
            imageUrl = json.getObject("imageCover").getString("thumbnailUrl");
        } else if (json.getObject("video1") != null) {
            imageUrl = json.getObject("video1").getString("thumbnailUrl");
        }
        builder.load(imageUrl);

        // Both counts go through formatCount; longValue unboxes the Long that getLong returns.
        textViewCount.setTitle(ActivityNavigator.formatCount(getContext(), json.getLong("viewCountDisplay").longValue()));
        textLikeCount.setTitle(ActivityNavigator.formatCount(getContext(), json.getLong("likeCount").longValue()));
    }
}
