/*
 * Connects OpenFansColumnActivity to its layout. The constructor finds the two switches and the
 * terms link, stores the switches on the activity, and routes checked changes and link clicks to
 * its handlers. The found views are also kept here, so unbind can still detach each listener after
 * clearing the activity's fields.
 */
package com.zenvano.fansclub.ui.other;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class OpenFansColumnActivity_ViewBinding implements Unbinder {

  private OpenFansColumnActivity target;
  private View articleSwitchView;
  private View videoSwitchView;
  private View tosLinkView;

  public OpenFansColumnActivity_ViewBinding(OpenFansColumnActivity target, View source) {
    this.target = target;
    // The view is looked up once and used twice: cast to Switch for the activity field, and kept
    // in articleSwitchView for unbind.
    View view = Utils.findRequiredView(source, R.id.switch_open_article, "field 'switchOpenArticle' and method 'onOpenArticleCheckedChanged'");
    target.switchOpenArticle = Utils.castView(view, R.id.switch_open_article, "field 'switchOpenArticle'", Switch.class);
    articleSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton view, boolean checked) {
        // The listener is on the switch itself, so it fires for programmatic setChecked calls as
        // well as user taps. The activity's suppressListener flag is what tells them apart.
        target.onOpenArticleCheckedChanged(view, checked);
      }
    });
    // The local view variable is reused for the video switch, after the article switch has already
    // been stored in its own field.
    view = Utils.findRequiredView(source, R.id.switch_open_video, "field 'switchOpenVideo' and method 'onOpenVideoCheckedChanged'");
    target.switchOpenVideo = Utils.castView(view, R.id.switch_open_video, "field 'switchOpenVideo'", Switch.class);
    videoSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton view, boolean checked) {
        target.onOpenVideoCheckedChanged(view, checked);
      }
    });
    tosLinkView = Utils.findRequiredView(source, R.id.link_tos, "method 'onTosClick'");
    // Butter Knife's debouncing listener ignores a click that comes too soon after another, so a
    // quick double tap reaches onTosClick once.
    tosLinkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View view) {
        target.onTosClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    OpenFansColumnActivity target = this.target;
    // A second unbind throws because target is already null, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchOpenArticle = null;
    target.switchOpenVideo = null;
    ((CompoundButton) articleSwitchView).setOnCheckedChangeListener(null);
    ((CompoundButton) videoSwitchView).setOnCheckedChangeListener(null);
    tosLinkView.setOnClickListener(null);
    // The saved view references are cleared only after the listeners are removed above, since
    // removing them needs these references.
    articleSwitchView = null;
    videoSwitchView = null;
    tosLinkView = null;
  }
}
