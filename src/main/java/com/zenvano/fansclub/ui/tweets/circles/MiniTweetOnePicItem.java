/*
 * Tweet row with one thumbnail that shows either a video or an image. After the base class fills
 * the text and footer, setImages prefers video1 and falls back to image1 when video1 has no usable
 * thumbnail.
 */
package com.zenvano.fansclub.ui.tweets.circles;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SimplePostThumbnailView;

public class MiniTweetOnePicItem extends MiniTweetItem {

    @BindView(R.id.image_1)
    SimplePostThumbnailView image1;

    public MiniTweetOnePicItem(Context context) {
        this(context, null);
    }

    public MiniTweetOnePicItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniTweetOnePicItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_simple_post_one_pic;
    }

    private void setImages(RemoteObject remoteObject) {
        RemoteObject video1 = remoteObject.getObject("video1");
        // A video is chosen only if video1 exists and its thumbnailUrl is neither null nor empty.
        // For example, a video1 whose thumbnailUrl is empty drops to the image branch, so no video
        // thumbnail is shown without a URL.
        if (video1 != null && !Strings.isNullOrEmpty(video1.getString("thumbnailUrl"))) {
            image1.setVideo(video1);
        } else {
            RemoteObject image1Data = remoteObject.getObject("image1");
            image1.setImage(image1Data, false);
        }
    }

    @Override
    public void setFromRemoteObject(RemoteObject remoteObject) {
        super.setFromRemoteObject(remoteObject);
        setImages(remoteObject);
    }

}
