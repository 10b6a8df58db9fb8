/*
 * Pauses the video item's player whenever focus moves anywhere in the view tree it is registered
 * on, whichever views lost or gained focus.
 */
package com.zenvano.fansclub.ui.videos;

import android.view.View;
import android.view.ViewTreeObserver;

final class VideoFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
	final BaseVideoPlayerItem videoItem;
	VideoFocusListener(BaseVideoPlayerItem itemRef) {
		this.videoItem = itemRef;
	}

	@Override
	public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
		//焦点变化时暂停当前播放的视频
		videoItem.videoPlayer.pauseVideo();
	}
}
