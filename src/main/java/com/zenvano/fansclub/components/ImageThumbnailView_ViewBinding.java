/*
 * Binds ImageThumbnailView's main image, video-play container and GIF label from its inflated
 * layout; each lookup throws, naming the field, if the view is missing. This binding sets no click
 * listeners.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout_ViewBinding;

public class ImageThumbnailView_ViewBinding extends BaseFrameLayout_ViewBinding {
  private ImageThumbnailView target;

  public ImageThumbnailView_ViewBinding(ImageThumbnailView target, View source) {
    super(target, source);

    this.target = target;

    target.imageMain = Utils.findRequiredViewAsType(source, R.id.image_main, "field 'imageMain'", ImageView.class);
    target.containerVideoPlay = Utils.findRequiredViewAsType(source, R.id.container_video_play, "field 'containerVideoPlay'", ViewGroup.class);
    target.textGif = Utils.findRequiredViewAsType(source, R.id.text_gif, "field 'textGif'", TextView.class);
  }
}
