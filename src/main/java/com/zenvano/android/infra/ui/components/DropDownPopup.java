/*
 * A PopupWindow configured in two steps. A Builder fills a DropDownPopup's content, height and
 * background, and the static enable methods set its focus and touch flags. build copies all of
 * these into a new full-width PopupWindow. Settings changed after build do not reach the window
 * that already exists.
 */
package com.zenvano.android.infra.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-width drop-down PopupWindow configured through a Builder. popupWindow stays null when no
 * content view was given.
 */
public class DropDownPopup {

    /**
     * Null until build runs with a content view set.
     */
    public PopupWindow popupWindow;

    private View contentView;
    /**
     * Defaults to wrap content unless setHeight is called.
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private Drawable background;
    private boolean focusable;
    private boolean touchable;
    private boolean outsideTouchable;

    /**
     * These flags are read only by build, so they must be set on Builder.popup before build runs.
     */
    public static void enableFocus(DropDownPopup popup) {
        popup.focusable = true;
    }

    public static void enableTouch(DropDownPopup popup) {
        popup.touchable = true;
    }

    public static void enableOutsideTouch(DropDownPopup popup) {
        popup.outsideTouchable = true;
    }

    public static class Builder {

        /**
         * Each builder owns one popup; repeated build calls return it with a new window each time.
         */
        public final DropDownPopup popup = new DropDownPopup();

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public void setHeight(int height) {
            popup.height = height;
        }

        public void setContentView(View contentView) {
            popup.contentView = contentView;
        }

        /**
         * A background lets a touch outside or the back key dismiss the window.
         */
        public void applyDefaultBackground() {
            popup.background = new ColorDrawable(Color.WHITE);
        }

        public DropDownPopup build() {
            if (popup.contentView != null) {
                PopupWindow window = new PopupWindow(context);
                window.setContentView(popup.contentView);
                // The width is always match parent; only the height can be configured.
                window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                window.setHeight(popup.height);
                // With no background, the window keeps whatever default PopupWindow provides.
                if (popup.background != null) {
                    window.setBackgroundDrawable(popup.background);
                }
                window.setFocusable(popup.focusable);
                window.setTouchable(popup.touchable);
                window.setOutsideTouchable(popup.outsideTouchable);
                popup.popupWindow = window;
            }
            return popup;
        }
    }
}
