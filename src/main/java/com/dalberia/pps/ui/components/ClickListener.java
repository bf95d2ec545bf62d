/*
 * Callback pair for a tap and a long press on a view, each with an int argument.
 */
package com.dalberia.pps.ui.components;

import android.view.View;

public interface ClickListener {
    void onClick(View view, int i);
    void onLongClick(View view, int i);
}
