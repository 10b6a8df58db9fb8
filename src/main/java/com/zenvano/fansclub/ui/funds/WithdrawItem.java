/*
 * Renders one withdrawal record as a list row and lets the user cancel it. A RemoteObject passed
 * to setFromRemoteObject fills the avatar, name line, time, account, amount and colored status,
 * and stores the record id in withdrawId. That id is read later when the cancel button, visible
 * only for records flagged as processing, opens a confirmation dialog whose callback posts the
 * cancel request. The layout is inflated and bound in inject, which has to run before any data is
 * set.
 */
package com.zenvano.fansclub.ui.funds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.helpers.StringLookup;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.components.dialogs.ConfirmDialog;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.utils.ImageLoader2;

public class WithdrawItem extends BaseRelativeLayout implements RemoteItem {
    @BindView(R.id.image_avatar)
    protected ImageAvatar imageAvatar;

    @BindView(R.id.name_line)
    protected NameLine nameLine;

    @BindView(R.id.text_time)
    protected TextView textTime;

    @BindView(R.id.text_account)
    TextView textAccount;

    @BindView(R.id.text_amount)
    TextView textAmount;

    @BindView(R.id.text_status)
    TextView textStatus;

    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    /**
     * Id of the record currently shown. Each bind replaces it, and the cancel request sends it.
     */
    private long withdrawId;

    public WithdrawItem(Context context) {
        this(context, null);
    }

    public WithdrawItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WithdrawItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The text comes from the WITHDRAW_STATUS lookup table, and the color is picked by the raw
     * status code. A status that matches none of the four cases keeps whatever color the view
     * already had, which can be a previous record's color once the row is reused.
     */
    private void setStatusText(final String status) {
        textStatus.setText(StringLookup.lookup("WITHDRAW_STATUS", status));

        switch (status) {
            case "PROCESSING":
                textStatus.setTextColor(getColor(R.color.blue));
                break;
            case "FINISHED":
                textStatus.setTextColor(getColor(R.color.green_light));
                break;
            case "CANCELED":
                textStatus.setTextColor(getColor(R.color.TextPrimaryDark));
                break;
            case "REJECTED":
                textStatus.setTextColor(getColor(R.color.red));
                break;
        }
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        // Inflates item_withdraw with this view as parent so the binding below can find its
        // children.
        inflate(getContext(), R.layout.item_withdraw, this);
        ButterKnife.bind(this);

        // Starts hidden and stays hidden until a bound record is flagged as processing.
        btnCancel.setVisibility(GONE);
    }

    @Override
    public void setFromRemoteObject(RemoteObject obj) {
        withdrawId = obj.getLong("id");

        // The name line and the avatar are both keyed by this user's id.
        final RemoteObject user = obj.getObject("user");

        nameLine.setUserId(user.getLong("id"));
        nameLine.setName(user.getString("nickName"));
        nameLine.setGender(user.getBoolean("male"));

        imageAvatar.setUserId(user.getLong("id"));
        imageAvatar.setAvatar(user.getString("avatar"), user.getBoolean("certify"));

        // The cancel button is only shown while the withdrawal is still processing
        ImageLoader2.getInstance()
                .with(textTime).text(obj.getTimeText(getContext(), "time", true))
                .with(textAccount).text(obj.getString("account"))
                .with(textAmount).format(R.string.common_text_how_many_gold2, obj.getLong("goldInCent") / 100.0)
                .with(btnCancel).visible(obj.isTrue("processing"));

        // The status is applied after the chained setters above. Those setters show the amount
        // from cents divided by 100.0, so a goldInCent of 12345 passes 123.45 to the format
        // string.
        setStatusText(obj.getString("status"));
    }

    @OnClick
    public void onCancelClick(View view) {
        // A click sends nothing by itself. The cancel request carrying withdrawId is only issued
        // by the callback handed to the dialog.
        ConfirmDialog.create(getContext(),
                getString(R.string.common_text_notify),
                getString(R.string.user_withdraw_text_cancel_confirm),
                () -> apiClient.request("/withdraw/cancel",
                        "id",
                        withdrawId))
                .show();
    }
}
