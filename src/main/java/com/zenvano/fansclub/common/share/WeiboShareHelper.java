/*
 * Posts an item to Sina Weibo through the shared flow with a null title; share takes imageUrl
 * before url and passes them to shareTo in the right order.
 */
package com.zenvano.fansclub.common.share;

import cn.sharesdk.sina.weibo.SinaWeibo;

import com.zenvano.fansclub.ui.BaseActivity;

/**
 * Shares to Sina Weibo, which has no title field.
 */
public class WeiboShareHelper extends BaseShareHelper {

    public WeiboShareHelper(BaseActivity activity) {
        super(activity);
    }

    public void share(String itemType, long itemId, String text, String imageUrl, String url) {
        shareTo(SinaWeibo.NAME, itemType, itemId, null, text, url, imageUrl);
    }
}
