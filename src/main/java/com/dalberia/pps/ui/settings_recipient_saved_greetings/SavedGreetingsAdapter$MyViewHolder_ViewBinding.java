/*
 * Assigns a row holder's six view fields from its inflated row, and clears them again. The
 * constructor looks up each id under the given source view and fails if a view is missing or has
 * the wrong type. unbind nulls the same fields and drops the holder, so a second unbind throws.
 */
package com.dalberia.pps.ui.settings_recipient_saved_greetings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

public class SavedGreetingsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private SavedGreetingsAdapter.MyViewHolder target;

  public SavedGreetingsAdapter$MyViewHolder_ViewBinding(SavedGreetingsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.voicemailPlayButton = Utils.findRequiredViewAsType(source, R.id.voicemail_play_button, "field 'voicemailPlayButton'", ImageButton.class);
    target.imageTick = Utils.findRequiredViewAsType(source, R.id.image_tick, "field 'imageTick'", ImageView.class);
    target.voicemailName = Utils.findRequiredViewAsType(source, R.id.voicemail_name, "field 'voicemailName'", CustomTextView.class);
    target.voicemailDate = Utils.findRequiredViewAsType(source, R.id.voicemail_date, "field 'voicemailDate'", CustomTextView.class);
    // bottomView is kept as a plain View, so its type is not checked.
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.listRow = Utils.findRequiredViewAsType(source, R.id.list_row, "field 'listRow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SavedGreetingsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voicemailPlayButton = null;
    target.imageTick = null;
    target.voicemailName = null;
    target.voicemailDate = null;
    target.bottomView = null;
    target.listRow = null;
  }
}
