/*
 * Connects VideoPageActivity to its layout. The constructor looks up every required view, stores
 * each in the activity's field, and attaches debounced listeners for title, expand and back taps.
 * unbind later detaches those listeners and drops the activity reference. Binding happens once,
 * after the layout is set, and unbind may be called only once per binding.
 */
package com.zenvano.fansclub.ui.videos;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.CommentBottomBar;
import com.zenvano.fansclub.components.CommonBottomButtons;
import com.zenvano.fansclub.ui.follows.FollowableUser;

/**
 * Binds the fields and click handlers of VideoPageActivity. Any required view missing from the
 * layout makes binding fail.
 */
public class VideoPageActivity_ViewBinding implements Unbinder {
	/**
	 * unbind sets this to null, and a null value marks the binding as already cleared.
	 */
	private VideoPageActivity target;
	/**
	 * The three click views are kept only so unbind can remove their listeners.
	 */
	private View textTitleView;
	private View btnExpandView;
	private View btnBackView;

	/**
	 * The title and the expand button both toggle the expanded section, so tapping either does
	 * the same thing.
	 */
	public VideoPageActivity_ViewBinding(final VideoPageActivity target, View source) {
		this.target = target;

		target.containerScrollView = Utils.findRequiredViewAsType(source, R.id.container_scroll_view,
				"field 'containerScrollView'", ScrollView.class);
		target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'",
				StandardVideoPlayer.class);
		// One lookup serves both the field and the listener; the description string appears only
		// in the exception thrown when the id is absent.
		View view = Utils.findRequiredView(source, R.id.text_title,
				"field 'textTitle' and method 'onExpandButtonClick'");
		// castView throws if the found view is not a TextView, and names the field in the message.
		target.textTitle = Utils.castView(view, R.id.text_title, "field 'textTitle'", TextView.class);
		textTitleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public final void doClick(View v) {
				target.onExpandButtonClick(v);
			}
		});
		// The same local is reused here, so textTitleView had to be saved before this
		// reassignment.
		view = Utils.findRequiredView(source, R.id.btn_expand,
				"field 'btnExpand' and method 'onExpandButtonClick'");
		target.btnExpand = Utils.castView(view, R.id.btn_expand, "field 'btnExpand'", TextView.class);
		btnExpandView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public final void doClick(View v) {
				target.onExpandButtonClick(v);
			}
		});
		target.textPlayCount = Utils.findRequiredViewAsType(source, R.id.text_play_count,
				"field 'textPlayCount'", TextView.class);
		target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'",
				TextView.class);
		target.textSummary = Utils.findRequiredViewAsType(source, R.id.text_summary, "field 'textSummary'",
				TextView.class);
		target.containerExpandContent = Utils.findRequiredViewAsType(source, R.id.container_expand_content,
				"field 'containerExpandContent'", ViewGroup.class);
		target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'",
				CommonBottomButtons.BottomLikeButton.class);
		target.followableUser = Utils.findRequiredViewAsType(source, R.id.view_followable_user,
				"field 'followableUser'", FollowableUser.class);
		target.containerLikesComments = Utils.findRequiredViewAsType(source, R.id.container_likes_comments,
				"field 'containerLikesComments'", FragmentContainer.class);
		target.commentBottomBar = Utils.findRequiredViewAsType(source, R.id.commentBottomBar,
				"field 'commentBottomBar'", CommentBottomBar.class);
		// The back button is bound only for its click, and it has no field on the activity.
		view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackButtonClick'");
		btnBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public final void doClick(View v) {
				target.onBackButtonClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		VideoPageActivity target = this.target;
		// A second unbind throws instead of silently repeating the work.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		// Clearing the listeners stops a tap from reaching the activity's handlers after the
		// binding ends.
		textTitleView.setOnClickListener(null);
		btnExpandView.setOnClickListener(null);
		btnBackView.setOnClickListener(null);
	}
}
