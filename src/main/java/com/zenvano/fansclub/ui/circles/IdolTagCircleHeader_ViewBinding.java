/*
 * Binds the views of IdolTagCircleHeader after the base layout binding has bound its own fields,
 * and makes the follower count text call onFollowersClick when tapped. Each id is looked up in the
 * source view, checked against the field's type, and assigned to the header's field. The follower
 * count view is also kept in followersView, next to the listener attached to it.
 */
package com.zenvano.fansclub.ui.circles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BlurView;
import com.zenvano.fansclub.components.FollowButton;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class IdolTagCircleHeader_ViewBinding extends BaseRelativeLayout_ViewBinding {
  private IdolTagCircleHeader target;

  private View followersView;

  public IdolTagCircleHeader_ViewBinding(IdolTagCircleHeader target, View source) {
    // Runs the base binding first, so the inherited fields are bound before this class binds its
    // own.
    super(target, source);

    this.target = target;

    // Each required lookup fails with the quoted field description if header_idol_tag_circle lacks
    // the id or has a view of another type.
    target.blurView = Utils.findRequiredViewAsType(source, R.id.view_blur, "field 'blurView'", BlurView.class);
    target.containerDetails = Utils.findRequiredViewAsType(source, R.id.container_details, "field 'containerDetails'", ViewGroup.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
    target.nameLine = Utils.findRequiredViewAsType(source, R.id.name_line, "field 'nameLine'", NameLine.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
    target.textTweetCount = Utils.findRequiredViewAsType(source, R.id.text_tweet_count, "field 'textTweetCount'", TextView.class);
    View view;
    // The follower count text is both a bound field and the click target for onFollowersClick. It
    // is therefore found once untyped and cast afterwards.
    view = Utils.findRequiredView(source, R.id.text_follower_count, "field 'textFollowerCount' and method 'onFollowersClick'");
    target.textFollowerCount = Utils.castView(view, R.id.text_follower_count, "field 'textFollowerCount'", TextView.class);
    followersView = view;
    // Debounced, so a tap that follows another too closely does not start a second followers
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowersClick(v);
      }
    });
    target.textFlowerCount = Utils.findRequiredViewAsType(source, R.id.text_flower_count, "field 'textFlowerCount'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", FollowButton.class);
    target.viewCheckin = Utils.findRequiredViewAsType(source, R.id.view_checkin, "field 'viewCheckin'", CheckinView.class);
  }
}
