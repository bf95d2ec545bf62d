package com.dalberia.pps.ui.settings_my_details;

import com.dalberia.pps.ui.base.MvpView;

/**
 * Commands the my-details presenter can give its screen: close, open one of three edit screens, or
 * fill in the name and email text.
 */
public interface SettingsMyDetailsMvpView extends MvpView {

  void closeScreen();

  void navToMyDetailsName();

  void navToEmailScreen();
  void navToChangePasswordScreen();

  void setFullName(String userFullName);
  void setEmailAddress(String userEmailAddress);


}
