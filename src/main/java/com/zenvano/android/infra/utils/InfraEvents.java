/*
 * A global-layout listener on the watched window's root calls check after every layout pass. check
 * compares the bottom of the visible frame with the activity decor's height, and posts an event
 * only when the keyboard height it derives differs from the last one. The listener stays on the
 * root's observer until unregister removes it.
 */
package com.zenvano.android.infra.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewTreeObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches a window for the soft keyboard and posts KeyboardShownEvent or KeyboardClosedEvent on the
 * default EventBus once per change. The keyboard is measured from the visible display frame, not
 * from the window's size, so it is also seen in windows that do not resize for it.
 */
public class InfraEvents {

    public static class KeyboardShownEvent {

        public final int height;

        public KeyboardShownEvent(int height) {
            this.height = height;
        }
    }

    public static class KeyboardClosedEvent {
    }

    private final View root;
    private final View screen;
    // 0 while the keyboard is closed.
    private int keyboardHeight;

    private final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            check();
        }
    };

    public InfraEvents(Activity activity) {
        this(activity.getWindow().getDecorView(), activity);
    }

    /**
     * A shown dialog has its own window, which the keyboard belongs to, so that window is watched.
     */
    public InfraEvents(DialogFragment fragment) {
        // Before the dialog exists, getDialog is null, so the activity's own window is watched
        // instead.
        this(fragment.getDialog() != null
                ? fragment.getDialog().getWindow().getDecorView()
                : fragment.getActivity().getWindow().getDecorView(), fragment.getActivity());
    }

    private InfraEvents(View root, Activity activity) {
        this.root = root;
        // The activity's decor spans the screen, so its height is where the keyboard's top is
        // measured from.
        this.screen = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void unregister() {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    private void check() {
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        // For example, on a 2000 px screen a visible frame ending at 1200 gives covered = 800.
        // That is more than 400, so the keyboard is 800 px high. A 120 px navigation bar gives 0.
        int covered = screen.getHeight() - frame.bottom;
        // A strip under a fifth of the screen is a navigation bar, not a keyboard.
        int height = covered > screen.getHeight() / 5 ? covered : 0;
        // Repeated layouts at the same height post nothing. A change from 800 to 760 posts
        // KeyboardShownEvent again with the new height.
        if (height == keyboardHeight) {
            return;
        }
        keyboardHeight = height;
        if (height > 0) {
            EventBus.getDefault().post(new KeyboardShownEvent(height));
        } else {
            EventBus.getDefault().post(new KeyboardClosedEvent());
        }
    }
}
