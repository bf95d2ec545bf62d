/*
 * Marker view type for the contact screen; it adds nothing to MvpView.
 */
package com.dalberia.pps.ui.settings_contactus;

import com.dalberia.pps.ui.base.MvpView;

public interface SettingsContactUsMvpView extends MvpView {
}
