/*
 * Commands the presenter sends to the contacts-permission screen: close it, ask for the
 * permission, or open settings.
 */
package com.dalberia.pps.ui.request_contacts;

import com.dalberia.pps.ui.base.MvpView;

public interface RequestContactsPermissionMvpView extends MvpView {
    void close();

    void requestPermission();

    void navigateToAppSettings();
}
