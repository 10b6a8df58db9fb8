/*
 * Butter Knife view binder for BaseVideoItem. Its binding runs the parent item block binding
 * first, then finds the video player view and assigns it to the target's videoPlayer field.
 */
package com.zenvano.fansclub.ui.videos;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseItemBlock$$ViewBinder;

public class BaseVideoItem$$ViewBinder<T extends BaseVideoItem> extends BaseItemBlock$$ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		return new BaseVideoItemViewBinding<>(target, finder, source);
	}

	public static class BaseVideoItemViewBinding<T extends BaseVideoItem>
			extends BaseItemBlock$$ViewBinder.BaseItemBlockViewBinding<T> {

		protected BaseVideoItemViewBinding(T target, Finder finder, Object source) {
			super(target, finder, source);

			// findRequiredViewAsType fails when no view has this id or the view is not a
			// StandardVideoPlayer. The text names the field in that error.
			target.videoPlayer = finder.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'",
					StandardVideoPlayer.class);
		}
	}
}
