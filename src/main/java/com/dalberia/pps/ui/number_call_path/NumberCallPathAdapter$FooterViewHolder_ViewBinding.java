/*
 * Connects each view field of the footer row holder to its view in an inflated footer layout, and
 * later disconnects them. The constructor looks up every field by resource id under the given root
 * view and stores the result straight into the holder's package-visible fields, so the holder is
 * usable as soon as construction returns. unbind clears the same fields and can run only once per
 * binding. After that the holder keeps no view references.
 */
package com.dalberia.pps.ui.number_call_path;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomEditText;
import com.dalberia.pps.ui.components.CustomTextView;

public class NumberCallPathAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder this binding filled, kept so unbind can clear it; null once unbind has run, which
   * is how a repeat call is detected.
   */
  private NumberCallPathAdapter.FooterViewHolder target;

  /**
   * source must be the root of a layout that contains every listed id. Each typed lookup fails
   * with an exception naming the field if the id is absent or the view found is not of the
   * requested class, so a layout missing any of these views fails here rather than at first use.
   */
  public NumberCallPathAdapter$FooterViewHolder_ViewBinding(NumberCallPathAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // The quoted text only names the field in the lookup's error message, so it should match the
    // field being filled.
    target.newNumberTopHeader = Utils.findRequiredViewAsType(source, R.id.new_number_top_header, "field 'newNumberTopHeader'", CustomTextView.class);
    target.newNumberClose = Utils.findRequiredViewAsType(source, R.id.new_number_close, "field 'newNumberClose'", ImageView.class);
    target.newNumberEditNumber = Utils.findRequiredViewAsType(source, R.id.new_number_edit_number, "field 'newNumberEditNumber'", CustomEditText.class);
    target.newNumberSecondsSelection = Utils.findRequiredViewAsType(source, R.id.new_number_seconds_selection, "field 'newNumberSecondsSelection'", CustomTextView.class);
    target.newNumberRingTimeArea = Utils.findRequiredViewAsType(source, R.id.new_number_ring_time_area, "field 'newNumberRingTimeArea'", LinearLayout.class);
    target.newNumberPopupArea = Utils.findRequiredViewAsType(source, R.id.new_number_popup_area, "field 'newNumberPopupArea'", LinearLayout.class);
    target.thenNumberTopHeader = Utils.findRequiredViewAsType(source, R.id.then_number_top_header, "field 'thenNumberTopHeader'", CustomTextView.class);
    target.thenNumberExpandIcon = Utils.findRequiredViewAsType(source, R.id.then_number_expand_icon, "field 'thenNumberExpandIcon'", ImageView.class);
    target.thenNumberVoicemailTick = Utils.findRequiredViewAsType(source, R.id.then_number_voicemail_tick, "field 'thenNumberVoicemailTick'", ImageView.class);
    target.thenNumberVoicemailSelectArea = Utils.findRequiredViewAsType(source, R.id.then_number_voicemail_select_area, "field 'thenNumberVoicemailSelectArea'", RelativeLayout.class);
    target.thenNumberDalberiaTickIcon = Utils.findRequiredViewAsType(source, R.id.then_number_dalberia_tick_icon, "field 'thenNumberDalberiaTickIcon'", ImageView.class);
    target.thenNumberDalberiaSelectArea = Utils.findRequiredViewAsType(source, R.id.then_number_dalberia_select_area, "field 'thenNumberDalberiaSelectArea'", RelativeLayout.class);
    target.thenNumberPopupArea = Utils.findRequiredViewAsType(source, R.id.then_number_popup_area, "field 'thenNumberPopupArea'", LinearLayout.class);
    target.numberCallPathThenView = Utils.findRequiredViewAsType(source, R.id.number_call_path_then_view, "field 'numberCallPathThenView'", LinearLayout.class);
    target.newNumberButtonNewNumberArea = Utils.findRequiredViewAsType(source, R.id.new_number_button_new_number_area, "field 'newNumberButtonNewNumberArea'", RelativeLayout.class);
    target.numberCallPathChangeRingOrder = Utils.findRequiredViewAsType(source, R.id.number_call_path_change_ring_order, "field 'numberCallPathChangeRingOrder'", CustomTextView.class);
    target.changeRingOrderPopupUpArrow = Utils.findRequiredViewAsType(source, R.id.change_ring_order_popup_up_arrow, "field 'changeRingOrderPopupUpArrow'", ImageView.class);
    target.changeRingOrderInOrderedListTick = Utils.findRequiredViewAsType(source, R.id.change_ring_order_in_ordered_list_tick, "field 'changeRingOrderInOrderedListTick'", ImageView.class);
    target.numberCallPathChangeRingOrderInAOrderedListedSelection = Utils.findRequiredViewAsType(source, R.id.number_call_path_change_ring_order_in_a_ordered_listed_selection, "field 'numberCallPathChangeRingOrderInAOrderedListedSelection'", RelativeLayout.class);
    target.changeRingOrderInRandomOrderTick = Utils.findRequiredViewAsType(source, R.id.change_ring_order_in_random_order_tick, "field 'changeRingOrderInRandomOrderTick'", ImageView.class);
    target.numberCallPathChangeRingOrderRandomOrderSelection = Utils.findRequiredViewAsType(source, R.id.number_call_path_change_ring_order_random_order_selection, "field 'numberCallPathChangeRingOrderRandomOrderSelection'", RelativeLayout.class);
    target.numberCallPathChangeRingOrderPopup = Utils.findRequiredViewAsType(source, R.id.number_call_path_change_ring_order_popup, "field 'numberCallPathChangeRingOrderPopup'", LinearLayout.class);
    target.numberCallPathBottomContent = Utils.findRequiredViewAsType(source, R.id.number_call_path_bottom_content, "field 'numberCallPathBottomContent'", LinearLayout.class);
    // These three connector lines are fetched as plain View, matching the holder's View fields, so
    // only the id is checked and any view class is accepted.
    target.lineHasAdd = Utils.findRequiredView(source, R.id.line_has_add, "field 'lineHasAdd'");
    target.lineHasAddExpand = Utils.findRequiredView(source, R.id.line_has_add_expand, "field 'lineHasAddExpand'");
    target.lineHasNoAdd = Utils.findRequiredView(source, R.id.line_has_no_add, "field 'lineHasNoAdd'");
    // Both add icons are text views rather than images, matching the holder's CustomTextView
    // fields.
    target.addIcon = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'addIcon'", CustomTextView.class);
    target.addIcon2 = Utils.findRequiredViewAsType(source, R.id.add_icon_2, "field 'addIcon2'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // Reads the stored holder and nulls the field up front, so a second unbind sees null and
    // throws IllegalStateException instead of clearing the holder twice.
    NumberCallPathAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the footer's views are no longer reachable
    // through the holder even if the holder object stays referenced.
    target.newNumberTopHeader = null;
    target.newNumberClose = null;
    target.newNumberEditNumber = null;
    target.newNumberSecondsSelection = null;
    target.newNumberRingTimeArea = null;
    target.newNumberPopupArea = null;
    target.thenNumberTopHeader = null;
    target.thenNumberExpandIcon = null;
    target.thenNumberVoicemailTick = null;
    target.thenNumberVoicemailSelectArea = null;
    target.thenNumberDalberiaTickIcon = null;
    target.thenNumberDalberiaSelectArea = null;
    target.thenNumberPopupArea = null;
    target.numberCallPathThenView = null;
    target.newNumberButtonNewNumberArea = null;
    target.numberCallPathChangeRingOrder = null;
    target.changeRingOrderPopupUpArrow = null;
    target.changeRingOrderInOrderedListTick = null;
    target.numberCallPathChangeRingOrderInAOrderedListedSelection = null;
    target.changeRingOrderInRandomOrderTick = null;
    target.numberCallPathChangeRingOrderRandomOrderSelection = null;
    target.numberCallPathChangeRingOrderPopup = null;
    target.numberCallPathBottomContent = null;
    target.lineHasAdd = null;
    target.lineHasAddExpand = null;
    target.lineHasNoAdd = null;
    target.addIcon = null;
    target.addIcon2 = null;
  }
}
