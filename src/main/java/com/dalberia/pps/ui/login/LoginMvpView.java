/*
 * Contract the login presenter uses to drive its screen: navigation to the other screens, a
 * message dialog for each validation or account outcome, the progress dialog, and setters for the
 * two input fields. These methods come on top of the base MvpView ones.
 */
package com.dalberia.pps.ui.login;

import com.dalberia.pps.ui.base.MvpView;

public interface LoginMvpView extends MvpView {
    void navigateToIntroduction();

    void navigateToSignUp(String url);

    void navigateToForgotPassword();

    void navigateToDash();

    void showPleaseCheckConnectionPopup();

    void showToast(String message);

    void showEnterUserNameMsg();

    void showInvalidEmailAddressMsg();

    void showEnterPasswordMsg();

    void showInvalidCredMsg();

    void showLoginDialog();

    void hideLoginDialog();

    void clearLoginFields();

    void showWrongAppAccess(String msg, String appPackage);

    void showNonPPSUserErrorMessage();

    void setUsername(String username);

    void setPassword(String password);

    void showOnHoldMsg();

    void showSuspendedMsg();
}
