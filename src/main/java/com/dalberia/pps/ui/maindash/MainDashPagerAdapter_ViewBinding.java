/*
 * Binds the MainDashPagerAdapter tab fields to views of one inflated tab layout; the
 * ButterKnife.bind(this, v) call in getTabView goes through this class. The constructor looks up
 * all four views and unbind clears them, once only.
 */
package com.dalberia.pps.ui.maindash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

public class MainDashPagerAdapter_ViewBinding implements Unbinder {
    private MainDashPagerAdapter target;

    /**
     * Each lookup is required: a missing id or a view of another type makes ButterKnife throw
     * instead of leaving the field null.
     */
    public MainDashPagerAdapter_ViewBinding(MainDashPagerAdapter target, View source) {
        this.target = target;

        target.customTabIcon = Utils.findRequiredViewAsType(source, R.id.custom_tab_icon, "field 'customTabIcon'", ImageView.class);
        target.customTabText = Utils.findRequiredViewAsType(source, R.id.custom_tab_text, "field 'customTabText'", CustomTextView.class);
        target.customTabLayout = Utils.findRequiredViewAsType(source, R.id.custom_tab_layout, "field 'customTabLayout'", LinearLayout.class);
        target.customTabNotificationMark = Utils.findRequiredViewAsType(source, R.id.custom_tab_notification_mark, "field 'customTabNotificationMark'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        MainDashPagerAdapter target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customTabIcon = null;
        target.customTabText = null;
        target.customTabLayout = null;
        target.customTabNotificationMark = null;
    }
}
