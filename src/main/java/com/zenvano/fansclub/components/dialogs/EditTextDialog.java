/*
 * An editor dialog with one text field, filled with the given text and hint, whose OK label comes
 * from common_text_ok. Subclasses implement onOkClick and read the current entry through
 * getInputText.
 */
package com.zenvano.fansclub.components.dialogs;

import android.content.Context;
import android.widget.EditText;

import butterknife.BindView;

import com.zenvano.fansclub.R;

public abstract class EditTextDialog extends BaseEditorDialog {

    final protected String text;
    final protected String hint;
    @BindView(R.id.edit_input)
    protected EditText editInput;

    public EditTextDialog(Context context, String title, String text, String hint) {
        // The OK label is resolved from resources at construction, so the context must be non-null
        // here.
        super(context, title, context.getString(R.string.common_text_ok));
        this.text = text;
        this.hint = hint;
    }

    @Override
    protected final void setupViews() {
        super.setupViews();
        editInput.setHint(hint);
        // The hint only shows while the text is empty, so a non-empty text hides it from the
        // start.
        editInput.setText(text);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.dialog_basic_edittext;
    }

    public final String getInputText() {
        // Reads the field as it is now, not the text passed to the constructor.
        return editInput.getText().toString();
    }

}
