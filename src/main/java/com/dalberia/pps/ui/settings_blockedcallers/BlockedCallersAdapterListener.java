/*
 * Callbacks the adapter fires with the row's model on tap and on long press.
 */
package com.dalberia.pps.ui.settings_blockedcallers;

import com.dalberia.pps.models.ui.BlockedModel;

public interface BlockedCallersAdapterListener {

    void onItemClick(BlockedModel model);
    void onItemLongClick(BlockedModel model);

}
