/*
 * Looks up the six views a blocked-caller row needs inside the inflated item view and assigns each
 * one to the matching holder field. The lookup fails at once if an id is missing or the view has
 * the wrong type. unbind later clears the same six fields and drops the reference to the holder.
 * Because the constructor and unbind both write the fields directly, those fields must not be
 * private.
 */
package com.dalberia.pps.ui.settings_blockedcallers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

public class BlockedCallersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BlockedCallersAdapter.MyViewHolder target;

  public BlockedCallersAdapter$MyViewHolder_ViewBinding(BlockedCallersAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the quoted field description if the id is absent from the
    // row, so a layout change shows up here, at bind time, rather than as a later null.
    target.rowSelector = Utils.findRequiredViewAsType(source, R.id.row_selector, "field 'rowSelector'", AppCompatCheckBox.class);
    target.blockedName = Utils.findRequiredViewAsType(source, R.id.blocked_name, "field 'blockedName'", CustomTextView.class);
    target.blockedNumber = Utils.findRequiredViewAsType(source, R.id.blocked_number, "field 'blockedNumber'", CustomTextView.class);
    target.textContainer = Utils.findRequiredViewAsType(source, R.id.text_container, "field 'textContainer'", LinearLayout.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.listRow = Utils.findRequiredViewAsType(source, R.id.list_row, "field 'listRow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BlockedCallersAdapter.MyViewHolder target = this.target;
    // Only one unbind is allowed: the first call nulls this.target, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowSelector = null;
    target.blockedName = null;
    target.blockedNumber = null;
    target.textContainer = null;
    target.bottomView = null;
    target.listRow = null;
  }
}
