/*
 * Looks up the mobile-number screen's views by ID, stores them in the activity's fields, and
 * clears them again on unbind. The single-argument constructor searches the window's decor view,
 * so the content layout must already be set; every lookup is required and cast to the field's
 * type.
 */
package com.dalberia.pps.ui.settings_mobile_number;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomEditText;
import com.dalberia.pps.ui.components.CustomTextView;

public class SettingsMobileNumberActivity_ViewBinding implements Unbinder {
  private SettingsMobileNumberActivity target;

  public SettingsMobileNumberActivity_ViewBinding(SettingsMobileNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsMobileNumberActivity_ViewBinding(SettingsMobileNumberActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the ID is missing or its view
    // has the wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.mobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.mobileNumberEditText, "field 'mobileNumberEditText'", CustomEditText.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SettingsMobileNumberActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail with this exception instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.myToolbar = null;
    target.mobileNumberEditText = null;
    target.mainLayout = null;
  }
}
