/*
 * Butter Knife binding for CallsFragment: its constructor looks up each @BindView field's id in
 * the inflated layout and assigns the matching view, and unbind sets every one of those fields
 * back to null. ButterKnife.bind in onCreateView creates this for the fragment.
 */
package com.dalberia.pps.ui.maindash.maindash_calls;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;

public class CallsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as cleared.
   */
  private CallsFragment target;

  public CallsFragment_ViewBinding(CallsFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field when the id is missing or the view has another type, so
    // every listed id must exist in fragment_calls.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.callsList = Utils.findRequiredViewAsType(source, R.id.calls_list, "field 'callsList'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", CustomButton.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry, "field 'templateLoadRetry'", RelativeLayout.class);
    target.emptyCallList = Utils.findRequiredViewAsType(source, R.id.empty_call_list, "field 'emptyCallList'", CustomTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.filterArea = Utils.findRequiredViewAsType(source, R.id.filter_area, "field 'filterArea'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CallsFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the object no longer references the fragment.
    this.target = null;

    target.toolbarTitle = null;
    target.myToolbar = null;
    target.callsList = null;
    target.mainLayout = null;
    target.retryButton = null;
    target.retryLayout = null;
    target.loadingProgressBar = null;
    target.templateLoadRetry = null;
    target.emptyCallList = null;
    target.refreshLayout = null;
    target.filterArea = null;
  }
}
