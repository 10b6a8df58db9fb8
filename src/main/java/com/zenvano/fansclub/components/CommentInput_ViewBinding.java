/*
 * Wires CommentInput's three required views into its fields and connects its callbacks. A
 * TextWatcher on edit_comment forwards each onTextChanged to the target, and a debounced click
 * listener on btn_send_comment calls onSendCommentClick. The views and the watcher are also held
 * in this binding's own fields.
 */
package com.zenvano.fansclub.components;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.CounterTextView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class CommentInput_ViewBinding extends BaseLinearLayout_ViewBinding {
    private CommentInput target;

    private View editCommentView;
    private View sendCommentView;

    private TextWatcher editCommentTextWatcher;

    public CommentInput_ViewBinding(final CommentInput target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Required lookups throw with the given description when the view is missing, so
        // edit_comment, text_counter and btn_send_comment must all be in the layout.
        view = Utils.findRequiredView(source, R.id.edit_comment, "field 'editComment' and method 'onTextChanged'");
        target.editComment = Utils.castView(view, R.id.edit_comment, "field 'editComment'", EditText.class);
        editCommentView = view;
        // This watcher is the path that keeps btnSendComment's enabled state in step with the
        // text; its before and after callbacks are left empty.
        editCommentTextWatcher = new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void afterTextChanged(Editable s) {}
        };
        ((TextView) view).addTextChangedListener(editCommentTextWatcher);
        target.textCounter = Utils.findRequiredViewAsType(source, R.id.text_counter, "field 'textCounter'", CounterTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_send_comment, "field 'btnSendComment' and method 'onSendCommentClick'");
        target.btnSendComment = Utils.castView(view, R.id.btn_send_comment, "field 'btnSendComment'", Button.class);
        sendCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public final void doClick(View v) {
                target.onSendCommentClick(v);
            }
        });
    }
}
