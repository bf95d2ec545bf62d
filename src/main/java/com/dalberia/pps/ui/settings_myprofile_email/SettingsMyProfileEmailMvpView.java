/*
 * Calls the presenter makes on the email screen: fill or read the field, close it, show an error,
 * set the title.
 */
package com.dalberia.pps.ui.settings_myprofile_email;

import com.dalberia.pps.ui.base.MvpView;

public interface SettingsMyProfileEmailMvpView extends MvpView {
    void setEmail(String email);
    String getEmail();
    void closeScreen();
    void showError(String error);
    void setTitle(String title);
}
