/*
 * Text-only tweet row: it adds nothing to MiniTweetItem except choosing the
 * item_simple_post_no_pic layout, so only the title and footer are filled.
 */
package com.zenvano.fansclub.ui.tweets.circles;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;

public class MiniTweetNoPicItem extends MiniTweetItem {

    public MiniTweetNoPicItem(Context context) {
        this(context, null);
    }

    public MiniTweetNoPicItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniTweetNoPicItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_simple_post_no_pic;
    }

    @Override
    public void setFromRemoteObject(RemoteObject remoteObject) {
        super.setFromRemoteObject(remoteObject);
    }

}
