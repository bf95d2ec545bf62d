/*
 * Fills every @BindView field of MessagesMessageActivity by finding its view by id under a root
 * view and checking the view's type. unbind later clears them all. The one-argument constructor
 * uses the activity window's decor view as that root, so it only works after setContentView has
 * inflated the layout, as onCreate arranges before calling ButterKnife.bind. One binding serves
 * one unbind: the target reference is dropped on the first unbind and a second call throws. Until
 * binding runs, the activity's view fields are null, and after unbind they are null again.
 */
package com.dalberia.pps.ui.messages_message;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessagesMessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null to mark that the bindings have been cleared.
   */
  private MessagesMessageActivity target;

  @UiThread
  public MessagesMessageActivity_ViewBinding(MessagesMessageActivity target) {
    // Delegates with the decor view as root, so every lookup below fails unless the content view
    // is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagesMessageActivity_ViewBinding(MessagesMessageActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source, checks it against the field's type and
    // assigns it; a missing id or a wrong type throws, and the quoted field name identifies the
    // failing field in the error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.messageContactIcon = Utils.findRequiredViewAsType(source, R.id.message_contact_icon, "field 'messageContactIcon'", CircleImageView.class);
    target.messagesName = Utils.findRequiredViewAsType(source, R.id.messagesName, "field 'messagesName'", CustomTextView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrow_image, "field 'arrowImage'", ImageView.class);
    target.messagesCompany = Utils.findRequiredViewAsType(source, R.id.messagesCompany, "field 'messagesCompany'", CustomTextView.class);
    target.messagesPhone = Utils.findRequiredViewAsType(source, R.id.messagesPhone, "field 'messagesPhone'", CustomTextView.class);
    target.messagesPhone2 = Utils.findRequiredViewAsType(source, R.id.messagesPhone2, "field 'messagesPhone2'", CustomTextView.class);
    target.messageRecipient = Utils.findRequiredViewAsType(source, R.id.messageRecipient, "field 'messageRecipient'", CustomTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", CustomTextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", CustomTextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.singleMessageTopLayout = Utils.findRequiredViewAsType(source, R.id.single_message_top_layout, "field 'singleMessageTopLayout'", RelativeLayout.class);
    target.singleMessageHeader = Utils.findRequiredViewAsType(source, R.id.single_message_header, "field 'singleMessageHeader'", CustomTextView.class);
    target.singleMessageTextview = Utils.findRequiredViewAsType(source, R.id.single_message_textview, "field 'singleMessageTextview'", CustomTextView.class);
    target.singleMessageMessageLayout = Utils.findRequiredViewAsType(source, R.id.single_message_message_layout, "field 'singleMessageMessageLayout'", LinearLayout.class);
    target.singleMessageShowStickyNote = Utils.findRequiredViewAsType(source, R.id.single_message_show_sticky_note, "field 'singleMessageShowStickyNote'", ImageButton.class);
    target.singleMessageStickyNoteHeader = Utils.findRequiredViewAsType(source, R.id.single_message_sticky_note_header, "field 'singleMessageStickyNoteHeader'", RelativeLayout.class);
    target.singleMessageStickyNote = Utils.findRequiredViewAsType(source, R.id.single_message_sticky_note, "field 'singleMessageStickyNote'", CustomTextView.class);
    target.singleMessageHideStickyNote = Utils.findRequiredViewAsType(source, R.id.single_message_hide_sticky_note, "field 'singleMessageHideStickyNote'", ImageButton.class);
    target.singleMessageStickyNoteContainer = Utils.findRequiredViewAsType(source, R.id.single_message_sticky_note_container, "field 'singleMessageStickyNoteContainer'", RelativeLayout.class);
    target.singleMessageMiddleLayout = Utils.findRequiredViewAsType(source, R.id.single_message_middle_layout, "field 'singleMessageMiddleLayout'", LinearLayout.class);
    target.fragmentSingleMessageMiddleLayout = Utils.findRequiredViewAsType(source, R.id.fragment_single_message_middle_layout, "field 'fragmentSingleMessageMiddleLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", ScrollView.class);
    target.activityMessagesMessage = Utils.findRequiredViewAsType(source, R.id.activity_messages_message, "field 'activityMessagesMessage'", RelativeLayout.class);
    // These four action icons get click listeners in the activity's initialize, which runs after
    // binding, so they are non-null by then.
    target.messageCall = Utils.findRequiredViewAsType(source, R.id.message_call, "field 'messageCall'", ImageView.class);
    target.messageAddTo = Utils.findRequiredViewAsType(source, R.id.message_add_to, "field 'messageAddTo'", ImageView.class);
    target.messageForward = Utils.findRequiredViewAsType(source, R.id.message_forward, "field 'messageForward'", ImageView.class);
    target.messageDelete = Utils.findRequiredViewAsType(source, R.id.message_delete, "field 'messageDelete'", ImageView.class);
    target.messageDetailActions = Utils.findRequiredViewAsType(source, R.id.message_detail_actions, "field 'messageDetailActions'", LinearLayout.class);
    target.stickyNoteArrowShowButton = Utils.findRequiredViewAsType(source, R.id.sticky_note_arrow_show_button, "field 'stickyNoteArrowShowButton'", AppCompatCheckBox.class);
    target.stickyNoteReasonCouldNotTakeCall = Utils.findRequiredViewAsType(source, R.id.sticky_note_reason_could_not_take_call, "field 'stickyNoteReasonCouldNotTakeCall'", CustomTextView.class);
  }

  /**
   * Subclasses that override unbind must call this version so the fields here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessagesMessageActivity target = this.target;
    // Reading the target and clearing it before nulling the fields means a second unbind call
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, releasing the activity's references to its views;
    // activity code that touches one afterwards gets a NullPointerException.
    target.toolbarTitle = null;
    target.myToolbar = null;
    target.messageContactIcon = null;
    target.messagesName = null;
    target.arrowImage = null;
    target.messagesCompany = null;
    target.messagesPhone = null;
    target.messagesPhone2 = null;
    target.messageRecipient = null;
    target.txtDate = null;
    target.txtTime = null;
    target.top = null;
    target.singleMessageTopLayout = null;
    target.singleMessageHeader = null;
    target.singleMessageTextview = null;
    target.singleMessageMessageLayout = null;
    target.singleMessageShowStickyNote = null;
    target.singleMessageStickyNoteHeader = null;
    target.singleMessageStickyNote = null;
    target.singleMessageHideStickyNote = null;
    target.singleMessageStickyNoteContainer = null;
    target.singleMessageMiddleLayout = null;
    target.fragmentSingleMessageMiddleLayout = null;
    target.mainLayout = null;
    target.activityMessagesMessage = null;
    target.messageCall = null;
    target.messageAddTo = null;
    target.messageForward = null;
    target.messageDelete = null;
    target.messageDetailActions = null;
    target.stickyNoteArrowShowButton = null;
    target.stickyNoteReasonCouldNotTakeCall = null;
  }
}
