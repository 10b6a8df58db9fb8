/*
 * Fills ContainerHeader1's six view fields from the inflated layout. No click handlers are wired
 * here; button listeners come only from setFuncButton1 and setFuncButton2.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

import mehdi.sakout.fancybuttons.FancyButton;

public class ContainerHeader1_ViewBinding extends BaseRelativeLayout_ViewBinding {
    private ContainerHeader1 target;

    public ContainerHeader1_ViewBinding(ContainerHeader1 target, View source) {
        super(target, source);

        this.target = target;

        // All six lookups are required and throw if the id is missing. viewHighLight is taken as a
        // plain View, while the others are also checked against their declared type.
        target.viewHighLight = Utils.findRequiredView(source, R.id.view_highlight, "field 'viewHighLight'");
        target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", ImageView.class);
        target.btnFunc1 = Utils.findRequiredViewAsType(source, R.id.btn_func1, "field 'btnFunc1'", FancyButton.class);
        target.btnFunc2 = Utils.findRequiredViewAsType(source, R.id.btn_func2, "field 'btnFunc2'", FancyButton.class);
    }
}
