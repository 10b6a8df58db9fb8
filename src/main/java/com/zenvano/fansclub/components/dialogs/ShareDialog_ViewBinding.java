/*
 * Wires the five platform containers in the share layout to ShareDialog's click handlers and
 * removes those listeners again on unbind. Each view is looked up as required and wrapped in a
 * DebouncingOnClickListener so rapid repeat taps are filtered. Each view is also kept in a field
 * so unbind can clear it.
 */
package com.zenvano.fansclub.components.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private ShareDialog target;

  private View qqView;

  private View qzoneView;

  private View weiboView;

  private View weixinFriendView;

  private View weixinMomentsView;

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the container is missing from the layout; the description string names the handler
    // for the error message.
    view = Utils.findRequiredView(source, R.id.container_qq, "method 'onQqClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onQqClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_qzone, "method 'onQzoneClick'");
    qzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onQzoneClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_weibo, "method 'onWeiboClick'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onWeiboClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_weixin_friend, "method 'onWeixinFriendClick'");
    weixinFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onWeixinFriendClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_weixin_moments, "method 'onWeixinMomentsClick'");
    weixinMomentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onWeixinMomentsClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    // Clearing the listeners drops the anonymous listeners, each of which holds a reference to
    // target.
    for (View view : new View[] {qqView, qzoneView, weiboView, weixinFriendView, weixinMomentsView}) {
      view.setOnClickListener(null);
    }
  }
}
