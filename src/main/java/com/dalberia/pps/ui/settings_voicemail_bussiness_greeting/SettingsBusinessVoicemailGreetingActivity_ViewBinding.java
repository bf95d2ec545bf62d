/*
 * Looks up each view field of the greeting activity by id, assigns it, and clears them all again
 * on unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. Every lookup is required, so a missing id or a view of the wrong
 * class fails during construction rather than at first use. unbind clears the target reference
 * first and then every field, so a second unbind throws.
 */
package com.dalberia.pps.ui.settings_voicemail_bussiness_greeting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class SettingsBusinessVoicemailGreetingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private SettingsBusinessVoicemailGreetingActivity target;

  public SettingsBusinessVoicemailGreetingActivity_ViewBinding(
    SettingsBusinessVoicemailGreetingActivity target) {
    // The decor view spans the whole window, so any id in the content set by setContentView is
    // found; this constructor must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsBusinessVoicemailGreetingActivity_ViewBinding(
    SettingsBusinessVoicemailGreetingActivity target, View source) {
    this.target = target;

    // The string names the field in the failure message. The class argument casts the found view,
    // so the layout must hold that type or a subtype at this id.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.voicemailGreetingTopTitle = Utils.findRequiredViewAsType(source, R.id.voicemail_greeting_top_title, "field 'voicemailGreetingTopTitle'", CustomTextView.class);
    target.voicemailGreetingMainActionButton = Utils.findRequiredViewAsType(source, R.id.voicemail_greeting_main_action_button, "field 'voicemailGreetingMainActionButton'", ImageButton.class);
    target.voicemailGreetingPlayButton = Utils.findRequiredViewAsType(source, R.id.voicemail_greeting_play_button, "field 'voicemailGreetingPlayButton'", ImageButton.class);
    target.voicemailGreetingProgressText = Utils.findRequiredViewAsType(source, R.id.voicemail_greeting_progress_text, "field 'voicemailGreetingProgressText'", TextView.class);
    target.voicemailGreetingProgressBar = Utils.findRequiredViewAsType(source, R.id.voicemail_greeting_progress_bar, "field 'voicemailGreetingProgressBar'", SeekBar.class);
    target.voicemailGreetingTotalDurationText = Utils.findRequiredViewAsType(source, R.id.voicemail_greeting_total_duration_text, "field 'voicemailGreetingTotalDurationText'", TextView.class);
    target.voicemailGreetingMiddleLayout = Utils.findRequiredViewAsType(source, R.id.voicemail_greeting_middle_layout, "field 'voicemailGreetingMiddleLayout'", LinearLayout.class);
    target.voicemailGreetingReRecord = Utils.findRequiredViewAsType(source, R.id.voicemail_greeting_re_record, "field 'voicemailGreetingReRecord'", CustomButton.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", NestedScrollView.class);
    target.activitySettingsBusinessGreeting = Utils.findRequiredViewAsType(source, R.id.activity_settings_business_greeting, "field 'activitySettingsBusinessGreeting'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.voicemailSound = Utils.findRequiredViewAsType(source, R.id.voicemail_sound, "field 'voicemailSound'", ImageButton.class);
    // guideFocusPoint is declared as a plain View, so no cast is needed and the untyped lookup is
    // used.
    target.guideFocusPoint = Utils.findRequiredView(source, R.id.guide_focus_point, "field 'guideFocusPoint'");
    target.guideFocusPointArrow = Utils.findRequiredViewAsType(source, R.id.guide_focus_point_arrow, "field 'guideFocusPointArrow'", ImageView.class);
    target.guideOverlayTitle = Utils.findRequiredViewAsType(source, R.id.guide_overlay_title, "field 'guideOverlayTitle'", CustomTextView.class);
    target.guideOverlayContent = Utils.findRequiredViewAsType(source, R.id.guide_overlay_content, "field 'guideOverlayContent'", CustomTextView.class);
    target.guideOk = Utils.findRequiredViewAsType(source, R.id.guide_ok, "field 'guideOk'", CustomButton.class);
    target.guideOverlay = Utils.findRequiredViewAsType(source, R.id.guide_overlay, "field 'guideOverlay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingsBusinessVoicemailGreetingActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails without touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes the check above fire on a second call.
    this.target = null;

    // After these assignments the activity holds no references to its view tree, so none of its
    // view-touching methods may run after unbind.
    target.toolbarTitle = null;
    target.myToolbar = null;
    target.voicemailGreetingTopTitle = null;
    target.voicemailGreetingMainActionButton = null;
    target.voicemailGreetingPlayButton = null;
    target.voicemailGreetingProgressText = null;
    target.voicemailGreetingProgressBar = null;
    target.voicemailGreetingTotalDurationText = null;
    target.voicemailGreetingMiddleLayout = null;
    target.voicemailGreetingReRecord = null;
    target.mainLayout = null;
    target.activitySettingsBusinessGreeting = null;
    target.progressBar = null;
    target.voicemailSound = null;
    target.guideFocusPoint = null;
    target.guideFocusPointArrow = null;
    target.guideOverlayTitle = null;
    target.guideOverlayContent = null;
    target.guideOk = null;
    target.guideOverlay = null;
  }
}
