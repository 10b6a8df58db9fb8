/*
 * Connects LoadingOverlay's textTitle field to its view, after the base binding has bound the
 * fields that the base class owns.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout_ViewBinding;

/**
 * Binds LoadingOverlay's title view; binding fails if the layout lacks text_title.
 */
public class LoadingOverlay_ViewBinding extends BaseFrameLayout_ViewBinding {
    private LoadingOverlay target;

    public LoadingOverlay_ViewBinding(LoadingOverlay target, View source) {
        super(target, source);

        this.target = target;

        // Finds text_title in source and casts it to TextView; the quoted field name is the one
        // named in the failure when the view is missing.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    }
}
