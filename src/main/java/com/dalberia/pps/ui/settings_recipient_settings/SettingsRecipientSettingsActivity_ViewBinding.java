/*
 * Finds each bound view in the activity's layout and assigns it to the matching package-private
 * field, then clears those fields on unbind. The one-argument constructor searches the window's
 * decor view, so it must run after setContentView. Each lookup throws if the id is missing or the
 * view has another type, naming the field in the message. unbind may run only once: it nulls its
 * own target first and throws IllegalStateException on a second call.
 */
package com.dalberia.pps.ui.settings_recipient_settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;

public class SettingsRecipientSettingsActivity_ViewBinding implements Unbinder {
  private SettingsRecipientSettingsActivity target;

  public SettingsRecipientSettingsActivity_ViewBinding(SettingsRecipientSettingsActivity target) {
    // The decor view contains the content set by setContentView, so every id is found through it.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsRecipientSettingsActivity_ViewBinding(SettingsRecipientSettingsActivity target,
      View source) {
    this.target = target;

    // The description string appears only in the exception message when the view is missing or of
    // the wrong class.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.settingsRecipientVoicemailGreetingRipple = Utils.findRequiredViewAsType(source, R.id.settings_recipient_voicemail_greeting_ripple, "field 'settingsRecipientVoicemailGreetingRipple'", MaterialRippleLayout.class);
    target.appNotificationsSwitch = Utils.findRequiredViewAsType(source, R.id.app_notifications_switch, "field 'appNotificationsSwitch'", SwitchCompat.class);
    target.emailNotificationsSwitch = Utils.findRequiredViewAsType(source, R.id.email_notifications_switch, "field 'emailNotificationsSwitch'", SwitchCompat.class);
    target.textNotificationsSwitch = Utils.findRequiredViewAsType(source, R.id.text_notifications_switch, "field 'textNotificationsSwitch'", SwitchCompat.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", NestedScrollView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", CustomButton.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry, "field 'templateLoadRetry'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingsRecipientSettingsActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.toolbarTitle = null;
    target.myToolbar = null;
    target.settingsRecipientVoicemailGreetingRipple = null;
    target.appNotificationsSwitch = null;
    target.emailNotificationsSwitch = null;
    target.textNotificationsSwitch = null;
    target.mainLayout = null;
    target.retryButton = null;
    target.retryLayout = null;
    target.loadingProgressBar = null;
    target.templateLoadRetry = null;
  }
}
