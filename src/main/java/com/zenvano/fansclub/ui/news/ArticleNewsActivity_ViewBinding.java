/*
 * Looks up each view field of ArticleNewsActivity by id, failing on a view that is missing or of
 * the wrong type. It also wires the comment-count button to a debounced click handler. unbind
 * clears the fields and removes that listener, so the activity and the button stop holding each
 * other.
 */
package com.zenvano.fansclub.ui.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gx.favorlayout_favorlayout.FavorLayout;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.MultiFuncView;
import com.zenvano.fansclub.ui.tweets.GiveAwayRankingQuickview;

public class ArticleNewsActivity_ViewBinding implements Unbinder {
	private ArticleNewsActivity target;
	private View sourceView;

	public ArticleNewsActivity_ViewBinding(ArticleNewsActivity target, View source) {
		this.target = target;

		target.containerScrollView = Utils.findRequiredViewAsType(source, R.id.container_scroll_view, "field 'containerScrollView'", ScrollView.class);
		target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
		target.multiFuncView = Utils.findRequiredViewAsType(source, R.id.view_multi_func, "field 'multiFuncView'", MultiFuncView.class);
		target.viewRankingQuickview = Utils.findRequiredViewAsType(source, R.id.view_ranking_quickview, "field 'viewRankingQuickview'", GiveAwayRankingQuickview.class);
		target.containerLikesComments = Utils.findRequiredViewAsType(source, R.id.container_likes_comments, "field 'containerLikesComments'", FragmentContainer.class);
		target.commentBottomBar = Utils.findRequiredViewAsType(source, R.id.comment_bottom_bar, "field 'commentBottomBar'", ArticleNewsBottomBar.class);
		View view;
		// The button is found once as a plain View. The same reference is then cast into the field
		// and kept as sourceView, so the listener can be removed later.
		view = Utils.findRequiredView(source, R.id.btn_comment_count, "field 'btnCommentCount' and method 'onCommentCountButtonClick'");
		target.btnCommentCount = Utils.castView(view, R.id.btn_comment_count, "field 'btnCommentCount'", TextView.class);
		this.sourceView = view;
		// DebouncingOnClickListener drops a click that arrives right after one it has just
		// handled, so rapid taps do not queue several smooth scrolls.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View source) {
				target.onCommentCountButtonClick(source);
			}
		});
		target.containerFlowerAnimation = Utils.findRequiredViewAsType(source, R.id.container_flower_animation, "field 'containerFlowerAnimation'", FavorLayout.class);
	}

	@Override
	public void unbind() {
		// Guards against a repeated unbind, since the first call sets target to null.
		if (target == null) {
			return;
		}
		target.containerScrollView = null;
		target.webView = null;
		target.multiFuncView = null;
		target.viewRankingQuickview = null;
		target.containerLikesComments = null;
		target.commentBottomBar = null;
		target.btnCommentCount = null;
		target.containerFlowerAnimation = null;
		target = null;

		// sourceView still holds the button even though target is already null, so the listener
		// can be removed after the fields are cleared.
		sourceView.setOnClickListener(null);
		sourceView = null;
	}
}
