/*
 * Connects the activity's @BindView fields to the views in its inflated layout and releases them
 * again. The one-argument constructor searches under the window's decor view, so setContentView
 * must already have run. The second constructor finds each required view by id and casts it to the
 * field's type. unbind clears the same set of fields exactly once. Every annotated field in the
 * activity needs a matching line in both places.
 */
package com.dalberia.pps.ui.settings_my_details_name;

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

public class SettingsMyDetailsNameActivity_ViewBinding implements Unbinder {
  private SettingsMyDetailsNameActivity target;

  public SettingsMyDetailsNameActivity_ViewBinding(SettingsMyDetailsNameActivity target) {
    // The decor view is the window's root, so every id in the activity's content can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsMyDetailsNameActivity_ViewBinding(SettingsMyDetailsNameActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that failure's message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.myDetailsNameFirstName = Utils.findRequiredViewAsType(source, R.id.my_details_name_first_name, "field 'myDetailsNameFirstName'", CustomEditText.class);
    target.myDetailsNameLastName = Utils.findRequiredViewAsType(source, R.id.my_details_name_last_name, "field 'myDetailsNameLastName'", CustomEditText.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", ScrollView.class);
    target.activitySettingsMyDetailsName = Utils.findRequiredViewAsType(source, R.id.activity_settings_my_details_name, "field 'activitySettingsMyDetailsName'", RelativeLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", CustomButton.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry, "field 'templateLoadRetry'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingsMyDetailsNameActivity target = this.target;
    // A second unbind fails fast with an exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.toolbarTitle = null;
    target.myToolbar = null;
    target.myDetailsNameFirstName = null;
    target.myDetailsNameLastName = null;
    target.mainLayout = null;
    target.activitySettingsMyDetailsName = null;
    target.retryButton = null;
    target.retryLayout = null;
    target.loadingProgressBar = null;
    target.templateLoadRetry = null;
  }
}
