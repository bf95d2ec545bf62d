/*
 * Wires ExtensionsFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target. For the six clickable views it
 * also keeps its own reference and installs a listener that forwards to target.onClick. unbind
 * undoes this once by clearing the target's fields, removing those listeners and dropping the kept
 * references; a second call throws IllegalStateException because target is already null.
 */
package com.dalberia.pps.ui.maindash.maindash_home_extensions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

public class ExtensionsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private ExtensionsFragment target;

  public ExtensionsFragment_ViewBinding(ExtensionsFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception whose message uses the description string when the layout has no
    // view with this id, so a missing id is caught at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.extensions_edit_numbers, "field 'extensionsEditNumbers' and method 'onClick'");
    // Checks that the view really is an ImageView before it is assigned to the typed field.
    target.extensionsEditNumbers = Utils.castView(view, R.id.extensions_edit_numbers, "field 'extensionsEditNumbers'", ImageView.class);
    // Kept here because unbind nulls the target's field before it detaches the listener, and this
    // reference is what it uses to do that.
    extensionsEditNumbersView = view;
    // A debouncing listener ignores further clicks until the current one has been dispatched, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_extensions_my_numbers, "field 'fragExtensionsMyNumbers' and method 'onClick'");
    target.fragExtensionsMyNumbers = Utils.castView(view, R.id.frag_extensions_my_numbers, "field 'fragExtensionsMyNumbers'", RelativeLayout.class);
    fragExtensionsMyNumbersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extensions_edit_route, "field 'extensionsEditRoute' and method 'onClick'");
    target.extensionsEditRoute = Utils.castView(view, R.id.extensions_edit_route, "field 'extensionsEditRoute'", ImageView.class);
    extensionsEditRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_extensions_straight_to, "field 'fragExtensionsStraightTo' and method 'onClick'");
    target.fragExtensionsStraightTo = Utils.castView(view, R.id.frag_extensions_straight_to, "field 'fragExtensionsStraightTo'", RelativeLayout.class);
    fragExtensionsStraightToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_extensions_straight_to_voicemail, "field 'fragExtensionsStraightToVoicemail' and method 'onClick'");
    target.fragExtensionsStraightToVoicemail = Utils.castView(view, R.id.frag_extensions_straight_to_voicemail, "field 'fragExtensionsStraightToVoicemail'", LinearLayout.class);
    fragExtensionsStraightToVoicemailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_extensions_straight_to_dalberia, "field 'fragExtensionsStraightToDalberia' and method 'onClick'");
    target.fragExtensionsStraightToDalberia = Utils.castView(view, R.id.frag_extensions_straight_to_dalberia, "field 'fragExtensionsStraightToDalberia'", LinearLayout.class);
    fragExtensionsStraightToDalberiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are display-only, so they get no listener and no kept reference, and lookup and
    // cast happen in one call.
    target.fragExtensionsName = Utils.findRequiredViewAsType(source, R.id.frag_extensions_name, "field 'fragExtensionsName'", CustomTextView.class);
    target.extensionsNumbersIcon = Utils.findRequiredViewAsType(source, R.id.extensions_numbers_icon, "field 'extensionsNumbersIcon'", ImageView.class);
    target.extensionsRouteIcon = Utils.findRequiredViewAsType(source, R.id.extensions_route_icon, "field 'extensionsRouteIcon'", ImageView.class);
    target.extensionsVoicemailIcon = Utils.findRequiredViewAsType(source, R.id.extensions_voicemail_icon, "field 'extensionsVoicemailIcon'", ImageView.class);
    target.extensionsStaightToDalberiaIcon = Utils.findRequiredViewAsType(source, R.id.extensions_staight_to_dalberia_icon, "field 'extensionsStaightToDalberiaIcon'", ImageView.class);
    target.OtherRecipientName = Utils.findRequiredViewAsType(source, R.id.Other_Recipient_Name, "field 'OtherRecipientName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ExtensionsFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on references
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above trips on any later call.
    this.target = null;

    target.extensionsEditNumbers = null;
    target.fragExtensionsMyNumbers = null;
    target.extensionsEditRoute = null;
    target.fragExtensionsStraightTo = null;
    target.fragExtensionsStraightToVoicemail = null;
    target.fragExtensionsStraightToDalberia = null;
    target.fragExtensionsName = null;
    target.extensionsNumbersIcon = null;
    target.extensionsRouteIcon = null;
    target.extensionsVoicemailIcon = null;
    target.extensionsStaightToDalberiaIcon = null;
    target.OtherRecipientName = null;

    // Removing the listeners stops the views from calling back into the fragment after unbind, and
    // nulling the references releases them.
    extensionsEditNumbersView.setOnClickListener(null);
    extensionsEditNumbersView = null;
    fragExtensionsMyNumbersView.setOnClickListener(null);
    fragExtensionsMyNumbersView = null;
    extensionsEditRouteView.setOnClickListener(null);
    extensionsEditRouteView = null;
    fragExtensionsStraightToView.setOnClickListener(null);
    fragExtensionsStraightToView = null;
    fragExtensionsStraightToVoicemailView.setOnClickListener(null);
    fragExtensionsStraightToVoicemailView = null;
    fragExtensionsStraightToDalberiaView.setOnClickListener(null);
    fragExtensionsStraightToDalberiaView = null;
  }

  /**
   * The six clickable views, set by the constructor and used only by unbind to detach their
   * listeners.
   */
  private View extensionsEditNumbersView;
  private View fragExtensionsMyNumbersView;
  private View extensionsEditRouteView;
  private View fragExtensionsStraightToView;
  private View fragExtensionsStraightToVoicemailView;
  private View fragExtensionsStraightToDalberiaView;
}
