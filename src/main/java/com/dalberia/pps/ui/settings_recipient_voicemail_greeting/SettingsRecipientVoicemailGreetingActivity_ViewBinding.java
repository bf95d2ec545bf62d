/*
 * Binds the activity's view fields to the views in its layout and clears them again. Each field is
 * found by its resource id and cast to its declared type. The field's name is passed along to be
 * used in the error when a view is missing or has another type. unbind works only once: it clears
 * its own target first and then nulls every view field on the activity.
 */
package com.dalberia.pps.ui.settings_recipient_voicemail_greeting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;

public class SettingsRecipientVoicemailGreetingActivity_ViewBinding implements Unbinder {
  private SettingsRecipientVoicemailGreetingActivity target;

  public SettingsRecipientVoicemailGreetingActivity_ViewBinding(
      SettingsRecipientVoicemailGreetingActivity target) {
    // Searches the window's decor view, so the activity's content must already be set, or the
    // required lookups fail. The activity calls ButterKnife.bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsRecipientVoicemailGreetingActivity_ViewBinding(
      SettingsRecipientVoicemailGreetingActivity target, View source) {
    this.target = target;

    // Lookups are required: a missing view, or one of the wrong class, stops binding with an
    // exception that names the field, rather than leaving the field null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", NestedScrollView.class);
    target.activitySettingsRecipient = Utils.findRequiredViewAsType(source, R.id.activity_settings_recipient, "field 'activitySettingsRecipient'", RelativeLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", CustomButton.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry, "field 'templateLoadRetry'", RelativeLayout.class);
    target.savedGreetings = Utils.findRequiredViewAsType(source, R.id.saved_greetings, "field 'savedGreetings'", CustomTextView.class);
    target.voicemailGreetingTopTitle = Utils.findRequiredViewAsType(source, R.id.voicemail_greeting_top_title, "field 'voicemailGreetingTopTitle'", CustomTextView.class);
    target.voicemailGreetingMainActionButton = Utils.findRequiredViewAsType(source, R.id.voicemail_greeting_main_action_button, "field 'voicemailGreetingMainActionButton'", ImageButton.class);
    target.voiceVisualizer = Utils.findRequiredViewAsType(source, R.id.voice_visualizer, "field 'voiceVisualizer'", ProgressBar.class);
    target.voicemailGreetingPlayButton = Utils.findRequiredViewAsType(source, R.id.voicemail_greeting_play_button, "field 'voicemailGreetingPlayButton'", ImageButton.class);
    target.voicemailGreetingProgressText = Utils.findRequiredViewAsType(source, R.id.voicemail_greeting_progress_text, "field 'voicemailGreetingProgressText'", TextView.class);
    target.voicemailGreetingProgressBar = Utils.findRequiredViewAsType(source, R.id.voicemail_greeting_progress_bar, "field 'voicemailGreetingProgressBar'", SeekBar.class);
    target.voicemailGreetingTotalDurationText = Utils.findRequiredViewAsType(source, R.id.voicemail_greeting_total_duration_text, "field 'voicemailGreetingTotalDurationText'", TextView.class);
    target.voicemailGreetingMiddleLayout = Utils.findRequiredViewAsType(source, R.id.voicemail_greeting_middle_layout, "field 'voicemailGreetingMiddleLayout'", LinearLayout.class);
    target.voicemailGreetingRecordNewGreeting = Utils.findRequiredViewAsType(source, R.id.voicemail_greeting_record_new_greeting, "field 'voicemailGreetingRecordNewGreeting'", CustomButton.class);
    target.voicemailSound = Utils.findRequiredViewAsType(source, R.id.voicemail_sound, "field 'voicemailSound'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this binding's reference cleared before any field is
    // touched. A second unbind then throws instead of running twice.
    SettingsRecipientVoicemailGreetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they can be reclaimed
    // after unbind.
    target.toolbarTitle = null;
    target.myToolbar = null;
    target.mainLayout = null;
    target.activitySettingsRecipient = null;
    target.retryButton = null;
    target.retryLayout = null;
    target.loadingProgressBar = null;
    target.templateLoadRetry = null;
    target.savedGreetings = null;
    target.voicemailGreetingTopTitle = null;
    target.voicemailGreetingMainActionButton = null;
    target.voiceVisualizer = null;
    target.voicemailGreetingPlayButton = null;
    target.voicemailGreetingProgressText = null;
    target.voicemailGreetingProgressBar = null;
    target.voicemailGreetingTotalDurationText = null;
    target.voicemailGreetingMiddleLayout = null;
    target.voicemailGreetingRecordNewGreeting = null;
    target.voicemailSound = null;
  }
}
