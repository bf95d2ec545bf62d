/*
 * Connects MessagesFragment's eleven view fields to the inflated layout and clears them again, as
 * the Butter Knife Unbinder that pairs with the fragment's ButterKnife.bind call. The constructor
 * looks up each view by id with findRequiredViewAsType, which fails when a view is missing or of
 * another type, and names the field in the error message. unbind nulls the same fields and the
 * target reference, and a second call throws IllegalStateException.
 */
package com.dalberia.pps.ui.maindash.maindash_messages;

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

public class MessagesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it is what makes a repeated unbind
   * detectable.
   */
  private MessagesFragment target;

  public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.messagesList = Utils.findRequiredViewAsType(source, R.id.messages_list, "field 'messagesList'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", CustomButton.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry, "field 'templateLoadRetry'", RelativeLayout.class);
    target.emptyMessagesList = Utils.findRequiredViewAsType(source, R.id.empty_messages_list, "field 'emptyMessagesList'", CustomTextView.class);
    target.filterArea = Utils.findRequiredViewAsType(source, R.id.filter_area, "field 'filterArea'", CustomTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessagesFragment target = this.target;
    // Guards against a second unbind, which would otherwise silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any fragment method that touches these fields would hit null.
    target.toolbarTitle = null;
    target.myToolbar = null;
    target.messagesList = null;
    target.mainLayout = null;
    target.retryButton = null;
    target.retryLayout = null;
    target.loadingProgressBar = null;
    target.templateLoadRetry = null;
    target.emptyMessagesList = null;
    target.filterArea = null;
    target.refreshLayout = null;
  }
}
