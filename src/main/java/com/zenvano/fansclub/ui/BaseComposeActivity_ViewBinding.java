/*
 * Binds BaseComposeActivity's view fields and event methods to views found under a source view.
 * The appbar, title field and title counter are required, and Utils lookups throw when they are
 * missing; every other view is looked up optionally. The title and content fields pass text
 * changes to the activity's onTextChanged handlers and touches to onEditTextTouch. The buttons get
 * debounced click listeners. The bound views and watchers are kept in fields so unbind can detach
 * each listener and null the activity's fields. Only one unbind succeeds; a second throws
 * IllegalStateException.
 */
package com.zenvano.fansclub.ui;

import android.annotation.SuppressLint;
import android.support.design.widget.AppBarLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.CounterTextView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseComposeRichInputTabs;
import com.zenvano.fansclub.components.IdolTagsContainer;

public class BaseComposeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also serves as the marker that bindings are gone.
   */
  private BaseComposeActivity target;

  /**
   * Views and watchers are kept only so that unbind can remove the same listener objects.
   */
  private View titleView;
  private TextWatcher titleWatcher;
  private View contentView;
  private TextWatcher contentWatcher;
  private View pickImagesView;
  private View cameraView;
  private View videoView;
  private View emoticonView;

  @SuppressLint("ClickableViewAccessibility")
  public BaseComposeActivity_ViewBinding(final BaseComposeActivity target, View source) {
    this.target = target;

    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Throws if edit_title is missing; the description string names both the field and the method
    // for the error message.
    View editTitleView = Utils.findRequiredView(source, R.id.edit_title, "field 'editTitle' and method 'onTitleTextChanged'");
    target.editTitle = Utils.castView(editTitleView, R.id.edit_title, "field 'editTitle'", EditText.class);
    titleView = editTitleView;
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
    titleWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTitleTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) titleView).addTextChangedListener(titleWatcher);
    titleView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The activity's return value is passed through, so the field's own touch handling still
        // runs when it returns false.
        return target.onEditTextTouch(v, event);
      }
    });
    target.textTitleCounter = Utils.findRequiredViewAsType(source, R.id.text_title_counter, "field 'textTitleCounter'", CounterTextView.class);
    target.containerContent = Utils.findOptionalViewAsType(source, R.id.container_content, "field 'containerContent'", ViewGroup.class);
    // The content field is optional: the watcher and touch listener are only attached when it is
    // found.
    View editContentView = source.findViewById(R.id.edit_content);
    target.editContent = Utils.castView(editContentView, R.id.edit_content, "field 'editContent'", EditText.class);
    if (editContentView != null) {
      contentView = editContentView;
      contentWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          target.onContentTextChanged(s, start, before, count);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
      };
      ((TextView) contentView).addTextChangedListener(contentWatcher);
      contentView.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          return target.onEditTextTouch(v, event);
        }
      });
    }
    // The remaining fields are optional lookups that leave null on layouts without these views.
    target.textContentCounter = Utils.findOptionalViewAsType(source, R.id.text_content_counter, "field 'textContentCounter'", CounterTextView.class);
    target.containerIdolTags = Utils.findOptionalViewAsType(source, R.id.container_idol_tags, "field 'containerIdolTags'", IdolTagsContainer.class);
    target.lockHeightSpace = Utils.findOptionalViewAsType(source, R.id.lock_height_space, "field 'lockHeightSpace'", Space.class);
    target.containerTabButtons = Utils.findOptionalViewAsType(source, R.id.container_tab_buttons, "field 'containerTabButtons'", ViewGroup.class);
    target.richInputTabs = Utils.findOptionalViewAsType(source, R.id.view_rich_input_tabs, "field 'richInputTabs'", BaseComposeRichInputTabs.class);
    View btnPickImagesView = source.findViewById(R.id.btn_pick_images);
    target.btnPickImages = Utils.castView(btnPickImagesView, R.id.btn_pick_images, "field 'btnPickImages'", TextView.class);
    if (btnPickImagesView != null) {
      pickImagesView = btnPickImagesView;
      pickImagesView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onImageBtnClick(v);
        }
      });
    }
    View cameraBtnView = source.findViewById(R.id.btn_camera);
    target.btnCamera = Utils.castView(cameraBtnView, R.id.btn_camera, "field 'btnCamera'", TextView.class);
    if (cameraBtnView != null) {
      cameraView = cameraBtnView;
      cameraView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onCameraBtnClick(v);
        }
      });
    }
    View videoBtnView = source.findViewById(R.id.btn_video);
    target.btnVideo = Utils.castView(videoBtnView, R.id.btn_video, "field 'btnVideo'", TextView.class);
    if (videoBtnView != null) {
      videoView = videoBtnView;
      videoView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onVideoBtnClick(v);
        }
      });
    }
    // The emoticon button has no activity field; only its click listener is bound, when the view
    // exists.
    View emoticonBtnView = source.findViewById(R.id.btn_emoticon);
    if (emoticonBtnView != null) {
      emoticonView = emoticonBtnView;
      emoticonView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onEmoticonBtnClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // The field is nulled before anything else, so a later call hits the check above.
    BaseComposeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.appbar = null;
    target.editTitle = null;
    target.textTitleCounter = null;
    target.containerContent = null;
    target.editContent = null;
    target.textContentCounter = null;
    target.containerIdolTags = null;
    target.lockHeightSpace = null;
    target.containerTabButtons = null;
    target.richInputTabs = null;
    target.btnPickImages = null;
    target.btnCamera = null;
    target.btnVideo = null;

    // The title view is always bound, so unlike the optional views below it needs no null check.
    titleView.setOnTouchListener(null);
    ((TextView) titleView).removeTextChangedListener(titleWatcher);
    titleWatcher = null;
    titleView = null;

    // Each optional view is detached only if it was found during binding.
    if (contentView != null) {
      ((TextView) contentView).removeTextChangedListener(contentWatcher);
      contentWatcher = null;
      contentView.setOnTouchListener(null);
      contentView = null;
    }

    if (pickImagesView != null) {
      pickImagesView.setOnClickListener(null);
      pickImagesView = null;
    }

    if (cameraView != null) {
      cameraView.setOnClickListener(null);
      cameraView = null;
    }

    if (videoView != null) {
      videoView.setOnClickListener(null);
      videoView = null;
    }

    if (emoticonView != null) {
      emoticonView.setOnClickListener(null);
      emoticonView = null;
    }
  }
}
