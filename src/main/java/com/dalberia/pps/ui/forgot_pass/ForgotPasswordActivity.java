/*
 * Screen where the user asks for a password-reset email. It forwards button clicks, the enter key
 * and back presses to ForgotPasswordPresenter and shows the dialogs the presenter asks for.
 * onCreate must inject before attachView and bind views before initialize wires listeners onto
 * them. One cancelable progress dialog is built once and shown or hidden around the request, and
 * dismissing it tells the presenter to cancel.
 */
package com.dalberia.pps.ui.forgot_pass;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomEditText;
import com.dalberia.pps.ui.login.LoginActivity;
import com.dalberia.pps.util.DialogFactory;

import javax.inject.Inject;

/**
 * This is the activity that allows the user to request an email,
 * to reset their password.
 */
public class ForgotPasswordActivity extends BaseActivity
        implements ForgotPasswordMvpView
{

    @Inject
    ForgotPasswordPresenter forgotPasswordPresenter;

    @BindView(R.id.forgot_send_email_button)
    CustomButton forgotSendEmailButton;

    @BindView(R.id.forgot_username)
    CustomEditText forgotUsername;

    @BindView(R.id.forgot_back_button)
    CustomButton forgotBackButton;

    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills forgotPasswordPresenter; it must come before attachView below or the field is
        // still null.
        activityComponent().inject(this);
        setContentView(R.layout.activity_forgot_password);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        forgotPasswordPresenter.attachView(this);
        initialize();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            // Removing the listener first keeps this teardown dismiss from calling
            // onCancelOfProcessDialog.
            progressDialog.setOnDismissListener(null);
            progressDialog.dismiss();
        }
        super.onDestroy();
        // Detaching lets the presenter unsubscribe any request still pending.
        forgotPasswordPresenter.detachView();
    }

    private void initialize()
    {
        progressDialog = DialogFactory.createCancelableMaterialProgressDialog(this, "sending request...");
        // Any dismissal, such as the user cancelling, stops the pending request through the
        // presenter.
        progressDialog.setOnDismissListener(dialog -> forgotPasswordPresenter.onCancelOfProcessDialog());

        forgotBackButton.setOnClickListener(view -> forgotPasswordPresenter.onRequestNavigateToLogin());

        forgotSendEmailButton.setOnClickListener(view -> forgotPasswordPresenter.requestSendEmail(forgotUsername.getText().toString()));

        forgotUsername.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN counts, so one press of enter sends once, not again on key up;
            // returning false leaves the key to normal handling.
            if(event.getAction() == KeyEvent.ACTION_DOWN)
            {
                if(keyCode == KeyEvent.KEYCODE_ENTER)
                {
                    forgotPasswordPresenter.requestSendEmail(forgotUsername.getText().toString());
                }
            }
            return false;
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this activity and the presenter then opens the login
        // screen.
        forgotPasswordPresenter.onRequestNavigateToLogin();
    }

    @Override
    public void showView() {
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void showRetryView() {
    }

    @Override
    public void navigateToSignIn()
    {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so back from login does not return here.
        finish();
    }

    @Override
    public void showConfirmationPopUp()
    {
        // Dismissing this dialog makes the presenter send the user to sign-in.
        MaterialDialog popUpDialog = DialogFactory.createOkMaterialDialog(this, "If that email address matches an account, you will receive an email with a link to reset your password shortly.",dialog -> forgotPasswordPresenter.onDismissConfirmationDialog());

        popUpDialog.show();
    }

    @Override
    public void showEnterUsernameMsg()
    {
        MaterialDialog popUpDialog = DialogFactory.createOkMaterialDialog(this,"Please enter your email address.");
        popUpDialog.show();
    }

    @Override
    public void showEnterEnterValidEmailMsg()
    {
        MaterialDialog popUpDialog = DialogFactory.createOkMaterialDialog(this,"Sorry, that email address doesn’t look right. Please check and try again.");
        popUpDialog.show();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showPleaseCheckConnectionPopup()
    {
        MaterialDialog popUpDialog = DialogFactory.createOkMaterialDialog(this, "Please check your connection and try again.");

        popUpDialog.show();
    }

    @Override
    public void showProcessDialog()
    {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProcessDialog()
    {
        if (progressDialog != null) {
            // hide keeps the dialog for reuse and does not fire its dismiss listener, so ending a
            // request is not treated as a cancel.
            progressDialog.hide();
        }
    }


}
