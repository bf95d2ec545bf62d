/*
 * Binds NumberCallPathActivity's fields to views found under a root view and routes three of them
 * to its onClick method. The constructor looks up each id and fails, with a message naming the
 * field, if a view is missing or has the wrong type. It assigns each found view to the activity
 * and installs click listeners on close, save and retry. unbind reverses this by nulling the
 * fields and removing those listeners, and it may only run once.
 */
package com.dalberia.pps.ui.number_call_path;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;

public class NumberCallPathActivity_ViewBinding implements Unbinder {
  private NumberCallPathActivity target;

  /**
   * Views that were given listeners are kept here so unbind can remove those listeners after the
   * activity's fields are cleared.
   */
  private View numberCallPathCloseView;

  private View numberCallPathSaveView;

  private View retryButtonView;

  public NumberCallPathActivity_ViewBinding(NumberCallPathActivity target) {
    // Without an explicit root, the window's decor view is searched, which contains the content
    // view set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public NumberCallPathActivity_ViewBinding(final NumberCallPathActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the failure message names if this id is missing or cannot be
    // cast.
    view = Utils.findRequiredView(source, R.id.number_call_path_close, "field 'numberCallPathClose' and method 'onClick'");
    target.numberCallPathClose = Utils.castView(view, R.id.number_call_path_close, "field 'numberCallPathClose'", ImageView.class);
    numberCallPathCloseView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_call_path_save, "field 'numberCallPathSave' and method 'onClick'");
    target.numberCallPathSave = Utils.castView(view, R.id.number_call_path_save, "field 'numberCallPathSave'", CustomButton.class);
    numberCallPathSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numberCallPathList = Utils.findRequiredViewAsType(source, R.id.number_call_path_list, "field 'numberCallPathList'", RecyclerView.class);
    target.numberCallPathBottomContent = Utils.findRequiredViewAsType(source, R.id.number_call_path_bottom_content, "field 'numberCallPathBottomContent'", LinearLayout.class);
    target.activityNumberCallPath = Utils.findRequiredViewAsType(source, R.id.activity_number_call_path, "field 'activityNumberCallPath'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "field 'retryButton' and method 'onClick'");
    target.retryButton = Utils.castView(view, R.id.retry_button, "field 'retryButton'", CustomButton.class);
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry, "field 'templateLoadRetry'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CustomTextView.class);
    target.guideOverlayTitle = Utils.findRequiredViewAsType(source, R.id.guide_overlay_title, "field 'guideOverlayTitle'", CustomTextView.class);
    target.guideOverlayContent = Utils.findRequiredViewAsType(source, R.id.guide_overlay_content, "field 'guideOverlayContent'", CustomTextView.class);
    target.guideOk = Utils.findRequiredViewAsType(source, R.id.guide_ok, "field 'guideOk'", CustomButton.class);
    target.guideOverlay = Utils.findRequiredViewAsType(source, R.id.guide_overlay, "field 'guideOverlay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NumberCallPathActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberCallPathClose = null;
    target.numberCallPathSave = null;
    target.numberCallPathList = null;
    target.numberCallPathBottomContent = null;
    target.activityNumberCallPath = null;
    target.mainLayout = null;
    target.retryButton = null;
    target.retryLayout = null;
    target.loadingProgressBar = null;
    target.templateLoadRetry = null;
    target.name = null;
    target.guideOverlayTitle = null;
    target.guideOverlayContent = null;
    target.guideOk = null;
    target.guideOverlay = null;

    // Removing the listeners means these views no longer hold references back to the activity
    // through their callbacks.
    numberCallPathCloseView.setOnClickListener(null);
    numberCallPathCloseView = null;
    numberCallPathSaveView.setOnClickListener(null);
    numberCallPathSaveView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
