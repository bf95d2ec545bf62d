/*
 * Looks up the three views of ForgotPasswordActivity by id, assigns them to its fields, and nulls
 * them again on unbind.
 */
package com.dalberia.pps.ui.forgot_pass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomEditText;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Without a source view it searches the window's decor view, the whole view tree of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not of the given type.
    target.forgotSendEmailButton = Utils.findRequiredViewAsType(source, R.id.forgot_send_email_button, "field 'forgotSendEmailButton'", CustomButton.class);
    target.forgotUsername = Utils.findRequiredViewAsType(source, R.id.forgot_username, "field 'forgotUsername'", CustomEditText.class);
    target.forgotBackButton = Utils.findRequiredViewAsType(source, R.id.forgot_back_button, "field 'forgotBackButton'", CustomButton.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgotSendEmailButton = null;
    target.forgotUsername = null;
    target.forgotBackButton = null;
  }
}
