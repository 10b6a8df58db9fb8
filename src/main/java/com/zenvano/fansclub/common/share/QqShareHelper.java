/*
 * Picks the QQ or QZone platform and hands the same item and content to BaseShareHelper.shareTo.
 * When the share completes, shareTo's callbacks report it to /share/add with that platform's name.
 */
package com.zenvano.fansclub.common.share;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.zenvano.fansclub.ui.BaseActivity;

/**
 * Shares to a QQ friend or to the QZone.
 */
public class QqShareHelper extends BaseShareHelper {

    public QqShareHelper(BaseActivity activity) {
        super(activity);
    }

    public void shareToQq(String itemType, long itemId, String title, String text, String url, String imageUrl) {
        shareTo(QQ.NAME, itemType, itemId, title, text, url, imageUrl);
    }

    public void shareToQzone(String itemType, long itemId, String title, String text, String url, String imageUrl) {
        shareTo(QZone.NAME, itemType, itemId, title, text, url, imageUrl);
    }
}
