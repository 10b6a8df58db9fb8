/*
 * Holds the tab bar under a comment input, which shows one bottom panel at a time: the soft
 * keyboard, an emoticon grid, or the image, camera or video picker. A dialog first calls
 * bindCommentDialog to hand over its EditText, its height-locking Space and itself as picker
 * parent; until then editText and lockHeightSpace are null. A tab click hides the other panels,
 * then either closes the keyboard or sizes the panel container to the last keyboard height, and
 * updateTabButtons redraws the highlights. Keyboard shown and closed events from the event bus
 * keep keyboardShown and keyboardHeight current, and the container is collapsed to zero while the
 * keyboard is up.
 */
package com.zenvano.fansclub.ui.rich_input;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.zenvano.android.infra.utils.InfraEvents;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.MyApplication;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.CameraPicker;
import com.zenvano.fansclub.components.VideoPicker;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.comments.CommentInputDialogFragment;
import com.zenvano.fansclub.ui.emoticons.EmoticonsView;
import com.zenvano.fansclub.utils.Prefs;

import org.greenrobot.eventbus.Subscribe;

/**
 * 富文本输入视图
 */
public class RichInputTabs extends BaseLinearLayout {

    // 键盘高度在 sp 中的 key
    private final static String KEY_KEYBOARD_HEIGHT = MyApplication.getAppContext().getResources().getString(R.string.pref_key_keyboard_height);

    @BindView(R.id.btn_emoticon)
    protected TextView btnEmoticon;
    @BindView(R.id.btn_pick_images)
    protected TextView btnPickImages;
    @BindView(R.id.btn_camera)
    protected TextView btnCamera;
    @BindView(R.id.btn_video)
    protected TextView btnVideo;
    @BindView(R.id.btn_del)
    TextView btnDel; // 表情删除

    // 输入目标
    protected EditText editText;

    @BindView(R.id.view_emoticons)
    protected EmoticonsView viewEmoticons;
    @BindView(R.id.view_rich_input_images_picker)
    protected RichInputImagesPicker richInputImagesPicker;
    @BindView(R.id.view_rich_input_camera_picker)
    protected RichInputCameraPicker richInputCameraPicker;
    @BindView(R.id.view_rich_input_video_picker)
    protected RichInputVideoPicker richInputVideoPicker;

    // 容器
    @BindView(R.id.container_func_tabs)
    ViewGroup containerFuncTabs;

    // 锁定高度的占位 space
    protected Space lockHeightSpace;

    // 键盘状态
    protected int keyboardHeight = 0;
    /**
     * keyboardShown and keyboardHeight are written only by the two keyboard events at the end of
     * the class; keyboardHeight stays 0 until the first shown event, so a picker tab opened before
     * then sizes the container to 0.
     */
    protected boolean keyboardShown = false;


    public RichInputTabs(Context context) {
        this(context, null);
    }

    public RichInputTabs(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichInputTabs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        // The layout must be inflated into this view before ButterKnife.bind, because the binding
        // looks up every button and panel as a required view and fails if one is absent.
        inflate(getContext(), R.layout.tabs_rich_input, this);
        ButterKnife.bind(this);

        // Sets the inherited flag; the @Subscribe keyboard handlers below only receive events
        // while this instance is registered with the bus.
        eventBusRegistered = true;

        // The video tab starts hidden; setVideoButtonVisible(true) is the only call in this class
        // that can show it again.
        setVideoButtonVisible(false);
    }

    // ---- 公开接口 ----

    /**
     * 选择器相关操作
     */

    public final void handleCameraResult(Intent data) {
        // The camera image picker is rebuilt on demand when it is null, and it is reinitialized
        // with the stored imagePath only if that path is non-empty; an empty path leaves a fresh
        // picker.
        CameraPicker cameraPicker = richInputCameraPicker.cameraPicker;
        if (cameraPicker.imagePicker == null) {
            cameraPicker.imagePicker = cameraPicker.createImagePicker();
            if (!Strings.isNullOrEmpty(cameraPicker.imagePath)) {
                cameraPicker.imagePicker.reinitialize(cameraPicker.imagePath);
            }
        }
        // Once the block above has run, imagePicker is never null, so submit always has a target.
        cameraPicker.imagePicker.submit(data);
    }

    public final void handleImagePickerResult(Intent data) {
        // Unlike the camera and video paths, the gallery picker is used as it is, so imagePicker
        // must already exist when this is called.
        richInputImagesPicker.imagePicker.submit(data);
    }

    public final void handleVideoResult(Intent data) {
        VideoPicker videoPicker = richInputVideoPicker.videoPicker;
        if (videoPicker.picker == null) {
            // The video picker is created lazily and without any saved path when none exists yet.
            videoPicker.picker = videoPicker.createPicker();
        }
        videoPicker.picker.submit(data);
    }

    /**
     * 清空选择器
     */
    public final void resetPickers() {
        // Clears the gallery thumbnails and the camera pick; the video pick is left as it is.
        richInputImagesPicker.clearThumbnails();
        richInputCameraPicker.cameraPicker.clearPickedImage();
    }

    /**
     * 设置编辑框
     */
    public void setEditText(EditText et) {
        editText = et;
        EmoticonsView.bindInputTarget(et); // 表情输入绑定
    }

    /**
     * 绑定输入控件与父对话框
     */
    public final void bindCommentDialog(CommentInputDialogFragment dialog) {

        // Stored before anything calls showKeyboard or showEmoticonsTab, which lock and unlock
        // this Space's height and would dereference null without it.
        lockHeightSpace = dialog.lockHeightSpace;

        // 输入框设置
        EditText et = dialog.editComment;
        setEditText(et);

        // 表情输入适配器
        EmoticonsView emoticonsView = viewEmoticons;
        // The emoticon pages are attached through the dialog's child fragment manager, so their
        // fragments live inside the dialog.
        emoticonsView.pager.setAdapter(emoticonsView.new EmoticonsPagerAdapter(dialog.getChildFragmentManager(), emoticonsView.fragments));

        // 图片选择父控件
        richInputImagesPicker.imagePicker.fragment = dialog;
        richInputCameraPicker.cameraPicker.host = dialog;

        // 触摸或者点击输入框时，关闭选择器控件，并弹出键盘
        et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideImagesPicker();
                hideCameraPicker();
                hideVideoPicker();
                showKeyboard();
                // Returns false so the EditText still handles the touch itself and places the
                // cursor and takes focus as usual.
                return false;
            }
        });
    }

    public ChosenImage[] getPickedImages() {
        // A camera photo takes priority: if one is picked, only it is returned and any gallery
        // picks are ignored; otherwise the gallery picker's array is returned unchanged.
        ChosenImage image = richInputCameraPicker.getPickedImage();
        if (image != null) {
            return new ChosenImage[]{image};
        } else {
            return richInputImagesPicker.getPickedImages();
        }
    }

    public ChosenImage getPickedImage() {
        ChosenImage[] images = getPickedImages();
        // Covers both a null array and an empty array from the gallery picker.
        if (images == null || images.length <= 0) {
            return null;
        }
        return images[0];
    }

    public int getPickedImagesCount() {
       // Reads length directly, so the gallery picker must return a non-null array whenever no
       // camera photo is picked.
       return getPickedImages().length;
    }

    public ChosenVideo getPickedVideo() {
        return richInputVideoPicker.getPickedVideo();
    }

    public int getPickedVideoCount() {
        return (getPickedVideo() == null ? 0 : 1);
    }

    /**
     * 隐藏相机按钮
     */
    public final void hideCameraButton() {
        btnCamera.setVisibility(View.GONE);
    }

    public final boolean hasVideoCategory() {
        // True only for a non-empty category; the video picker resets it to an empty string when
        // its pick is cancelled.
        return !Strings.isNullOrEmpty(getVideoCategory());
    }

    public String getVideoCategory() {
        return richInputVideoPicker.getVideoCategory();
    }

    public void setImagePickerHintText(String text) {
        richInputImagesPicker.setHintText(text);
    }

    /**
     * 设置图片最大可选数量
     */
    public void setMaxImageCount(int count) {
        richInputImagesPicker.setMaxImageCount(count);
    }

    /**
     * 清除图片选择器的自动清除标记
     */
    public final void clearImagesPickerFlag() {
        // Sets the gallery picker's autoClear to false; nothing in this class sets it back to
        // true.
        richInputImagesPicker.autoClear = false;
    }

    /**
     * 清除视频选择器的标志
     */
    public final void clearVideoPickerFlag() {
        // With autoSend false, the video picker no longer resets its selection when another picker
        // reports a pick.
        richInputVideoPicker.autoSend = false;
    }

    // ---- 界面相关操作 ----

    /**
     * 显示表情块
     */
    protected final void showEmoticonsTab() {
        // With the keyboard up, the dialog's Space is frozen at its current height while the
        // keyboard closes and the emoticons appear, and it is released after a delay, so the swap
        // does not resize the dialog in between.
        if (keyboardShown) {
            lockSpaceHeight();
            hideSoftKeyboard();
            showEmoticons();
            unlockSpaceHeight();
        } else {
            showEmoticons();
        }
    }

    /**
     * 显示或隐藏视频按钮
     */
    protected final void setVideoButtonVisible(boolean visible) {
        btnVideo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 隐藏表情并显示键盘
     */
    protected final void showKeyboard() {
        // Does nothing while the keyboard is already up, so repeated touches on the input field do
        // not repeat the height lock.
        if (!keyboardShown) {
            lockSpaceHeight();

            hideEmoticons();
            if (null != editText) {
                Context context = getContext();
                EditText et = editText;
                // The field is made focusable in both modes before focus is requested, because
                // showSoftInput only opens the keyboard for the focused view.
                et.setFocusable(true);
                et.setFocusableInTouchMode(true);
                et.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    imm.showSoftInput(et, 0);
                }
            }

            unlockSpaceHeight();
        }
    }

    /**
     * 隐藏其他选择器
     */
    protected final void hideImagesPicker() {
        richInputImagesPicker.setVisibility(View.GONE);
    }

    protected final void hideCameraPicker() {
        richInputCameraPicker.setVisibility(View.GONE);
    }

    protected final void hideVideoPicker() {
        richInputVideoPicker.setVisibility(View.GONE);
    }

    /**
     * 更新所有 btn 状态
     */
    protected final void updateTabButtons() {
        ///// 表情
        if (keyboardShown || viewEmoticons.isShown()) {
            // The delete key and the emoticon highlight show while either the keyboard or the
            // emoticon grid is up; in every other case both are cleared.
            btnDel.setVisibility(View.VISIBLE);

            setTabBackground(btnEmoticon);
            // Text and tag of btnEmoticon get the same token, one while typing and another while
            // the grid is open; onEmoticonBtnClick compares this tag to decide what to open next.
            if (keyboardShown) {
                btnEmoticon.setText("{fan-xiaolian}");
                btnEmoticon.setTag("{fan-xiaolian}");
            } else {
                btnEmoticon.setText("{fan-jianpan}");
                btnEmoticon.setTag("{fan-jianpan}");
            }

        } else {
            btnDel.setVisibility(View.GONE);

            // Clearing the background removes the highlight; each tab below does the same when its
            // panel is not VISIBLE.
            btnEmoticon.setBackground(null);
        }

        ////// 图像选择器
        if (richInputImagesPicker.getVisibility() == View.VISIBLE) {
            setTabBackground(btnPickImages);
        } else {
            btnPickImages.setBackground(null);
        }

        ////// 相机
        if (richInputCameraPicker.getVisibility() == View.VISIBLE) {
            setTabBackground(btnCamera);
        } else {
            btnCamera.setBackground(null);
        }

        ////// 视频
        if (richInputVideoPicker.getVisibility() == View.VISIBLE) {
            setTabBackground(btnVideo);
        } else {
            btnVideo.setBackground(null);
        }
    }

    private void setTabBackground(View view) {
        Drawable bg = getResources().getDrawable(R.drawable.bg_general_control_background_with_accent_underline);
        view.setBackground(bg);
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftKeyboard() {
        ViewUtils.hideKeyboard(this);
    }

    private void showEmoticons() {
        viewEmoticons.setVisibility(View.VISIBLE);
    }

    private void hideEmoticons() {
        viewEmoticons.setVisibility(View.GONE);
    }

    /**
     * 锁定 lockHeightSpace 的高度
     */
    private void lockSpaceHeight() {
        Space space = lockHeightSpace;
        // The cast requires the Space to sit directly in a LinearLayout. Its height is fixed to
        // the current pixel height and its weight is set to 0, so it stops absorbing height that
        // the keyboard frees or takes.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) space.getLayoutParams();
        lp.height = space.getHeight();
        lp.weight = 0;
        space.setLayoutParams(lp);
    }

    /**
     * 延迟 400ms 后释放 lockHeightSpace 的高度
     */
    private void unlockSpaceHeight() {
        // After 400 ms the Space returns to height 0 and weight 1 and shares the leftover height
        // again, once the keyboard and panel change has finished. lockHeightSpace is read when the
        // runnable runs, not when it is posted.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                Space space = lockHeightSpace;
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) space.getLayoutParams();
                lp.height = 0;
                lp.weight = 1;
                space.setLayoutParams(lp);
            }
        }, 400L);
    }

    /**
     * 读取和保存键盘高度
     */
    public int getKeyboardHeightInPref() {
        // Stored as a long and returned as an int; 831 is returned when no height has been saved
        // yet.
        return (int) Prefs.getLong(Prefs.DEFAULT, KEY_KEYBOARD_HEIGHT, 831L);
    }

    protected void setKeyboardHeightInPref(int height) {
        Prefs.putLong(Prefs.DEFAULT, KEY_KEYBOARD_HEIGHT, height);
    }

    /**
     * 设置容器高度
     */
    public void setFuncTabsContainerHeight(int h) {
        // Skips the layout request when the container already has height h; getHeight reflects the
        // last layout pass, so a change not yet laid out can be requested again.
        if (containerFuncTabs.getHeight() != h) {
            ViewGroup.LayoutParams params = containerFuncTabs.getLayoutParams();
            params.height = h;
            containerFuncTabs.setLayoutParams(params);
        }
    }

    // ---- 点击按钮处理 ----

    // 图像选择器
    @OnClick
    public void onImageBtnClick(View view) {
        hideEmoticons();
        hideCameraPicker();
        hideVideoPicker();
        if (keyboardShown) {
            // 键盘可见时先收起键盘
            hideSoftKeyboard();
        } else {
            // 否则将容器高度设为键盘高度
            setFuncTabsContainerHeight(keyboardHeight);
        }
        // The panel is shown after the keyboard is asked to close; the container then gets
        // keyboardHeight from onKeyboardClosedEvent, which finds this panel shown.
        richInputImagesPicker.setVisibility(View.VISIBLE);
        updateTabButtons();
    }

    // 显示/隐藏表情
    @OnClick
    public void onEmoticonBtnClick(View view) {
        hideImagesPicker();
        hideCameraPicker();
        hideVideoPicker();
        // The branch relies on the tag from the last updateTabButtons. With the keyboard or grid
        // open, tag "{fan-xiaolian}" opens the emoticons and any other tag returns to the
        // keyboard. With neither open, tag "{fan-jianpan}" reopens the keyboard and anything else,
        // including a null tag on first use, opens the emoticons.
        if (keyboardShown || viewEmoticons.isShown()) {
            if (btnEmoticon.getTag() != null && btnEmoticon.getTag().equals("{fan-xiaolian}")) {
                showEmoticonsTab();
            } else {
                showKeyboard();
            }
        } else {
            if (btnEmoticon.getTag() != null && btnEmoticon.getTag().equals("{fan-jianpan}")) {
                showKeyboard();
            } else {
                showEmoticonsTab();
            }
        }
        updateTabButtons();
    }

    // 相机
    @OnClick
    public void onCameraBtnClick(View view) {
        hideEmoticons();
        hideImagesPicker();
        hideVideoPicker();
        if (keyboardShown) {
            // Same order as the image tab: the keyboard is closed, and the container is sized at
            // once only when no keyboard is up.
            hideSoftKeyboard();
        } else {
            setFuncTabsContainerHeight(keyboardHeight);
        }
        richInputCameraPicker.setVisibility(View.VISIBLE);
        updateTabButtons();
    }

    // 视频选择器
    @OnClick
    public void onVideoBtnClick(View view) {
        hideEmoticons();
        hideImagesPicker();
        hideCameraPicker();
        // Mirrors the image and camera tabs for the video panel.
        if (keyboardShown) {
            hideSoftKeyboard();
        } else {
            setFuncTabsContainerHeight(keyboardHeight);
        }
        richInputVideoPicker.setVisibility(View.VISIBLE);
        updateTabButtons();
    }

    @OnClick
    public void onDelBtnClick(View view) {
        if (null != editText) {
            // A DEL key-down deletes like the keyboard's backspace at the cursor; without an
            // EditText the tap does nothing.
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    }

    // ---- 键盘相关事件 ----

    @Subscribe
    public void onKeyboardShownEvent(InfraEvents.KeyboardShownEvent e) {
        // Keeps the reported height for later picker tabs and collapses the container to 0, since
        // the keyboard now covers that area.
        keyboardShown = true;

        keyboardHeight = e.height;
        setFuncTabsContainerHeight(0);
        updateTabButtons();
    }

    @Subscribe
    public void onKeyboardClosedEvent(InfraEvents.KeyboardClosedEvent e) {
        keyboardShown = false;
        // The container is reopened at the keyboard's height only if some panel is shown, so
        // closing the keyboard with no tab chosen leaves it at 0.
        if (viewEmoticons.isShown() ||
                richInputImagesPicker.isShown() ||
                richInputCameraPicker.isShown() ||
                richInputVideoPicker.isShown()) {
            setFuncTabsContainerHeight(keyboardHeight);
        }
        updateTabButtons();
    }
}
