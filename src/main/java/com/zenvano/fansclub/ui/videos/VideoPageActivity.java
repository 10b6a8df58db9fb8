/*
 * Detail page for one video. It reads videoId from the intent, attaches a likes-and-comments
 * fragment and requests "/news/get_model". When the response event arrives, it fills the player,
 * title, play count, publish time, summary, author and like button. On Wi-Fi it starts playback
 * itself by clicking the player's start button. Pausing the activity pauses the video, destroying
 * it releases every player, and back presses go to the player first.
 */
package com.zenvano.fansclub.ui.videos;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;

import com.google.common.base.Strings;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.components.CommentBottomBar;
import com.zenvano.fansclub.components.CommonBottomButtons;
import com.zenvano.fansclub.components.LikesCommentsFragment;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.follows.FollowableUser;

public class VideoPageActivity extends BaseActivity {
	public VideoPageActivity() {
		super(R.layout.activity_video_page, 0, false);
	}

	@BindView(R.id.container_scroll_view) ScrollView containerScrollView;
	@BindView(R.id.video_player) StandardVideoPlayer videoPlayer;
	@BindView(R.id.text_title) TextView textTitle;
	@BindView(R.id.btn_expand) TextView btnExpand;
	@BindView(R.id.text_play_count) TextView textPlayCount;
	@BindView(R.id.text_time) TextView textTime;
	@BindView(R.id.text_summary) TextView textSummary;
	@BindView(R.id.container_expand_content) ViewGroup containerExpandContent;
	@BindView(R.id.btn_like) CommonBottomButtons.BottomLikeButton btnLike;
	@BindView(R.id.view_followable_user) FollowableUser followableUser;
	@BindView(R.id.container_likes_comments) FragmentContainer containerLikesComments;
	@BindView(R.id.commentBottomBar) CommentBottomBar commentBottomBar;

	@Override
	protected final void setupViews() {
		super.setupViews();
		// Ties the comment bar to this video under the NEWS_VIDEO type.
		commentBottomBar.setCommentItem("NEWS_VIDEO", videoId);
	}

	private long videoId;
	private LikesCommentsFragment commentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		videoId = getLongExtra("videoId");
		// An invalid id ends setup early, so commentFragment stays null and the later response
		// handler skips it.
		if (videoId <= 0) {
			return;
		}

		// On a fresh start the fragment is created and added. After recreation the fragment
		// manager already holds it, so it is looked up at index 0 instead of being added twice.
		if (savedInstanceState == null) {
			commentFragment = LikesCommentsFragment.newInstance("NEWS_VIDEO", "NEWS_VIDEO", videoId);
			containerLikesComments.addFragments(getSupportFragmentManager(), new Fragment[]{commentFragment});
		} else {
			commentFragment = (LikesCommentsFragment) containerLikesComments.findFragment(getSupportFragmentManager(), 0);
		}
	}

	@Override
	protected final void fetchData() {
		super.fetchData();
		// The reply comes back as an ApiResponseEvent, which onGetVideoSuccess handles.
		apiClient.request("/news/get_model", "id", videoId);
	}

	@OnClick public void onBackButtonClick(View button) {
		onBackPressed();
	}

	@OnClick public void onExpandButtonClick(View button) {
		// Visible content means the section is expanded now, so the click collapses it.
		boolean exandNow = containerExpandContent.getVisibility() == View.VISIBLE;
		if (!exandNow) {
			containerExpandContent.setVisibility(View.VISIBLE);
			// The arrow turns from 0 to -180 degrees on expand and from -180 back to 0 on
			// collapse.
			animateExpandArrow(0, -180);
		} else {
			containerExpandContent.setVisibility(View.GONE);
			animateExpandArrow(-180, 0);
		}
	}

	private void animateExpandArrow(float from, float to) {
		// Rotation pivots at the arrow's centre, which is 0.5 of its own width and height.
		RotateAnimation rotateAnimation = new RotateAnimation(from, to,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(200);
		// setFillAfter keeps the final angle after the 200 ms animation; without it the arrow
		// would snap back to its start.
		rotateAnimation.setFillAfter(true);
		btnExpand.startAnimation(rotateAnimation);
	}

	@Subscribe
	public void onGetVideoSuccess(ApiResponseEvent event) {
		// Every API response event reaches this subscriber, so responses for other paths are
		// dropped here.
		if (!event.isFor("/news/get_model")) return;
		RemoteObject news = event.getData();
		//视频数据
		videoPlayer.setVideoInNormal(news, false);
		//标题
		textTitle.setText(news.getString("title"));
		// Passing the current typeface keeps the font family and adds bold.
		textTitle.setTypeface(textTitle.getTypeface(), Typeface.BOLD);
		//播放数
		long photoCount = news.getLong("viewCount");
		textPlayCount.setText(getString(R.string.video_text_play_count,
				ActivityNavigator.formatCount(this, photoCount)));
		//发布时间
		long publishTime = news.getLong("time");
		String time = news.getTimeText(this, "time", true);
		textTime.setText(getString(R.string.video_text_publish_time, time));
		//文章提要
		if (!Strings.isNullOrEmpty(news.getString("content"))) {
			textSummary.setText(news.getString("content"));
		} else textSummary.setVisibility(View.GONE);
		//用户信息：关注框
		RemoteObject user = news.getObject("user");
		followableUser.setTransparentRippleBackground();
		followableUser.setFromRemoteObject(user);

		//喜欢和评论的列表
		if (commentFragment != null) {
			commentFragment.setLikeCount(news.getLong("likeCount"));
			commentFragment.setCommentCount(news.getLong("commentCount"));
		}

		btnLike.setLikeItem("NEWS_VIDEO", videoId);
		btnLike.setDisplayNonZeroCount(true);
		btnLike.setStatus(news.getBoolean("liked"));
		btnLike.setCount(news.getLong("likeCount"));

		//判断当前是否有网络
		ConnectivityManager mgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = mgr.getActiveNetworkInfo();

		//连接WiFi时自动开始播放
		boolean connected = info != null && info.isConnected();
		// Only an active, connected network of TYPE_WIFI counts. Mobile data or no network leaves
		// the video waiting for a tap.
		boolean isWifi = connected && info.getType() == ConnectivityManager.TYPE_WIFI;

		if (isWifi) {
			// Playback starts through the start button's click, the same path a user tap takes.
			videoPlayer.startButton.performClick();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// releaseAllVideos is static and releases every player, not just this page's.
		StandardVideoPlayer.releaseAllVideos();
	}

	@Override
	public void onPause() {
		super.onPause();
		videoPlayer.pauseVideo();
	}

	@Override
	public void onBackPressed() {
		// backPress returns true when the player consumed the press itself.
		if (!StandardVideoPlayer.backPress()) {
			//如果不是全屏界面，则正常返回
			super.onBackPressed();
		}
	}
}
