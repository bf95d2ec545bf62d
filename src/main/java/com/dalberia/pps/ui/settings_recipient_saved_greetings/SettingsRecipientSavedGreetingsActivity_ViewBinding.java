/*
 * Fills the activity's ten view fields from its layout and clears them on unbind. The one-argument
 * constructor uses the window's decor view as the root, so it only finds views once setContentView
 * has run. Each lookup fails with an exception naming the field if the id is missing or the view
 * has another type. unbind nulls every field and forgets the activity, so a second call throws.
 */
package com.dalberia.pps.ui.settings_recipient_saved_greetings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;

public class SettingsRecipientSavedGreetingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it to reject a second call.
   */
  private SettingsRecipientSavedGreetingsActivity target;

  public SettingsRecipientSavedGreetingsActivity_ViewBinding(
      SettingsRecipientSavedGreetingsActivity target) {
    // Delegates with the decor view, which holds the whole content hierarchy, including the
    // toolbar.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsRecipientSavedGreetingsActivity_ViewBinding(
      SettingsRecipientSavedGreetingsActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when a lookup fails.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", NestedScrollView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", CustomButton.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry, "field 'templateLoadRetry'", RelativeLayout.class);
    target.customerGreetingsList = Utils.findRequiredViewAsType(source, R.id.customer_greetings_list, "field 'customerGreetingsList'", RecyclerView.class);
    target.standardGreetingsList = Utils.findRequiredViewAsType(source, R.id.standard_greetings_list, "field 'standardGreetingsList'", RecyclerView.class);
    target.recordGreetingsHeader = Utils.findRequiredViewAsType(source, R.id.record_greetings_header, "field 'recordGreetingsHeader'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    SettingsRecipientSavedGreetingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the null check above rejects any later call.
    this.target = null;

    // After unbind the activity's view fields are null, so any later use of them throws
    // NullPointerException.
    target.toolbarTitle = null;
    target.myToolbar = null;
    target.mainLayout = null;
    target.retryButton = null;
    target.retryLayout = null;
    target.loadingProgressBar = null;
    target.templateLoadRetry = null;
    target.customerGreetingsList = null;
    target.standardGreetingsList = null;
    target.recordGreetingsHeader = null;
  }
}
