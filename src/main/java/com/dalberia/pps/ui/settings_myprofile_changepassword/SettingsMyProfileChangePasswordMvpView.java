/*
 * Lists the calls the change-password presenter makes on its screen, from setting titles and text
 * to dialogs, navigation and closing.
 */
package com.dalberia.pps.ui.settings_myprofile_changepassword;

import com.dalberia.pps.ui.base.MvpView;

public interface SettingsMyProfileChangePasswordMvpView extends MvpView {

    public void setTitle(String title);

    public void setLinkText(String text);

    public void navToWebsite(String url);

    public void closeScreen();

    public void showErrorDialog(String message);

    public void showSuccessDialog(String message);

    public void showSaveIcon();

    public void showNewPasswordSection();

}
