/*
 * Connects HomeFragment's annotated fields and its click handler to the views of an inflated
 * layout, and later disconnects them. The constructor looks up each view by id and assigns it to
 * the matching field. For the four clickable views it also installs a listener that calls
 * HomeFragment.onClick and keeps the view in a field of its own. unbind reverses all of this,
 * clearing every field and removing the four listeners, and may run only once per instance.
 */
package com.dalberia.pps.ui.maindash.maindash_home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CirclePageIndicator;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.components.MPViewPager;

/**
 * The four view fields hold the views that received click listeners, so unbind can still remove
 * those listeners after it has cleared the fragment's own fields.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f09024f;

  private View view7f090129;

  private View view7f0901b0;

  private View view7f0901b1;

  /**
   * Each required lookup throws an exception naming the field when the id is missing from source
   * or the view has the wrong type, so a layout mismatch shows up when HomeFragment binds its view
   * rather than later as a null field.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    // Views bound to both a field and onClick are looked up once as a plain View, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.retry_button, "field 'retryButton' and method 'onClick'");
    target.retryButton = Utils.castView(view, R.id.retry_button, "field 'retryButton'", CustomButton.class);
    view7f09024f = view;
    // DebouncingOnClickListener drops a further click that arrives before its reset has run on the
    // main thread, so a quick double tap on retry, an arrow or the message area reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.templateLoadRetry = Utils.findRequiredViewAsType(source, R.id.template_load_retry, "field 'templateLoadRetry'", RelativeLayout.class);
    target.homeFragmentMessageIcon = Utils.findRequiredViewAsType(source, R.id.home_fragment_message_icon, "field 'homeFragmentMessageIcon'", ImageView.class);
    target.dalberiaLogo = Utils.findRequiredViewAsType(source, R.id.dalberia_logo, "field 'dalberiaLogo'", ImageView.class);
    target.fragHomeIndicator = Utils.findRequiredViewAsType(source, R.id.frag_home_indicator, "field 'fragHomeIndicator'", CirclePageIndicator.class);
    target.fragExtensions = Utils.findRequiredViewAsType(source, R.id.frag_extensions, "field 'fragExtensions'", MPViewPager.class);
    view = Utils.findRequiredView(source, R.id.frag_recent_message_area, "field 'fragRecentMessageArea' and method 'onClick'");
    target.fragRecentMessageArea = Utils.castView(view, R.id.frag_recent_message_area, "field 'fragRecentMessageArea'", RelativeLayout.class);
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_dash_home_left_arrow, "field 'mainDashHomeLeftArrow' and method 'onClick'");
    target.mainDashHomeLeftArrow = Utils.castView(view, R.id.main_dash_home_left_arrow, "field 'mainDashHomeLeftArrow'", ImageView.class);
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_dash_home_right_arrow, "field 'mainDashHomeRightArrow' and method 'onClick'");
    target.mainDashHomeRightArrow = Utils.castView(view, R.id.main_dash_home_right_arrow, "field 'mainDashHomeRightArrow'", ImageView.class);
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.homeLatestMessageTime = Utils.findRequiredViewAsType(source, R.id.home_latest_message_time, "field 'homeLatestMessageTime'", CustomTextView.class);
    target.homeLatestMessageName = Utils.findRequiredViewAsType(source, R.id.home_latest_message_name, "field 'homeLatestMessageName'", CustomTextView.class);
    target.homeLatestMessageCompany = Utils.findRequiredViewAsType(source, R.id.home_latest_message_company, "field 'homeLatestMessageCompany'", CustomTextView.class);
    target.fragRecentMessageAreaContainer = Utils.findRequiredViewAsType(source, R.id.frag_recent_message_area_container, "field 'fragRecentMessageAreaContainer'", LinearLayout.class);
    target.homeFragmentMessageRightIcon = Utils.findRequiredViewAsType(source, R.id.home_fragment_message_right_icon, "field 'homeFragmentMessageRightIcon'", ImageView.class);
    target.homeLatestMessageEmptyText = Utils.findRequiredViewAsType(source, R.id.home_latest_message_empty_text, "field 'homeLatestMessageEmptyText'", CustomTextView.class);
    target.gotIt1 = Utils.findRequiredViewAsType(source, R.id.got_it_1, "field 'gotIt1'", CustomButton.class);
    target.overlayTutorial = Utils.findRequiredViewAsType(source, R.id.overlay_tutorial, "field 'overlayTutorial'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws because target has already been set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any HomeFragment method that touches one of these view fields
    // throws a NullPointerException until the fragment is bound again.
    target.mainLayout = null;
    target.retryButton = null;
    target.retryLayout = null;
    target.loadingProgressBar = null;
    target.templateLoadRetry = null;
    target.homeFragmentMessageIcon = null;
    target.dalberiaLogo = null;
    target.fragHomeIndicator = null;
    target.fragExtensions = null;
    target.fragRecentMessageArea = null;
    target.mainDashHomeLeftArrow = null;
    target.mainDashHomeRightArrow = null;
    target.homeLatestMessageTime = null;
    target.homeLatestMessageName = null;
    target.homeLatestMessageCompany = null;
    target.fragRecentMessageAreaContainer = null;
    target.homeFragmentMessageRightIcon = null;
    target.homeLatestMessageEmptyText = null;
    target.gotIt1 = null;
    target.overlayTutorial = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the fragment through target.
    view7f09024f.setOnClickListener(null);
    view7f09024f = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
  }
}
