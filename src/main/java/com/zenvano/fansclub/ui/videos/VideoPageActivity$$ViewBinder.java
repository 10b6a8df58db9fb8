package com.zenvano.fansclub.ui.videos;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.CommentBottomBar;
import com.zenvano.fansclub.components.CommonBottomButtons;
import com.zenvano.fansclub.ui.follows.FollowableUser;

/**
 * Binds the fields and click handlers of VideoPageActivity. Any required view missing from the
 * layout makes binding fail.
 */
public class VideoPageActivity$$ViewBinder<T extends VideoPageActivity> implements ViewBinder {
	@Override
	public final Unbinder bind(Finder finder, Object target, Object source) {
		return new VideoPageViewBinding<>((VideoPageActivity) target, finder, source);
	}

	protected static final class VideoPageViewBinding<T extends VideoPageActivity> implements Unbinder {
		protected T target;
		private View textTitleView;
		private View btnExpandView;
		private View btnBackView;

		/**
		 * The title and the expand button both toggle the expanded section, so tapping either does
		 * the same thing.
		 */
		protected VideoPageViewBinding(T target, Finder finder, Object source) {
			this.target = target;

			target.containerScrollView = finder.findRequiredViewAsType(source, R.id.container_scroll_view,
					"field 'containerScrollView'", ScrollView.class);
			target.videoPlayer = finder.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'",
					StandardVideoPlayer.class);
			View view = finder.findRequiredView(source, R.id.text_title,
					"field 'textTitle' and method 'onExpandButtonClick'");
			// The view is converted through Finder.a before it is stored as the title field.
			target.textTitle = (TextView) Finder.a(view);
			textTitleView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public final void doClick(View v) {
					target.onExpandButtonClick(v);
				}
			});
			view = finder.findRequiredView(source, R.id.btn_expand,
					"field 'btnExpand' and method 'onExpandButtonClick'");
			target.btnExpand = (TextView) Finder.a(view);
			btnExpandView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public final void doClick(View v) {
					target.onExpandButtonClick(v);
				}
			});
			target.textPlayCount = finder.findRequiredViewAsType(source, R.id.text_play_count,
					"field 'textPlayCount'", TextView.class);
			target.textTime = finder.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'",
					TextView.class);
			target.textSummary = finder.findRequiredViewAsType(source, R.id.text_summary, "field 'textSummary'",
					TextView.class);
			target.containerExpandContent = finder.findRequiredViewAsType(source, R.id.container_expand_content,
					"field 'containerExpandContent'", ViewGroup.class);
			target.btnLike = finder.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'",
					CommonBottomButtons.BottomLikeButton.class);
			target.followableUser = finder.findRequiredViewAsType(source, R.id.view_followable_user,
					"field 'followableUser'", FollowableUser.class);
			target.containerLikesComments = finder.findRequiredViewAsType(source, R.id.container_likes_comments,
					"field 'containerLikesComments'", FragmentContainer.class);
			target.commentBottomBar = finder.findRequiredViewAsType(source, R.id.commentBottomBar,
					"field 'commentBottomBar'", CommentBottomBar.class);
			// The back button is bound only for its click, and it has no field on the activity.
			view = finder.findRequiredView(source, R.id.btn_back, "method 'onBackButtonClick'");
			btnBackView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public final void doClick(View v) {
					target.onBackButtonClick(v);
				}
			});
		}
	}
}
