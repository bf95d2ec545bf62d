/*
 * Runs the business voicemail greeting screen as the passive view half of a presenter pair.
 * onCreate injects the presenter, binds the views and attaches this view to the presenter. From
 * then on every click, seek-bar event, menu save, back press, permission result and lifecycle step
 * is forwarded to the presenter. The presenter drives the screen back through the MvpView methods:
 * it swaps icons, fills in timing text, switches the volume stream, and shows dialogs or the guide
 * overlay. The recording and player state fields are set from whichever drawable the presenter
 * last chose, and the presenter reads them back through the two getters.
 */
package com.dalberia.pps.ui.settings_voicemail_bussiness_greeting;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.Enums.EnumAudioPlayerStates;
import com.dalberia.pps.models.ui.Enums.EnumRecordingStates;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.util.DialogFactory;
import com.dalberia.pps.util.PermissionsUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SettingsBusinessVoicemailGreetingActivity extends BaseActivity implements SettingsBusinessVoicemailGreetingMvpView {

    @BindView(R.id.toolbar_title)
    CustomTextView toolbarTitle;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.voicemail_greeting_top_title)
    CustomTextView voicemailGreetingTopTitle;
    @BindView(R.id.voicemail_greeting_main_action_button)
    ImageButton voicemailGreetingMainActionButton;
    @BindView(R.id.voicemail_greeting_play_button)
    ImageButton voicemailGreetingPlayButton;
    @BindView(R.id.voicemail_greeting_progress_text)
    TextView voicemailGreetingProgressText;
    @BindView(R.id.voicemail_greeting_progress_bar)
    SeekBar voicemailGreetingProgressBar;
    @BindView(R.id.voicemail_greeting_total_duration_text)
    TextView voicemailGreetingTotalDurationText;
    @BindView(R.id.voicemail_greeting_middle_layout)
    LinearLayout voicemailGreetingMiddleLayout;
    @BindView(R.id.voicemail_greeting_re_record)
    CustomButton voicemailGreetingReRecord;
    @BindView(R.id.main_layout)
    NestedScrollView mainLayout;
    @BindView(R.id.activity_settings_business_greeting)
    RelativeLayout activitySettingsBusinessGreeting;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.voicemail_sound)
    ImageButton voicemailSound;
    @BindView(R.id.guide_focus_point)
    View guideFocusPoint;
    @BindView(R.id.guide_focus_point_arrow)
    ImageView guideFocusPointArrow;
    @BindView(R.id.guide_overlay_title)
    CustomTextView guideOverlayTitle;
    @BindView(R.id.guide_overlay_content)
    CustomTextView guideOverlayContent;
    @BindView(R.id.guide_ok)
    CustomButton guideOk;
    @BindView(R.id.guide_overlay)
    RelativeLayout guideOverlay;

    @Inject
    SettingsBusinessVoicemailGreetingPresenter mPresenter;

    /**
     * Ties the microphone request in askForMicrophonePermisson to its branch in
     * onRequestPermissionsResult; results with any other code fall through to the superclass.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 4;


    /**
     * Both states start as Ready and change only in changeRecordIcon and changePlayButtonIcon, so
     * they reflect the last icon set rather than any recorder or player object.
     */
    private EnumRecordingStates recordingState = EnumRecordingStates.Ready;
    private EnumAudioPlayerStates playerState = EnumAudioPlayerStates.Ready;

    /**
     * Built once in initialize and reused for every upload: showUploadingDialog shows it,
     * hideHideUploadingDialog hides it and onDestroy dismisses it.
     */
    private MaterialDialog mProcessDialog;

    /**
     * Window for throttleFirst: the first click passes and later clicks inside 300 ms are dropped.
     * Taps at 0 ms and 150 ms reach the presenter once, while a third at 350 ms passes as a new
     * click.
     */
    private static final int THROTTLE_FIRST_WINDOW_DURATION_MS = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView below, because mPresenter is null until the
        // component fills it.
        activityComponent().inject(this);

        setContentView(R.layout.activity_settings_business_greeting);
        // Binding must follow setContentView so the bound ids exist in the inflated layout; a
        // missing required view fails here.
        ButterKnife.bind(this);

        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Attaches before initialize, because initialize ends with onCreated, which lets the
        // presenter call straight back into this view.
        mPresenter.attachView(this);
        initialize();
    }

    private void initialize() {
        // Each control gets the same throttled click stream, mapped to one presenter call.
        // onRecordNewGreeting is also re-entered after a microphone grant in
        // onRequestPermissionsResult.
        RxView.clicks(voicemailGreetingMainActionButton)
                .throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> mPresenter.onRecordNewGreeting());

        RxView.clicks(voicemailGreetingPlayButton)
                .throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> mPresenter.onPlayRecording());

        RxView.clicks(voicemailSound)
                .throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> mPresenter.onChangeAudioSourceClick());

        RxView.clicks(guideOk)
                .throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> mPresenter.onGuideOkClicked());

        // Seek-bar events pass through unchanged. fromUser separates user drags from setProgress
        // calls made by updatePlayerSeekBarProgress, which also trigger onProgressChanged, with
        // fromUser false.
        voicemailGreetingProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPresenter.onPlayerProgressChanged(seekBar, progress, fromUser);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                mPresenter.onPlayerStartTrackingTouch(seekBar);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                mPresenter.onPlayerStopTrackingTouch(seekBar);
            }
        });

        // Created before onCreated so that showUploadingDialog has a dialog to show even if the
        // presenter asks for it at once.
        mProcessDialog = DialogFactory.createMaterialProgressDialog(this, "Uploading...");

        mPresenter.onCreated();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.record_bussiness_greeting_menu, menu);

        // Kept so showSaveButton can reveal the item later; showSaveButton relies on the menu
        // having been created first.
        saveIcon = menu.findItem(R.id.action_save_business_greeting);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.action_save_business_greeting) {
            // Closes the soft keyboard of whichever view holds focus, if any, before the save
            // starts.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            mPresenter.onSaveGreetingToPortal();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, and the presenter is detached only after
        // the superclass teardown.
        mProcessDialog.dismiss();
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void closeScreen() {
        this.finish();
    }

    @Override
    public void showError(String error) {
        DialogFactory.createOkMaterialDialog(this, error).show();
    }

    @Override
    public void showOkDialog(String message) {
        DialogFactory.createOkMaterialDialog(this, message).show();
    }

    @Override
    public void askForMicrophonePermisson() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO};

            requestPermissions(PERMISSIONS, REQUEST_CODE_ASK_PERMISSIONS);
        }
    }

    @Override
    public void changeRecordIcon(int id) {
        voicemailGreetingMainActionButton.setImageResource(id);

        // Only the recording drawable counts as Recording. Passing R.drawable.recording_button
        // yields Recording, and any other id resets the state to Ready.
        if (String.valueOf(id).equalsIgnoreCase(String.valueOf(R.drawable.recording_button))) {
            recordingState = EnumRecordingStates.Recording;
        } else {
            recordingState = EnumRecordingStates.Ready;
        }

    }

    @Override
    public void setTitle(String text) {
        toolbarTitle.setText(text);
    }

    @Override
    public void showPlayButton() {
        voicemailGreetingPlayButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void changePlayButtonIcon(int id) {
        voicemailGreetingPlayButton.setImageResource(id);
        // Mirrors changeRecordIcon with the roles reversed: only the play drawable means Ready,
        // and every other icon id means Playing.
        if (String.valueOf(id).equalsIgnoreCase(String.valueOf(R.drawable.action_voicemail_play))) {
            playerState = EnumAudioPlayerStates.Ready;
        } else {
            playerState = EnumAudioPlayerStates.Playing;
        }
    }

    @Override
    public void showReRecordButton() {
        voicemailGreetingReRecord.setVisibility(View.VISIBLE);
    }

    private MenuItem saveIcon;

    @Override
    public void showSaveButton() {
        // Depends on saveIcon having been captured in onCreateOptionsMenu.
        saveIcon.setVisible(true);
    }

    @Override
    public void updatePlayerEndTime(String text) {
        voicemailGreetingTotalDurationText.setText(text);
    }

    @Override
    public void updatePlayerStartTime(String text) {
        voicemailGreetingProgressText.setText(text);
    }

    @Override
    public void updatePlayerSeekBarProgress(int progress) {
        voicemailGreetingProgressBar.setProgress(progress);
    }

    @Override
    public void setPlayerSeekBarMax(int total) {
        voicemailGreetingProgressBar.setMax(total);
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showUploadingDialog() {
        mProcessDialog.show();
    }

    @Override
    public void hideHideUploadingDialog() {
        // Unlike dismiss in onDestroy, hide keeps the same dialog for the next upload.
        mProcessDialog.hide();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so a back press closes the screen only if the presenter answers
        // with closeScreen.
        mPresenter.onBackPressed();
    }

    @Override
    public void showReasonForMicrophoneAccess() {
        // The supplied button callback sends the user's choice to the presenter's
        // onGoToAppSettings handler.
        DialogFactory.createCustomMaterialDialogTwoOptions(this,
                "Please allow recording audio access to record a new voicemail greeting.",
                "Ok",
                "Don't Allow",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.onGoToAppSettings();
                    }
                })
                .show();
    }

    @Override
    public void navToAppPermissionSettings() {
        PermissionsUtil.startInstalledAppDetailsActivity(this);
    }


    @Override
    public void setHelpCopy(final String helpCopy) {
        voicemailGreetingTopTitle.setText(helpCopy);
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
    public EnumRecordingStates getCurrentRecordingState() {
        return recordingState;
    }

    @Override
    public EnumAudioPlayerStates getCurrentPlayerState() {
        return playerState;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Maps each requested permission to its result, so the record-audio outcome is found by
        // name whatever order the arrays arrive in.
        Map<String, Integer> perms = new HashMap<String, Integer>();

        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                // A cancelled request delivers no result for the permission
                Integer recordAudioResult = perms.get(Manifest.permission.RECORD_AUDIO);
                // A missing entry counts as a refusal; the null check comes first because
                // comparing a null Integer would throw on unboxing.
                boolean permissionGranted = recordAudioResult != null
                        && recordAudioResult == PackageManager.PERMISSION_GRANTED;

                if (permissionGranted) {
                    // A grant re-enters the same presenter path as a tap on the main action
                    // button, so recording can go ahead without a second tap.
                    mPresenter.onRecordNewGreeting();
                } else {
                    mPresenter.onRefusedMicrophoneAccess();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void setPlayerStreamMusic() {
        // Makes the hardware volume keys adjust the music stream while this screen is in front;
        // setPlayerStreamSystem switches them to the system stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void setPlayerStreamSystem() {
        setVolumeControlStream(AudioManager.STREAM_SYSTEM);
    }

    @Override
    public void setVoiceFeedbackProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter hears onViewShowed only after super.onResume, while in onPause it runs
        // before super.onPause, so it acts while the activity is still fully active.
        mPresenter.onViewShowed();
    }

    @Override
    protected void onPause() {
        mPresenter.onPause();

        super.onPause();
    }

    @Override
    public void setPlayerControlLoudSpeaker() {
        voicemailSound.setImageResource(R.drawable.sound_on);
        // The tag holds the speaker mode that isSetToStreamMusic reads. It compares the tag
        // case-insensitively with "music", so "system" reads as not music. One of these two
        // setters must run before that check.
        voicemailSound.setTag("music");
    }

    @Override
    public void setPlayerControlInEarSpeaker() {
        voicemailSound.setImageResource(R.drawable.sound_off);
        voicemailSound.setTag("system");
    }

    @Override
    public boolean isSetToStreamMusic() {
        return ((String) voicemailSound.getTag()).equalsIgnoreCase("music");
    }

    @Override
    public void showGuideOverlay() {
        guideOverlay.setVisibility(View.VISIBLE);
        Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        guideOverlay.startAnimation(fadeIn);
    }

    @Override
    public void hideGuideOverlay() {
        Animation fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        // The fade-out is only attached here, and visibility becomes GONE at once, so
        // isGuideOverlayVisible reports false immediately.
        guideOverlay.setAnimation(fadeOut);
        guideOverlay.setVisibility(View.GONE);
    }

    @Override
    public boolean isGuideOverlayVisible() {
        return (guideOverlay.getVisibility() == View.VISIBLE);
    }

    @Override
    public void delayStartShowingOfOverlay(int delayInMs) {
        // The Handler uses the calling thread's looper, so the presenter callback runs on that
        // thread delayInMs milliseconds later. For example, 1500 gives a delay of one and a half
        // seconds.
        new Handler().postDelayed(
                () -> mPresenter.onEndDelayStartShowingOfOverlay(),
                delayInMs);
    }

    @Override
    public void setGuideTitle(String text) {
        guideOverlayTitle.setText(text);

    }

    @Override
    public void setGuideContent(String text) {
        guideOverlayContent.setText(text);
    }


    @Override
    public void askForNameInput() {
        // The input callback does nothing. The name is read from the dialog's edit text only when
        // the button callback fires, and then passed to onConfirmInputName.
        DialogFactory.createCustomMaterialDialogInputForName(this,
                "Please name your business greeting",
                "Business greeting name",
                "",
                "Ok",
                (dialog, input) -> {
                },
                (dialog1, which) -> mPresenter.onConfirmInputName(dialog1.getInputEditText().getText().toString())
        )
                .show();
    }

}
