/*
 * Callbacks from VIP rows for a tap and a long press.
 */
package com.dalberia.pps.ui.settings_vips;

import com.dalberia.pps.models.ui.VIPsModel;

public interface VipsCallersAdapterListener {
    void onItemClick(VIPsModel item);
    void onItemLongClick(VIPsModel item);
}
