package com.zenvano.fansclub.ui.videos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.utils.ClickHelper;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.AppUtils;
import com.zenvano.fansclub.utils.IconFactory;
import com.zenvano.fansclub.components.BottomButton1;
import com.zenvano.fansclub.ui.RemoteBindable;

/**
 * List row for a video. A click opens VideoPageActivity with this row's id.
 */
public class VideoItem extends BaseVideoItem implements RemoteBindable {
	public VideoItem(Context context) {
		this(context, null);
	}

	public VideoItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@BindView TextView textPlayCount;
	@BindView BottomButton1 btnComment;

	@Override
	protected final void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
		super.initViews(context, attrs, defStyleAttr);

		// The layout is inflated before ButterKnife.bind, because binding looks up views that must
		// already exist.
		inflate(context, R.layout.item_video, this);
		ButterKnife.bind(this);

		btnComment.setTitleIcon(IconFactory.createCommentIcon(getContext(), 20));
	}

	/**
	 * Set in setFromRemoteObject. It stays 0 until data is bound, and VideoPageActivity stops
	 * loading for ids of 0 or less.
	 */
	private long videoId;

	/**
	 * The share button is wired by the binder, but clicking it does nothing.
	 */
	@OnClick public void onShareClick(View button) {}

	@OnClick public void onVideoItemClick(View v) {
		ClickHelper.handleClick(v);
		AppUtils.startActivity(getContext(), VideoPageActivity.class, "videoId", videoId);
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
		// The second argument is true here, while VideoPageActivity passes false when it uses
		// setVideoInNormal.
		videoPlayer.setVideoInList(data, true);
	}

	private void setPlayCount(long count) {
		textPlayCount.setText(getString(R.string.video_text_play_count,
				new Object[]{AppUtils.formatCount(getContext(), count)}));
	}

	private void setCommentCount(long count) {
		btnComment.setTitleText(String.valueOf(count));
	}
}
