/*
 * Binds CrowdfundingItem's two extra views after the base block's own bindings, and makes the
 * whole item clickable through onCrowdfundingClick.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseItemBlock_ViewBinding;

public class CrowdfundingItem_ViewBinding extends BaseItemBlock_ViewBinding {
    private com.zenvano.fansclub.ui.crowdfundings.CrowdfundingItem target;
    private View view;

    public CrowdfundingItem_ViewBinding(final com.zenvano.fansclub.ui.crowdfundings.CrowdfundingItem target, View source) {
        // The parent binding runs first and binds the base block's views.
        super(target, source);
        this.target = target;

        target.viewProgressDetails = Utils.findRequiredViewAsType(source, R.id.view_progress_details, "field 'viewProgressDetails'", ProgressDetails.class);
        target.textWithdrawNotice = Utils.findRequiredViewAsType(source, R.id.text_withdraw_notice, "field 'textWithdrawNotice'", TextView.class);
        // The root view itself is the click target, because the handler is declared without a view
        // id.
        view = source;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCrowdfundingClick(clickedView);
            }
        });
    }
}
