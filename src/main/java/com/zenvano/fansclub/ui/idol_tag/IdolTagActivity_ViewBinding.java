/*
 * Binds the idol tag activity's header and bottom buttons on top of the base tab-activity binding.
 * The avatar, name line, description, follower count, gold count, and the follow and give-away
 * buttons are looked up from source and assigned to the target's fields. Only the followers text
 * gets a click handler, which calls onFollowersClick through a debouncing listener.
 */
package com.zenvano.fansclub.ui.idol_tag;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.CommonBottomButtons;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.ui.BaseTabActivity_ViewBinding;

public class IdolTagActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private IdolTagActivity target;

  private View textFollowersView;

  public IdolTagActivity_ViewBinding(final IdolTagActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
    target.nameLine = Utils.findRequiredViewAsType(source, R.id.name_line, "field 'nameLine'", NameLine.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
    // The followers text is both a field and a click target, so it is found once, cast, kept in
    // textFollowersView and then wired.
    view = Utils.findRequiredView(source, R.id.text_followers, "field 'textFollowers' and method 'onFollowersClick'");
    target.textFollowers = Utils.castView(view, R.id.text_followers, "field 'textFollowers'", TextView.class);
    textFollowersView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(
          View p0) {
        target.onFollowersClick(p0);
      }
    });
    target.textGold = Utils.findRequiredViewAsType(source, R.id.text_gold, "field 'textGold'", TextView.class);
    // The follow and give-away buttons must be the nested CommonBottomButtons types, and any other
    // class at these ids fails the type check.
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", CommonBottomButtons.BottomFollowButton.class);
    target.btnGiveAway = Utils.findRequiredViewAsType(source, R.id.btn_give_away, "field 'btnGiveAway'", CommonBottomButtons.BottomGiveAwayButton.class);
  }
}
