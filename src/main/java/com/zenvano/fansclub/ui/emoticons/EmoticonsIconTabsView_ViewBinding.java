/*
 * Binds the tab container of an EmoticonsIconTabsView by id after the base layout binding, and
 * fails with the quoted field name if the view is missing or has another class.
 */
package com.zenvano.fansclub.ui.emoticons;

import butterknife.internal.Utils;
import android.view.View;
import android.view.ViewGroup;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class EmoticonsIconTabsView_ViewBinding extends BaseLinearLayout_ViewBinding {
    private EmoticonsIconTabsView target;

    public EmoticonsIconTabsView_ViewBinding(EmoticonsIconTabsView target, View source) {
        super(target, source);

        this.target = target;

        target.containerIconTab = Utils.findRequiredViewAsType(source, R.id.container_icon_tabs, "field 'containerIconTab'", ViewGroup.class);
    }
}
