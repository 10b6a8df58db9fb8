/*
 * Tweet row with three thumbnails: after the base class fills the text and footer, it reads
 * image1, image2 and image3 from the same RemoteObject and hands each to its own thumbnail view.
 * Its layout, item_simple_post_multi_pic, must hold image_1 to image_3 as well as the base views.
 */
package com.zenvano.fansclub.ui.tweets.circles;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SimplePostThumbnailView;

public class MiniTweetMultiPicItem extends MiniTweetItem {

    @BindView(R.id.image_1)
    SimplePostThumbnailView image1;
    @BindView(R.id.image_2)
    SimplePostThumbnailView image2;
    @BindView(R.id.image_3)
    SimplePostThumbnailView image3;

    public MiniTweetMultiPicItem(Context context) {
        this(context, null);
    }

    public MiniTweetMultiPicItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniTweetMultiPicItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_simple_post_multi_pic;
    }

    /**
     * Each slot is filled on its own, with false passed to every setImage call, so all three calls
     * are made even when the data carries fewer images.
     */
    private void setImages(RemoteObject remoteObject) {
        RemoteObject image1Data = remoteObject.getObject("image1");
        RemoteObject image2Data = remoteObject.getObject("image2");
        RemoteObject image3Data = remoteObject.getObject("image3");
        image1.setImage(image1Data, false);
        image2.setImage(image2Data, false);
        image3.setImage(image3Data, false);
    }

    @Override
    public void setFromRemoteObject(RemoteObject remoteObject) {
        super.setFromRemoteObject(remoteObject);
        setImages(remoteObject);
    }

}
