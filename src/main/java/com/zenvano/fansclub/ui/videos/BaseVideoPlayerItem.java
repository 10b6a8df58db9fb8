/*
 * Pauses an item's video player when the item stops being visible and, outside list mode, when
 * focus moves anywhere in the window. The focus listener is added on attach and removed on detach,
 * in both cases only outside list mode. The list-mode flag therefore has to read the same at
 * attach and at detach.
 */
package com.zenvano.fansclub.ui.videos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseItemBlock;

/**
 * 在这里管理视频播放器的焦点和显示状态事件。<br/>
 * 1、视图不可见时，立即暂停视频。<br/>
 * 2、非列表模式下，全局焦点变化时暂停视频。
 */
public class BaseVideoPlayerItem extends BaseItemBlock {
	public BaseVideoPlayerItem(Context context) {
		this(context, null);
	}

	public BaseVideoPlayerItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseVideoPlayerItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Bound by the generated view binder from R.id.video_player. It must not be null by the time
	 * the view is attached.
	 */
	@BindView(R.id.video_player) protected StandardVideoPlayer videoPlayer;
	private ViewTreeObserver.OnGlobalFocusChangeListener focusListener;

	@Override
	protected void onAttachedToWindow() {
		// Runs after super; the bound videoPlayer must already exist here.
		super.onAttachedToWindow();

		// The listener is created once and reused, so the same instance can be removed on detach.
		if (focusListener == null) focusListener = new VideoFocusListener(this);
		//非列表模式才监听焦点变化
		if (!videoPlayer.isListMode()) {
			// An attached view's observer belongs to its window, so focus changes anywhere on that
			// screen reach the listener.
			getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		//非列表模式才监听焦点变化
		if (!videoPlayer.isListMode()) {
			getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListener);
		}
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Any state other than VISIBLE, meaning INVISIBLE or GONE, including a change on an
		// ancestor, pauses playback at once.
		if (visibility != VISIBLE) {
			// Nothing here resumes play when the item becomes visible again.
			videoPlayer.pauseVideo();
		}
	}
}
