/*
 * Calls the presenter makes on the screen: hand it the list with an initial selection, move the
 * selection, and report an error message.
 */
package com.dalberia.pps.ui.settings_appsettings_set_outbound_number;

import com.dalberia.pps.models.ui.OutboundNumberModel;
import com.dalberia.pps.ui.base.MvpView;

import java.util.List;

public interface SettingsAppSettingsSetOutBoundNumberMvpView extends MvpView {
    void setOutboundNumbers(List<OutboundNumberModel> items, String selectedId);
    void updateSelectedId(String id);
    void showError(String message);
}
