/*
 * Operations the presenter calls on the screen: set the title, close, and show an error dialog.
 */
package com.dalberia.pps.ui.settings_recipient_settings_label_color;

import com.dalberia.pps.ui.base.MvpView;

public interface SettingsRecipientSettingsLabelColorMvpView extends MvpView {

    void setToolbarTitle(String title);

    void closeScreen();

    void showErrorDialog(String error);
}
