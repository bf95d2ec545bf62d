/*
 * Lists what the name-editing presenter can do to the screen: read and fill the two name fields,
 * show an error message, and close the screen.
 */
package com.dalberia.pps.ui.settings_my_details_name;

import com.dalberia.pps.ui.base.MvpView;

public interface SettingsMyDetailsNameMvpView extends MvpView
{
    void closeScreen();
    void setFirstName(String firstName);
    void setLastName(String lastName);
    String getFirstName();
    String getLastName();
    void showErrorDialog(String message);
}
