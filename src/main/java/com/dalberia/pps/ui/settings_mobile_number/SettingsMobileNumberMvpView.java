/*
 * Operations the mobile-number presenter needs from its screen: read and write the number, set the
 * title, show an error and close.
 */
package com.dalberia.pps.ui.settings_mobile_number;

import com.dalberia.pps.ui.base.MvpView;

public interface SettingsMobileNumberMvpView extends MvpView {

  void setMobileNumber(String mobileNumberString);

  String getMobileNumber();

  void closeScreen();

  void showError(String errorMessage);

  void setTitle(String title);

}
