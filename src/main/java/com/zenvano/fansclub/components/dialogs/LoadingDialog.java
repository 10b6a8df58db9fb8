/*
 * Shows a dimmed, non-cancelable dialog with a message. Views are bound in setUiBeforShow, which
 * also applies the stored message, and setMessage updates both the stored text and the label. A
 * back press posts a BackPressedEvent on the default EventBus so other code can react.
 */
package com.zenvano.fansclub.components.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.fansclub.R;

import org.greenrobot.eventbus.EventBus;

public class LoadingDialog extends com.flyco.dialog.widget.base.BaseDialog<LoadingDialog> {

    @BindView(R.id.text_title)
    TextView textTitle;
    /**
     * Holds the latest text so that setUiBeforShow can apply it once the label exists.
     */
    private String message;

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public final View onCreateView() {
        final View view = View.inflate(mContext, R.layout.dialog_loading, null);

        dimEnabled(true);
        // Neither an outside touch nor setCancelable's cancel path closes the dialog, so it has to
        // be dismissed in code.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        return view;
    }

    /**
     * Calling this before setUiBeforShow() has bound the views throws, because textTitle is still null.
     */
    public final void setMessage(String message) {
        this.message = message;
        textTitle.setText(message);
    }

    @Override
    public final void setUiBeforShow() {
        // Binding happens here and not in onCreateView, so the label exists only from this point
        // on.
        ButterKnife.bind(this, getCreateView());
        textTitle.setText(message);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new BackPressedEvent());
    }

    /**
     * A marker event that carries no data.
     */
    public static final class BackPressedEvent {

    }
}
