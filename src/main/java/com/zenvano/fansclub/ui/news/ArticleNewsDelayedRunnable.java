/*
 * Closes the activity's loading dialog with dismissAllowingStateLoss, which does not throw if the
 * activity's state has already been saved.
 */
package com.zenvano.fansclub.ui.news;

/**
 * Closes the article's loading page once its web page has loaded (posted 500 ms after).
 */
final class ArticleNewsDelayedRunnable implements Runnable {
	private final ArticleNewsActivity activity;

	ArticleNewsDelayedRunnable(ArticleNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadingDialog.dismissAllowingStateLoss();
	}
}
