/*
 * Looks up each bound view of the email settings activity in a view tree and stores it in the
 * matching field, then clears those fields on unbind. The single-argument constructor searches the
 * window's decor view. A binding can be unbound once; a second call throws.
 */
package com.dalberia.pps.ui.settings_myprofile_email;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomEditText;
import com.dalberia.pps.ui.components.CustomTextView;

public class SettingsMyProfileEmailActivity_ViewBinding implements Unbinder {
  private SettingsMyProfileEmailActivity target;

  public SettingsMyProfileEmailActivity_ViewBinding(SettingsMyProfileEmailActivity target) {
    // Searching the decor view covers the whole window, toolbar included, and this only succeeds
    // after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsMyProfileEmailActivity_ViewBinding(SettingsMyProfileEmailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.toolbarTitle = Utils
        .findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils
        .findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.email = Utils
        .findRequiredViewAsType(source, R.id.email, "field 'email'", CustomEditText.class);
    target.mainLayout = Utils
        .findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", ScrollView.class);
    target.activitySettingsMyProfileEmail = Utils.findRequiredViewAsType(source,
        R.id.activity_settings_my_profile_email, "field 'activitySettingsMyProfileEmail'", RelativeLayout.class);
    target.retryButton = Utils
        .findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", CustomButton.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'",
        LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar,
        "field 'loadingProgressBar'", ProgressBar.class);
    target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry,
        "field 'templateLoadRetry'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target also marks whether the binding is live, since null means it has already been cleared.
    SettingsMyProfileEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbinding is done.
    target.toolbarTitle = null;
    target.myToolbar = null;
    target.email = null;
    target.mainLayout = null;
    target.activitySettingsMyProfileEmail = null;
    target.retryButton = null;
    target.retryLayout = null;
    target.loadingProgressBar = null;
    target.templateLoadRetry = null;
  }
}
