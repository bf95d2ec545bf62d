/*
 * Binds the message row's views into a MyViewHolder's fields and clears them again. The
 * constructor looks up each view by id in the inflated row and casts it to the field's type. It
 * fails at once if a view is missing or has the wrong class. unbind nulls the same fields and may
 * run only once per binding, because a second call finds no target and throws.
 */
package com.dalberia.pps.ui.maindash.maindash_messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

public class MessagesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessagesAdapter.MyViewHolder target;

  public MessagesAdapter$MyViewHolder_ViewBinding(MessagesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.rowSelector = Utils.findRequiredViewAsType(source, R.id.row_selector, "field 'rowSelector'", AppCompatCheckBox.class);
    target.rowIcon = Utils.findRequiredViewAsType(source, R.id.row_icon, "field 'rowIcon'", ImageView.class);
    target.unreadIcon = Utils.findRequiredViewAsType(source, R.id.unread_icon, "field 'unreadIcon'", LinearLayout.class);
    target.rowIconArea = Utils.findRequiredViewAsType(source, R.id.row_icon_area, "field 'rowIconArea'", RelativeLayout.class);
    target.rowMainDescription = Utils.findRequiredViewAsType(source, R.id.row_main_description, "field 'rowMainDescription'", CustomTextView.class);
    target.middleArrowImage = Utils.findRequiredViewAsType(source, R.id.middle_arrow_image, "field 'middleArrowImage'", ImageView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrow_image, "field 'arrowImage'", ImageView.class);
    target.rowSecondDescription = Utils.findRequiredViewAsType(source, R.id.row_second_description, "field 'rowSecondDescription'", CustomTextView.class);
    target.rowThirdDescription = Utils.findRequiredViewAsType(source, R.id.row_third_description, "field 'rowThirdDescription'", CustomTextView.class);
    target.rowTag = Utils.findRequiredViewAsType(source, R.id.row_tag, "field 'rowTag'", CustomTextView.class);
    target.rowDateTime = Utils.findRequiredViewAsType(source, R.id.row_date_time, "field 'rowDateTime'", CustomTextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.listRow = Utils.findRequiredViewAsType(source, R.id.list_row, "field 'listRow'", RelativeLayout.class);
    // bottomView is declared as a plain View, so it uses the untyped lookup with no cast.
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
  }

  @Override
  public void unbind() {
    MessagesAdapter.MyViewHolder target = this.target;
    // Reading and then clearing target makes a repeated unbind fail fast instead of silently
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row's views once the binding is
    // done.
    target.rowSelector = null;
    target.rowIcon = null;
    target.unreadIcon = null;
    target.rowIconArea = null;
    target.rowMainDescription = null;
    target.middleArrowImage = null;
    target.arrowImage = null;
    target.rowSecondDescription = null;
    target.rowThirdDescription = null;
    target.rowTag = null;
    target.rowDateTime = null;
    target.top = null;
    target.listRow = null;
    target.bottomView = null;
  }
}
