/*
 * Asks how many flowers to give to an item and sends the gift. The first button dismisses. The
 * second button checks that the amount is a number from 1 to 99,999,999, posts a request to
 * /give_away/add with the item type, item id, gift id and amount, posts an analytics event, and
 * dismisses. Invalid input keeps the dialog open. A text watcher replaces any unparseable or
 * non-positive entry with "1".
 */
package com.zenvano.fansclub.components.dialogs;

import android.content.Context;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.google.common.primitives.Longs;
import com.zenvano.android.infra.events.Analytics;
import com.zenvano.android.infra.utils.InputValidator;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseContentDialog;

public class GiveFlowerDialog extends BaseContentDialog {

    @BindView(R.id.edit_amount)
    EditText editAmount;

    public GiveFlowerDialog(Context context, String itemType, long itemId) {
        super(context);
        isTitleShow(true);
        title("请输入赠送鲜花的数量");
        // (two more Flyco settings, obfuscated f() and V = true, have no counterpart in the stand-in)

        setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL[]{
                () -> dismiss(),
                () -> {
                    // This only becomes false when validation fails, and in that case the dialog
                    // stays open for correction.
                    boolean canDismiss = true;
                    boolean amountInputValid = InputValidator
                            .of(editAmount)
                            .required()
                            .numeric()
                            .min(1)
                            .max(99999999)
                            .valid;

                    if (!amountInputValid) {
                        canDismiss = false;
                    } else {
                        final String amountInputText = editAmount.getText().toString();
                        // Longs.tryParse returns null for non-digits or values beyond the long
                        // range, in which case 1 is kept, while "12" parses to 12.
                        long amount = 1;
                        if (Longs.tryParse(amountInputText) != null) {
                            amount = Long.parseLong(amountInputText);
                        }


                        final RequestBody requestBody = new RequestBody();
                        requestBody.put("giveAwayItemType", itemType);
                        requestBody.put("giveAwayItemId", itemId);
                        requestBody.put("giftId", 1);
                        requestBody.put("amount", amount);
                        requester.request("/give_away/add", requestBody);
                        // The analytics event is posted as soon as the request is sent, not when
                        // it succeeds.
                        Analytics.post("showGiveFlowerAnimation");
                    }

                    if (canDismiss) {
                        dismiss();
                    }
                }
        });

    }

    @Override
    protected final int getContentLayoutId() {
        return R.layout.dialog_give_flower;
    }

    @Override
    protected final void setupContentViews() {
        super.setupContentViews();
        // The field starts at 10.
        editAmount.setText("10");
    }

    @OnTextChanged
    public void onAmountChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty text, "0", "-3" or a value too large for a long give null or a non-positive number
        // and are replaced by "1". Because setText re-enters this watcher, the second round sees
        // "1" and stops, so deleting "10" character by character ends at "1".
        Long amount = Longs.tryParse(editAmount.getText().toString());
        if (amount == null || amount <= 0) {
            editAmount.setText("1");
        }
    }
}
