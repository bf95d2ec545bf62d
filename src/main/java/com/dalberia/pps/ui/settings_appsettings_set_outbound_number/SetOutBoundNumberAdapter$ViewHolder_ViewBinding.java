/*
 * Fills a row holder's three view fields from an inflated row, and clears them again. The
 * constructor finds the title text, tick image and row container by id under the given root. It
 * writes them straight into the holder's fields.
 */
package com.dalberia.pps.ui.settings_appsettings_set_outbound_number;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

public class SetOutBoundNumberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetOutBoundNumberAdapter.ViewHolder target;

  public SetOutBoundNumberAdapter$ViewHolder_ViewBinding(SetOutBoundNumberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row layout or the
    // view has another type.
    target.listviewMyDetailsSelectRowTitle = Utils.findRequiredViewAsType(source, R.id.listview_my_details_select_row_title, "field 'listviewMyDetailsSelectRowTitle'", CustomTextView.class);
    target.listviewMyDetailsSelectRowTick = Utils.findRequiredViewAsType(source, R.id.listview_my_details_select_row_tick, "field 'listviewMyDetailsSelectRowTick'", ImageView.class);
    target.listviewMyDetailsSelectRow = Utils.findRequiredViewAsType(source, R.id.listview_my_details_select_row, "field 'listviewMyDetailsSelectRow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SetOutBoundNumberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind hits the check
    // above instead of running twice.
    this.target = null;

    target.listviewMyDetailsSelectRowTitle = null;
    target.listviewMyDetailsSelectRowTick = null;
    target.listviewMyDetailsSelectRow = null;
  }
}
