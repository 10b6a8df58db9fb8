/*
 * Comment entry box: inject inflates the input layout, binds it, disables the send button and
 * links the counter to the edit field. Each text change enables send only while the text is
 * non-empty. A send click clears the field before handing the captured text to the subclass's
 * submitComment.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.common.base.Strings;
import com.zenvano.android.infra.ui.components.CounterTextView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;

/**
 * 评论输入框
 */
public abstract class CommentInput extends BaseLinearLayout {
    @BindView(R.id.edit_comment) EditText editComment;
    @BindView(R.id.text_counter) CounterTextView textCounter;
    @BindView(R.id.btn_send_comment) Button btnSendComment;

    public CommentInput(Context context) {
        this(context, null);
    }

    public CommentInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
        inflate(getContext(), R.layout.dialog_comment_input, this);
        ButterKnife.bind(this);

        // Starts disabled because the field is empty until onTextChanged reports text.
        btnSendComment.setEnabled(false);
        textCounter.watchEditText(editComment);
    }

    public abstract void submitComment(String comment);

    @SuppressWarnings("unused")
    @OnClick
    public void onSendCommentClick(View v) {
        String comment = editComment.getText().toString();
        if (!Strings.isNullOrEmpty(comment)) {
            // Clearing first fires onTextChanged with empty text, which disables send again, while
            // the local copy still holds the text: "hi" is cleared and then passed on as "hi".
            // Whitespace-only text counts as non-empty and is sent.
            editComment.setText("");
            submitComment(comment);
        }
    }

    @SuppressWarnings("unused")
    @OnTextChanged
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        btnSendComment.setEnabled(!Strings.isNullOrEmpty(s.toString()));
    }
}
