/*
 * Declares how one home extension's model is set, read back and redrawn.
 */
package com.dalberia.pps.ui.maindash.actions;

import com.dalberia.pps.models.ui.RecipientModel;

public interface MainDashHomeExtensionActions {
    void updateView();
    void updateExtensionModel(RecipientModel extension);
    RecipientModel getExtensionListModel();
}
