/*
 * Binds an IdolTagActivity's header and bottom-button views after the base tab activity's
 * bindings. a(...) casts the target and passes it to createBinding, whose holder constructor
 * assigns each field from the view returned for its id, with the requested type. Only the
 * followers text gets a click listener, which forwards to onFollowersClick. The avatar, name line,
 * description, gold count and both bottom buttons are bound as fields only.
 */
package com.zenvano.fansclub.ui.idol_tag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.CommonBottomButtons;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.ui.BaseTabActivity;
import com.zenvano.fansclub.ui.BaseTabActivity$$ViewBinder;

public class IdolTagActivity$$ViewBinder<T extends com.zenvano.fansclub.ui.idol_tag.IdolTagActivity> extends com.zenvano.fansclub.ui.BaseTabActivity$$ViewBinder {
  private static Unbinder createBinding(butterknife.a.b_2 finder,
      IdolTagActivity target, Object source) {
    return new IdolTagActivityHolder<IdolTagActivity>(target, finder, source);
  }

  @Override
  public final Unbinder a(butterknife.a.b_2 finder, BaseTabActivity target,
      Object source) {
    return createBinding(finder, (IdolTagActivity) target, source);
  }

  protected static final class IdolTagActivityHolder<T extends IdolTagActivity> extends BaseTabActivity$$ViewBinder.InnerUnbinder<T> {
    @SuppressWarnings("unused")
    private View textFollowersView;

    protected IdolTagActivityHolder(final T target, butterknife.a.b_2 finder,
        Object source) {
      super(target, finder, source);

      View followersView;
      target.imageAvatar = finder.b(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
      target.nameLine = finder.b(source, R.id.name_line, "field 'nameLine'", NameLine.class);
      target.textDescription = finder.b(source, R.id.text_description, "field 'textDescription'", TextView.class);
      // The followers view is taken untyped first, so the same View can be kept in
      // textFollowersView and given the listener, then cast to TextView for the target.
      followersView = finder.a(source, R.id.text_followers, "field 'textFollowers' and method 'onFollowersClick'");
      target.textFollowers = (TextView) butterknife.a.b_2.a(followersView);
      textFollowersView = followersView;
      textFollowersView.setOnClickListener(new butterknife.a.a_2() {
        public final void a(View v) {
          target.onFollowersClick(v);
        }
      });

      target.textGold = finder.b(source, R.id.text_gold, "field 'textGold'", TextView.class);
      // The follow and give-away buttons are requested as nested CommonBottomButtons types;
      // bindBottomButtons later gives both the IDOL_TAG kind and the tag id.
      target.btnFollow = finder.b(source, R.id.btn_follow, "field 'btnFollow'", CommonBottomButtons.BottomFollowButton.class);
      target.btnGiveAway = finder.b(source, R.id.btn_give_away, "field 'btnGiveAway'", CommonBottomButtons.BottomGiveAwayButton.class);
    }

  }
}
