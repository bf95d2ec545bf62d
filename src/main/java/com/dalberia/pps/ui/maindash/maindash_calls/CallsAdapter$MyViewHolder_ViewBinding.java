/*
 * Fills and clears the view fields of one CallsAdapter.MyViewHolder. The constructor looks up each
 * id under the row's root view and assigns the result to the matching holder field. unbind sets
 * all of those fields back to null and drops the holder reference. unbind may run only once after
 * construction; a second call throws.
 */
package com.dalberia.pps.ui.maindash.maindash_calls;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

public class CallsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it is null once unbind has run, and that null is how
   * a repeated unbind is detected.
   */
  private CallsAdapter.MyViewHolder target;

  public CallsAdapter$MyViewHolder_ViewBinding(CallsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType searches below source for the id and casts the result to the given
    // class; if the view is missing it throws with the quoted field description in the message.
    target.rowSelector = Utils.findRequiredViewAsType(source, R.id.row_selector, "field 'rowSelector'", AppCompatCheckBox.class);
    target.rowIcon = Utils.findRequiredViewAsType(source, R.id.row_icon, "field 'rowIcon'", ImageView.class);
    target.unreadIcon = Utils.findRequiredViewAsType(source, R.id.unread_icon, "field 'unreadIcon'", LinearLayout.class);
    target.rowIconArea = Utils.findRequiredViewAsType(source, R.id.row_icon_area, "field 'rowIconArea'", RelativeLayout.class);
    target.rowMainDescription = Utils.findRequiredViewAsType(source, R.id.row_main_description, "field 'rowMainDescription'", CustomTextView.class);
    target.middleArrowImage = Utils.findRequiredViewAsType(source, R.id.middle_arrow_image, "field 'middleArrowImage'", ImageView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrow_image, "field 'arrowImage'", ImageView.class);
    target.rowSecondDescription = Utils.findRequiredViewAsType(source, R.id.row_second_description, "field 'rowSecondDescription'", CustomTextView.class);
    target.rowTag = Utils.findRequiredViewAsType(source, R.id.row_tag, "field 'rowTag'", CustomTextView.class);
    target.rowFinalDestination = Utils.findRequiredViewAsType(source, R.id.row_final_destination, "field 'rowFinalDestination'", CustomTextView.class);
    target.rowDateTime = Utils.findRequiredViewAsType(source, R.id.row_date_time, "field 'rowDateTime'", CustomTextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.listRow = Utils.findRequiredViewAsType(source, R.id.list_row, "field 'listRow'", RelativeLayout.class);
    // bottomView is declared as a plain View, so the lookup uses findRequiredView and does no
    // cast.
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
  }

  @Override
  public void unbind() {
    CallsAdapter.MyViewHolder target = this.target;
    // Reading and then clearing this.target makes a second unbind fail here instead of writing
    // into a holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowSelector = null;
    target.rowIcon = null;
    target.unreadIcon = null;
    target.rowIconArea = null;
    target.rowMainDescription = null;
    target.middleArrowImage = null;
    target.arrowImage = null;
    target.rowSecondDescription = null;
    target.rowTag = null;
    target.rowFinalDestination = null;
    target.rowDateTime = null;
    target.top = null;
    target.listRow = null;
    target.bottomView = null;
  }
}
