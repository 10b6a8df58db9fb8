/*
 * Connects CommentInputDialogFragment to its layout. The constructor finds five required views and
 * stores them in the fragment's fields. It attaches a TextWatcher to the edit field that forwards
 * onTextChanged, and a debouncing click listener on the send button that forwards
 * onSendCommentClick. unbind reverses all of this and may run only once.
 */
package com.zenvano.fansclub.ui.comments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.CounterTextView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.rich_input.RichInputTabs;

public class CommentInputDialogFragment_ViewBinding implements Unbinder {
    private CommentInputDialogFragment target;

    /**
     * The attached view and listener objects are kept so unbind can detach exactly those
     * instances.
     */
    private View sendButtonView;
    private View editCommentView;
    private TextWatcher textWatcher;

    public CommentInputDialogFragment_ViewBinding(final CommentInputDialogFragment target, View source) {

        this.target = target;

        target.lockHeightSpace = Utils.findRequiredViewAsType(source, R.id.lock_height_space, "field 'lockHeightSpace'", Space.class);

        // findRequiredView throws if edit_comment is absent from the layout, so a missing id fails
        // at bind time rather than later on use.
        View view = Utils.findRequiredView(source, R.id.edit_comment, "field 'editComment' and method 'onTextChanged'");

        target.editComment = Utils.castView(view, R.id.edit_comment, "field 'editComment'", EditText.class);
        editCommentView = view;
        // Only onTextChanged forwards to the fragment; the before and after callbacks do nothing.
        textWatcher = new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
                target.onTextChanged(sequence, start, before, count);
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);

        target.textCounter = Utils.findRequiredViewAsType(source, R.id.text_counter, "field 'textCounter'", CounterTextView.class);

        view = Utils.findRequiredView(source, R.id.btn_send_comment, "field 'btnSendComment' and method 'onSendCommentClick'");

        target.btnSendComment = Utils.castView(view, R.id.btn_send_comment, "field 'btnSendComment'", Button.class);
        sendButtonView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has
        // cleared, which limits repeated send requests from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onSendCommentClick(clickedView);
            }
        });

        target.richInputTabs = Utils.findRequiredViewAsType(source, R.id.view_rich_input_tabs, "field 'richInputTabs'", RichInputTabs.class);
    }

    @Override
    public void unbind() {
        CommentInputDialogFragment target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's bound fields are nulled so no view is reached through them after
        // unbinding.
        target.lockHeightSpace = null;
        target.editComment = null;
        target.textCounter = null;
        target.btnSendComment = null;
        target.richInputTabs = null;

        ((TextView) editCommentView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        editCommentView = null;
        // The click listener is removed before the view reference is dropped.
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
    }
}
