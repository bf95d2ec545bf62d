/*
 * Fills the six view fields of an ItemViewHolder from its row view and clears them again, using
 * the same scheme as the fragment binding: look up by id and cast, then null each field once on
 * unbind.
 */
package com.dalberia.pps.ui.maindash.maindash_settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

/**
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary class name
 * plus _ViewBinding, which is why the name contains the $.
 */
public class VoiceAndNotificationsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private VoiceAndNotificationsAdapter.ItemViewHolder target;

    public VoiceAndNotificationsAdapter$ItemViewHolder_ViewBinding(VoiceAndNotificationsAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.listRowTitle = Utils.findRequiredViewAsType(source, R.id.list_row_title, "field 'listRowTitle'", CustomTextView.class);
        target.listRowRight = Utils.findRequiredViewAsType(source, R.id.list_row_right, "field 'listRowRight'", ImageView.class);
        target.listRowRipple = Utils.findRequiredViewAsType(source, R.id.list_row_ripple, "field 'listRowRipple'", MaterialRippleLayout.class);
        target.listRow = Utils.findRequiredViewAsType(source, R.id.list_row, "field 'listRow'", RelativeLayout.class);
        // listRowMiddle is bound as a plain View with no cast; the adapter only toggles its
        // visibility.
        target.listRowMiddle = Utils.findRequiredView(source, R.id.list_row_middle, "field 'listRowMiddle'");
        target.settingsCompanyDetails = Utils.findRequiredViewAsType(source, R.id.settings_company_details, "field 'settingsCompanyDetails'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VoiceAndNotificationsAdapter.ItemViewHolder target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listRowTitle = null;
        target.listRowRight = null;
        target.listRowRipple = null;
        target.listRow = null;
        target.listRowMiddle = null;
        target.settingsCompanyDetails = null;
    }
}
