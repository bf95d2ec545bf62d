/*
 * Fills each view field of a number-row holder from an inflated row layout by resource id, and
 * clears them again on unbind. Lookups run only in the constructor and throw an exception naming
 * the field when an id is missing or has the wrong view class, so every field is non-null once
 * construction succeeds. unbind may run once and nulls them all.
 */
package com.dalberia.pps.ui.number_call_path;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomEditText;
import com.dalberia.pps.ui.components.CustomTextView;

public class NumberCallPathAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being served; null after unbind, which lets a repeat call be detected.
   */
  private NumberCallPathAdapter.ItemViewHolder target;

  public NumberCallPathAdapter$ItemViewHolder_ViewBinding(NumberCallPathAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Typed lookups cast to the class given last, so skipNumberCheckbox, for example, must be an
    // AppCompatCheckBox in the layout.
    target.orderIcon = Utils.findRequiredViewAsType(source, R.id.order_icon, "field 'orderIcon'", CustomTextView.class);
    target.expandIcon = Utils.findRequiredViewAsType(source, R.id.expand_icon, "field 'expandIcon'", ImageView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", RelativeLayout.class);
    target.popupArea = Utils.findRequiredViewAsType(source, R.id.popup_area, "field 'popupArea'", LinearLayout.class);
    target.popupAreaContainer = Utils.findRequiredViewAsType(source, R.id.popup_area_container, "field 'popupAreaContainer'", RelativeLayout.class);
    target.newNumberHeaderContainer = Utils.findRequiredViewAsType(source, R.id.new_number_header_container, "field 'newNumberHeaderContainer'", RelativeLayout.class);
    target.numberArea = Utils.findRequiredViewAsType(source, R.id.number_area, "field 'numberArea'", CustomEditText.class);
    target.numberCall = Utils.findRequiredViewAsType(source, R.id.number_call, "field 'numberCall'", CustomTextView.class);
    target.numberFor = Utils.findRequiredViewAsType(source, R.id.number_for, "field 'numberFor'", CustomTextView.class);
    target.numberRingTime = Utils.findRequiredViewAsType(source, R.id.number_ring_time, "field 'numberRingTime'", CustomTextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", CustomTextView.class);
    target.numberRingTimeArea = Utils.findRequiredViewAsType(source, R.id.number_ring_time_area, "field 'numberRingTimeArea'", LinearLayout.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    target.skipNumberCheckbox = Utils.findRequiredViewAsType(source, R.id.skip_number_checkbox, "field 'skipNumberCheckbox'", AppCompatCheckBox.class);
    // The four connector lines are fetched as plain View, so any view class with these ids is
    // accepted.
    target.lineFirst = Utils.findRequiredView(source, R.id.line_first, "field 'lineFirst'");
    target.lineFirstExpanded = Utils.findRequiredView(source, R.id.line_first_expanded, "field 'lineFirstExpanded'");
    target.lineOthers = Utils.findRequiredView(source, R.id.line_others, "field 'lineOthers'");
    target.lineOthersExpanded = Utils.findRequiredView(source, R.id.line_others_expanded, "field 'lineOthersExpanded'");
  }

  @Override
  public void unbind() {
    NumberCallPathAdapter.ItemViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so none of the row's views stays reachable
    // through the holder.
    target.orderIcon = null;
    target.expandIcon = null;
    target.headerView = null;
    target.popupArea = null;
    target.popupAreaContainer = null;
    target.newNumberHeaderContainer = null;
    target.numberArea = null;
    target.numberCall = null;
    target.numberFor = null;
    target.numberRingTime = null;
    target.headerText = null;
    target.numberRingTimeArea = null;
    target.deleteIcon = null;
    target.skipNumberCheckbox = null;
    target.lineFirst = null;
    target.lineFirstExpanded = null;
    target.lineOthers = null;
    target.lineOthersExpanded = null;
  }
}
