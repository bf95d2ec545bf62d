package com.dalberia.pps.ui.components;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The viewpagerindicator circle indicator (one dot per page, the current one filled) under the
 * app's own name, as the layouts use it.
 */
public class CirclePageIndicator extends com.viewpagerindicator.CirclePageIndicator {

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
