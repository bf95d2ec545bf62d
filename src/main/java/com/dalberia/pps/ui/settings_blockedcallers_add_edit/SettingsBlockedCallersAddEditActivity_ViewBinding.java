/*
 * ButterKnife binding that looks up each annotated view of the add/edit activity under a root view
 * and assigns it to the matching field. unbind later clears those fields.
 */
package com.dalberia.pps.ui.settings_blockedcallers_add_edit;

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

public class SettingsBlockedCallersAddEditActivity_ViewBinding implements Unbinder {
  private SettingsBlockedCallersAddEditActivity target;

  public SettingsBlockedCallersAddEditActivity_ViewBinding(SettingsBlockedCallersAddEditActivity target) {
    // Uses the window's decor view as root, so the lookups succeed only after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsBlockedCallersAddEditActivity_ViewBinding(SettingsBlockedCallersAddEditActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, raises an exception naming the field, so every
    // listed id must exist in the layout with that type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", NestedScrollView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", CustomButton.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry, "field 'templateLoadRetry'", RelativeLayout.class);
    target.blockedName = Utils.findRequiredViewAsType(source, R.id.blocked_name, "field 'blockedName'", CustomEditText.class);
    target.blockedNumber = Utils.findRequiredViewAsType(source, R.id.blocked_number, "field 'blockedNumber'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    SettingsBlockedCallersAddEditActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so this binding no longer refers to the
    // activity.
    this.target = null;

    target.toolbarTitle = null;
    target.myToolbar = null;
    target.mainLayout = null;
    target.retryButton = null;
    target.retryLayout = null;
    target.loadingProgressBar = null;
    target.templateLoadRetry = null;
    target.blockedName = null;
    target.blockedNumber = null;
  }
}
