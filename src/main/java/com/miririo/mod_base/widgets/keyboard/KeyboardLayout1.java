/*
 * A root FrameLayout that detects the soft keyboard from its own layout bottom edge. The first
 * onLayout records that bottom as the maximum and reports LAYOUT_INITIALIZED. Later passes raise
 * the maximum when the bottom grows, report KEYBOARD_SHOWN whenever the bottom is below the
 * maximum, and report KEYBOARD_HIDDEN when it returns to the maximum after being shown.
 */
package com.miririo.mod_base.widgets.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 界面根布局
 */
public class KeyboardLayout1 extends FrameLayout {

    public static final String TAG = KeyboardLayout.class.getSimpleName();

    /**
     * These negative byte codes are widened to int when passed to onStateChanged.
     */
    public static final byte LAYOUT_INITIALIZED = -1;
    public static final byte KEYBOARD_HIDDEN = -2;
    public static final byte KEYBOARD_SHOWN = -3;

    public boolean initialized;
    public boolean keyboardShown;
    public int maxHeight;

    public OnKbdStateListener stateListener;

    //-----------------------------------------------------------------------------------------------

    public KeyboardLayout1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public KeyboardLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout1(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!initialized) {

            initialized = true;
            // b is the bottom edge relative to the parent, so it equals the height only when the
            // view sits at the parent's top.
            maxHeight = b;

            // A listener set after the first layout never receives this event.
            if (stateListener != null) {
                stateListener.onStateChanged(LAYOUT_INITIALIZED);
            }
            return;
        }

        // For example, the first bottom is 1800. When the keyboard opens the bottom becomes 1000,
        // the maximum stays 1800, and SHOWN is sent. When it closes the bottom is 1800 again and
        // HIDDEN is sent.
        maxHeight = (maxHeight < b) ? b : maxHeight;

        // SHOWN is reported on every layout pass while the bottom stays short, not only on the
        // change.
        if (initialized && (maxHeight > b)) {

            keyboardShown = true;

            if (stateListener != null) {
                stateListener.onStateChanged(KEYBOARD_SHOWN);
            }
        }

        // The keyboardShown guard keeps ordinary full-height passes from sending HIDDEN.
        if (initialized && keyboardShown && (maxHeight == b)) {

            keyboardShown = false;

            if (stateListener != null) {
                stateListener.onStateChanged(KEYBOARD_HIDDEN);
            }
        }
    }

    //-----------------------------------------------------------------------------------------------

    /**
     * 软键盘的监听事件listener
     */
    public interface OnKbdStateListener {
        void onStateChanged(int state);
    }

    /**
     * 设置软键盘监听
     */
    public void setOnkbdStateListener(OnKbdStateListener listener) {

        this.stateListener = listener;
    }


}
