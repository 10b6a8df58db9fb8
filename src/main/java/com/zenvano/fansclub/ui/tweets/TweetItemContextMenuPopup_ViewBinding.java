/*
 * Wires the three popup buttons to their fields and click handlers. Each view's click goes through
 * a DebouncingOnClickListener to the matching TweetItemContextMenuPopup method. The views are kept
 * in fields so that unbind can detach the listeners.
 */
package com.zenvano.fansclub.ui.tweets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class TweetItemContextMenuPopup_ViewBinding implements Unbinder {
    private TweetItemContextMenuPopup target;

    private View btnFollowView;

    private View btnRecoverView;

    private View btnBanView;

    public TweetItemContextMenuPopup_ViewBinding(TweetItemContextMenuPopup target, View source) {
        this.target = target;

        // findRequiredView throws when the layout lacks this id, so popup_tweet_item_context_menu
        // must contain btn_follow, btn_recover and btn_ban.
        View view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onFollowClick'");
        target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", TextView.class);
        btnFollowView = view;
        // Rapid repeated taps are collapsed by ButterKnife's debouncing listener before they reach
        // the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onFollowClick(clickedView);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_recover, "field 'btnRecover' and method 'onRecoverClick'");
        target.btnRecover = Utils.castView(view2, R.id.btn_recover, "field 'btnRecover'", TextView.class);
        btnRecoverView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onRecoverClick(clickedView);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btn_ban, "field 'btnBan' and method 'onBanClick'");
        target.btnBan = Utils.castView(view3, R.id.btn_ban, "field 'btnBan'", TextView.class);
        btnBanView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onBanClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        for (View view : new View[] {btnFollowView, btnRecoverView, btnBanView}) {
            view.setOnClickListener(null);
        }
    }
}
