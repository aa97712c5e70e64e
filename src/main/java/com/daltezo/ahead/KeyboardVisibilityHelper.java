package com.daltezo.ahead;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from how much of the window's height the visible
 * frame loses (more than a quarter counts as the keyboard).
 */
public class KeyboardVisibilityHelper {

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    public static void register(Activity activity, final KeyboardListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                content.getWindowVisibleDisplayFrame(frame);
                int rootHeight = content.getRootView().getHeight();
                int keyboardHeight = rootHeight - frame.bottom;
                boolean nowShown = keyboardHeight > rootHeight / 4;
                if (nowShown == shown) {
                    return;
                }
                shown = nowShown;
                if (shown) {
                    listener.onKeyboardShown(keyboardHeight);
                } else {
                    listener.onKeyboardHidden(keyboardHeight);
                }
            }
        });
    }
}
