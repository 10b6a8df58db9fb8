/*
 * Fills a one-picture news row. The superclass first sets the common parts from the news object.
 * Then image1 shows the first cover image, or, when there is none, the object's video1.
 */
package com.zenvano.fansclub.ui.news;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SimplePostThumbnailView;

/**
 * A news row with one cover picture beside the title: the first image fit for a cover, else the
 * video's thumbnail; none hides the picture.
 */
public class NewsOnePicItem extends NewsItem {
	@BindView(R.id.image_1)
	protected SimplePostThumbnailView image1;

	public NewsOnePicItem(Context context) {
		this(context, null);
	}

	public NewsOnePicItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NewsOnePicItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.item_news_one_pic;
	}

	@Override
	public void setFromRemoteObject(RemoteObject remoteObject) {
		// Runs first so the shared parts are set before the picture is chosen.
		super.setFromRemoteObject(remoteObject);
		RemoteObject[] covers = getCoverImages(remoteObject, 1);
		// A cover image wins over the video; the video is used only when no cover is found.
		if (covers.length > 0) {
			setThumbnailImage(covers[0], image1);
		} else {
			image1.setVideo(remoteObject.getObject("video1"));
		}
	}
}
