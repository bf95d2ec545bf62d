/*
 * Shows the details of one message: contact name, company, numbers, recipient, date, time, body
 * and a sticky note, along with call, add-to, forward and delete actions. It acts as a passive MVP
 * view. Each tap, toolbar arrow and checkbox change is forwarded to the injected presenter, and
 * the presenter drives the screen back through the setters, dialogs and intents here. onCreate
 * must inject, inflate, bind and attach in that order before listeners are wired. The navigation
 * menu items exist only once onCreateOptionsMenu has run. The phone permission result is routed
 * back to the presenter, which can answer with showReasonForPhoneAccess and
 * navToAppPermissionSettings.
 */
package com.dalberia.pps.ui.messages_message;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.R;
import com.dalberia.pps.core.analytics.AnalyticEvent;
import com.dalberia.pps.core.analytics.IAnalytics;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.messages_voicemail.MessagesVoicemailActivity;
import com.dalberia.pps.ui.settings_blockedcallers_add_edit.SettingsBlockedCallersAddEditActivity;
import com.dalberia.pps.ui.settings_vips_add_edit.SettingsVIPSAddEditActivity;
import com.dalberia.pps.util.DialogFactory;
import com.dalberia.pps.util.PermissionsUtil;
import com.dalberia.pps.util.PhoneUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class MessagesMessageActivity extends BaseActivity implements MessagesMessageMvpView {

    /**
     * Package-private so the members injector can assign it directly;
     * activityComponent().inject(this) in onCreate sets it before attachView uses it.
     */
    @Inject
    MessagesMessagePresenter mPresenter;

    /**
     * These views are package-private so the view binding class can assign them by id when
     * ButterKnife.bind runs; they stay null until then.
     */
    @BindView(R.id.toolbar_title)
    CustomTextView toolbarTitle;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.message_contact_icon)
    CircleImageView messageContactIcon;
    @BindView(R.id.messagesName)
    CustomTextView messagesName;
    @BindView(R.id.arrow_image)
    ImageView arrowImage;
    @BindView(R.id.messagesCompany)
    CustomTextView messagesCompany;
    @BindView(R.id.messagesPhone)
    CustomTextView messagesPhone;
    @BindView(R.id.messagesPhone2)
    CustomTextView messagesPhone2;
    @BindView(R.id.messageRecipient)
    CustomTextView messageRecipient;
    @BindView(R.id.txtDate)
    CustomTextView txtDate;
    @BindView(R.id.txtTime)
    CustomTextView txtTime;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.single_message_top_layout)
    RelativeLayout singleMessageTopLayout;
    @BindView(R.id.single_message_header)
    CustomTextView singleMessageHeader;
    @BindView(R.id.single_message_textview)
    CustomTextView singleMessageTextview;
    @BindView(R.id.single_message_message_layout)
    LinearLayout singleMessageMessageLayout;
    @BindView(R.id.single_message_show_sticky_note)
    ImageButton singleMessageShowStickyNote;
    @BindView(R.id.single_message_sticky_note_header)
    RelativeLayout singleMessageStickyNoteHeader;
    @BindView(R.id.single_message_sticky_note)
    CustomTextView singleMessageStickyNote;
    @BindView(R.id.single_message_hide_sticky_note)
    ImageButton singleMessageHideStickyNote;
    @BindView(R.id.single_message_sticky_note_container)
    RelativeLayout singleMessageStickyNoteContainer;
    @BindView(R.id.single_message_middle_layout)
    LinearLayout singleMessageMiddleLayout;
    @BindView(R.id.fragment_single_message_middle_layout)
    LinearLayout fragmentSingleMessageMiddleLayout;
    @BindView(R.id.main_layout)
    ScrollView mainLayout;
    @BindView(R.id.activity_messages_message)
    RelativeLayout activityMessagesMessage;
    @BindView(R.id.message_call)
    ImageView messageCall;
    @BindView(R.id.message_add_to)
    ImageView messageAddTo;
    @BindView(R.id.message_forward)
    ImageView messageForward;
    @BindView(R.id.message_delete)
    ImageView messageDelete;
    @BindView(R.id.message_detail_actions)
    LinearLayout messageDetailActions;
    @BindView(R.id.sticky_note_arrow_show_button)
    AppCompatCheckBox stickyNoteArrowShowButton;
    @BindView(R.id.sticky_note_reason_could_not_take_call)
    CustomTextView stickyNoteReasonCouldNotTakeCall;

    /**
     * Request code sent with the phone permission request; onRequestPermissionsResult acts only on
     * results that carry this code.
     */
    private static final int PERMISSIONS_RESULT_READ_PHONE_STATE = 4;

    public MessagesMessageActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because mPresenter is used further down; before this line
        // the field is null.
        activityComponent().inject(this);
        setContentView(R.layout.activity_messages_message);
        // Binding finds views in the window's view tree, so the layout from setContentView must
        // already be in place.
        ButterKnife.bind(this);

        mPresenter.attachView(this);
        setSupportActionBar(myToolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar; the up arrow is
        // shown and the default title hidden, leaving the cleared toolbarTitle as the title area.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("");
        // Listeners are wired after attachView, so the presenter already has this view when the
        // first click arrives.
        initialize();
    }

    /**
     * Null until onCreateOptionsMenu runs; the enable methods ignore calls while null, and the
     * isEnabled methods report false.
     */
    MenuItem previousCallButton;
    MenuItem nextCallButton;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.message_detail_menu, menu);


        // Every item is shown in the toolbar when it fits; navigation items matched by id are
        // stored in the fields above and tagged as disabled to start.
        for (int i = 0; i < menu.size(); ++i) {
            menu.getItem(i).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            boolean isEnabled = false;
            switch (menu.getItem(i).getItemId()) {
                case R.id.message_detail_up:
                    previousCallButton = menu.getItem(i);
                    setMenuItemTag(previousCallButton, isEnabled);
                case R.id.message_details_down:
                    nextCallButton = menu.getItem(i);
                    setMenuItemTag(nextCallButton, isEnabled);
            }
        }
        // Called only after the navigation items are stored, since enableNextButton and
        // enablePreviousButton do nothing while those fields are null.
        mPresenter.onLoadComplete();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar arrows step between messages through the presenter; returning true marks
            // the selection as handled.
            case R.id.message_detail_up:
                mPresenter.onMoveUpOneMessage();
                return true;
            case R.id.message_details_down:
                mPresenter.onMoveDownOneMessage();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initialize() {
        messageCall.setOnClickListener((view) -> mPresenter.onCallClick());
        messageAddTo.setOnClickListener((view) -> mPresenter.onAddToClick());
        messageForward.setOnClickListener((view) -> mPresenter.onForwardTo());
        messageDelete.setOnClickListener((view) -> mPresenter.onDeleteClick());

        // The checked state is forwarded on every change, including changes made from code, since
        // the listener fires for both.
        stickyNoteArrowShowButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPresenter.onUnavailableReason(isChecked);
        });

        // Both the call icon and the phone number text start a call through onCallClick, which is
        // why enableCallButton and disableCallButton change both views.
        messagesPhone.setOnClickListener((v) -> mPresenter.onCallClick());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate and runs after the superclass has handled destruction.
        mPresenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void requestAccessToPhone() {
        // Both permissions are requested together under one code; the result handler decides from
        // the first entry only, READ_PHONE_STATE.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE}, PERMISSIONS_RESULT_READ_PHONE_STATE);
    }

    @Override
    public void showConfirmNumberOnOutboundCall(String title, String content,  String inputHint, String prefill, String positiveText, String phoneNumber) {
        // The positive-button callback reads the edited text from the dialog's input field and
        // passes it, together with the original phoneNumber, to the presenter.
        DialogFactory.createCustomMaterialDialogInput(this, title, content, inputHint, prefill, positiveText,
                (dialog, input) -> {
                },
                (dialog, which) -> mPresenter.onConfirmMobileNumber(dialog.getInputEditText().getText().toString(), phoneNumber)
        ).show();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void setNameOrNumber(String nameOrNumber) {
        messagesName.setText(nameOrNumber);
    }

    @Override
    public void setCompany(String company) {
        messagesCompany.setText(company);
    }

    @Override
    public void setNumber1(String phoneNumber) {
        messagesPhone.setText(phoneNumber);
    }

    @Override
    public void setNumber2(String number) {
        messagesPhone2.setText(number);
    }

    @Override
    public void setRecipient(String recipient) {
        messageRecipient.setText(recipient);
    }

    @Override
    public void setDate(String date) {
        txtDate.setText(date);
    }

    @Override
    public void setTime(String time) {
        txtTime.setText(time);
    }

    @Override
    public void setMessage(String message) {
        singleMessageTextview.setText(message);

        // Links are added after the text is set, because Linkify scans the view's current text;
        // with ALL, recognised web URLs, email addresses, phone numbers and map addresses become
        // clickable.
        Linkify.addLinks(singleMessageTextview, Linkify.ALL);
    }

    @Override
    public void setActiveStickyNote(String stickyNote) {
        singleMessageStickyNote.setText(stickyNote);
    }

    @Override
    public void setMessageIcon(Bitmap icon) {
        messageContactIcon.setImageBitmap(icon);
    }

    @Override
    public void enableNextButton(Boolean enable) {
        // Returns quietly before the menu exists. The icon shows the state (white enabled, gray
        // disabled) and the tag stores the flag that isNextButtonEnabled reads back, e.g.
        // enableNextButton(false) gives a gray arrow and a later isNextButtonEnabled() returns
        // false.
        if (nextCallButton == null) {
            return;
        }

        if (enable) {
            nextCallButton.setIcon(R.drawable.angle_bottom_arrow_white);
        }
        else {
            nextCallButton.setIcon(R.drawable.angle_bottom_arrow_gray);
        }
        setMenuItemTag(nextCallButton, enable);
    }

    @Override
    public void enablePreviousButton(Boolean enable) {
        // Same scheme as enableNextButton, using the top arrow icons and the flag read by
        // isPreviousButtonEnabled.
        if (previousCallButton == null) {
            return;
        }

        if (enable) {
            previousCallButton.setIcon(R.drawable.angle_top_arrow_white);
        }
        else {
            previousCallButton.setIcon(R.drawable.angle_top_arrow_gray);
        }
        setMenuItemTag(previousCallButton, enable);
    }

    @Override
    public Boolean isNextButtonEnabled() {
        // Before the menu exists this reports false; afterwards it returns the tag last stored by
        // onCreateOptionsMenu or enableNextButton, cast to Boolean.
        if (nextCallButton == null) {
            return false;
        }

        return (Boolean)getMenuItemTag(nextCallButton);
    }

    @Override
    public Boolean isPreviousButtonEnabled() {
        if (previousCallButton == null) {
            return false;
        }

        return (Boolean)getMenuItemTag(previousCallButton);
    }

    @Override
    public void showError(String message) {
        DialogFactory.createOkMaterialDialog(this, message).show();
    }

    @Override
    public void showDialogMessage(String message) {
        DialogFactory.createOkMaterialDialog(this, message).show();
    }

    @Override
    public void showCallOptions(String[] options, String number) {

        // The title uses PhoneUtil's formatted number for display, while the presenter receives
        // the unformatted number together with the chosen option's text.
        DialogFactory.createCustomMaterialDialogListChoice(this, String.format("Call %s", PhoneUtil.formatPhoneNumber(number)), options,
                (dialog, itemView, position, choice) -> {
                    mPresenter.onConfirmCallOption(choice.toString(), number);
                    dialog.dismiss();
                }
        ).show();
    }

    @Override
    public void showAddContactOptions(String[] options, Integer[] disabledPositions, String number) {
        // disabledPositions go to the dialog builder; the chosen position indexes options, so the
        // presenter gets the option label rather than its index.
        DialogFactory.createCustomMaterialDialogListChoice(this, options, disabledPositions,
                (dialog,  position) -> {
                    // position indexes options.
                    mPresenter.onConfirmAddToOption(options[position], number);
                    dialog.dismiss();
                }
        ).show();
    }

    @Override
    public void showConfirmDeleteMessage() {
        // Deletion happens only through the presenter callback passed here; this activity removes
        // nothing itself.
        DialogFactory.createCustomMaterialDialogTwoOptions(this, "Are you sure you want to delete this message?", "YES", "NO",
                (dialog, which) -> {
                    mPresenter.onConfirmDeleteMessage();
                }
        ).show();
    }

    @Override
    public void callFromMobile(String number, IAnalytics analytics) {
        Intent intent;
        // Without CALL_PHONE, ACTION_DIAL only opens the dialer with the number filled in; with
        // it, ACTION_CALL places the call directly. Example: number 5551234 becomes the URI
        // tel:5551234.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            intent = new Intent(Intent.ACTION_DIAL);
        } else {
            intent = new Intent(Intent.ACTION_CALL);
        }

        intent.setData(Uri.parse("tel:" + number));
        // The event is logged before the activity starts, so it is recorded whichever of the two
        // intents was chosen.
        analytics.log(AnalyticEvent.PHONE_CALL);
        startActivity(intent);
    }

    @Override
    public void emailForward(String message, String subject) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The plain text type lets any app that accepts shared text appear in the chooser; subject
        // and message go in the standard subject and body extras.
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(emailIntent, "Forward"));
    }

    @Override
    public void addPhoneNumberToContacts(String phoneNumber) {
        // INSERT_OR_EDIT with the person item type lets the user add the number to an existing
        // contact or create a new one, with the phone field filled in.
        Intent addContactIntent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        addContactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
        addContactIntent.setType("vnd.android.cursor.item/person");
        startActivity(addContactIntent);
    }

    @Override
    public void showStickyNote(boolean shouldShow) {
        // GONE rather than INVISIBLE, so hidden views take no layout space; the note text and its
        // reason label change together.
        if (shouldShow) {
            singleMessageStickyNote.setVisibility(View.VISIBLE);
            stickyNoteReasonCouldNotTakeCall.setVisibility(View.VISIBLE);

        }
        else {
            singleMessageStickyNote.setVisibility(View.GONE);
            stickyNoteReasonCouldNotTakeCall.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStickyNoteArea(boolean shouldShow) {
        // Toggles the whole note container, separately from showStickyNote, which changes only the
        // note text and reason label.
        if (shouldShow) {
            singleMessageStickyNoteContainer.setVisibility(View.VISIBLE);

        }
        else {
            singleMessageStickyNoteContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public void navToVoicemailDetail() {
        // Starts the voicemail screen with a bare intent, so no message data travels with it.
        Intent myIntent = new Intent(this, MessagesVoicemailActivity.class);
        startActivity(myIntent);
    }

    @Override
    public void enableCallButton() {
        // Disabled views are dimmed to 20% opacity and stop taking clicks; enabling restores full
        // opacity.
        messageCall.setEnabled(true);
        messageCall.setAlpha(1f);

        messagesPhone.setEnabled(true);
        messagesPhone.setAlpha(1.0f);
    }

    @Override
    public void disableCallButton() {
        messageCall.setEnabled(false);
        messageCall.setAlpha(0.2f);

        messagesPhone.setEnabled(false);
        messagesPhone.setAlpha(0.2f);
    }

    @Override
    public void enableAddToButton() {
        // Same dim-and-disable scheme as the call button, applied to the add-to icon alone.
        messageAddTo.setEnabled(true);
        messageAddTo.setAlpha(1f);
    }

    @Override
    public void disableAddToButton() {
        messageAddTo.setEnabled(false);
        messageAddTo.setAlpha(.2f);
    }

    @Override
    public void navToAddBlockedCaller() {
        // Both add screens are started with bare intents, so no number from this message is handed
        // to them.
        Intent myIntent = new Intent(this, SettingsBlockedCallersAddEditActivity.class);
        startActivity(myIntent);
    }

    @Override
    public void navToAddVIPCaller() {
        Intent myIntent = new Intent(this, SettingsVIPSAddEditActivity.class);
        startActivity(myIntent);
    }

    @Override
    public void showReasonForPhoneAccess() {
        // The title names the app through the app_name string resource; the callback passed to the
        // dialog hands control to the presenter's onGoToAppSettings.
        DialogFactory.createCustomMaterialDialogTwoOptions(this, String.format("Please allow %s to make calls.", getString(R.string.app_name)), "Ok", "Don't Allow",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.onGoToAppSettings();
                    }
                }).show();
    }

    @Override
    public void navToAppPermissionSettings() {
        PermissionsUtil.startInstalledAppDetailsActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Other request codes get only the superclass call above. Only grantResults[0], the
        // READ_PHONE_STATE entry, decides: {GRANTED, DENIED} still confirms access, while an empty
        // array, which Android returns when the request is interrupted, goes to the reason path.
        if (requestCode == PERMISSIONS_RESULT_READ_PHONE_STATE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPresenter.onConfirmedAccessToPhone();
            }
            else {
                mPresenter.onShouldShowReasonForAccessToPhone();
            }
        }
    }
}
