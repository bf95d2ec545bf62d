/*
 * Wraps ViewPager so that both touch entry points consult one flag. When the flag is off, no drag
 * reaches the pager's paging logic, while setCurrentItem still works from code.
 */
package com.dalberia.pps.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off; pages can still be changed from code.
 */
public class MPViewPager extends ViewPager {

    private boolean mPagingEnabled = true;

    public MPViewPager(Context context) {
        super(context);
    }

    public MPViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, super is not called and false is returned, so the touch is not consumed
        // and no drag scrolls the pager.
        return mPagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled never steals touches, so child views still receive them.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }
}
