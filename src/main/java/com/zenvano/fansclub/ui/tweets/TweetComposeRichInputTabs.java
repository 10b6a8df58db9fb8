/*
 * Extends the rich input tab bar used on the tweet compose screen, tying its emoticon, image,
 * camera and video panels to the activity passed to setActivity. Keyboard shown and closed events
 * decide whether the screen keeps the input area or hides this view and shows the idol tags
 * container again. The keyboard height saved in preferences sizes the function panel so a panel
 * can take the keyboard's place. setActivity must run before any keyboard event, button click or
 * prepareForCompose, because those all read the activity field and the emoticon pager needs the
 * activity's fragment manager.
 */
package com.zenvano.fansclub.ui.tweets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.zenvano.android.infra.utils.KeyboardEvents;
import com.zenvano.fansclub.ui.rich_input.RichInputTabs;

public class TweetComposeRichInputTabs extends RichInputTabs {
	public TweetComposeRichInputTabs(Context context) {
		this(context, null);
	}

	public TweetComposeRichInputTabs(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TweetComposeRichInputTabs(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private TweetComposeActivity activity;

	@Override
	protected final void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
		super.initViews(context, attrs, defStyleAttr);
		// A tweet can carry up to nine picked images.
		richInputImagesPicker.setMaxImageCount(9);
		setFuncTabsEnabled(true);
	}

	@Override
	public final void onEditTextBound(EditText editText) {
		super.onEditTextBound(editText);
		refreshEmoticonsTab();
		refreshImagesTab();
		refreshVideoTab();

		//显示软键盘的意思
		if (!viewEmoticons.isShown()) {
			showKeyboard();
		}
	}

	public final void setActivity(TweetComposeActivity activity) {
		this.activity = activity;
		lockHeightSpace = activity.lockHeightSpace;
		// The emoticon pager adapter needs the activity's fragment manager, so it can only be
		// created once the activity is known.
		viewEmoticons.pager.setAdapter(viewEmoticons.new EmoticonsPagerAdapter(activity.getSupportFragmentManager(),
				viewEmoticons.emoticonGroups));
	}

	/**
	 * Opens compose with the function panel already showing at the saved keyboard height and the
	 * keyboard hidden. It binds the field through the parent directly, which skips the
	 * showKeyboard step of onEditTextBound.
	 */
	public final void prepareForCompose(EditText editText) {
		//使用已保存的键盘高度
		refreshKeyboardHeight();

		super.onEditTextBound(editText);
		refreshEmoticonsTab();
		refreshImagesTab();
		refreshVideoTab();

		// The height is set before the panel is shown, so it appears at the keyboard's size.
		setFuncTabsContainerHeight(keyboardHeight);
		showFuncTabsContainer();
		hideKeyboard();
	}

	@Override
	public void onCameraBtnClick(View button) {
		refreshKeyboardHeight();
		super.onCameraBtnClick(button);
	}

	@Override
	public void onImageBtnClick(View button) {
		refreshKeyboardHeight();
		super.onImageBtnClick(button);
	}

	@Override
	public void onKeyboardClosedEvent(KeyboardEvents.KeyboardClosedEvent event) {
		super.onKeyboardClosedEvent(event);

		// The keyboard closing while none of the four panels is visible means input has ended; if
		// any panel is visible, it replaced the keyboard and the input area stays.
		boolean shouldMorph = !viewEmoticons.isShown() &&
				!richInputImagesPicker.isShown() &&
				!richInputCameraPicker.isShown() &&
				!richInputVideoPicker.isShown();

		if (shouldMorph) {
			// After a 200 ms delay, this view is hidden and the idol tags are shown.
			postDelayed(new Runnable() {
				@Override
				public final void run() {
					activity.containerIdolTags.setVisibility(VISIBLE);
					activity.onInputPanelHidden();
					setVisibility(GONE);
				}
			}, 200);

		} else {
			activity.lockContentHeight();
			activity.onInputPanelShown();
		}
	}

	@Override
	public void onKeyboardShownEvent(KeyboardEvents.KeyboardShownEvent event) {
		super.onKeyboardShownEvent(event);

		// Stores the reported height so that later panel openings can read it through
		// refreshKeyboardHeight.
		setKeyboardHeightInPref(event.height);
		activity.lockContentHeight();
		activity.onInputPanelShown();
	}

	@Override
	public void onVideoBtnClick(View v) {
		refreshKeyboardHeight();
		super.onVideoBtnClick(v);
	}
	/**
	 * Runs before each panel opens: it reloads the saved height and locks the content height.
	 */
	private void refreshKeyboardHeight() {
		keyboardHeight = getKeyboardHeightInPref();
		activity.lockContentHeight();
	}
}
