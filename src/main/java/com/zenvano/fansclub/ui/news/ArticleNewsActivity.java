/*
 * Shows one news article by id, taken from the newsId extra and also reachable through the
 * news_article deep-link key. onCreate reads the id and either adds or finds the
 * likes-and-comments fragment. setupViews shows a loading page and points the action, ranking and
 * comment-bar views at the id. fetchData loads the article page into the web view and requests the
 * article stats. The stats reply either fills the counts and the comment button or closes the
 * screen for hidden articles, and the web view's load-finished event posts a delayed runnable.
 */
package com.zenvano.fansclub.ui.news;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.google.common.base.Strings;
import com.gx.favorlayout_favorlayout.FavorLayout;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.events.WebViewLoadEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.LikesCommentsFragment;
import com.zenvano.fansclub.components.MultiFuncView;
import com.zenvano.fansclub.components.dialogs.LoadingDialog;
import com.zenvano.fansclub.components.dialogs.LoadingPageDialogFragment;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.tweets.GiveAwayRankingQuickview;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.util.NewsJsInterface;
import com.zenvano.fansclub.util.NewsWebViewClient;

import org.greenrobot.eventbus.Subscribe;

@MLinkRouter(keys = {"news_article"})
public class ArticleNewsActivity extends BaseActivity {
	@BindView(R.id.web_view)
	WebView webView;
	@BindView(R.id.container_flower_animation)
	FavorLayout containerFlowerAnimation;
	@BindView(R.id.view_multi_func)
	MultiFuncView multiFuncView;
	@BindView(R.id.view_ranking_quickview)
	GiveAwayRankingQuickview viewRankingQuickview;
	@BindView(R.id.container_likes_comments)
	FragmentContainer containerLikesComments;
	@BindView(R.id.comment_bottom_bar)
	ArticleNewsBottomBar commentBottomBar;
	@BindView(R.id.btn_comment_count)
	TextView btnCommentCount;
	@BindView(R.id.container_scroll_view)
	ScrollView containerScrollView;

	private long newsId;
	private LikesCommentsFragment likesCommentsFragment;
	// Created in setupViews; the back-press handler dismisses it, so that handler relies on
	// setupViews having run.
	LoadingPageDialogFragment loadingDialog;

	// Holds the latest stats reply and is replaced on every get_model_stats response.
	private RemoteObject newsModel;

	public ArticleNewsActivity() {
		super(R.layout.activity_article_news, true);
	}

	// A back press on the loading page dismisses it and leaves the whole screen rather than
	// showing a half-loaded article.
	@Subscribe
	public void OnLoadingDialogBackPress(LoadingDialog.BackPressedEvent event) {
		loadingDialog.dismiss();
		close();
	}

	@Override
	protected final void setupViews() {
		super.setupViews();

		setStatusBarPrimary(null);

		loadingDialog = LoadingPageDialogFragment.newInstance();
		// The loading page is as tall as the screen minus the status bar and a 42dp strip. For
		// example, a 1920px screen with a 72px status bar at density 3 gives 1920 - 72 - 126 =
		// 1722px.
		loadingDialog.show(ViewUtils.getScreenHeight(this) - ViewUtils.getStatusBarHeight(this) - ViewUtils.dpToPx(this, 42f),
				getSupportFragmentManager(), "loadingPageDialogFragment");
		Bundle params = new Bundle();
		params.putString("itemType", "NEWS_ARTICLE");
		params.putLong("itemId", newsId);
		// The action view gets its item type and id through a restore-state bundle rather than a
		// setter.
		multiFuncView.onRestoreState(params);

		viewRankingQuickview.setGiveAwayItem("NEWS_ARTICLE", newsId);

		commentBottomBar.setCommentItemId(newsId);
		// reinitialize builds the more-menu helper from the id set just above, so setCommentItemId
		// must come first.
		commentBottomBar.reinitialize();
		ActivityNavigator.setupFlowerAnimation(containerFlowerAnimation);
	}

	@Override
	protected final void fetchData() {
		super.fetchData();

		String tmpUrl = config.getString("articleNewsUrl");
		// The page url is the configured articleNewsUrl with the id as a query; for example, id 42
		// appends ?id=42.
		String requestUrl = tmpUrl + "?id=" + newsId;

		// Js with webview.
		webView.getSettings().setJavaScriptEnabled(true);            //允许加载Js
		webView.getSettings().setDomStorageEnabled(true);            //允许DOM存储
		// Page script can call NewsJsInterface under the global name Android, which works only
		// because JavaScript is enabled above.
		webView.addJavascriptInterface(new NewsJsInterface(this), "Android");
		webView.setWebViewClient(new NewsWebViewClient(this));
		webView.clearCache(false);
		webView.setFocusable(false);
		// 允许混合内容
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// The mixed-content setting exists only from Lollipop onwards, hence the version
			// check.
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		if (!Strings.isNullOrEmpty(requestUrl)) {
			webView.loadUrl(requestUrl);
		}
		// The stats request runs alongside the page load, and its reply is handled in
		// onGetNewsSuccess.
		apiClient.request("/news/get_model_stats", "id", newsId);
	}

	@Override
	protected final void refreshData() {
		super.refreshData();

		// Beyond the base refresh, only the ranking quickview is reloaded.
		viewRankingQuickview.loadRankings();
	}

	@OnClick(R.id.btn_comment_count)
	public void onCommentCountButtonClick(View source) {
		// scroll to position
		if (containerScrollView.getScrollY() != containerLikesComments.getTop()) {
			containerScrollView.smoothScrollTo(0, containerLikesComments.getTop());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		newsId = getLongExtra("newsId");
		if (newsId <= 0) {
			finish();
			return;
		}

		// On a fresh start the fragment is created and added. After recreation the fragment
		// manager already holds it, so it is looked up at index 0 instead of being added a second
		// time.
		if (savedInstanceState == null) {
			likesCommentsFragment = LikesCommentsFragment.newInstance(
					"NEWS_ARTICLE",
					"NEWS_ARTICLE",
					newsId
			);
			containerLikesComments.addFragments(getSupportFragmentManager(), new Fragment[]{likesCommentsFragment});
		} else {
			likesCommentsFragment =
					(LikesCommentsFragment) containerLikesComments.findFragment(getSupportFragmentManager(), 0);
		}
	}

	@Subscribe
	public void onGetNewsSuccess(ApiResponseEvent event) {
		if (!event.isFor("/news/get_model_stats")) {
			return;
		}
		newsModel = event.getData();
		// A hidden article is shown only to its owner. Anyone else gets a deleted-article toast,
		// and the screen closes before any counts are applied.
		if (newsModel.hasStatus("HIDDEN") && !newsModel.isOwnedBy(userId)) {
			ToastHelper.show(this,
					R.string.common_text_deleted_with_type,
					getString(R.string.common_text_article));
			close();
			return;
		}
		likesCommentsFragment.setLikeCount(newsModel.getLong("likeCount"));
		likesCommentsFragment.setCommentCount(newsModel.getLong("commentCount"));

		// This takes effect only if the bottom bar's menu was already built in setupViews;
		// otherwise setDeletable does nothing.
		commentBottomBar.setDeletable(newsModel.getBoolean("deletable"));

		// at last, show comment button.
		final long commentCount = newsModel.getLong("commentCount");
		btnCommentCount.setText(
				getString(R.string.common_text_how_many_comment,
						commentCount));
		// The comment-count button becomes visible only once the counts have arrived.
		btnCommentCount.setVisibility(View.VISIBLE);
	}

	@Subscribe
	public void onWebViewLoadFinish(WebViewLoadEvent event) {
		// Other web views post the same event type, so only this screen's web view counts; the
		// runnable then runs 500 ms later.
		if (event.view == webView) {
			(new Handler()).postDelayed(new ArticleNewsDelayedRunnable(this), 500);
		}
	}
}
