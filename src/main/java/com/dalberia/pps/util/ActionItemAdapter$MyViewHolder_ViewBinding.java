/*
 * Binds the label and listRow views of an ActionItemAdapter.MyViewHolder. The constructor looks
 * each view up by id in the source view, and the lookup fails with a message naming the field if
 * the view is missing or has the wrong type. unbind clears both fields and the stored target.
 */
package com.dalberia.pps.util;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

public class ActionItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ActionItemAdapter.MyViewHolder target;

  public ActionItemAdapter$MyViewHolder_ViewBinding(ActionItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", CustomTextView.class);
    target.listRow = Utils.findRequiredViewAsType(source, R.id.list_row, "field 'listRow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActionItemAdapter.MyViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.listRow = null;
  }
}
