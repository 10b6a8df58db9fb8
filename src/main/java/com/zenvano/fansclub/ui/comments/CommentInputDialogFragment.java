/*
 * A dialog fragment for composing a comment with optional pictures. newInstance puts the target
 * item and reply id into arguments; onCreateView reads them back and creates and registers an
 * ImageUploader. Sending posts /comment/add with the text and image count. onAddCommentSuccess
 * either finishes at once or uploads the picked images under the new comment id, and the upload's
 * finish event then shows success, schedules a comment refresh and dismisses. onViewCreated
 * creates an InfraEvents that onDismiss unregisters, and both dismiss and onDismiss call cleanUp.
 */
package com.zenvano.fansclub.ui.comments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.common.base.Strings;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.zenvano.android.infra.events.Analytics;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.ui.components.CounterTextView;
import com.zenvano.android.infra.utils.InfraEvents;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.delegates.ImageUploadListener;
import com.zenvano.fansclub.upload.image.ImageUploader;
import com.zenvano.fansclub.events.UploadImagesFinishEvent;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.BaseFragment2;
import com.zenvano.fansclub.ui.rich_input.RichInputTabs;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentInputDialogFragment extends BaseFragment2 {

    /**
     * Builds a comment with no reply target by passing 0, which onSendCommentClick treats as
     * absent.
     */
    public static CommentInputDialogFragment newInstance(String commentItemType, long commentItemId) {
        return newInstance(commentItemType, commentItemId, 0L);
    }

    /**
     * The values go into the arguments Bundle rather than fields, so they survive the framework
     * recreating the fragment.
     */
    public static CommentInputDialogFragment newInstance(String commentItemType, long commentItemId, long toCommentId) {
        CommentInputDialogFragment fragment = new CommentInputDialogFragment();
        Bundle args = new Bundle();
        args.putString("commentItemType", commentItemType);
        args.putLong("commentItemId", commentItemId);
        args.putLong("toCommentId", toCommentId);
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.lock_height_space)
    public Space lockHeightSpace;
    @BindView(R.id.edit_comment)
    public EditText editComment;
    @BindView(R.id.text_counter)
    CounterTextView textCounter;
    @BindView(R.id.btn_send_comment)
    Button btnSendComment;
    @BindView(R.id.view_rich_input_tabs)
    RichInputTabs richInputTabs;

    private String commentItemType;
    private long commentItemId;
    private long toCommentId;

    /**
     * Created in onViewCreated and unregistered in onDismiss; it is null before the view exists.
     */
    private InfraEvents dialogDelegate;

    /**
     * A new instance is made on every onCreateView; onAddCommentSuccess uses it to upload images
     * once the comment id is known.
     */
    private ImageUploader imageUploader;

    public CommentInputDialogFragment() {
        super();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.dialog_fragment_comment_input;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Arguments must have been set through newInstance; without them getArguments returns null
        // and these reads throw.
        Bundle arguments = getArguments();
        commentItemType = arguments.getString("commentItemType");
        commentItemId = arguments.getLong("commentItemId");
        toCommentId = arguments.getLong("toCommentId");

        this.imageUploader = new ImageUploader((BaseActivity) getActivity());
        ImageUploadListener delegate = this.imageUploader;
        // The contains check stops the uploader from being added and attached twice. The
        // isRegistered check avoids a second EventBus registration, which EventBus rejects with an
        // exception.
        if (!eventDelegates.contains(delegate)) {
            eventDelegates.add(delegate);
            if (!EventBus.getDefault().isRegistered(delegate)) {
                EventBus.getDefault().register(delegate);
            }
            delegate.onAttached();
        }

        return view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 3111 goes to the picker handler and 4222 to the camera handler. Results
            // other than RESULT_OK are dropped.
            if (requestCode == 3111) {
                richInputTabs.handleImagePickerResult(data);
            } else if (requestCode == 4222) {
                richInputTabs.handleCameraResult(data);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // ADJUST_NOTHING on the host window keeps the layout from resizing when the keyboard
        // opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        btnSendComment.setEnabled(false);
        textCounter.watchEditText(editComment);

        // Must exist before any dismissal, because onDismiss calls unregister on it.
        dialogDelegate = new InfraEvents(this);

        richInputTabs.bindCommentDialog(this);

        // try open keyboard
        EditText editText = editComment;
        Context context = editText.getContext();
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard without waiting for a touch. If the manager lookup
        // returns null, the keyboard is simply not requested.
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }

    public final void show(BaseActivity activity) {
        // Adds the fragment under a fixed tag in the activity's support fragment manager.
        show(activity.getSupportFragmentManager(), "commentInputDialogFragment");
    }

    @Override
    public final void dismiss() {
        // The text and picked images are reset, and cleanUp and the keyboard hide run before the
        // base dismiss. onDismiss then runs cleanUp a second time.
        editComment.setText("");
        richInputTabs.resetPickers();
        cleanUp();

        ViewUtils.hideKeyboard(rootView);
        super.dismiss();
    }

    public final void showFromView(View view) {
        Context context = view.getContext();
        // The view's context must resolve to a BaseActivity, otherwise this cast throws.
        show((BaseActivity) ViewUtils.getActivity(context));
    }

    @Subscribe
    public void onAddCommentSuccess(ApiResponseEvent event) {
        // Every API response reaches this method; only /comment/add replies go further.
        if (!event.isFor("/comment/add")) return;

        ChosenImage[] pickedImages = richInputTabs.getPickedImages();
        // With pictures, the comment is created first and its returned id names the upload path.
        // For comment id 42 at time t ms, the format is comment-42/images/image$pos$_t, and $pos$
        // is left in the text for the uploader.
        if (pickedImages.length > 0) {
            showLoading("upload_images");
            long commentId = event.getLongResult();
            String filenameFormat = String.format(Locale.US, "comment-%d/images/image$pos$_%d",
                    commentId, System.currentTimeMillis());
            // userId is unboxed here, so it must not be null at this point.
            imageUploader.upload(userId.longValue(), "COMMENT", commentId, pickedImages, filenameFormat);
        } else {
            // Without pictures, the flow ends as soon as the server accepts the comment.
            ToastHelper.show(getContext(), R.string.common_text_publish_comment_success);
            Analytics.post("refreshComments");
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every kind of dismissal, including back press or a touch outside, so cleanUp
        // and unregistering are not skipped.
        cleanUp();
        dialogDelegate.unregister();
        super.onDismiss(dialog);
    }

    @OnClick
    public void onSendCommentClick(View view) {
        final String content = editComment.getText().toString();

        // This fragment needs at least 10 trimmed characters, so "  abcdefghi  " with 9 is
        // rejected and shows the too-few-words toast.
        if (content.trim().length() >= 10) {
            // The keyboard is hidden, but the dialog stays open until onAddCommentSuccess or the
            // upload finish event dismisses it.
            ViewUtils.hideKeyboard(rootView);

            RequestBody requestBody = new RequestBody();
            requestBody.put("commentItemType", commentItemType);
            requestBody.put("commentItemId", commentItemId);
            requestBody.put("content", content);
            // The image count is sent with the text, before any upload starts.
            requestBody.put("imageCount", richInputTabs.getPickedImagesCount());
            if (toCommentId > 0) requestBody.put("toCommentId", toCommentId);
            showLoading(apiClient.request("/comment/add", requestBody));
        } else {
            ToastHelper.show(getContext(), R.string.comment_text_too_few_words);
        }
    }

    @OnTextChanged
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean notEmpty = !Strings.isNullOrEmpty(s.toString());
        btnSendComment.setEnabled(notEmpty);
    }

    /**
     * Runs on the main thread because it shows a toast and dismisses. The refresh event is posted
     * 800 ms later, after dismiss has already run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadImagesFinishEvent(UploadImagesFinishEvent event) {
        ToastHelper.show(getContext(), R.string.common_text_publish_comment_success);
        new Handler().postDelayed(() -> Analytics.post("refreshComments"), 800L);
        dismiss();
    }
}
