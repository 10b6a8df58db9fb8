/*
 * Assigns UserPointItem's two TextView fields by looking up their ids in the given view, after the
 * superclass binds BaseItemBlock's fields. Each lookup is required, so a missing id fails the
 * binding.
 */
package com.zenvano.fansclub.ui.points;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseItemBlock_ViewBinding;

public class UserPointItem_ViewBinding extends BaseItemBlock_ViewBinding {

    private UserPointItem target;

    public UserPointItem_ViewBinding(UserPointItem target, View view) {
        super(target, view);
        this.target = target;

        target.textGainedWay = Utils.findRequiredViewAsType(view, R.id.text_gained_way, "field 'textGainedWay'", TextView.class);
        target.textGained = Utils.findRequiredViewAsType(view, R.id.text_gained, "field 'textGained'", TextView.class);
    }
}
