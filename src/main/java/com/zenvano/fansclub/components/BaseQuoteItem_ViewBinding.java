/*
 * Wires BaseQuoteItem to its inflated views. It looks up the optional text_content view and makes
 * the whole root view clickable, forwarding debounced clicks to the item's onClick.
 */
package com.zenvano.fansclub.components;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class BaseQuoteItem_ViewBinding extends BaseRelativeLayout_ViewBinding {
    private BaseQuoteItem target;

    private View viewSource;

    public BaseQuoteItem_ViewBinding(final BaseQuoteItem target, View source) {
        super(target, source);

        this.target = target;

        // The optional lookup leaves the field null instead of failing when the view is absent.
        target.textContext = Utils.findOptionalViewAsType(source, R.id.text_content, "field 'textContext'", SmartTextView.class);
        viewSource = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }
}
