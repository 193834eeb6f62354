/*
 * A ViewPager in which swipe paging and page changes through setCurrentItem can each be switched
 * off. noScroll, true by default, makes both touch callbacks return false, so swipes are neither
 * intercepted nor handled. noClickChange, false by default, makes both setCurrentItem overloads
 * return without changing the page.
 */
package com.miririo.mod_base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public boolean noScroll = true;

    public boolean noClickChange=false;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves every touch to the child views instead of the pager.
        if (noScroll) return false;
        else return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false declines the gesture, so the pager never moves under a finger while
        // noScroll is set.
        if (noScroll) return false;
        else return super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // While this flag is set, calls from code are ignored too and the current page stays as it
        // is.
        if(noClickChange)
            return;
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        if(noClickChange)
            return;
        super.setCurrentItem(item);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setNoClickChange(boolean noClickChange) {
        this.noClickChange = noClickChange;
    }
}
