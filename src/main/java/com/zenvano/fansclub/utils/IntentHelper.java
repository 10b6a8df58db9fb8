/*
 * Routes a type and an id to its screen. buildIntent parses url as a long; when the url is numeric
 * and urlType is known to screenOf, it opens that screen with the id under the extra name from
 * idExtraOf. Anything else opens WebViewActivity with the raw url. openUrl starts the intent from
 * an activity, and openItem takes the same path for known item types and ignores unknown ones.
 */
package com.zenvano.fansclub.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.common.base.Strings;
import com.google.common.primitives.Longs;
import com.zenvano.fansclub.ui.WebViewActivity;
import com.zenvano.fansclub.ui.circles.IdolTagCircleActivity;
import com.zenvano.fansclub.ui.comments.CommentPageActivity;
import com.zenvano.fansclub.ui.crowdfundings.CrowdfundingPageActivity;
import com.zenvano.fansclub.ui.idol_sales.IdolSalePageActivity;
import com.zenvano.fansclub.ui.news.ArticleNewsActivity;
import com.zenvano.fansclub.ui.news.gallery.GalleryNewsActivity;
import com.zenvano.fansclub.ui.profile.ProfileActivity;
import com.zenvano.fansclub.ui.topics.TopicActivity;
import com.zenvano.fansclub.ui.tweets.TweetPageActivity;
import com.zenvano.fansclub.ui.videos.VideoNewsActivity;
import com.zenvano.fansclub.ui.weibo.WeiboPageActivity;

/**
 * Routes a (urlType, url) pair, as push messages and deep links carry them, or an (itemType, id)
 * pair to its screen. A urlType naming an item type takes the item's id as url; any other urlType
 * opens the url as a web page.
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    public static Intent buildIntent(Context context, String urlType, String url) {
        // tryParse does not accept null, hence nullToEmpty. A non-numeric url, or one beyond long
        // range, gives null.
        Long id = Longs.tryParse(Strings.nullToEmpty(url));
        // Both conditions must hold. ("TWEET", "42") opens TweetPageActivity with tweetId 42,
        // while ("TWEET", "abc") or an unknown type with "42" goes to the web view.
        Class<?> screen = id == null ? null : screenOf(urlType);
        Intent intent;
        if (screen == null) {
            intent = new Intent(context, WebViewActivity.class).putExtra("url", url);
        } else {
            // Stored as a long extra, so the screen has to read it with getLongExtra.
            intent = new Intent(context, screen).putExtra(idExtraOf(urlType), id.longValue());
        }
        // Starting an activity from a service or the application context needs NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void openUrl(Activity activity, String urlType, String url) {
        activity.startActivity(buildIntent(activity, urlType, url));
    }

    public static void openItem(Context context, String itemType, long itemId) {
        // The guard keeps an unknown item type from opening a web view of its bare id.
        if (screenOf(itemType) != null) {
            context.startActivity(buildIntent(context, itemType, String.valueOf(itemId)));
        }
    }

    private static Class<?> screenOf(String itemType) {
        // nullToEmpty sends a null type to default; a null in a string switch would throw.
        switch (Strings.nullToEmpty(itemType)) {
            case "TWEET": return TweetPageActivity.class;
            case "CROWDFUNDING": return CrowdfundingPageActivity.class;
            case "IDOL_SALE": return IdolSalePageActivity.class;
            case "NEWS_ARTICLE": return ArticleNewsActivity.class;
            case "NEWS_VIDEO": return VideoNewsActivity.class;
            case "NEWS_GALLERY": return GalleryNewsActivity.class;
            case "WEIBO": return WeiboPageActivity.class;
            case "COMMENT": return CommentPageActivity.class;
            case "TOPIC": return TopicActivity.class;
            case "USER": return ProfileActivity.class;
            case "IDOL_TAG": return IdolTagCircleActivity.class;
            default: return null;
        }
    }

    private static String idExtraOf(String itemType) {
        // Reached only with a type that screenOf accepted, so itemType is never null here.
        switch (itemType) {
            // The three news kinds share one extra name.
            case "NEWS_ARTICLE":
            case "NEWS_VIDEO":
            case "NEWS_GALLERY":
                return "newsId";
            case "IDOL_SALE":
                return "idolSaleId";
            case "IDOL_TAG":
                return "idolTagId";
            // Likewise, COMMENT gives commentId and USER gives userId.
            default:
                // TWEET -> tweetId, CROWDFUNDING -> crowdfundingId, ...
                return com.google.common.base.CaseFormat.UPPER_UNDERSCORE
                        .to(com.google.common.base.CaseFormat.LOWER_CAMEL, itemType) + "Id";
        }
    }
}
