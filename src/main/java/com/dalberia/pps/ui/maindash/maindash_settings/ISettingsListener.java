/*
 * Declares the callbacks that the settings screen's host activity must implement. The fragment
 * forwards lifecycle moments, menu-row taps, recipient selection and logout through these methods,
 * and leaves all navigation and data loading to the implementer.
 */
package com.dalberia.pps.ui.maindash.maindash_settings;

import com.dalberia.pps.models.ui.RecipientModel;

public interface ISettingsListener {

    /**
     * Declared to throw a checked Exception, so any caller must catch or propagate whatever the
     * handler rethrows.
     */
    void OnSettingsError(Exception ex) throws Exception;

    void OnLogout();

    void OnSettingsInitialized();

    void onConfigureSettingsMenu();

    void onMenuAppSettingsClick();
    void onMenuRecordABusinessGreeting();
    void onSettingsMenuVIPsClick();
    void onSettingsMenuBlockedCallerClick();
    void onSettingsMenuFAQClick();
    void onSettingsMenuContactUsClick();
    void onSettingsMenuMyDetailsClick();
    void onSettingsMenuMobileNumberClick();
    void onSettingsMenuTermsAndConditionsClick();
    void onSettingsRecipientSelected(RecipientModel recipient);
    void onUpdateSettingsNameAndCompany();

}
