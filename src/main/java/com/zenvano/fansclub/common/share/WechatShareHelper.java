/*
 * Shares an item to WeChat by naming the friends or moments platform for the shared flow in
 * BaseShareHelper, which sends the params and reports each completed share.
 */
package com.zenvano.fansclub.common.share;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zenvano.fansclub.ui.BaseActivity;

/**
 * Shares to a WeChat friend or to the WeChat moments, which show the title only.
 */
public class WechatShareHelper extends BaseShareHelper {

    public WechatShareHelper(BaseActivity activity) {
        super(activity);
    }

    public void shareToFriends(String itemType, long itemId, String title, String text, String url, String imageUrl) {
        shareTo(Wechat.NAME, itemType, itemId, title, text, url, imageUrl);
    }

    /**
     * Takes no text argument; a null text is passed into the share params.
     */
    public void shareToMoments(String itemType, long itemId, String title, String url, String imageUrl) {
        shareTo(WechatMoments.NAME, itemType, itemId, title, null, url, imageUrl);
    }
}
