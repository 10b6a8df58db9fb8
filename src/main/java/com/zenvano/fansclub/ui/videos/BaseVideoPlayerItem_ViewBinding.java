/*
 * Binds the video player for a BaseVideoPlayerItem: after the parent binding resolves the shared
 * item-block views, it looks up the required video_player view and stores it in the target's
 * videoPlayer field.
 */
package com.zenvano.fansclub.ui.videos;

import android.view.View;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseItemBlock_ViewBinding;

public class BaseVideoPlayerItem_ViewBinding extends BaseItemBlock_ViewBinding {
  private BaseVideoPlayerItem target;

  public BaseVideoPlayerItem_ViewBinding(BaseVideoPlayerItem target, View source) {
    super(target, source);

    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardVideoPlayer.class);
  }
}
