/*
 * Shows a share dialog for one tweet or news item and sends that item to one of five social
 * platforms. The item type and id are fixed at construction; loadShareItem fetches the item, and
 * onGetShareItemSuccess keeps it only when the returned id matches. A platform click first asks
 * the server for a custom message and carries the platform along with the request.
 * onGetCustomMessageSuccess then shares the server's title, text, link and image, filling in
 * defaults. When the server payload is null, it instead builds the text from the stored item
 * through the per-platform helpers. The download page link, read from config in onCreateView, is
 * the default link for every share.
 */
package com.zenvano.fansclub.components.dialogs;

import android.view.View;

import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.network.IdolTagCallback;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.common.share.QqShareHelper;
import com.zenvano.fansclub.common.share.WechatShareHelper;
import com.zenvano.fansclub.common.share.WeiboShareHelper;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.BaseDialog;

import org.greenrobot.eventbus.Subscribe;

public class ShareDialog extends BaseDialog {

    /**
     * Picks the fetch endpoint and the wording of fallback messages; only TWEET, NEWS,
     * NEWS_ARTICLE, NEWS_GALLERY and NEWS_VIDEO lead to a request or a fallback share, and any
     * other value falls through every switch.
     */
    private final String shareItemType;
    private final long shareItemId;

    private final WeiboShareHelper weiboShareHelper;
    private final WechatShareHelper wechatShareHelper;
    private final QqShareHelper qqShareHelper;
    protected final BaseActivity activity;

    /**
     * Read from config in onCreateView and null before that; it is the link used whenever the
     * server gives no url, and the only link used on the fallback paths.
     */
    private String downloadUrl;
    /**
     * Null until a model response with the matching id arrives; while it is null, the fallback
     * branch of onGetCustomMessageSuccess shares nothing.
     */
    private RemoteObject shareItem;

    public ShareDialog(BaseActivity activity, String shareItemType, long shareItemId) {
        super(activity);

        this.activity = activity;
        this.shareItemType = shareItemType;
        this.shareItemId = shareItemId;

        weiboShareHelper = new WeiboShareHelper(activity);
        wechatShareHelper = new WechatShareHelper(activity);
        qqShareHelper = new QqShareHelper(activity);
    }

    /**
     * Prefers imageCover's fullSizeUrl and only looks at image1 when imageCover itself is absent,
     * so an imageCover without a URL yields null even if image1 has one. Every caller except the
     * Weibo path swaps a null result for the logo URL.
     */
    private static String getCoverImageUrl(RemoteObject shareItem) {
        String imageUrl = null;

        RemoteObject imageCover = shareItem.getObject("imageCover");
        if (imageCover != null) {
            imageUrl = imageCover.getString("fullSizeUrl");
        } else {
            RemoteObject image1 = shareItem.getObject("image1");
            if (image1 != null) {
                imageUrl = image1.getString("fullSizeUrl");
            }
        }

        return imageUrl;
    }

    /**
     * Uses at most the first two tags: {"A"} gives 「A」, {"A","B","C"} gives 「A」和「B」 with C
     * dropped, and an empty array gives an empty string, which leaves the %s slot in the caller's
     * format blank.
     */
    private static String formatIdolTags(String[] idolTags) {
        if (idolTags.length == 0) {
            return "";
        } else if (idolTags.length == 1) {
            return String.format("「%s」", idolTags[0]);
        } else {
            return String.format("「%s」和「%s」", idolTags[0], idolTags[1]);
        }
    }

    /**
     * The reply is handled by onGetCustomMessageSuccess. The callback carries the platform under
     * the key "platform", the same key that handler reads back with getExtra, so the reply can be
     * routed to the right platform branch.
     */
    private void requestCustomMessage(String platform) {
        RequestBody requestBody = new RequestBody();
        requestBody.put("platform", platform);
        requestBody.put("shareItemType", shareItemType);
        requestBody.put("shareItemId", shareItemId);

        IdolTagCallback callback = new IdolTagCallback("platform", platform);
        apiClient.request("/share/get_custom_message", requestBody, callback);
    }

    /**
     * Fallback text for QZone. The tag names fill the single %s of textFormat to make the title.
     * The body is the bracketed title, or the content when there is no title, capped at 60 chars
     * and followed by "... " and additionalText. additionalText becomes part of the format
     * pattern, so it must not contain a % sign.
     */
    private void shareTaggedMessage(String textFormat, String additionalText) {
        String tagNames = formatIdolTags(shareItem.getStringArray("idolTags"));

        String title = shareItem.getString("title");
        String content = shareItem.getString("content");
        String message = buildTitleOrContent(title, content);

        String imageUrl = MoreObjects.firstNonNull(getCoverImageUrl(shareItem), "https://www.share-demo.example/static/images/logo_512x512.png");

        String shareTitle = String.format(textFormat, tagNames);
        String shareText = String.format("%s... " + additionalText, message);
        qqShareHelper.shareToQzone(shareItemType, shareItemId, shareTitle, shareText, downloadUrl, imageUrl);
    }

    /**
     * Weibo gets a single text with two %s slots: the first, in textFormat, takes the tag names
     * and the second, after the full-width colon, takes title plus content. For example, tags 「A」,
     * title "T" and content "body" give the filled textFormat, then ：【T】body... and the additional
     * text.
     */
    private void shareWeiboMessage(String textFormat, String additionalText) {
        String tagNames = formatIdolTags(shareItem.getStringArray("idolTags"));

        String title = shareItem.getString("title");
        String content = shareItem.getString("content");
        String message = buildTitleAndContent(title, content);

        // There is no logo fallback here, so a null URL reaches the helper when the item has
        // neither a cover nor image1 URL.
        String imageUrl = getCoverImageUrl(shareItem);
        message = String.format(textFormat + "：%s... " + additionalText, tagNames, message);
        weiboShareHelper.share(shareItemType, shareItemId, message, imageUrl, downloadUrl);
    }

    /**
     * Builds the same title and body as the QZone text, but sends them to WeChat friends.
     */
    private void shareWechatMessage(String textFormat, String additionalText) {
        String tagNames = formatIdolTags(shareItem.getStringArray("idolTags"));

        String title = shareItem.getString("title");
        String content = shareItem.getString("content");
        String message = buildTitleOrContent(title, content);

        String imageUrl = MoreObjects.firstNonNull(getCoverImageUrl(shareItem), "https://www.share-demo.example/static/images/logo_512x512.png");

        String shareTitle = String.format(textFormat, tagNames);
        String shareText = String.format("%s... " + additionalText, message);
        wechatShareHelper.shareToFriends(shareItemType, shareItemId, shareTitle, shareText, downloadUrl, imageUrl);
    }

    /**
     * Moments gets only one line: textFormat with the tag names, a full-width comma, then
     * additionalText; the item's title and content are not used.
     */
    private void shareWechatMomentsMessage(String textFormat, String additionalText) {
        String tagNames = formatIdolTags(shareItem.getStringArray("idolTags"));

        String imageUrl = MoreObjects.firstNonNull(getCoverImageUrl(shareItem), "https://www.share-demo.example/static/images/logo_512x512.png");

        String message = String.format(textFormat + "，" + additionalText, tagNames);
        wechatShareHelper.shareToMoments(shareItemType, shareItemId, message, downloadUrl, imageUrl);
    }

    /**
     * Builds the bracketed title followed by the content, or only the content when the title is
     * null or empty. The result is cut to its first 60 UTF-16 chars: a 10-char title with 80-char
     * content gives 2 + 10 + 80 = 92 chars, trimmed to 60, so the cut lands inside the content.
     */
    private static String buildTitleAndContent(String title, String content) {
        String message;
        if (!Strings.isNullOrEmpty(title)) {
            message = String.format("【%s】%s", title, Strings.nullToEmpty(content));
        } else {
            message = String.format("%s", Strings.nullToEmpty(content));
        }
        if (message.length() > 60) {
            message = message.substring(0, 60);
        }
        return message;
    }

    /**
     * Unlike buildTitleAndContent, content is dropped when a title is present and is used only
     * when the title is null or empty; the same 60-char cap applies.
     */
    private static String buildTitleOrContent(String title, String content) {
        String message;
        if (!Strings.isNullOrEmpty(title)) {
            message = String.format("【%s】", title);
        } else {
            message = String.format("%s", Strings.nullToEmpty(content));
        }
        if (message.length() > 60) {
            message = message.substring(0, 60);
        }
        return message;
    }

    @Override
    public final View onCreateView() {
        View view = super.onCreateView();

        // This must run before any share, since every share path uses downloadUrl as its default
        // or only link.
        downloadUrl = config.getString("downloadPageUrl");

        register(weiboShareHelper);
        register(wechatShareHelper);
        register(qqShareHelper);
        return view;
    }

    /**
     * Fetches the full item so the fallback messages have data to use. Tweets and the four news
     * types use different endpoints, and any other type sends no request, which leaves shareItem
     * null. Both requests pass this dialog to the callback, and onGetShareItemSuccess matches
     * replies by instance.
     */
    @Override
    protected void loadShareItem() {
        super.loadShareItem();
        switch (shareItemType) {
            case "TWEET":
                apiClient.request("/tweet/get_model", "id", shareItemId, new IdolTagCallback(this));
                break;

            case "NEWS":
            case "NEWS_ARTICLE":
            case "NEWS_GALLERY":
            case "NEWS_VIDEO":
                apiClient.request("/news/get_model", "id", shareItemId, new IdolTagCallback(this));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    /**
     * Each platform button only asks the server for a message; the actual share happens in
     * onGetCustomMessageSuccess once the reply arrives.
     */
    @OnClick
    public void onQqClick(View v) {
        requestCustomMessage(QQ.NAME);
    }

    @OnClick
    public void onQzoneClick(View v) {
        requestCustomMessage(QZone.NAME);
    }

    @OnClick
    public void onWeiboClick(View v) {
        requestCustomMessage(SinaWeibo.NAME);
    }

    @OnClick
    public void onWeixinFriendClick(View v) {
        requestCustomMessage(Wechat.NAME);
    }

    @OnClick
    public void onWeixinMomentsClick(View v) {
        requestCustomMessage(WechatMoments.NAME);
    }

    /**
     * Matches replies by path alone, not by dialog instance. With a payload, a missing title, url
     * or imageUrl falls back to the app name, downloadUrl or the logo; text has no default.
     * Platform names are matched as literal strings, and any other value shares nothing.
     */
    @Subscribe
    public void onGetCustomMessageSuccess(ApiResponseEvent event) {
        if (!event.isFor("/share/get_custom_message")) {
            return;
        }

        RemoteObject payload = event.getData();
        String platform = event.getExtra("platform");

        if (payload != null) {
            switch (platform) {
                case "QQ": {
                    final String defaultTitle = "星迷乐园";

                    String title;
                    title = payload.getString("title");
                    title = MoreObjects.firstNonNull(title, defaultTitle);

                    String text = payload.getString("text");
                    String webUrl = payload.getString("url");
                    webUrl = MoreObjects.firstNonNull(webUrl, downloadUrl);

                    final String defaultImageUrl = "https://www.share-demo.example/static/images/logo_512x512.png";
                    String imageUrl;
                    imageUrl = payload.getString("imageUrl");
                    imageUrl = MoreObjects.firstNonNull(imageUrl, defaultImageUrl);

                    qqShareHelper.shareToQq(shareItemType, shareItemId, title, text, webUrl, imageUrl);
                    break;
                }

                case "QZone": {
                    final String defaultTitle = "星迷乐园";

                    String title;
                    title = payload.getString("title");
                    title = MoreObjects.firstNonNull(title, defaultTitle);

                    String text = payload.getString("text");
                    String webUrl = payload.getString("url");
                    webUrl = MoreObjects.firstNonNull(webUrl, downloadUrl);

                    final String defaultImageUrl = "https://www.share-demo.example/static/images/logo_512x512.png";
                    String imageUrl;
                    imageUrl = payload.getString("imageUrl");
                    imageUrl = MoreObjects.firstNonNull(imageUrl, defaultImageUrl);

                    qqShareHelper.shareToQzone(shareItemType, shareItemId, title, text, webUrl, imageUrl);
                    break;
                }

                // Weibo takes no title; the text, image and link are passed separately.
                case "SinaWeibo": {
                    String text = payload.getString("text");
                    String webUrl = payload.getString("url");
                    webUrl = MoreObjects.firstNonNull(webUrl, downloadUrl);

                    final String defaultImageUrl = "https://www.share-demo.example/static/images/logo_512x512.png";
                    String imageUrl;
                    imageUrl = payload.getString("imageUrl");
                    imageUrl = MoreObjects.firstNonNull(imageUrl, defaultImageUrl);

                    weiboShareHelper.share(shareItemType, shareItemId, text, imageUrl, webUrl);
                    break;
                }

                case "Wechat": {
                    final String defaultTitle = "星迷乐园";

                    String title;
                    title = payload.getString("title");
                    title = MoreObjects.firstNonNull(title, defaultTitle);

                    String text = payload.getString("text");
                    String webUrl = payload.getString("url");
                    webUrl = MoreObjects.firstNonNull(webUrl, downloadUrl);

                    final String defaultImageUrl = "https://www.share-demo.example/static/images/logo_512x512.png";
                    String imageUrl;
                    imageUrl = payload.getString("imageUrl");
                    imageUrl = MoreObjects.firstNonNull(imageUrl, defaultImageUrl);

                    wechatShareHelper.shareToFriends(shareItemType, shareItemId, title, text, webUrl, imageUrl);
                    break;
                }

                // Moments uses the title as its only message, and the payload's text is ignored.
                case "WechatMoments": {
                    final String defaultTitle = "星迷乐园";

                    String title;
                    title = payload.getString("title");
                    title = MoreObjects.firstNonNull(title, defaultTitle);

                    String webUrl = payload.getString("url");
                    webUrl = MoreObjects.firstNonNull(webUrl, downloadUrl);

                    final String defaultImageUrl = "https://www.share-demo.example/static/images/logo_512x512.png";
                    String imageUrl;
                    imageUrl = payload.getString("imageUrl");
                    imageUrl = MoreObjects.firstNonNull(imageUrl, defaultImageUrl);

                    wechatShareHelper.shareToMoments(shareItemType, shareItemId, title, webUrl, imageUrl);
                    break;
                }
            }
        } else {
            // No custom message from the server: build one from the loaded share item
            switch (platform) {
                // The QQ fallback uses a fixed title chosen by item type and the
                // title-plus-content message. Its link is always downloadUrl, never a server URL.
                case "QQ":
                    if (shareItem != null) {
                        String title = shareItem.getString("title");
                        String content = shareItem.getString("content");
                        String message = buildTitleAndContent(title, content);
                        String webUrl = downloadUrl;

                        final String defaultImageUrl = "https://www.share-demo.example/static/images/logo_512x512.png";
                        String imageUrl = getCoverImageUrl(shareItem);
                        imageUrl = MoreObjects.firstNonNull(imageUrl, defaultImageUrl);

                        switch (shareItemType) {
                            case "TWEET":
                                qqShareHelper.shareToQq(shareItemType, shareItemId, "星迷热帖", message, webUrl, imageUrl);
                                break;

                            case "NEWS":
                            case "NEWS_ARTICLE":
                            case "NEWS_GALLERY":
                            case "NEWS_VIDEO":
                                qqShareHelper.shareToQq(shareItemType, shareItemId, "星迷乐园", message, webUrl, imageUrl);
                                break;
                        }
                    }
                    break;

                // Each platform below picks a format with one %s for the tag names, plus a closing
                // line, by item type; NEWS and NEWS_ARTICLE share the article wording.
                case "QZone":
                    if (shareItem != null) {
                        switch (shareItemType) {
                            case "TWEET": {
                                String text = "我正在#星迷乐园#APP上阅读关于%s的话题";
                                String additional = "快点下载星迷乐园APP，阅读更多明星话题吧~";

                                shareTaggedMessage(text, additional);
                                break;
                            }

                            case "NEWS":
                            case "NEWS_ARTICLE": {
                                String text = "我正在#星迷乐园#APP上阅读关于%s的文章";
                                String additional = "快点下载星迷乐园APP，获取更多明星资讯吧~";

                                shareTaggedMessage(text, additional);
                                break;
                            }

                            case "NEWS_GALLERY": {
                                String text = "我正在#星迷乐园#APP上浏览关于%s的图集";
                                String additional = "快点下载星迷乐园APP，浏览更多明星图集吧~";

                                shareTaggedMessage(text, additional);
                                break;
                            }

                            case "NEWS_VIDEO": {
                                String text = "我在#星迷乐园#APP上发现了关于%s的有趣视频";
                                String additional = "快点下载星迷乐园APP，和我一起看吧~";

                                shareTaggedMessage(text, additional);
                                break;
                            }
                        }
                    }
                    break;

                case "SinaWeibo":
                    if (shareItem != null) {
                        switch (shareItemType) {
                            case "TWEET": {
                                String text = "我正在#星迷乐园#APP上阅读关于%s的话题";
                                String additional = "快点下载星迷乐园APP，阅读更多明星话题吧~";

                                shareWeiboMessage(text, additional);
                                break;
                            }

                            case "NEWS":
                            case "NEWS_ARTICLE": {
                                String text = "我正在#星迷乐园#APP上阅读关于%s的文章";
                                String additional = "快点下载星迷乐园APP，获取更多明星资讯吧~";

                                shareWeiboMessage(text, additional);
                                break;
                            }

                            case "NEWS_GALLERY": {
                                String text = "我正在#星迷乐园#APP上浏览关于%s的图集";
                                String additional = "快点下载星迷乐园APP，浏览更多明星图集吧~";

                                shareWeiboMessage(text, additional);
                                break;
                            }

                            case "NEWS_VIDEO": {
                                String text = "我在#星迷乐园#APP上发现了关于%s的有趣视频";
                                String additional = "快点下载星迷乐园APP，和我一起看吧~";

                                shareWeiboMessage(text, additional);
                                break;
                            }
                        }
                    }
                    break;

                case "Wechat":
                    if (shareItem != null) {
                        switch (shareItemType) {
                            case "TWEET": {
                                String text = "我正在#星迷乐园#APP上阅读关于%s的话题";
                                String additional = "快点下载星迷乐园APP，阅读更多明星话题吧~";

                                shareWechatMessage(text, additional);
                                break;
                            }

                            case "NEWS":
                            case "NEWS_ARTICLE": {
                                String text = "我正在#星迷乐园#APP上阅读关于%s的文章";
                                String additional = "快点下载星迷乐园APP，获取更多明星资讯吧~";

                                shareWechatMessage(text, additional);
                                break;
                            }

                            case "NEWS_GALLERY": {
                                String text = "我正在#星迷乐园#APP上浏览关于%s的图集";
                                String additional = "快点下载星迷乐园APP，浏览更多明星图集吧~";

                                shareWechatMessage(text, additional);
                                break;
                            }

                            case "NEWS_VIDEO": {
                                String text = "我在#星迷乐园#APP上发现了关于%s的有趣视频";
                                String additional = "快点下载星迷乐园APP，和我一起看吧~";

                                shareWechatMessage(text, additional);
                                break;
                            }
                        }
                    }
                    break;

                case "WechatMoments":
                    if (shareItem != null) {
                        switch (shareItemType) {
                            case "TWEET": {
                                String text = "我正在#星迷乐园#APP上阅读关于%s的话题";
                                String additional = "快点下载星迷乐园APP，阅读更多明星话题吧~";

                                shareWechatMomentsMessage(text, additional);
                                break;
                            }

                            case "NEWS":
                            case "NEWS_ARTICLE": {
                                String text = "我正在#星迷乐园#APP上阅读关于%s的文章";
                                String additional = "快点下载星迷乐园APP，获取更多明星资讯吧~";

                                shareWechatMomentsMessage(text, additional);
                                break;
                            }

                            case "NEWS_GALLERY": {
                                String text = "我正在#星迷乐园#APP上浏览关于%s的图集";
                                String additional = "快点下载星迷乐园APP，浏览更多明星图集吧~";

                                shareWechatMomentsMessage(text, additional);
                                break;
                            }

                            case "NEWS_VIDEO": {
                                String text = "我在#星迷乐园#APP上发现了关于%s的有趣视频";
                                String additional = "快点下载星迷乐园APP，和我一起看吧~";

                                shareWechatMomentsMessage(text, additional);
                                break;
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Stores the fetched model only when its id equals shareItemId, so a reply for another item is
     * ignored. The event must belong to this instance's request on either model path.
     */
    @Subscribe
    public void onGetShareItemSuccess(ApiResponseEvent event) {
        if (!event.isFor(this, "/tweet/get_model") && !event.isFor(this, "/news/get_model")) {
            return;
        }

        RemoteObject newShareItem = event.getData();
        long id = newShareItem.getLong("id");
        if (id == shareItemId) {
            shareItem = newShareItem;
        }
    }
}
