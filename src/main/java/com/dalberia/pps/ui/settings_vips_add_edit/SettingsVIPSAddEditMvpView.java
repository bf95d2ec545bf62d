/*
 * Contract the presenter uses to drive the add/edit screen. It covers setters and getters for the
 * name, number and recipient, switches for the menu icons and number editing, loading and retry
 * states, permission requests, and dialogs. The user's choices in those dialogs come back to the
 * presenter through its own callbacks. The getters return the fields' current text, so they
 * include any edits the user has made.
 */
package com.dalberia.pps.ui.settings_vips_add_edit;

import com.dalberia.pps.core.analytics.IAnalytics;
import com.dalberia.pps.ui.base.MvpView;

public interface SettingsVIPSAddEditMvpView extends MvpView {
    void setTitle(String title);

    void closeScreen();

    void showSaveIcon();

    void showDeleteIcon();

    void showErrorDialog(String errorGeneralEnd);

    void showOkDialog(String s);

    void setName(String value);

    void setNumber(String value);

    void setRecipient(String value);

    void disableNumberEdit();

    String getName();

    String getNumber();
    String getRecipient();

    void showConfirmDeleteVIP();

    void showConfirmAddedVIP();

    void setNumberRightIcon();

    void callFromMobile(String mobileNumber, IAnalytics analytics);

    void showCallOptions(String[] dialogValues, Integer[] disabledPositions, String personalized);

    void requestAccessToPhone();

    void showConfirmNumberOnOutboundCall(String title, String message, String hint, String prefill, String positiveText, String externalNumber);

    void showRecipientOptions(String[] values);

    void showReasonForPhoneAccess();

    void navToAppPermissionSettings();
}
