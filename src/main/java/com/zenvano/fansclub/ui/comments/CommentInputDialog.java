/*
 * A dialog for writing a short text comment. setupViews disables send, links the character counter
 * to the edit field and asks for the soft keyboard to be shown. onTextChanged enables send
 * whenever the field holds any character. A valid send posts /comment/add with item type, item id,
 * content and an optional toCommentId, then hides the keyboard and dismisses without waiting for
 * the server's reply.
 */
package com.zenvano.fansclub.ui.comments;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.ui.components.CounterTextView;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseDialog;

public class CommentInputDialog extends BaseDialog {

    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.text_counter)
    CounterTextView textCounter;
    @BindView(R.id.btn_send_comment)
    Button btnSendComment;

    private String commentItemType;
    private long commentItemId;
    private long toCommentId;

    protected CommentInputDialog() {
        super(null);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.dialog_comment_input;
    }

    @Override
    public final View onCreateView() {
        // The base view is built first, and then the header and footer fields are nulled.
        View view = super.onCreateView();
        footerView = null;
        headerView = null;
        return view;
    }

    @Override
    public final void setupViews() {
        super.setupViews();
        // Send starts disabled and is enabled by onTextChanged once any text is present.
        btnSendComment.setEnabled(false);
        textCounter.watchEditText(editComment);

        Window window = getWindow();
        EditText editText = editComment;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is requested before the ALWAYS_VISIBLE soft input mode is set, so the keyboard
        // opens onto the edit field.
        editText.requestFocus();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @OnClick
    public void onSendCommentClick(View view) {
        final String content = editComment.getText().toString();

        // Length is measured on the trimmed text, so "  ab  " counts as 2 and is rejected. When
        // the text passes, the untrimmed content is what gets sent.
        if (content.trim().length() >= 3) {
            // The field is cleared before the request is built, so from here on the text lives
            // only in content.
            editComment.setText("");

            RequestBody requestBody = new RequestBody();
            requestBody.put("commentItemType", commentItemType);
            requestBody.put("commentItemId", commentItemId);
            requestBody.put("content", content);
            // A toCommentId of 0 or less leaves the key out of the body entirely.
            if (toCommentId > 0) requestBody.put("toCommentId", toCommentId);
            apiClient.request("/comment/add", requestBody);

            ViewUtils.hideKeyboard(contentView);
            dismiss();
        } else {
            ToastHelper.show(getContext(), R.string.comment_text_too_few_words);
        }
    }

    @OnTextChanged
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace counts as non-empty here, so a single space enables send, but the 3-character
        // trimmed check in onSendCommentClick still applies.
        boolean notEmpty = !Strings.isNullOrEmpty(s.toString());
        btnSendComment.setEnabled(notEmpty);
    }
}
