/*
 * Contract for the send-feedback screen; it adds no methods to MvpView.
 */
package com.dalberia.pps.ui.settings_sendfeekback;

import com.dalberia.pps.ui.base.MvpView;

public interface SettingsSendFeedbackMvpView extends MvpView {
}
