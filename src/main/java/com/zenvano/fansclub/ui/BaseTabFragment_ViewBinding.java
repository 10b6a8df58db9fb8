package com.zenvano.fansclub.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.TabLayoutOnTop;

/**
 * Binds the tab bar, its strip and the pager; all three are required.
 */
public class BaseTabFragment_ViewBinding extends BaseFragment_ViewBinding {

    public BaseTabFragment_ViewBinding(BaseTabFragment target, View source) {
        super(target, source);

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        target.tabLayoutOnTop = Utils.findRequiredViewAsType(source, R.id.tab_layout_on_top,
                "field 'tabLayoutOnTop'", TabLayoutOnTop.class);
    }
}
