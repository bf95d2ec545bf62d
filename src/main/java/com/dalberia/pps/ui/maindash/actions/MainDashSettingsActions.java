/*
 * Declares settings-screen operations that fill user name, initials, company and version, list
 * voicemail and notification recipients, and show or hide four setting sections.
 */
package com.dalberia.pps.ui.maindash.actions;

import com.dalberia.pps.models.ui.RecipientModel;

import java.util.List;

public interface MainDashSettingsActions {
    void setUserInitials(String initials);
    void setUserFullName(String fullName);
    void setUserCompany(String company);
    void setVoicemailAndNotifications(List<RecipientModel> recipients);
    void showGeneralSetting();
    void hideGeneralSetting();
    void showVIPSetting();
    void hideVIPSetting();
    void showBlockedCallersSetting();
    void hideBlockedCallersSetting();
    void showRecordBusinessGreetingSetting();
    void hideRecordBusinessGreetingSetting();
    void setVersionNumber(String version);
}
