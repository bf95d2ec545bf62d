/*
 * Commands the settings presenter sends: show a number, or open the outbound-number screen.
 */
package com.dalberia.pps.ui.settings_appsettings;

import com.dalberia.pps.ui.base.MvpView;

public interface SettingsAppSettingsMvpView extends MvpView
{

    void setCurrentOutboundNumber(String outboundNumber);

    void navToSetOutboundNumber();
}
