/*
 * Binds the fourteen views of the my-details screen to the activity's fields by ID and sets them
 * to null again on unbind. Building the binding from the activity alone searches its window decor
 * view, so setContentView must run first. Every lookup is required, so a layout that lacks any of
 * these IDs, or holds one with a different type, fails at bind time rather than later.
 */
package com.dalberia.pps.ui.settings_my_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;

public class SettingsMyDetailsActivity_ViewBinding implements Unbinder {
  private SettingsMyDetailsActivity target;

  public SettingsMyDetailsActivity_ViewBinding(SettingsMyDetailsActivity target) {
    // The decor view is the root of the whole window, so both the toolbar IDs and the content IDs
    // can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsMyDetailsActivity_ViewBinding(SettingsMyDetailsActivity target, View source) {
    this.target = target;

    // The string names the field in the error thrown if the ID is absent or its view cannot be
    // cast to the class given last.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.customTextView = Utils.findRequiredViewAsType(source, R.id.customTextView, "field 'customTextView'", CustomTextView.class);
    target.myDetailsFullName = Utils.findRequiredViewAsType(source, R.id.my_details_full_name, "field 'myDetailsFullName'", CustomTextView.class);
    target.settingsMyDetailsNameRipple = Utils.findRequiredViewAsType(source, R.id.settings_my_details_name_ripple, "field 'settingsMyDetailsNameRipple'", MaterialRippleLayout.class);
    target.settingsMyDetailsEmailRipple = Utils.findRequiredViewAsType(source, R.id.settings_my_details_email_ripple, "field 'settingsMyDetailsEmailRipple'", MaterialRippleLayout.class);
    target.myDetailsEmail = Utils.findRequiredViewAsType(source, R.id.my_details_email, "field 'myDetailsEmail'", CustomTextView.class);
    target.settingsMyDetailsChangePasswordRipple = Utils.findRequiredViewAsType(source, R.id.settings_my_details_change_password_ripple, "field 'settingsMyDetailsChangePasswordRipple'", MaterialRippleLayout.class);
    // main_layout must be a NestedScrollView here, unlike the ScrollView the mobile-number screen
    // expects for the same ID, because each binding casts against its own layout.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", NestedScrollView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", CustomButton.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry, "field 'templateLoadRetry'", RelativeLayout.class);
    target.activitySettingsMyDetails = Utils.findRequiredViewAsType(source, R.id.activity_settings_my_details, "field 'activitySettingsMyDetails'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingsMyDetailsActivity target = this.target;
    // target is cleared first, so a second unbind throws this exception rather than repeating the
    // nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views; using them after
    // unbind gives a NullPointerException.
    target.toolbarTitle = null;
    target.myToolbar = null;
    target.customTextView = null;
    target.myDetailsFullName = null;
    target.settingsMyDetailsNameRipple = null;
    target.settingsMyDetailsEmailRipple = null;
    target.myDetailsEmail = null;
    target.settingsMyDetailsChangePasswordRipple = null;
    target.mainLayout = null;
    target.retryButton = null;
    target.retryLayout = null;
    target.loadingProgressBar = null;
    target.templateLoadRetry = null;
    target.activitySettingsMyDetails = null;
  }
}
