/*
 * Wires clicks on the whole root view to onIdolTagClick through a debouncing listener that drops
 * rapid repeat clicks.
 */
package com.zenvano.fansclub.components;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

public class ToggleIdolTag_ViewBinding extends IdolTag_ViewBinding {
  private ToggleIdolTag target;

  private View view;

  public ToggleIdolTag_ViewBinding(final ToggleIdolTag target, View source) {
    super(target, source);

    this.target = target;

    this.view = source;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIdolTagClick(clicked);
      }
    });
  }
}
