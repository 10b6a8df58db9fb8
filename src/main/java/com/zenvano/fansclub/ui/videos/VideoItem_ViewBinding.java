/*
 * Attaches a video row's extra views and clicks to VideoItem on top of the player binding. It
 * fills two fields from the layout and routes share taps and row taps to the item's handlers.
 */
package com.zenvano.fansclub.ui.videos;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BottomButton1;

/**
 * Binds the play-count text, the comment button, the share click, and a click on the whole
 * item. The base video-player binding runs first.
 */
public class VideoItem_ViewBinding extends BaseVideoPlayerItem_ViewBinding {
	private View shareButton;

	public VideoItem_ViewBinding(final VideoItem target, View source) {
		super(target, source);

		// findRequiredViewAsType throws when the id is missing or the view is of another class, so
		// the row layout must contain both views.
		target.textPlayCount = Utils.findRequiredViewAsType(source, R.id.text_play_count,
				"field 'textPlayCount'", TextView.class);
		target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btnComment'",
				BottomButton1.class);
		shareButton = Utils.findRequiredView(source, R.id.btn_share, "method 'onShareClick'");
		// The debouncing listener drops taps that arrive right after a handled one, so a double
		// tap starts a single share.
		shareButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override public final void doClick(View v) {
				target.onShareClick(v);
			}
		});
		// The root view itself gets the click listener, so a tap anywhere on the row that no
		// child consumes opens the video page.
		target.setOnClickListener(new DebouncingOnClickListener() {
			@Override public final void doClick(View v) {
				target.onVideoItemClick(v);
			}
		});
	}
}
