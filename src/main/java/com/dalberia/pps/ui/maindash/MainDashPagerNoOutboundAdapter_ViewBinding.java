/*
 * Binds the four tab-view fields of MainDashPagerNoOutboundAdapter in the same way as the
 * five-page adapter's binding. The adapter's ButterKnife.bind call runs this constructor for each
 * tab view, and unbind nulls the same four fields. The badge fields are not bound here; the
 * adapter assigns them itself.
 */
package com.dalberia.pps.ui.maindash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

public class MainDashPagerNoOutboundAdapter_ViewBinding implements Unbinder {
    private MainDashPagerNoOutboundAdapter target;

    /**
     * All four views must be present in custom_tab_view with the right types, or the lookup
     * throws.
     */
    public MainDashPagerNoOutboundAdapter_ViewBinding(MainDashPagerNoOutboundAdapter target, View source) {
        this.target = target;

        target.customTabIcon = Utils.findRequiredViewAsType(source, R.id.custom_tab_icon, "field 'customTabIcon'", ImageView.class);
        target.customTabText = Utils.findRequiredViewAsType(source, R.id.custom_tab_text, "field 'customTabText'", CustomTextView.class);
        target.customTabLayout = Utils.findRequiredViewAsType(source, R.id.custom_tab_layout, "field 'customTabLayout'", LinearLayout.class);
        target.customTabNotificationMark = Utils.findRequiredViewAsType(source, R.id.custom_tab_notification_mark, "field 'customTabNotificationMark'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        // Copies and clears target before nulling the fields, so a repeated unbind hits the guard
        // and throws.
        MainDashPagerNoOutboundAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customTabIcon = null;
        target.customTabText = null;
        target.customTabLayout = null;
        target.customTabNotificationMark = null;
    }
}
