/*
 * Abstract view made of a header and a row of avatars. inject reads a title attribute, inflates
 * view_random_users, binds the header and the users container, and sets the header title.
 * setRandomUsers then fills the row with one avatar per user record.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;

public abstract class RandomUsersView extends BaseLinearLayout {
  @BindView(R.id.container_header) ContainerHeader1 containerHeader;
  @BindView(R.id.container_users) LinearLayout containerUsers;

  public RandomUsersView(Context context) {
    this(context, null);
  }

  public RandomUsersView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RandomUsersView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    // get attrs
    TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
        R.styleable.RandomUsersView, 0, 0);
    // Attribute 0 of R.styleable.RandomUsersView is the title; getString yields null when it is
    // not set, and that null is passed on to the header.
    String title = styledAttributes.getString(0);
    styledAttributes.recycle();

    // view
    inflate(getContext(), R.layout.view_random_users, this);
    ButterKnife.bind(this);

    // init
    containerHeader.setTitle(title);

    eventBusRegistered = true;
  }

  public void setRandomUsers(RemoteObject[] randomUsers) {
    // Existing avatars are removed first, so each call replaces the row rather than appending. An
    // empty array leaves the row empty, and a null array throws at the loop.
    containerUsers.removeAllViews();
    for (RemoteObject user : randomUsers) {
      ImageAvatar imageAvatar = new ImageAvatar(getContext());
      LinearLayout.LayoutParams layoutParams =
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
              LinearLayout.LayoutParams.WRAP_CONTENT);
      // Each avatar is 48dp square with an 8dp right margin, converted to pixels for the screen
      // density. For example, at density 2.0 that is 96px with a 16px gap.
      layoutParams.setMargins(0, 0, ViewUtils.dpToPx(getContext(), 8.0F), 0);
      imageAvatar.setLayoutParams(layoutParams);
      imageAvatar.setAvatarDimensions(ViewUtils.dpToPx(getContext(), 48.0F),
          ViewUtils.dpToPx(getContext(), 48.0F));
      // Each record must carry the keys id, avatar and certify; the certify flag is passed along
      // with the avatar string.
      imageAvatar.setUserId(user.getLong("id"));
      imageAvatar.setAvatar(user.getString("avatar"), user.getBoolean("certify"));

      containerUsers.addView(imageAvatar);
    }
  }
}
