/*
 * ButterKnife binding for ExtensionRouteConfigActivity. The constructor looks up each bound view
 * in the layout, checks its type, stores it in the activity's field and wires the close icon's
 * click to onClick. unbind reverses this by nulling the fields and removing that listener, and it
 * can succeed only once per binding.
 */
package com.dalberia.pps.ui.extension_route_config;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;

public class ExtensionRouteConfigActivity_ViewBinding implements Unbinder {
  private ExtensionRouteConfigActivity target;

  private View view7f0900fe;

  public ExtensionRouteConfigActivity_ViewBinding(ExtensionRouteConfigActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ExtensionRouteConfigActivity_ViewBinding(final ExtensionRouteConfigActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.extension_route_close, "field 'extensionRouteClose' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws with the field description
    // otherwise.
    target.extensionRouteClose = Utils.castView(view, R.id.extension_route_close, "field 'extensionRouteClose'", ImageView.class);
    view7f0900fe = view;
    // The debouncing listener ignores repeat clicks that arrive before the first has been handled,
    // so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.extensionRouteExtensionName = Utils.findRequiredViewAsType(source, R.id.extension_route_extension_name, "field 'extensionRouteExtensionName'", CustomTextView.class);
    target.extensionRouteConfigExtensionsList = Utils.findRequiredViewAsType(source, R.id.extension_route_config_extensions_list, "field 'extensionRouteConfigExtensionsList'", RecyclerView.class);
    target.bottomHelperText = Utils.findRequiredViewAsType(source, R.id.bottom_helper_text, "field 'bottomHelperText'", CustomTextView.class);
    target.guideOverlayTitle = Utils.findRequiredViewAsType(source, R.id.guide_overlay_title, "field 'guideOverlayTitle'", CustomTextView.class);
    target.guideOverlayContent = Utils.findRequiredViewAsType(source, R.id.guide_overlay_content, "field 'guideOverlayContent'", CustomTextView.class);
    target.guideOk = Utils.findRequiredViewAsType(source, R.id.guide_ok, "field 'guideOk'", CustomButton.class);
    target.guideOverlay = Utils.findRequiredViewAsType(source, R.id.guide_overlay, "field 'guideOverlay'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExtensionRouteConfigActivity target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.extensionRouteClose = null;
    target.extensionRouteExtensionName = null;
    target.extensionRouteConfigExtensionsList = null;
    target.bottomHelperText = null;
    target.guideOverlayTitle = null;
    target.guideOverlayContent = null;
    target.guideOk = null;
    target.guideOverlay = null;
    target.mainLayout = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
  }
}
