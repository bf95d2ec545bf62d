/*
 * Login screen that acts as the view half of a presenter pair. It collects the username and
 * password, forwards each user action to LoginPresenter, and exposes the display and navigation
 * methods the presenter calls back. onCreate injects the presenter, inflates the layout, binds the
 * views and attaches itself before wiring listeners; onDestroy detaches it. Validation, network
 * calls and result handling all live in the presenter, while this class only shows dialogs, toasts
 * and progress and starts other screens.
 */
package com.dalberia.pps.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomEditText;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.forgot_pass.ForgotPasswordActivity;
import com.dalberia.pps.ui.introduction.IntroductionActivity;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.util.DialogFactory;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginMvpView {


    /**
     * Filled by the activity component in onCreate and null before that call.
     */
    @Inject
    LoginPresenter loginPresenter;

    @BindView(R.id.login_top_logo)
    ImageView loginTopLogo;

    @BindView(R.id.login_log_in_button)
    CustomButton loginLogInButton;

    @BindView(R.id.login_username)
    CustomEditText loginUsername;

    @BindView(R.id.login_password)
    CustomEditText loginPassword;

    @BindView(R.id.login_forgot_password_button)
    CustomButton loginForgotPasswordButton;

    @BindView(R.id.login_croll_view)
    ScrollView loginCrollView;

    @BindView(R.id.login_sign_up)
    CustomTextView loginSignUp;

    @BindView(R.id.login_back_button)
    Button loginBackButton;

    @BindView(R.id.show_password)
    CheckBox showPassword;

    /**
     * Created once in initialize and dropped in onDestroy; showLoginDialog and hideLoginDialog
     * reuse this one instance.
     */
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before attachView below, otherwise loginPresenter is still null.
        activityComponent().inject(this);
        setContentView(R.layout.activity_login);
        // Binding has to follow setContentView so the view ids exist in the inflated layout, and
        // initialize relies on every bound field being set.
        ButterKnife.bind(this);
        loginPresenter.attachView(this);
        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog = null;
        // Detaching lets the presenter drop this view and clear its pending Rx subscriptions.
        loginPresenter.detachView();
    }

    private void initialize() {
        progressDialog = DialogFactory.createMaterialProgressDialog(this, "logging in...");

        loginBackButton.setOnClickListener(view -> {
            loginPresenter.onNavigateToIntro();
        });

        loginSignUp.setOnClickListener(view -> {
            loginPresenter.onSignUpClick();
        });

        loginForgotPasswordButton.setOnClickListener(view -> {
            loginPresenter.onForgotPassClick();
        });

        // Both the button and the Enter key send the raw field text; the presenter does all the
        // checks, including for empty fields.
        loginLogInButton.setOnClickListener(view -> {
            loginPresenter.onLoginRequest(loginUsername.getText().toString(), loginPassword.getText().toString());
        });

        loginPassword.setOnKeyListener((view, keyCode, event) -> {
            // Only the key-down half of Enter triggers a request, so one press does not fire a
            // second time on key up.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                loginPresenter.onLoginRequest(loginUsername.getText().toString(), loginPassword.getText().toString());
            }
            // Returning false leaves the key event unconsumed, so the field's default key handling
            // still runs.
            return false;
        });

        showPassword.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // When checked, the label switches to offer hiding the password again.
            if (isChecked) {
                // Without the text class the password is shown as plain text
                loginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showPassword.setText(R.string.pass_hide);
            } else {
                // The text class combined with the password variation masks the input.
                loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showPassword.setText(R.string.pass_show);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes, the presenter may prefill the username from a saved value.
        loginPresenter.onResumed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        loginPresenter.onNavigateToIntro();
    }

    @Override
    public void navigateToIntroduction() {
        startActivity(new Intent(this, IntroductionActivity.class));
        // The navigations that call finish remove the login screen from the back stack; sign-up
        // does not, because it opens the link in another app.
        finish();
    }

    @Override
    public void navigateToSignUp(String signup_url) {
        // The URL comes from a string resource read by the presenter, and ACTION_VIEW hands it to
        // whatever app handles the link.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(signup_url));
        startActivity(browserIntent);
    }

    @Override
    public void navigateToForgotPassword() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
        finish();
    }

    @Override
    public void navigateToDash() {
        startActivity(new Intent(this, MainDashActivity.class));
        finish();
    }

    @Override
    public void showPleaseCheckConnectionPopup() {
        DialogFactory.createOkMaterialDialog(this, "Please check your connection and try again.").show();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEnterUserNameMsg() {
        DialogFactory.createOkMaterialDialog(this, "Please enter your Pocket Phone System login details to continue.").show();
    }

    @Override
    public void showInvalidEmailAddressMsg() {
        DialogFactory.createOkMaterialDialog(this, "Sorry, that email address doesn't look right. Please check and try again.").show();
    }

    @Override
    public void showEnterPasswordMsg() {
        DialogFactory.createOkMaterialDialog(this, "Please enter your Pocket Phone System login details to continue.").show();
    }

    @Override
    public void showInvalidCredMsg() {
        DialogFactory.createOkMaterialDialog(this, "Sorry, we couldn't find an account with those details. Please try again.").show();
    }

    /**
     * These three base-view states do nothing on this screen.
     */
    @Override
    public void showLoadingView() {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void showLoginDialog() {
        // Requires initialize to have run, because progressDialog is null before that and after
        // onDestroy.
        progressDialog.show();
    }

    @Override
    public void hideLoginDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void clearLoginFields() {
        loginUsername.setText("");
        loginPassword.setText("");
    }

    @Override
    public void showWrongAppAccess(String msg, String appPackage) {
        // The handler opens the store listing for appPackage through a market URI, and any
        // exception thrown by startActivity is caught so nothing further happens.
        DialogFactory.createCustomMaterialDialogTwoOptions(this, msg, "Download", "Close",
                (MaterialDialog dialog, DialogAction which) -> {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
                    } catch (Exception e) {
                    }
                }).show();
    }

    @Override
    public void showNonPPSUserErrorMessage() {
        DialogFactory.createOkMaterialDialog(this, "It looks like this Northwind account doesn't have Pocket Phone System. Please call us on 01632 960000 to find out more.").show();
    }

    @Override
    public void setUsername(String username) {
        // Called with a saved username from the presenter's onResumed; the password field is left
        // unchanged.
        loginUsername.setText(username);
    }

    @Override
    public void setPassword(String password) {
        loginPassword.setText(password);
    }

    @Override
    public void showOnHoldMsg() {
        // This overload takes a title and then a message.
        DialogFactory.createOkMaterialDialog(this, "Account On Hold", "Your Pocket Phone System account is currently on hold. Please call us on 01632 960000 for more information.").show();
    }

    @Override
    public void showSuspendedMsg() {
        DialogFactory.createOkMaterialDialog(this, "Account Closed", "Your Pocket Phone System account has now been closed. Please call us on 01632 960000 for more information.").show();
    }
}
