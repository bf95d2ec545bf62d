/*
 * Lists the calls the presenter makes on its screen: setting the title and the three switch
 * states, reading the switches back to save them, navigating, closing and showing an error.
 */
package com.dalberia.pps.ui.settings_recipient_settings;

import com.dalberia.pps.ui.base.MvpView;

public interface SettingsRecipientSettingsMvpView extends MvpView {

    void setToolbarTitle(String title);

    void setAppNotifications(Boolean isSelected);

    void setEmailNotifications(Boolean isSelected);

    void setTextNotifications(Boolean isSelected);

    boolean getAppNotifications();

    boolean getEmailNotifications();

    boolean getTextNotifications();

    void closeScreen();

    void navToRecipientVoicemailGreeting();

    void navToRecipientLabelSetting();

    void showErrorDialog(String message);
}
