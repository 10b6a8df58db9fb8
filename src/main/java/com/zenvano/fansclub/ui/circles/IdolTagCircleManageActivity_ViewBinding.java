/*
 * Binds the views of IdolTagCircleManageActivity and routes taps on its five setting rows to the
 * activity's click handlers. Each row is found once, cast to SettingGroupItem, stored in the
 * activity and also kept here so unbind can detach its listener. imageAvatar and textDescription
 * are bound as plain fields with no listener. unbind clears target and then removes all five
 * listeners; a second call throws IllegalStateException.
 */
package com.zenvano.fansclub.ui.circles;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.EllipsizingTextView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.SettingGroupItem;

public class IdolTagCircleManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check there rejects a repeated unbind.
   */
  private IdolTagCircleManageActivity target;

  /**
   * Held only so unbind can remove the listener. The four row fields below serve the same purpose
   * for their rows.
   */
  private View moderatorItemView;

  private View avatarItemView;

  private View headerItemView;

  private View descriptionItemView;

  private View textColorItemView;

  public IdolTagCircleManageActivity_ViewBinding(IdolTagCircleManageActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, the lookup fails with a message naming both the field and its handler.
    view = Utils.findRequiredView(source, R.id.setting_item_moderator, "field 'settingItemModerator' and method 'onModeratorItemClick'");
    target.settingItemModerator = Utils.castView(view, R.id.setting_item_moderator, "field 'settingItemModerator'", SettingGroupItem.class);
    moderatorItemView = view;
    // Debounced against rapid taps. The handler itself also returns early until tagModel has
    // loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModeratorItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_avatar, "field 'settingItemAvatar' and method 'onAvatarItemClick'");
    target.settingItemAvatar = Utils.castView(view, R.id.setting_item_avatar, "field 'settingItemAvatar'", SettingGroupItem.class);
    avatarItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarItemClick(v);
      }
    });
    // Display-only, so it gets no listener and is not kept for unbind.
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
    view = Utils.findRequiredView(source, R.id.setting_item_header, "field 'settingItemHeader' and method 'onHeaderItemClick'");
    target.settingItemHeader = Utils.castView(view, R.id.setting_item_header, "field 'settingItemHeader'", SettingGroupItem.class);
    headerItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_description, "field 'settingItemDescription' and method 'onDescriptionItemClick'");
    target.settingItemDescription = Utils.castView(view, R.id.setting_item_description, "field 'settingItemDescription'", SettingGroupItem.class);
    descriptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDescriptionItemClick(v);
      }
    });
    // The description text is bound with its EllipsizingTextView type, separately from its
    // clickable setting row.
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", EllipsizingTextView.class);
    view = Utils.findRequiredView(source, R.id.setting_item_text_color, "field 'settingItemTextColor' and method 'onTextColorItemClick'");
    target.settingItemTextColor = Utils.castView(view, R.id.setting_item_text_color, "field 'settingItemTextColor'", SettingGroupItem.class);
    textColorItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextColorItemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    // All five views were assigned in the constructor, because a missing one would have failed
    // there, so none is null in this loop.
    for (View view : new View[] {moderatorItemView, avatarItemView, headerItemView, descriptionItemView, textColorItemView}) {
      view.setOnClickListener(null);
    }
  }
}
