/*
 * Shows one voicemail: caller name and numbers, date, transcript, action buttons (call, add to,
 * forward, delete) and a playback bar with play/pause, seek and speaker toggle. It is a passive
 * MVP view: every click, seek-bar event, dialog choice and permission result is handed to the
 * injected MessagesVoicemailPresenter, which drives the screen back through the setter, show and
 * nav methods here. onCreate must inject, set the layout, bind views and attach the presenter, in
 * that order, before initialize wires the listeners; onDestroy releases the MediaPlayer and
 * detaches the presenter. Play/pause, speaker choice and arrow enablement live in view and menu
 * item tags, which the presenter reads back through getPlayerState, isSetToStreamMusic and the
 * is*ButtonEnabled methods.
 */
package com.dalberia.pps.ui.messages_voicemail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.R;
import com.dalberia.pps.core.analytics.AnalyticEvent;
import com.dalberia.pps.core.analytics.IAnalytics;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.messages_message.MessagesMessageActivity;
import com.dalberia.pps.ui.settings_blockedcallers_add_edit.SettingsBlockedCallersAddEditActivity;
import com.dalberia.pps.ui.settings_vips_add_edit.SettingsVIPSAddEditActivity;
import com.dalberia.pps.util.DialogFactory;
import com.dalberia.pps.util.PermissionsUtil;
import com.dalberia.pps.util.PhoneUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

import timber.log.Timber;

public class MessagesVoicemailActivity extends BaseActivity implements MessagesVoicemailMvpView {
    /**
     * Filled by the members injector during onCreate; it is package-visible because the injector
     * assigns it directly.
     */
    @Inject MessagesVoicemailPresenter mPresenter;

    // region Views
    @BindView(R.id.activity_messages_voicemail) RelativeLayout activityMessagesVoicemail;
    @BindView(R.id.my_toolbar) Toolbar myToolbar;
    @BindView(R.id.arrow_image) ImageView arrowImage;
    @BindView(R.id.top) RelativeLayout top;
    @BindView(R.id.message_contact_icon) CircleImageView messageContactIcon;
    @BindView(R.id.messagesName) CustomTextView messagesName;
    @BindView(R.id.messagesPhone) CustomTextView messagesPhone;
    @BindView(R.id.messagesPhone2) CustomTextView messagesPhone2;
    @BindView(R.id.messagesCompany) CustomTextView messagesCompany;
    @BindView(R.id.main_layout) ScrollView mainLayout;
    @BindView(R.id.single_message_top_layout) RelativeLayout singleMessageTopLayout;
    @BindView(R.id.messageRecipient) CustomTextView messageRecipient;
    @BindView(R.id.txtDate) CustomTextView txtDate;
    @BindView(R.id.txtTime) CustomTextView txtTime;
    @BindView(R.id.fragment_single_message_middle_layout) LinearLayout fragmentSingleMessageMiddleLayout;
    @BindView(R.id.single_message_middle_layout) LinearLayout singleMessageMiddleLayout;
    @BindView(R.id.single_message_header) CustomTextView singleMessageHeader;
    @BindView(R.id.single_message_message_layout) LinearLayout singleMessageMessageLayout;
    @BindView(R.id.single_message_textview) CustomTextView singleMessageTextview;
    @BindView(R.id.message_detail_actions) LinearLayout messageDetailActions;
    @BindView(R.id.message_add_to) ImageView messageAddTo;
    @BindView(R.id.message_forward) ImageView messageForward;
    @BindView(R.id.message_delete) ImageView messageDelete;
    @BindView(R.id.message_call) ImageView messageCall;
    @BindView(R.id.voicemail_player_header) CustomTextView voicemailPlayerHeader;
    @BindView(R.id.voicemail_control) LinearLayout voicemailControl;
    @BindView(R.id.single_voicemail_play_button) ImageButton singleVoicemailPlayButton;
    @BindView(R.id.single_voicemail_progress_bar) SeekBar singleVoicemailProgressBar;
    @BindView(R.id.single_voicemail_progress_text) CustomTextView singleVoicemailProgressText;
    @BindView(R.id.voicemail_sound) ImageButton voicemailSound;
    @BindView(R.id.single_voicemail_total_duration_text) CustomTextView singleVoicemailTotalDurationText;
    @BindView(R.id.voicemail_control_progress_bar) ProgressBar voicemailControlProgressBar;
    @BindView(R.id.toolbar_title) CustomTextView toolbarTitle;
    // endregion

    private static final int PERMISSIONS_RESULT_READ_PHONE_STATE = 4;
    /**
     * Request codes 2, 3 and 4 are distinct so onRequestPermissionsResult can tell the storage
     * request, the forward request and the phone request apart.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 2;
    private final int REQUEST_CODE_FORWARD_EMAIL = 3;
    /**
     * File last attached to a forward email, kept so hasOldAttachment and deleteAttachment can
     * find it later; null when nothing is attached.
     */
    File attachmentReference;
    /**
     * The single live player; each play call releases the previous one before storing the new one,
     * and onDestroy releases whatever is left.
     */
    private MediaPlayer mPlayer;

    // region Activity methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first: mPresenter is null until this returns, and attachView below
        // would fail without it.
        activityComponent().inject(this);
        setContentView(R.layout.activity_messages_voicemail);

        // Views are bound before the presenter is attached so that any callback the presenter
        // makes on attach finds non-null view fields.
        ButterKnife.bind(this);
        mPresenter.attachView(this);

        setSupportActionBar(myToolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden; toolbarTitle in the layout is the visible title and starts
        // empty.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("");

        // Runs last because it installs listeners on the views bound above.
        this.initialize();
    }


    // region onCreateOptions
    // used to enable the up and down arrows
    MenuItem nextCallButton;
    /**
     * Both arrow items stay null until onCreateOptionsMenu runs; the enable and is*Enabled methods
     * check for null so presenter calls made earlier are ignored or answered with false.
     */
    MenuItem previousCallButton;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.voicemail_detail_menu, menu);

        // Arrows start in the disabled state; the presenter turns them on through enableNextButton
        // and enablePreviousButton.
        Boolean buttonState = false;

        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Keeps the arrows in the toolbar rather than the overflow menu when there is room.
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

            // Keeps references to the up and down arrow items so their icons and enabled tags can
            // be changed later, tagging each with the initial disabled state.
            switch (menu.getItem(i).getItemId()) {
                case R.id.voicemail_detail_up:
                    previousCallButton = menu.getItem(i);
                    setMenuItemTag(previousCallButton, buttonState);
                case R.id.voicemail_details_down:
                    nextCallButton = menu.getItem(i);
                    setMenuItemTag(nextCallButton, buttonState);
                    break;
            }
        }

        // The presenter is told the screen is ready only here, after the arrow items exist, so its
        // enable calls reach real menu items.
        mPresenter.onLoadComplete();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Arrow taps are handled by the presenter and consumed by returning true; anything else,
        // such as the home/up button, goes to the base class.
        switch (item.getItemId()) {
            case R.id.voicemail_detail_up:
                mPresenter.onMoveUpOneMessage();
                return true;
            case R.id.voicemail_details_down:
                mPresenter.onMoveDownOneMessage();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    // endregion

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released before detaching so playback stops and its native resources are
        // freed when the screen goes away.
        releasePlayer();
        mPresenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // endregion

    // region Helper methods
    private void initialize(){
        voicemailControlProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(this));
        // SRC_IN keeps only the spinner's shape and paints it in the fixed tint color.
        voicemailControlProgressBar.getIndeterminateDrawable().setColorFilter(0xFF00A5DA, PorterDuff.Mode.SRC_IN);

        messageCall.setOnClickListener(view -> mPresenter.onCallClick());
        messageAddTo.setOnClickListener(view -> {
            mPresenter.onAddToClick();
        });

        messageForward.setOnClickListener(view -> mPresenter.onForwardTo());
        messageDelete.setOnClickListener(view -> mPresenter.onDeleteClick());

        // The button's current tag ("play" or "pause", set by setPlayerControlPlay/Pause) tells
        // the presenter which action the tap means.
        singleVoicemailPlayButton.setOnClickListener(view -> mPresenter.onPlayButtonOnClick((String) view.getTag()));

        // All seek bar events go to the presenter; fromUser lets it tell a user drag from the
        // setProgress calls made by updatePlayerSeekBarProgress.
        singleVoicemailProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPresenter.onPlayerProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mPresenter.onPlayerStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mPresenter.onPlayerStopTrackingTouch(seekBar);
            }
        });

        voicemailSound.setOnClickListener(view -> mPresenter.onChangeAudioSourceClick());

        // The first phone number uses the same handler as the call button, and disableCallButton
        // dims both together; the second number has its own handler.
        messagesPhone.setOnClickListener(view -> mPresenter.onCallClick());
        messagesPhone2.setOnClickListener(view -> mPresenter.onCallClick2());
    }

    /**
     * Can be called repeatedly: after the first call mPlayer is null and later calls do nothing.
     */
    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    // endregion

    // region MvpView methods
    @Override
    public void closeScreen() {
        this.finish();
    }

    @Override
    public void showConfirmDeleteMessage() {
        // Only the YES choice reaches the presenter; NO just closes the dialog and keeps the
        // message.
        MaterialDialog dialog = DialogFactory.createCustomMaterialDialogTwoOptions(this,
            "Are you sure you want to delete this message?", "YES", "NO",
                (dialog1, which) -> {
                    mPresenter.onConfirmDeleteMessage();
                });

        dialog.show();

    }

    @Override
    public void showError(String errorMessage) {
        MaterialDialog dialog = DialogFactory.createOkMaterialDialog(this, errorMessage);
        dialog.show();
    }

    @Override
    public void setNameOrNumber(String nameOrNumber) {
        messagesName.setText(nameOrNumber);
    }

    @Override
    public void setNumberType(String numberType) {
        messagesCompany.setText(numberType);
    }

    @Override
    public void setNumber1(String number1) {
        messagesPhone.setText(number1);
    }

    @Override
    public void setNumber2(String number2) {
        messagesPhone2.setText(number2);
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
        // Must follow setText because Linkify scans the text currently in the view, turning
        // numbers, emails and web addresses in the transcript into tappable links.
        Linkify.addLinks(singleMessageTextview, Linkify.ALL);
    }

    @Override
    public void setMessageIcon(Bitmap messageIcon) {
        messageContactIcon.setImageBitmap(messageIcon);
    }

    @Override
    public void showView() {

    }

    @Override
    public void updatePlayerStartTime(String timeText) {
        singleVoicemailProgressText.setText(timeText);
    }

    @Override
    public void updatePlayerEndTime(String timeText) {
        singleVoicemailTotalDurationText.setText(timeText);
    }

    @Override
    public void updatePlayerSeekBarProgress(int messageCurrentPosition) {
        singleVoicemailProgressBar.setProgress(messageCurrentPosition);
    }

    @Override
    public void setPlayerSeekBarMax(int max) {
        singleVoicemailProgressBar.setMax(max);
    }

    /**
     * Returns the play button's tag as set by setPlayerControlPlay or setPlayerControlPause.
     */
    @Override
    public String getPlayerState() {
        String tag = (String) singleVoicemailPlayButton.getTag();
        return tag;
    }

    /**
     * The icon shows the state and the Boolean passed to setMenuItemTag stores it, so
     * isNextButtonEnabled can read it back.
     */
    @Override
    public void enableNextButton(Boolean enabled) {
        if (nextCallButton == null) {
            return;
        }

        if (enabled) {
            nextCallButton.setIcon(R.drawable.angle_bottom_arrow_white);
        } else {
            nextCallButton.setIcon(R.drawable.angle_bottom_arrow_gray);
        }

        setMenuItemTag(nextCallButton, enabled);
    }

    @Override
    public void enablePreviousButton(Boolean enabled) {
        if (previousCallButton == null) {
            return;
        }

        if (enabled) {
            previousCallButton.setIcon(R.drawable.angle_top_arrow_white);
        } else {
            previousCallButton.setIcon(R.drawable.angle_top_arrow_gray);
        }

        setMenuItemTag(previousCallButton, enabled);
    }

    @Override
    public Boolean isNextButtonEnabled() {
        // Before the menu exists the arrow counts as disabled.
        if (nextCallButton == null) {
            return false;
        }

        return (Boolean) getMenuItemTag(nextCallButton);
    }

    @Override
    public Boolean isPreviousButtonEnabled() {
        if (previousCallButton == null) {
            return false;
        }

        return (Boolean) getMenuItemTag(previousCallButton);
    }

    @Override
    public void playAudioViaStream(String url) {
        Timber.d("playing %s", url);
        // MediaPlayer.create prepares the player synchronously before returning. The player is
        // kept in mPlayer so it can be released later.
        releasePlayer();
        MediaPlayer thisPlayer = MediaPlayer.create(this, Uri.parse(url));
        mPlayer = thisPlayer;
        thisPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        thisPlayer.start();
    }

    /**
     * Same steps as playAudioViaStream: the earlier player is released, the new one is prepared by
     * MediaPlayer.create, stored and started; only the log text differs.
     */
    @Override
    public void playAudioViaFile(String url) {
        Timber.d("playing file %s", url);
        releasePlayer();
        MediaPlayer thisPlayer = MediaPlayer.create(this, Uri.parse(url));
        mPlayer = thisPlayer;
        thisPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        thisPlayer.start();
    }

    @Override
    public void showVoicemailControl() {
        // The spinner and the controls swap visibility so only one of them shows at a time;
        // showVoicemailControlLoading does the reverse.
        voicemailControlProgressBar.setVisibility(View.GONE);
        voicemailControl.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVoicemailControlRetry() {

    }

    @Override
    public void showVoicemailControlLoading() {
        voicemailControl.setVisibility(View.GONE);
        voicemailControlProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void setPlayerControlPause() {
        // Tag "pause" means audio is playing and the button offers pause; setPlayerControlPlay
        // below sets "play".
        singleVoicemailPlayButton.setImageResource(R.drawable.action_voicemail_pause);
        singleVoicemailPlayButton.setTag("pause");
    }

    @Override
    public void setPlayerControlPlay() {
        singleVoicemailPlayButton.setImageResource(R.drawable.action_voicemail_play);
        singleVoicemailPlayButton.setTag("play");
    }

    @Override
    public void setPlayerControlLoudSpeaker() {
        // Tags "music" and "system" are what isSetToStreamMusic compares against, ignoring case.
        voicemailSound.setImageResource(R.drawable.sound_on);
        voicemailSound.setTag("music");
    }

    @Override
    public void setPlayerControlInEarSpeaker() {
        voicemailSound.setImageResource(R.drawable.sound_off);
        voicemailSound.setTag("system");
    }

    @Override
    public void setPlayerStreamMusic() {
        // Makes the hardware volume keys adjust this stream while the activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void setPlayerStreamSystem() {
        setVolumeControlStream(AudioManager.STREAM_SYSTEM);
    }

    @Override
    public boolean isSetToStreamMusic() {
        String tag = (String)voicemailSound.getTag();
        return tag.equalsIgnoreCase("music");
    }

    /**
     * Opens a chooser for a plain-text ACTION_SEND; the file is attached only if it exists, and
     * only then remembered in attachmentReference so it can be deleted later.
     */
    @Override
    public void emailForward(String subject, String emailBody, File attachmentFile) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");

        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);

        if (attachmentFile.exists()) {
            emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(attachmentFile));
            attachmentReference = attachmentFile;
        }

        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);

        startActivityForResult(Intent.createChooser(emailIntent, "Forward"), REQUEST_CODE_FORWARD_EMAIL);
    }

    @Override
    public void requestStorageAccess() {
        // Runtime permission requests exist from API 23 (M); below that nothing is requested here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            requestPermissions(permissions, REQUEST_CODE_ASK_PERMISSIONS);
        }
    }

    @Override
    public void showReasonForStorageAccess() {

        // Choosing Ok asks the presenter to open app settings; Don't Allow closes the dialog with
        // no callback.
        MaterialDialog dialog = DialogFactory.createCustomMaterialDialogTwoOptions(this, "Voxdesk requires access to save audio files.",
                "Ok", "Don't Allow", (dialog1, which) -> {
                    mPresenter.onGoToAppSettings();
                });

        dialog.show();
    }

    @Override
    public void openAppSettings() {
        PermissionsUtil.startInstalledAppDetailsActivity(this);
    }

    @Override
    public void navToMessageDetail() {
        Intent intent = new Intent(this, MessagesMessageActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean hasOldAttachment() {
        return attachmentReference != null;
    }

    /**
     * attachmentReference is read directly, so call this only when hasOldAttachment is true; if
     * the file no longer exists the reference is kept.
     */
    @Override
    public void deleteAttachment() {
        if (attachmentReference.exists()) {
            attachmentReference.delete();
            attachmentReference = null;
        }
    }

    @Override
    public void addPhoneNumberToContacts(String contactString) {
        // ACTION_INSERT_OR_EDIT with the person item type lets the user pick a new or existing
        // contact, with the number prefilled.
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, contactString);
        intent.setType("vnd.android.cursor.item/person");

        startActivity(intent);
    }

    @Override
    public void showCallOptions(String[] options, String contactStr) {
        // The title shows the formatted number; the chosen option's text and the raw number go to
        // the presenter, then the dialog is dismissed.
        MaterialDialog dialog = DialogFactory.createCustomMaterialDialogListChoice(this,
                String.format("Call %s", PhoneUtil.formatPhoneNumber(contactStr)), options,
                    (dialog1, itemView, position, text) -> {
                        mPresenter.onConfirmCallOption(text.toString(), contactStr);
                        dialog1.dismiss();
                    });

        dialog.show();
    }

    @Override
    public void showAddContactOptions(String[] options, Integer[] disabledPositions, String contactNumber) {
        MaterialDialog dialog = DialogFactory.createCustomMaterialDialogListChoice(this, options, disabledPositions,
                (dialog1, which) -> {
                    // which is an index into options, so the presenter receives the option's
                    // label, not its position.
                    mPresenter.onConfirmAddToOption(options[which], contactNumber);
                    dialog1.dismiss();
                });

        dialog.show();
    }

    @Override
    public void callFromMobile(String contactNumberString, IAnalytics analytics) {
        Intent intent;

            // ACTION_CALL places the call directly and needs CALL_PHONE; without that permission
            // ACTION_DIAL opens the dialer with the number filled in. The analytics event is
            // logged in both cases.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                intent = new Intent(Intent.ACTION_DIAL);
            } else {
                intent = new Intent(Intent.ACTION_CALL);
            }

            intent.setData(Uri.parse("tel:" + contactNumberString));
            analytics.log(AnalyticEvent.PHONE_CALL);
            startActivity(intent);
    }

    @Override
    public void enableCallButton() {
        messageCall.setEnabled(true);
        messageCall.setAlpha(1.0f);
        messagesPhone.setEnabled(true);
        messagesPhone.setAlpha(1.0f);
    }

    @Override
    public void disableCallButton() {
        messageCall.setEnabled(false);
        // Disabled controls are dimmed to 20% opacity; enableCallButton restores full opacity.
        messageCall.setAlpha((float) .2);
        messagesPhone.setEnabled(false);
        messagesPhone.setAlpha((float) .2);
    }

    @Override
    public void enableAddToButton() {
        messageAddTo.setEnabled(true);
        messageAddTo.setAlpha(1.0f);
    }

    @Override
    public void disableAddToButton() {
        messageAddTo.setEnabled(false);
        messageAddTo.setAlpha((float) .2);
    }

    @Override
    public void navToAddBlockedCaller() {
        Intent intent = new Intent(this, SettingsBlockedCallersAddEditActivity.class);
        startActivity(intent);
    }

    @Override
    public void navToAddVIPCaller() {
        Intent intent = new Intent(this, SettingsVIPSAddEditActivity.class);
        startActivity(intent);
    }

    @Override
    public void requestAccessToPhone() {
        // READ_PHONE_STATE is first in this array, so grantResults[0] in
        // onRequestPermissionsResult reports on it.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE}, PERMISSIONS_RESULT_READ_PHONE_STATE);
    }

    @Override
    public void showConfirmNumberOnOutboundCall(String title, String content, String hint, String prefill, String confirm, String number) {
        // The input callback does nothing; only the positive button acts, passing the edited text
        // and the original number to the presenter.
        MaterialDialog dialog = DialogFactory.createCustomMaterialDialogInput(this,
                title, content, hint, prefill, confirm,
                    (dialogInternal, input) -> {

                    },
                        (dialog1, which) -> mPresenter.onConfirmMobileNumber(dialog1.getInputEditText().getText().toString(), number));



        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS: {

                // Results are mapped by permission name so the check below does not depend on
                // array order. Both must be granted: for example WRITE granted and READ denied
                // goes to onRefusedStorageAccess. A missing entry maps to null, which never equals
                // PERMISSION_GRANTED, so it counts as denied.
                Map<String, Integer> perms = new HashMap<>();

                // Initialize the map with both permissions
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                // Check for both storage permissions
                if (Integer.valueOf(PackageManager.PERMISSION_GRANTED).equals(perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        && Integer.valueOf(PackageManager.PERMISSION_GRANTED).equals(perms.get(Manifest.permission.READ_EXTERNAL_STORAGE))) {
                    // All Permissions Granted
                    mPresenter.onForwardTo();
                } else {
                    // Permission Denied
                    mPresenter.onRefusedStorageAccess();
                }
            }
            break;
            case PERMISSIONS_RESULT_READ_PHONE_STATE: {

                // An empty grantResults, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.onConfirmedAccessToPhone();
                } else {
                    // Permission Denied
                    mPresenter.onShouldShowReasonForAccessToPhone();
                }
            }
            break;
            case REQUEST_CODE_FORWARD_EMAIL:

            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void showReasonForPhoneAccess() {
        // The reason names the app through the app_name string; Ok leads to app settings through
        // the presenter.
        MaterialDialog dialog = DialogFactory.createCustomMaterialDialogTwoOptions(this,
                String.format("Please allow %s to make calls.", getString(R.string.app_name)),
                "Ok", "Don't Allow", (dialog1, which) -> {
                    mPresenter.onGoToAppSettings();
                });

        dialog.show();
    }

    @Override
    public void navToAppPermissionSettings() {
        PermissionsUtil.startInstalledAppDetailsActivity(this);
    }

    // endregion
}
