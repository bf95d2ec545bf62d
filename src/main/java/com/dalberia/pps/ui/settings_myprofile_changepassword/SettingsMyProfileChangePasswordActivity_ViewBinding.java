/*
 * Finds each of the activity's thirteen bound views in a source view, assigns them to the matching
 * fields, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as its source, so it has to run after the layout is set or the lookups fail.
 * findRequiredViewAsType throws when an id is absent or its view has the wrong type, and the
 * quoted field name goes into that error message. The target reference doubles as the
 * bound/unbound flag.
 */
package com.dalberia.pps.ui.settings_myprofile_changepassword;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomEditText;
import com.dalberia.pps.ui.components.CustomTextView;

public class SettingsMyProfileChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, which marks the bindings as cleared.
   */
  private SettingsMyProfileChangePasswordActivity target;

  public SettingsMyProfileChangePasswordActivity_ViewBinding(
      SettingsMyProfileChangePasswordActivity target) {
    // The decor view holds the whole window hierarchy, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsMyProfileChangePasswordActivity_ViewBinding(
      SettingsMyProfileChangePasswordActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type; a view of another class under the same id
    // fails here instead of later.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.myDetailsChangePasswordOldPassword = Utils.findRequiredViewAsType(source, R.id.my_details_change_password_old_password, "field 'myDetailsChangePasswordOldPassword'", CustomEditText.class);
    target.myDetailsChangePasswordNewPassword = Utils.findRequiredViewAsType(source, R.id.my_details_change_password_new_password, "field 'myDetailsChangePasswordNewPassword'", CustomEditText.class);
    target.myDetailsChangePasswordConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.my_details_change_password_confirm_new_password, "field 'myDetailsChangePasswordConfirmNewPassword'", CustomEditText.class);
    target.myDetailsChangePasswordLink = Utils.findRequiredViewAsType(source, R.id.my_details_change_password_link, "field 'myDetailsChangePasswordLink'", CustomTextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", NestedScrollView.class);
    target.activitySettingsMyProfileChangePassword = Utils.findRequiredViewAsType(source, R.id.activity_settings_my_profile_change_password, "field 'activitySettingsMyProfileChangePassword'", RelativeLayout.class);
    target.newPasswordSection = Utils.findRequiredViewAsType(source, R.id.new_password_section, "field 'newPasswordSection'", LinearLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", CustomButton.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry, "field 'templateLoadRetry'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingsMyProfileChangePasswordActivity target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a failure partway through still leaves the binder
    // marked as unbound.
    this.target = null;

    // Nulling every field means the activity no longer holds its views after unbind, and any later
    // use of them fails with a NullPointerException.
    target.toolbarTitle = null;
    target.myToolbar = null;
    target.myDetailsChangePasswordOldPassword = null;
    target.myDetailsChangePasswordNewPassword = null;
    target.myDetailsChangePasswordConfirmNewPassword = null;
    target.myDetailsChangePasswordLink = null;
    target.mainLayout = null;
    target.activitySettingsMyProfileChangePassword = null;
    target.newPasswordSection = null;
    target.retryButton = null;
    target.retryLayout = null;
    target.loadingProgressBar = null;
    target.templateLoadRetry = null;
  }
}
