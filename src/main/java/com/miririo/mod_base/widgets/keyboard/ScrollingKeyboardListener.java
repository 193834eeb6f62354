/*
 * A KeyboardLayout listener that, when the keyboard is reported showing, scrolls the given
 * NestedScrollView down by an offset that ScreenUtils computes for the top activity, after a 100
 * ms delay. Reports of a hidden keyboard do nothing.
 */
package com.miririo.mod_base.widgets.keyboard;

import androidx.core.widget.NestedScrollView;

import screen.ScreenUtils;
import app.util.ActivityStack;

public class ScrollingKeyboardListener implements KeyboardLayout.KeyboardListener {

    public NestedScrollView scrollView;

    public ScrollingKeyboardListener(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onKeyboardChanged(boolean showing, int keyboardHeight) {
        if (showing) {
            scrollByKeyboardHeight();
        }
    }

    public final void scrollByKeyboardHeight() {
        // The target is computed when the runnable runs. Each showing report posts another scroll,
        // so repeated reports add their offsets together.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, scrollView.getScrollY() + ScreenUtils.getScrollOffset(ActivityStack.INSTANCE.getTopActivity()));
            }
        }, 100);
    }
}
