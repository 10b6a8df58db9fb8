/*
 * Shows one video news entry in a list as an inline player with uploader info, play and comment
 * counts. setFromRemoteObject fills the views from a remote record and stores the news id, which
 * both click handlers read. A tap on the item opens the news detail screen, and a tap on the share
 * button opens a share dialog. Player state events toggle the inherited avatar view when they come
 * from this item's own player.
 */
package com.zenvano.fansclub.ui.videos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.FontIconHorizontal;
import com.zenvano.fansclub.components.dialogs.ShareDialog;
import com.zenvano.fansclub.events.VideoPlayerEvent;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.utils.ActivityNavigator;

import org.greenrobot.eventbus.Subscribe;

public class VideoNewsItem extends BaseVideoPlayerItem implements RemoteItem {
    @BindView(R.id.text_comment)
    FontIconHorizontal textComment;
    @BindView(R.id.text_play_count)
    FontIconHorizontal textPlayCount;
    /**
     * Set only by setFromRemoteObject and stays 0 before then, so a click that arrives before data
     * is bound navigates or shares with id 0.
     */
    private long newsId;

    public VideoNewsItem(Context context) {
        this(context, null);
    }

    public VideoNewsItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoNewsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @OnClick
    public void onNewsClick(View view) {
        ViewUtils.handleClick(view);
        ActivityNavigator.start(getContext(), VideoNewsActivity.class, "newsId", newsId);
    }

    @OnClick
    public void onShareClick(View view) {
        // baseContext must be a BaseActivity, or this cast throws ClassCastException when share is
        // tapped.
        ShareDialog dialog = new ShareDialog((BaseActivity) baseContext, "NEWS_VIDEO", newsId);
        dialog.show();
    }

    @Override
    public final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        // Inflation must come before ButterKnife.bind, because the binding looks up text_comment,
        // text_play_count and btn_share inside this view and throws if one is missing.
        inflate(context, R.layout.item_video_news, this);
        ButterKnife.bind(this);

        eventBusRegistered = true;
    }

    @Subscribe
    public void onVideoPlayerStateChange(VideoPlayerEvent event) {
        // Reference comparison, so events for any other player are ignored and the avatar changes
        // only for this item.
        if (event.player == videoPlayer) {
            // The avatar is only shown while this item's player is in state 0
            boolean isInitialState = event.state == 0;
            if (!isInitialState) {
                imageAvatar.setVisibility(GONE);
            } else {
                imageAvatar.setVisibility(VISIBLE);
            }
        }
    }

    private void setCommentCount(long commentCount) {
        // Shown as the raw number, unlike the play count, so 12345 comments appear as 12345.
        textComment.setTitle(String.valueOf(commentCount));
    }

    private void setPlayCount(long count) {
        textPlayCount.setTitle(ActivityNavigator.formatCount(getContext(), count));
    }

    private void setVideo(RemoteObject json) {
        RemoteObject videoObj = json.getObject("video1");
        videoPlayer.setVideoInList(videoObj, true);
        String imageCoverUrl = json.getString("imageCoverUrl");
        // Only a non-empty cover URL replaces the cover; otherwise the player keeps whatever
        // setVideoInList set up.
        if (!Strings.isNullOrEmpty(imageCoverUrl)) {
            videoPlayer.setVideoCover(imageCoverUrl);
        }
    }

    @Override
    public void setFromRemoteObject(RemoteObject json) {
        // Stored before the view setters so the click handlers use this record's id.
        newsId = json.getLong("id");
        setVideo(json);
        setUser(json.getObject("user"));
        setPlayCount(json.getLong("viewCountDisplay"));
        setCommentCount(json.getLong("commentCount"));
    }
}
