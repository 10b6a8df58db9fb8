/*
 * Connects a WithdrawItem to its child views. The base binding runs first, then each field is
 * looked up by id and cast to its declared type, and the cancel button is wired to onCancelClick.
 * A required view missing from the layout fails at lookup, and the failure message names the
 * field.
 */
package com.zenvano.fansclub.ui.funds;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class WithdrawItem_ViewBinding extends BaseRelativeLayout_ViewBinding {

    private WithdrawItem target;

    /**
     * Keeps the button that received the click listener referenced from this binding.
     */
    private View btnCancelView;

    public WithdrawItem_ViewBinding(WithdrawItem target, View source) {
        super(target, source);

        this.target = target;

        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
        target.nameLine = Utils.findRequiredViewAsType(source, R.id.name_line, "field 'nameLine'", NameLine.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textAccount = Utils.findRequiredViewAsType(source, R.id.text_account, "field 'textAccount'", TextView.class);
        target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
        target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);

        // One lookup serves both the field and the click handler, so the description names both.
        View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        this.btnCancelView = view;
        // The debouncing listener drops repeated clicks that arrive before the first one has been
        // handled, so rapid taps do not open several dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onCancelClick(p0);
            }
        });
    }
}
