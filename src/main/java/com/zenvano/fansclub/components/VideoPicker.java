/*
 * Lets the user pick one local video, checks it, and previews it in an embedded player with a
 * close button. Tapping select asks for both storage permissions, builds the multipicker on the
 * first grant and launches it. onVideosChosen drops failed results, rejects files over 100 MiB,
 * swaps the select button for the player and close button, and stores the video as the player's
 * tag. resetSelection undoes this, and getPickedVideo reads the tag back, so the tag is the only
 * record of the current pick. A registered listener gets true after each accepted pick and false
 * after each reset.
 */
package com.zenvano.fansclub.components;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.zenvano.android.infra.util.PermissionHelper;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.videos.StandardVideoPlayer;

import java.util.Iterator;
import java.util.List;

public class VideoPicker extends BaseRelativeLayout implements VideoPickerCallback {

    /**
     * Stays null until the first permission grant in onSelectBtnClick and is reused for every
     * later pick.
     */
    public com.kbeanie.multipicker.api.VideoPicker picker;
    @BindView(R.id.video_player)
    StandardVideoPlayer videoPlayer;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_select)
    ImageView btnSelect;

    public VideoPicker(Context context) {
        this(context, null);
    }

    public VideoPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static, so it asks StandardVideoPlayer's static back-press handling rather than this view's
     * own player.
     */
    public static boolean isPlaying() {
        return StandardVideoPlayer.consumeBackPress();
    }

    /**
     * The same static release that resetSelection performs, reaching every player instance and not
     * just this view's.
     */
    public static void releasePlayer() {
        StandardVideoPlayer.releaseAllVideos();
    }

    /**
     * The picker is built against the hosting activity and gets this view as its callback, so
     * results arrive in onVideosChosen and onError below.
     */
    public final com.kbeanie.multipicker.api.VideoPicker createPicker() {
        final com.kbeanie.multipicker.api.VideoPicker picker = new com.kbeanie.multipicker.api.VideoPicker(
                ViewUtils.getActivity(this));
        picker.shouldGenerateMetadata(true);
        picker.setVideoPickerCallback(this);
        // Preview images are needed because onVideosChosen sets getPreviewImage as the player's
        // cover.
        picker.shouldGeneratePreviewImages(true);
        picker.shouldGenerateThumbnails(true);
        return picker;
    }

    @Override
    protected final void inject(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super.inject(context, attributeSet, defStyleAttr);
        // Inflation must come before ButterKnife.bind, because the binding looks up btn_select,
        // video_player and btn_close as required views and fails if they are absent.
        inflate(getContext(), R.layout.view_video_picker, this);
        ButterKnife.bind(this);
    }

    @Override
    public final void onError(String s) {
        // The library's error text is shown as a toast, and the current selection is left as it
        // was.
        ToastHelper.show(getContext(), s);
    }

    @Override
    public final void onVideosChosen(List<ChosenVideo> list) {
        // Drop the videos that could not be picked
        Iterator<ChosenVideo> iterator = list.iterator();
        // Removing through the iterator rather than the list avoids a
        // ConcurrentModificationException, and it edits the caller's list in place.
        while (iterator.hasNext()) {
            ChosenFile video = iterator.next();
            if (!video.isSuccess()) {
                iterator.remove();
            }
        }
        // If every result failed, or none came back, nothing changes and the listener is not
        // called.
        if (list.isEmpty()) {
            return;
        }
        // Only the first successful video is used, and any others are ignored.
        ChosenVideo v = list.get(0);
        // The limit is 104,857,600 bytes, so a file of exactly that size passes, while one byte
        // more shows a toast and keeps the previous state.
        if (v.getSize() > 100 * 1024 * 1024) {
            ToastHelper.show(getContext(), R.string.video_picker_text_max_file_size);
            return;
        }

        btnSelect.setVisibility(GONE);
        videoPlayer.setVisibility(VISIBLE);
        btnClose.setVisibility(VISIBLE);

        // The display name is cut at its first dot, so "my.clip.mp4" becomes "my" and a name
        // without a dot stays whole.
        final String name = v.getDisplayName().split("\\.")[0];
        videoPlayer.setVideoCover("file:" + v.getPreviewImage());
        videoPlayer.setVideoInNormal(v.getOriginalPath(), name);
        // The duration is divided by 1000 and truncated, so 61999 becomes 61.
        videoPlayer.setDuration((long) (v.getDuration() * 1.0 / 1000));
        // The tag is what getPickedVideo returns and what onVisibilityChanged checks, so it must
        // be set for a pick to count.
        videoPlayer.setTag(v);

        if (listener != null) {
            listener.onPickStateChanged(true);
        }
    }

    public final void resetSelection() {
        // Releases all players through the static call, then clears the tag so getPickedVideo
        // returns null.
        StandardVideoPlayer.releaseAllVideos();
        btnClose.setVisibility(GONE);
        videoPlayer.setVisibility(GONE);
        videoPlayer.setTag(null);
        btnSelect.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onPickStateChanged(false);
        }
    }

    public ChosenVideo getPickedVideo() {
        // Returns null when nothing is picked, and this class only ever stores a ChosenVideo or
        // null as the tag.
        return (ChosenVideo) videoPlayer.getTag();
    }

    @OnClick
    public void onCloseBtnClick(View view) {
        resetSelection();
    }

    @OnClick
    public void onSelectBtnClick(View view) {
        // Hides the keyboard before the permission request and the picker screen open.
        ViewUtils.hideKeyboard(view);

        PermissionHelper.request(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The picker is created once and kept, so its callback stays this view for
                        // every later pick.
                        if (picker == null) {
                            picker = createPicker();
                        }
                        picker.pickVideo();
                    }

                    @Override
                    public void onDenied() {
                        ToastHelper.show(getContext(), R.string.permission_text_denied_video);
                    }
                });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Without a pick the player is hidden and has nothing to pause.
        if (getPickedVideo() == null) {
            return;
        }

        // isShown also checks every ancestor, so hiding a parent pauses the video too, and
        // becoming visible again does not resume it.
        if (visibility != VISIBLE || !isShown()) {
            videoPlayer.pauseVideo();
        }
    }

    /**
     * Holds one listener, so setting another replaces it, and null is allowed because every use
     * checks for it.
     */
    private OnVideoPickListener listener;

    public void setOnVideoPickListener(OnVideoPickListener listener) {
        this.listener = listener;
    }

    public interface OnVideoPickListener {
        void onPickStateChanged(boolean isPicked);
    }

}
