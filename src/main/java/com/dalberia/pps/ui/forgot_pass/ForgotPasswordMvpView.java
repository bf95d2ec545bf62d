/*
 * Lists what the forgot-password screen must offer its presenter: navigation to sign-in, closing,
 * the message pop-ups, and showing or hiding the progress dialog.
 */
package com.dalberia.pps.ui.forgot_pass;

import com.dalberia.pps.ui.base.MvpView;

public interface ForgotPasswordMvpView extends MvpView {
    void navigateToSignIn();

    void showConfirmationPopUp();

    void closeScreen();

    void showEnterUsernameMsg();

    void showEnterEnterValidEmailMsg();

    void showPleaseCheckConnectionPopup();

    void showProcessDialog();

    void hideProcessDialog();
}
