/*
 * Binds IdolSaleCheckoutActivity's fields to views by id and wires its callbacks. The quantity
 * field gets a TextWatcher that forwards each change to onQuantityChanged, and the pay button gets
 * a debouncing click listener for onPayClick. unbind may run only once; it nulls every bound field
 * and detaches the watcher, using the views kept in this object's fields.
 */
package com.zenvano.fansclub.ui.idol_sales;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class IdolSaleCheckoutActivity_ViewBinding implements Unbinder {

    private IdolSaleCheckoutActivity target;

    /**
     * Kept so unbind can reach the views that received listeners.
     */
    private View editQuantityView,
            payButtonView;
    /**
     * Held so the same instance can be removed in unbind, since removal needs the object that was
     * added.
     */
    private TextWatcher quantityWatcher;

    public IdolSaleCheckoutActivity_ViewBinding(IdolSaleCheckoutActivity target, View source) {
        this.target = target;

        target.textTotalAmount = Utils.findRequiredViewAsType(source, R.id.text_total_amount, "field 'textTotalAmount'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.edit_quantity, "field 'editQuantity' and method 'onQuantityChanged'");
        target.editQuantity = Utils.castView(view, R.id.edit_quantity, "field 'editQuantity'", EditText.class);
        this.editQuantityView = view;
        // Only onTextChanged forwards to the activity; the before and after callbacks are left
        // empty.
        quantityWatcher = new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {

            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public final void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onQuantityChanged(p0, p1, p2, p3);
            }
        };
        ((TextView) view).addTextChangedListener(quantityWatcher);

        target.editFullName = Utils.findRequiredViewAsType(source, R.id.edit_full_name, "field 'editFullName'", EditText.class);
        target.editCellPhone = Utils.findRequiredViewAsType(source, R.id.edit_cell_phone, "field 'editCellPhone'", EditText.class);
        target.editAddressLine1 = Utils.findRequiredViewAsType(source, R.id.edit_address_line1, "field 'editAddressLine1'", EditText.class);
        target.editAddressLine2 = Utils.findRequiredViewAsType(source, R.id.edit_address_line2, "field 'editAddressLine2'", EditText.class);
        target.editNotes = Utils.findRequiredViewAsType(source, R.id.edit_notes, "field 'editNotes'", EditText.class);

        // Reuses the local variable for the next lookup that also wires a handler.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onPayClick'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", FancyButton.class);
        this.payButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onPayClick(p0);
            }
        });
    }

    /**
     * A second call finds target already null and throws IllegalStateException rather than
     * clearing twice.
     */
    public void unbind() {
        final IdolSaleCheckoutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call trips the check above.
        this.target = null;

        target.textTotalAmount = null;
        target.editQuantity = null;
        target.editFullName = null;
        target.editCellPhone = null;
        target.editAddressLine1 = null;
        target.editAddressLine2 = null;
        target.editNotes = null;
        target.btnPay = null;

        ((TextView) this.editQuantityView).removeTextChangedListener(quantityWatcher);
        this.quantityWatcher = null;
        this.editQuantityView = null;
        this.payButtonView = null;
    }
}
