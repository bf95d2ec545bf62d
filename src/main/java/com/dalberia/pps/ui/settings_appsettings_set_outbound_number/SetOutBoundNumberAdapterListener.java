/*
 * Callback the adapter runs when a row is tapped, with the tapped view and its entry.
 */
package com.dalberia.pps.ui.settings_appsettings_set_outbound_number;

import android.view.View;

import com.dalberia.pps.models.ui.OutboundNumberModel;

public interface SetOutBoundNumberAdapterListener {
    void itemSelected(View view, OutboundNumberModel item);
}
