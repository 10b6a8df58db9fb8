package com.zenvano.fansclub.ui.videos;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseItemBlock;
import com.zenvano.fansclub.components.BottomButton1;
import com.zenvano.fansclub.ui.BaseRelativeLayout;

/**
 * Every bind overload casts the target to VideoItem, so passing any other type throws
 * ClassCastException.
 */
public class VideoItem$$ViewBinder<T extends VideoItem> extends BaseVideoItem$$ViewBinder {
	private static Unbinder bindVideoItem(Finder finder, VideoItem target, Object source) {
		return new VideoItemViewBinding<>(target, finder, source);
	}

	@Override
	public final Unbinder bind(Finder finder, BaseVideoItem target, Object source) {
		return bindVideoItem(finder, (VideoItem) target, source);
	}

	@Override
	public final Unbinder bind(Finder finder, Object target, Object source) {
		return bindVideoItem(finder, (VideoItem) target, source);
	}

	@Override
	public final Unbinder bind(Finder finder, BaseRelativeLayout target, Object source) {
		return bindVideoItem(finder, (VideoItem) target, source);
	}

	@Override
	public final Unbinder bind(Finder finder, BaseItemBlock target, Object source) {
		return bindVideoItem(finder, (VideoItem) target, source);
	}

	/**
	 * Binds the play-count text, the comment button, the share click, and a click on the whole
	 * item. The base video-player binding runs first.
	 */
	protected static final class VideoItemViewBinding<T extends VideoItem>
			extends BaseVideoItem$$ViewBinder.BaseVideoItemViewBinding<T> {
		private View shareButton;

		protected VideoItemViewBinding(T target, Finder finder, Object source) {
			super(target, finder, source);

			target.textPlayCount = finder.findRequiredViewAsType(source, R.id.text_play_count,
					"field 'textPlayCount'", TextView.class);
			target.btnComment = finder.findRequiredViewAsType(source, R.id.btn_comment, "field 'btnComment'",
					BottomButton1.class);
			shareButton = finder.findRequiredView(source, R.id.btn_share, "method 'onShareClick'");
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
}
