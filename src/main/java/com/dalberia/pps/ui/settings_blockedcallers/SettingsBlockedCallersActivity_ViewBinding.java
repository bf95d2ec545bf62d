/*
 * Looks up the activity's thirteen bound views and assigns each one to its field, failing at once
 * if any id is missing or has the wrong type. unbind clears the same fields and drops the activity
 * reference. A second unbind call throws.
 */
package com.dalberia.pps.ui.settings_blockedcallers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;

public class SettingsBlockedCallersActivity_ViewBinding implements Unbinder {
  private SettingsBlockedCallersActivity target;

  public SettingsBlockedCallersActivity_ViewBinding(SettingsBlockedCallersActivity target) {
    // The one-argument form searches the window's decor view, which holds the content view, so it
    // works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsBlockedCallersActivity_ViewBinding(SettingsBlockedCallersActivity target,
                                                    View source) {
    this.target = target;

    // Each required lookup throws with the quoted field description when the id is absent, so a
    // layout mismatch fails here and not at first use.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", CustomButton.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry, "field 'templateLoadRetry'", RelativeLayout.class);
    target.activitySettingsVips = Utils.findRequiredViewAsType(source, R.id.activity_settings_vips, "field 'activitySettingsVips'", RelativeLayout.class);
    target.blockedCallersList = Utils.findRequiredViewAsType(source, R.id.blocked_callers_list, "field 'blockedCallersList'", RecyclerView.class);
    target.guideOk = Utils.findRequiredViewAsType(source, R.id.guide_ok, "field 'guideOk'", CustomButton.class);
    target.guideOverlay = Utils.findRequiredViewAsType(source, R.id.guide_overlay, "field 'guideOverlay'", RelativeLayout.class);
    target.guideOverlayTitle = Utils.findRequiredViewAsType(source, R.id.guide_overlay_title, "field 'guideOverlayTitle'", CustomTextView.class);
    target.guideOverlayContent = Utils.findRequiredViewAsType(source, R.id.guide_overlay_content, "field 'guideOverlayContent'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    SettingsBlockedCallersActivity target = this.target;
    // this.target is nulled on the first call, so a repeat call lands on this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.myToolbar = null;
    target.mainLayout = null;
    target.retryButton = null;
    target.retryLayout = null;
    target.loadingProgressBar = null;
    target.templateLoadRetry = null;
    target.activitySettingsVips = null;
    target.blockedCallersList = null;
    target.guideOk = null;
    target.guideOverlay = null;
    target.guideOverlayTitle = null;
    target.guideOverlayContent = null;
  }
}
