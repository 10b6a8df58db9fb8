/*
 * Sets BaseTabActivity's four tab and pager views from the source view. unbind clears all four and
 * throws on a second call.
 */
package com.zenvano.fansclub.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.TabLayoutInActionbar;
import com.zenvano.fansclub.components.TabLayoutOnTop;

public class BaseTabActivity_ViewBinding implements Unbinder {
    private BaseTabActivity target;

    public BaseTabActivity_ViewBinding(BaseTabActivity target, View source) {
        this.target = target;

        // tabs and pager are required, so binding throws when either one is missing; onCreate uses
        // both without null checks.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'",
                SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        // The two custom tab layouts are optional and stay null when absent, which matches the
        // null checks in onCreate.
        target.tabLayoutInActionbar = Utils.findOptionalViewAsType(source, R.id.tab_layout_in_actionbar,
                "field 'tabLayoutInActionbar'", TabLayoutInActionbar.class);
        target.tabLayoutOnTop = Utils.findOptionalViewAsType(source, R.id.tab_layout_on_top, "field 'tabLayoutOnTop'",
                TabLayoutOnTop.class);
    }

    @Override
    public void unbind() {
        // The field is copied and then nulled before the views are cleared, so a repeated unbind
        // reaches the exception instead of clearing anything again.
        BaseTabActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.tabLayoutInActionbar = null;
        target.tabLayoutOnTop = null;
    }
}
