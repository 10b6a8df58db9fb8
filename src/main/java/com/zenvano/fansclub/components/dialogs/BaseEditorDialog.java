/*
 * Base for dialogs with a title, an OK button and a Cancel button. The title and OK label are
 * stored in the constructor and applied in setupViews. Subclasses supply the layout and onOkClick,
 * and Cancel simply dismisses.
 */
package com.zenvano.fansclub.components.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseDialog;

public abstract class BaseEditorDialog extends BaseDialog {

    final protected String title;
    final protected String okText;
    @BindView(R.id.btn_ok)
    protected Button btnOk;
    @BindView(R.id.text_title)
    protected TextView textTitle;
    @BindView(R.id.btn_cancel)
    protected Button btnCancel;


    public BaseEditorDialog(Context context, String title, String okText) {
        super(context);
        this.title = title;
        this.okText = okText;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // This relies on textTitle and btnOk being bound already, since they are still null before
        // binding.
        textTitle.setText(title);
        btnOk.setText(this.okText);
    }

    @OnClick
    public abstract void onOkClick(View view);

    @OnClick
    public void onCancelClick(View view) {
        dismiss();
    }

}
