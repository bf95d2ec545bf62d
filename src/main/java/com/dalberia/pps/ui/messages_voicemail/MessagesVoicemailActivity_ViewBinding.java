/*
 * Fills the voicemail message activity's view fields from its layout and clears them again. The
 * one-argument constructor passes the window's decor view to the two-argument one, which looks up
 * each id under that root with Utils.findRequiredViewAsType and assigns the typed result to the
 * matching field on the activity. unbind sets those same fields to null and drops the activity
 * reference. A binding can be cleared only once, because a second unbind call throws. The
 * activity's content view has to be in place before construction, since each lookup is required
 * and throws when its id is absent.
 */
package com.dalberia.pps.ui.messages_voicemail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessagesVoicemailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * cleared binding is recognized.
   */
  private MessagesVoicemailActivity target;

  /**
   * Searches from the decor view, so every view in the activity's window can be found, the toolbar
   * included.
   */
  public MessagesVoicemailActivity_ViewBinding(MessagesVoicemailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id; the quoted field name in each lookup
   * appears in the exception when an id is missing or its view is not of the given class.
   */
  public MessagesVoicemailActivity_ViewBinding(MessagesVoicemailActivity target, View source) {
    this.target = target;

    // Each assignment stands alone, so a lookup that throws stops the constructor and leaves the
    // fields assigned before it set.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.messageCall = Utils.findRequiredViewAsType(source, R.id.message_call, "field 'messageCall'", ImageView.class);
    target.messageAddTo = Utils.findRequiredViewAsType(source, R.id.message_add_to, "field 'messageAddTo'", ImageView.class);
    target.messageForward = Utils.findRequiredViewAsType(source, R.id.message_forward, "field 'messageForward'", ImageView.class);
    target.messageDelete = Utils.findRequiredViewAsType(source, R.id.message_delete, "field 'messageDelete'", ImageView.class);
    target.messageDetailActions = Utils.findRequiredViewAsType(source, R.id.message_detail_actions, "field 'messageDetailActions'", LinearLayout.class);
    target.messageContactIcon = Utils.findRequiredViewAsType(source, R.id.message_contact_icon, "field 'messageContactIcon'", CircleImageView.class);
    target.messagesName = Utils.findRequiredViewAsType(source, R.id.messagesName, "field 'messagesName'", CustomTextView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrow_image, "field 'arrowImage'", ImageView.class);
    target.messagesCompany = Utils.findRequiredViewAsType(source, R.id.messagesCompany, "field 'messagesCompany'", CustomTextView.class);
    target.messagesPhone = Utils.findRequiredViewAsType(source, R.id.messagesPhone, "field 'messagesPhone'", CustomTextView.class);
    target.messagesPhone2 = Utils.findRequiredViewAsType(source, R.id.messagesPhone2, "field 'messagesPhone2'", CustomTextView.class);
    target.messageRecipient = Utils.findRequiredViewAsType(source, R.id.messageRecipient, "field 'messageRecipient'", CustomTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", CustomTextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", CustomTextView.class);
    target.singleMessageTextview = Utils.findRequiredViewAsType(source, R.id.single_message_textview, "field 'singleMessageTextview'", CustomTextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.singleMessageTopLayout = Utils.findRequiredViewAsType(source, R.id.single_message_top_layout, "field 'singleMessageTopLayout'", RelativeLayout.class);
    target.singleMessageHeader = Utils.findRequiredViewAsType(source, R.id.single_message_header, "field 'singleMessageHeader'", CustomTextView.class);
    target.singleMessageMessageLayout = Utils.findRequiredViewAsType(source, R.id.single_message_message_layout, "field 'singleMessageMessageLayout'", LinearLayout.class);
    target.voicemailPlayerHeader = Utils.findRequiredViewAsType(source, R.id.voicemail_player_header, "field 'voicemailPlayerHeader'", CustomTextView.class);
    target.singleVoicemailPlayButton = Utils.findRequiredViewAsType(source, R.id.single_voicemail_play_button, "field 'singleVoicemailPlayButton'", ImageButton.class);
    target.singleVoicemailProgressText = Utils.findRequiredViewAsType(source, R.id.single_voicemail_progress_text, "field 'singleVoicemailProgressText'", CustomTextView.class);
    // The playback position control is bound as a SeekBar, so the user can drag it, unlike the
    // plain ProgressBar bound to voicemailControlProgressBar further down.
    target.singleVoicemailProgressBar = Utils.findRequiredViewAsType(source, R.id.single_voicemail_progress_bar, "field 'singleVoicemailProgressBar'", SeekBar.class);
    target.singleVoicemailTotalDurationText = Utils.findRequiredViewAsType(source, R.id.single_voicemail_total_duration_text, "field 'singleVoicemailTotalDurationText'", CustomTextView.class);
    target.voicemailSound = Utils.findRequiredViewAsType(source, R.id.voicemail_sound, "field 'voicemailSound'", ImageButton.class);
    target.singleMessageMiddleLayout = Utils.findRequiredViewAsType(source, R.id.single_message_middle_layout, "field 'singleMessageMiddleLayout'", LinearLayout.class);
    target.fragmentSingleMessageMiddleLayout = Utils.findRequiredViewAsType(source, R.id.fragment_single_message_middle_layout, "field 'fragmentSingleMessageMiddleLayout'", LinearLayout.class);
    // The main content is bound as a ScrollView, not as a plain layout.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", ScrollView.class);
    target.activityMessagesVoicemail = Utils.findRequiredViewAsType(source, R.id.activity_messages_voicemail, "field 'activityMessagesVoicemail'", RelativeLayout.class);
    target.voicemailControlProgressBar = Utils.findRequiredViewAsType(source, R.id.voicemail_control_progress_bar, "field 'voicemailControlProgressBar'", ProgressBar.class);
    target.voicemailControl = Utils.findRequiredViewAsType(source, R.id.voicemail_control, "field 'voicemailControl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local first lets the field be cleared before the views are released,
    // so any later call fails at the null check below.
    MessagesVoicemailActivity target = this.target;
    // A repeat call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors the constructor's assignments; a field added there needs its own null
    // here. After unbind, any use of these fields by the activity hits a null reference.
    target.toolbarTitle = null;
    target.myToolbar = null;
    target.messageCall = null;
    target.messageAddTo = null;
    target.messageForward = null;
    target.messageDelete = null;
    target.messageDetailActions = null;
    target.messageContactIcon = null;
    target.messagesName = null;
    target.arrowImage = null;
    target.messagesCompany = null;
    target.messagesPhone = null;
    target.messagesPhone2 = null;
    target.messageRecipient = null;
    target.txtDate = null;
    target.txtTime = null;
    target.singleMessageTextview = null;
    target.top = null;
    target.singleMessageTopLayout = null;
    target.singleMessageHeader = null;
    target.singleMessageMessageLayout = null;
    target.voicemailPlayerHeader = null;
    target.singleVoicemailPlayButton = null;
    target.singleVoicemailProgressText = null;
    target.singleVoicemailProgressBar = null;
    target.singleVoicemailTotalDurationText = null;
    target.voicemailSound = null;
    target.singleMessageMiddleLayout = null;
    target.fragmentSingleMessageMiddleLayout = null;
    target.mainLayout = null;
    target.activityMessagesVoicemail = null;
    target.voicemailControlProgressBar = null;
    target.voicemailControl = null;
  }
}
