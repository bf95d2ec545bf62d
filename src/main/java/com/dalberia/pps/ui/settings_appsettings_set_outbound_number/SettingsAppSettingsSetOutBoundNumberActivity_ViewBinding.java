/*
 * Looks up every view the screen's fields need, and clears them again. The one-argument
 * constructor uses the window's decor view as the root. It must therefore run after setContentView
 * has placed the layout. Each of the eight fields is filled by id and expected type.
 */
package com.dalberia.pps.ui.settings_appsettings_set_outbound_number;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;

public class SettingsAppSettingsSetOutBoundNumberActivity_ViewBinding implements Unbinder {
  private SettingsAppSettingsSetOutBoundNumberActivity target;

  public SettingsAppSettingsSetOutBoundNumberActivity_ViewBinding(
      SettingsAppSettingsSetOutBoundNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsAppSettingsSetOutBoundNumberActivity_ViewBinding(
      SettingsAppSettingsSetOutBoundNumberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view is
    // of another class. A layout change then fails at bind time rather than as a later null field.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.outboundNumberList = Utils.findRequiredViewAsType(source, R.id.outbound_number_list, "field 'outboundNumberList'", ListView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", CustomButton.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry, "field 'templateLoadRetry'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingsAppSettingsSetOutBoundNumberActivity target = this.target;
    // The first unbind sets target to null below, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.toolbarTitle = null;
    target.outboundNumberList = null;
    target.mainLayout = null;
    target.retryButton = null;
    target.retryLayout = null;
    target.loadingProgressBar = null;
    target.templateLoadRetry = null;
  }
}
