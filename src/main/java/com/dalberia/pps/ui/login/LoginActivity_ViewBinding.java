/*
 * ButterKnife binding for LoginActivity. The constructor looks up each bound view by id in the
 * given root and assigns it to the matching activity field, failing if a view is missing or has
 * the wrong type. unbind then sets every one of those fields back to null. The one-argument
 * constructor uses the activity window's decor view as the root.
 */
package com.dalberia.pps.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomEditText;
import com.dalberia.pps.ui.components.CustomTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and also serves as the flag that bindings are still
   * in place.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The string names the field in the error thrown when the id is absent or the view cannot be
    // cast.
    target.loginTopLogo = Utils.findRequiredViewAsType(source, R.id.login_top_logo, "field 'loginTopLogo'", ImageView.class);
    target.loginLogInButton = Utils.findRequiredViewAsType(source, R.id.login_log_in_button, "field 'loginLogInButton'", CustomButton.class);
    target.loginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'loginUsername'", CustomEditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", CustomEditText.class);
    target.loginForgotPasswordButton = Utils.findRequiredViewAsType(source, R.id.login_forgot_password_button, "field 'loginForgotPasswordButton'", CustomButton.class);
    target.loginCrollView = Utils.findRequiredViewAsType(source, R.id.login_croll_view, "field 'loginCrollView'", ScrollView.class);
    target.loginSignUp = Utils.findRequiredViewAsType(source, R.id.login_sign_up, "field 'loginSignUp'", CustomTextView.class);
    target.loginBackButton = Utils.findRequiredViewAsType(source, R.id.login_back_button, "field 'loginBackButton'", Button.class);
    target.showPassword = Utils.findRequiredViewAsType(source, R.id.show_password, "field 'showPassword'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first means the binder no longer holds the activity.
    this.target = null;

    target.loginTopLogo = null;
    target.loginLogInButton = null;
    target.loginUsername = null;
    target.loginPassword = null;
    target.loginForgotPasswordButton = null;
    target.loginCrollView = null;
    target.loginSignUp = null;
    target.loginBackButton = null;
    target.showPassword = null;
  }
}
