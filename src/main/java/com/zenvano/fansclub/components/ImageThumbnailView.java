/*
 * Base class for thumbnail views. inject inflates the shared thumbnail layout and binds the main
 * image, the video-play container and the GIF label, which subclasses then fill in. The image and
 * video remote objects are protected fields for subclasses to set; they are null until assigned,
 * and the getters return them as they are.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout;

public abstract class ImageThumbnailView extends BaseFrameLayout {

    @BindView(R.id.container_video_play)
    protected ViewGroup containerVideoPlay;
    @BindView(R.id.image_main)
    protected ImageView imageMain;
    @BindView(R.id.text_gif)
    protected TextView textGif;

    protected RemoteObject image;
    protected RemoteObject video;

    public ImageThumbnailView(Context context) {
        this(context, null);
    }

    public ImageThumbnailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.view_image_thumbnail, this);
        ButterKnife.bind(this);
    }

    public RemoteObject getImage() {
        return image;
    }

    public RemoteObject getVIdeo() {
        return video;
    }
}
