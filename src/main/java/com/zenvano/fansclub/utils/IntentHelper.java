package com.zenvano.fansclub.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.ui.WebViewActivity;
import com.zenvano.fansclub.ui.comments.CommentPageActivity;
import com.zenvano.fansclub.ui.crowdfundings.CrowdfundingPageActivity;
import com.zenvano.fansclub.ui.news.ArticleNewsActivity;
import com.zenvano.fansclub.ui.news.gallery.GalleryNewsActivity;
import com.zenvano.fansclub.ui.tweets.TweetPageActivity;
import com.zenvano.fansclub.ui.videos.VideoNewsActivity;
import com.zenvano.fansclub.ui.weibo.WeiboPageActivity;

/**
 * Routes the links of pushes, ads and deep links (a urlType with a url) and the items that
 * messages point at (an item type with an id) to the screens that show them.
 */
public final class IntentHelper {

    /** A web page, shown in the app's own web view; any other type is a link the system routes. */
    private static final String URL_TYPE_WEB = "WEB";

    private IntentHelper() {
    }

    /**
     * A WEB url opens in WebViewActivity; any other (e.g. the app's own deep-link scheme, which
     * SplashActivity routes) is viewed with ACTION_VIEW.
     */
    public static Intent buildIntent(Context context, String urlType, String url) {
        Intent intent = URL_TYPE_WEB.equals(urlType)
                ? new Intent(context, WebViewActivity.class).putExtra("url", url)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // a notification starts its screen from outside any activity
        if (ViewUtils.getActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void openUrl(Activity activity, String urlType, String url) {
        ActivityNavigator.start(activity, buildIntent(activity, urlType, url));
    }

    /** An item type the app has no screen for opens nothing. */
    public static void openItem(Context context, String itemType, long itemId) {
        switch (itemType) {
            case "TWEET":
                ActivityNavigator.start(context, TweetPageActivity.class, "tweetId", itemId);
                break;
            case "NEWS_ARTICLE":
                ActivityNavigator.start(context, ArticleNewsActivity.class, "newsId", itemId);
                break;
            case "NEWS_VIDEO":
                ActivityNavigator.start(context, VideoNewsActivity.class, "newsId", itemId);
                break;
            case "NEWS_GALLERY":
                ActivityNavigator.start(context, GalleryNewsActivity.class, "newsId", itemId);
                break;
            case "CROWDFUNDING":
                ActivityNavigator.start(context, CrowdfundingPageActivity.class, "crowdfundingId", itemId);
                break;
            case "WEIBO":
                ActivityNavigator.start(context, WeiboPageActivity.class, "weiboId", itemId);
                break;
            case "COMMENT":
                ActivityNavigator.start(context, CommentPageActivity.class, "commentId", itemId);
                break;
        }
    }
}
