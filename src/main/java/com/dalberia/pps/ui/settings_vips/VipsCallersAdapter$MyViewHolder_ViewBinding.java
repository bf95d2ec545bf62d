/*
 * Binds the row view holder's fields to the views of an inflated row and later releases them. The
 * constructor looks up each id inside the source view and casts the result to the field's type. A
 * missing id or a wrong type fails at once, with a message naming the field. unbind drops the
 * target reference before clearing the fields, so a second unbind throws "Bindings already
 * cleared." instead of touching the holder again.
 */
package com.dalberia.pps.ui.settings_vips;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

public class VipsCallersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VipsCallersAdapter.MyViewHolder target;

  public VipsCallersAdapter$MyViewHolder_ViewBinding(VipsCallersAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", CustomTextView.class);
    target.rowSelector = Utils.findRequiredViewAsType(source, R.id.row_selector, "field 'rowSelector'", AppCompatCheckBox.class);
    target.blockedName = Utils.findRequiredViewAsType(source, R.id.blocked_name, "field 'blockedName'", CustomTextView.class);
    target.blockedNumber = Utils.findRequiredViewAsType(source, R.id.blocked_number, "field 'blockedNumber'", CustomTextView.class);
    target.textContainer = Utils.findRequiredViewAsType(source, R.id.text_container, "field 'textContainer'", LinearLayout.class);
    // This field only needs a plain View, so the lookup has no type check.
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.listRow = Utils.findRequiredViewAsType(source, R.id.list_row, "field 'listRow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VipsCallersAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.rowSelector = null;
    target.blockedName = null;
    target.blockedNumber = null;
    target.textContainer = null;
    target.bottomView = null;
    target.listRow = null;
  }
}
