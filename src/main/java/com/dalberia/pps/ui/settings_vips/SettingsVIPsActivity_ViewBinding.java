/*
 * Binds and releases the thirteen view fields of SettingsVIPsActivity by resource id. The
 * one-argument constructor, reached when ButterKnife.bind is given the activity, uses the window's
 * decor view as the root. The two-argument constructor looks up each id under the given root and
 * casts the view to the field's declared type. unbind clears the stored target and then sets every
 * field to null, so the views can no longer be reached through the activity.
 */
package com.dalberia.pps.ui.settings_vips;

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

public class SettingsVIPsActivity_ViewBinding implements Unbinder {
  private SettingsVIPsActivity target;

  public SettingsVIPsActivity_ViewBinding(SettingsVIPsActivity target) {
    // The decor view is the window's top-level view, so lookups cover the toolbar as well as the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsVIPsActivity_ViewBinding(SettingsVIPsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type; the quoted
    // field name identifies the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.vipCallersList = Utils.findRequiredViewAsType(source, R.id.vip_callers_list, "field 'vipCallersList'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", CustomButton.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry, "field 'templateLoadRetry'", RelativeLayout.class);
    target.activitySettingsVips = Utils.findRequiredViewAsType(source, R.id.activity_settings_vips, "field 'activitySettingsVips'", RelativeLayout.class);
    target.guideOk = Utils.findRequiredViewAsType(source, R.id.guide_ok, "field 'guideOk'", CustomButton.class);
    target.guideOverlay = Utils.findRequiredViewAsType(source, R.id.guide_overlay, "field 'guideOverlay'", RelativeLayout.class);
    target.guideOverlayTitle = Utils.findRequiredViewAsType(source, R.id.guide_overlay_title, "field 'guideOverlayTitle'", CustomTextView.class);
    target.guideOverlayContent = Utils.findRequiredViewAsType(source, R.id.guide_overlay_content, "field 'guideOverlayContent'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    SettingsVIPsActivity target = this.target;
    // Clearing target before nulling the fields makes unbind work only once: a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.myToolbar = null;
    target.vipCallersList = null;
    target.mainLayout = null;
    target.retryButton = null;
    target.retryLayout = null;
    target.loadingProgressBar = null;
    target.templateLoadRetry = null;
    target.activitySettingsVips = null;
    target.guideOk = null;
    target.guideOverlay = null;
    target.guideOverlayTitle = null;
    target.guideOverlayContent = null;
  }
}
