/*
 * Wraps FlowerRankingFragment.forItem with the item type "WEIBO"; the private constructor keeps
 * the class from being instantiated.
 */
package com.zenvano.fansclub.ui.weibo;

import android.support.v4.app.Fragment;

import com.zenvano.fansclub.ui.news.FlowerRankingFragment;

/**
 * The flower ranking of one weibo post.
 */
public final class WeiboRankingFragmentFactory {

    private WeiboRankingFragmentFactory() {
    }

    public static Fragment create(long weiboId) {
        return FlowerRankingFragment.forItem("WEIBO", weiboId);
    }
}
