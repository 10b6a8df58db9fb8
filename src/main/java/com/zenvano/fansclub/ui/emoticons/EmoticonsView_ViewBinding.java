/*
 * Binds the pager and icon tab row of an EmoticonsView by id after the base layout binding. Each
 * lookup fails with the quoted field name if its view is missing or has another class, so the
 * layout must declare both views.
 */
package com.zenvano.fansclub.ui.emoticons;

import butterknife.internal.Utils;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class EmoticonsView_ViewBinding extends BaseLinearLayout_ViewBinding {
    private EmoticonsView target;

    public EmoticonsView_ViewBinding(EmoticonsView target, View source) {
        super(target, source);

        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.viewEmoticonsIconTabs = Utils.findRequiredViewAsType(source, R.id.view_emoticons_icon_tabs, "field 'viewEmoticonsIconTabs'", EmoticonsIconTabsView.class);

    }
}
