/*
 * A root FrameLayout that decides on each global layout pass whether the soft keyboard is open. It
 * compares the screen height with the bottom of the window's visible frame and treats a gap larger
 * than one fifth of the screen as a keyboard. The result is stored in keyboardShowing and
 * keyboardHeight and passed to the listener. The context must be an Activity, because the check
 * casts it to reach the window.
 */
package com.miririo.mod_base.widgets.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 界面根布局
 */
public class KeyboardLayout extends FrameLayout {

    public KeyboardListener keyboardListener;
    public boolean keyboardShowing = false;
    /**
     * This holds the last gap that passed the threshold and is not reset when the keyboard hides.
     */
    public int keyboardHeight = 0;

    public KeyboardLayout(Context context) {
        this(context, null, 0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The listener is added once, so the check runs on every later global layout of this view
        // tree.
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public KeyboardListener getKeyboardListener() {
        return keyboardListener;
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * A cached screen height that stays 0 until the first getScreenHeight call.
         */
        public int screenHeight = 0;//屏幕高度

        @Override
        public void onGlobalLayout() {
            //获取当前根视图在屏幕上显示的大小
            Rect r = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // This local variable shadows the field. The cached field is only read and written
            // inside getScreenHeight.
            int screenHeight = getScreenHeight();
            int heightDifference = screenHeight - r.bottom;
            boolean isKeyboardShowing = false;
            // For example, with a 2000 px screen and a visible bottom of 1200, the gap of 800
            // exceeds 400, so the keyboard counts as showing with height 800. A bottom of 1900
            // gives 100, which counts as hidden.
            if (Math.abs(heightDifference) > screenHeight / 5) {
                isKeyboardShowing = true;
                keyboardHeight = heightDifference;
            }

            keyboardShowing = isKeyboardShowing;
            if (keyboardListener != null) {
                // The listener gets the raw gap even when hidden (for example 100), not the stored
                // keyboardHeight.
                keyboardListener.onKeyboardChanged(keyboardShowing, heightDifference);
            }
        }

        public final int getScreenHeight() {
            // Once cached, the value is kept for the life of the listener, so later display size
            // changes are not picked up.
            if (screenHeight > 0) {
                return screenHeight;
            }

            WindowManager windowManager = (WindowManager) KeyboardLayout.this.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            screenHeight = display.getHeight();
            return screenHeight;
        }
    }

    public interface KeyboardListener {
        void onKeyboardChanged(boolean showing, int keyboardHeight);
    }
}
