/*
 * Looks up each bound view of the activity by ID under a root view and assigns it to the matching
 * field, then clears those fields on unbind. Each lookup uses ButterKnife's
 * findRequiredViewAsType, which throws an exception naming the field if the ID is absent or the
 * view has a different type. The layout must therefore contain every ID with a compatible class,
 * and it must be set before binding.
 */
package com.dalberia.pps.ui.settings_vips_add_edit;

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

public class SettingsVIPSAddEditActivity_ViewBinding implements Unbinder {
  private SettingsVIPSAddEditActivity target;

  public SettingsVIPSAddEditActivity_ViewBinding(SettingsVIPSAddEditActivity target) {
    // The root is the window's decor view, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsVIPSAddEditActivity_ViewBinding(SettingsVIPSAddEditActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", CustomEditText.class);
    target.vipNumber = Utils.findRequiredViewAsType(source, R.id.vip_number, "field 'vipNumber'", CustomEditText.class);
    target.vipNumberRo = Utils.findRequiredViewAsType(source, R.id.vip_number_ro, "field 'vipNumberRo'", CustomTextView.class);
    target.vipNumberRoContainer = Utils.findRequiredViewAsType(source, R.id.vip_number_ro_container, "field 'vipNumberRoContainer'", LinearLayout.class);
    target.vipRecipient = Utils.findRequiredViewAsType(source, R.id.vip_recipient, "field 'vipRecipient'", CustomTextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", NestedScrollView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", CustomButton.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry, "field 'templateLoadRetry'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingsVIPSAddEditActivity target = this.target;
    // unbind works only once; target is cleared first, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to every bound view.
    target.toolbarTitle = null;
    target.myToolbar = null;
    target.vipName = null;
    target.vipNumber = null;
    target.vipNumberRo = null;
    target.vipNumberRoContainer = null;
    target.vipRecipient = null;
    target.mainLayout = null;
    target.retryButton = null;
    target.retryLayout = null;
    target.loadingProgressBar = null;
    target.templateLoadRetry = null;
  }
}
