/*
 * List item for a video. setFromRemoteObject fills the inline player, the user, the play count and
 * the comment count from one remote object, and keeps its id so that a click opens
 * VideoPageActivity for that video. Views come from the item_video layout, which inject inflates
 * and Butter Knife binds, so inject must run before any data is set.
 */
package com.zenvano.fansclub.ui.videos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.DrawableUtils;
import com.zenvano.fansclub.components.BottomButton1;
import com.zenvano.fansclub.ui.RemoteItem;

public class VideoItem extends BaseVideoPlayerItem implements RemoteItem {
	public VideoItem(Context context) {
		this(context, null);
	}

	public VideoItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@BindView(R.id.text_play_count) TextView textPlayCount;
	@BindView(R.id.btn_comment) BottomButton1 btnComment;

	@Override
	public final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
		super.inject(context, attrs, defStyleAttr);

		inflate(context, R.layout.item_video, this);
		// Binding must follow inflate, since the bound ids exist only once item_video is attached
		// to this view.
		ButterKnife.bind(this);

		btnComment.setTitleIcon(DrawableUtils.createIcon(getContext(), com.mikepenz.a.a_2.a_3.fan_pinglun, R.color.icon_dark, 20));
	}

	/**
	 * Set from "id" in setFromRemoteObject. It stays 0 until then, so a click before data arrives
	 * passes 0 to the page.
	 */
	private long videoId;

	@OnClick public void onShareClick(View button) {}

	@OnClick public void onVideoItemClick(View v) {
		ViewUtils.handleClick(v);
		ActivityNavigator.start(getContext(), VideoPageActivity.class, "videoId", videoId);
	}

	@Override
	public void setFromRemoteObject(RemoteObject data) {
		videoId = data.getLong("id");
		setVideoPlayer(data);
		setUser(data.getObject("user"));
		setPlayCount(data.getLong("viewCount"));
		setCommentCount(data.getLong("commentCount"));
	}

	private void setVideoPlayer(RemoteObject data) {
		videoPlayer.setVideoInList(data, true);
	}

	private void setPlayCount(long count) {
		// The count goes through formatCount before it is placed in the play count string.
		textPlayCount.setText(getString(R.string.video_text_play_count,
				new Object[]{ActivityNavigator.formatCount(getContext(), count)}));
	}

	private void setCommentCount(long count) {
		// The comment count is shown raw, so 1200 appears as "1200". The play count instead goes
		// through formatCount.
		btnComment.setTitleText(String.valueOf(count));
	}
}
