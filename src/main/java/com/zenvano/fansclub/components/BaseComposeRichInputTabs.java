/*
 * Rich-input tab bar for compose screens that swaps between the soft keyboard and its own panels
 * without the screen's content changing size. attachActivity must be called before any panel
 * button or keyboard event, because those paths call into the stored activity. When a panel opens,
 * the content height is locked using the last keyboard height saved in preferences. A keyboard
 * event updates that saved height. When the keyboard closes with no panel showing, the content is
 * unlocked and the bar hides itself after a short delay.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.zenvano.android.infra.utils.InfraEvents;
import com.zenvano.fansclub.ui.BaseComposeActivity;
import com.zenvano.fansclub.ui.rich_input.RichInputTabs;

public class BaseComposeRichInputTabs extends RichInputTabs {
    private BaseComposeActivity activity;

    public BaseComposeRichInputTabs(Context context) {
        this(context, null);
    }

    public BaseComposeRichInputTabs(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseComposeRichInputTabs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);

        // Allows at most 9 images in the picker and shows the video button.
        richInputImagesPicker.setMaxImageCount(9);
        setVideoButtonVisible(true);
    }

    /**
     * Emoticon pages are fragments, so their adapter is created with the activity's fragment
     * manager and can only be set up once the activity is known.
     */
    public final void attachActivity(BaseComposeActivity activity) {
        this.activity = activity;

        lockHeightSpace = activity.getLockHeightSpace();

        viewEmoticons.pager.setAdapter(viewEmoticons.new EmoticonsPagerAdapter(
                activity.getSupportFragmentManager(),
                viewEmoticons.fragments
        ));
    }

    /**
     * Opens with the emoticon tab showing instead of the keyboard. The function area is sized to
     * the saved keyboard height, so the panel takes the place of the keyboard.
     */
    public final void attachEditText(EditText editText) {
        showEmoticons();
        super.setEditText(editText);

        hideImagesPicker();
        hideCameraPicker();
        hideVideoPicker();

        setFuncTabsContainerHeight(keyboardHeight);
        showEmoticonsTab();
        updateTabButtons();
    }

    /**
     * Unlike attachEditText, this brings up the keyboard, unless the emoticon panel is already on
     * screen.
     */
    @Override
    public final void setEditText(EditText editText) {
        super.setEditText(editText);

        hideImagesPicker();
        hideCameraPicker();
        hideVideoPicker();

        if (!viewEmoticons.isShown()) {
            showKeyboard();
        }
    }

    /**
     * Loads the saved keyboard height and locks the activity's content height before a panel is
     * shown.
     */
    private void showEmoticons() {
        keyboardHeight = getKeyboardHeightInPref();
        activity.lockContentHeight();
    }

    @Override
    public void onCameraBtnClick(View v) {
        showEmoticons();
        super.onCameraBtnClick(v);
    }

    @Override
    public void onImageBtnClick(View v) {
        showEmoticons();
        super.onImageBtnClick(v);
    }

    @Override
    public void onVideoBtnClick(View v) {
        showEmoticons();
        super.onVideoBtnClick(v);
    }

    /**
     * Saves the reported keyboard height so later panels open at the same height.
     */
    @Override
    public void onKeyboardShownEvent(InfraEvents.KeyboardShownEvent event) {
        super.onKeyboardShownEvent(event);

        setKeyboardHeightInPref(event.height);

        activity.lockContentHeight();
        activity.hideIdolTags();
    }

    @Override
    public void onKeyboardClosedEvent(InfraEvents.KeyboardClosedEvent event) {
        super.onKeyboardClosedEvent(event);

        // If a panel replaced the keyboard, for example when the user tapped the emoticon tab, the
        // layout stays locked. Otherwise, after 200 ms the idol tags come back, the content
        // unlocks and this bar becomes GONE.
        if (viewEmoticons.isShown()
                || richInputImagesPicker.isShown()
                || richInputCameraPicker.isShown()
                || richInputVideoPicker.isShown()
                ) {
            activity.lockContentHeight();
            activity.hideIdolTags();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.showIdolTags();
                    activity.unlockContentHeight();
                    BaseComposeRichInputTabs.this.setVisibility(GONE);
                }
            }, 200);
        }
    }
}
