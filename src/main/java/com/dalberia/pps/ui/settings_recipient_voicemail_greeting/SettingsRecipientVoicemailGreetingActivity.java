/*
 * Runs the screen where a voicemail greeting is played, recorded, named and saved. The activity
 * makes no choices of its own: every click, seek-bar drag, lifecycle event and permission result
 * is passed to the injected presenter. The presenter then drives the screen back through the
 * MvpView methods, which switch panels, icons, timers, dialogs and the audio stream. Two pieces of
 * state live here and are read back by the presenter: recordingPlayerState, which follows whatever
 * icon the main button was last given, and the tag on voicemailSound, which records the chosen
 * speaker. onCreate must inject, set the layout, bind views and attach the presenter before
 * initialize runs.
 */
package com.dalberia.pps.ui.settings_recipient_voicemail_greeting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.dalberia.pps.R;
import com.dalberia.pps.models.ui.Enums.EnumPlayerAndRecordingStates;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.settings_recipient_saved_greetings.SettingsRecipientSavedGreetingsActivity;
import com.dalberia.pps.util.DialogFactory;
import com.dalberia.pps.util.PermissionsUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

public class SettingsRecipientVoicemailGreetingActivity extends BaseActivity implements SettingsRecipientVoicemailGreetingMvpView {
    /**
     * Each clickable control accepts only the first tap in any 1000 ms window, so a quick double
     * tap cannot start and then stop playback or recording at once.
     */
    private static final int THROTTLE_FIRST_WINDOW_DURATION_MS = 1000;
    /**
     * Request code for the microphone request; onRequestPermissionsResult handles only this code
     * and passes any other to super.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 5;


    /**
     * Stays null until activityComponent().inject(this) runs in onCreate, so nothing may use it
     * before that call.
     */
    @Inject
    SettingsRecipientVoicemailGreetingPresenter mPresenter;
    @BindView(R.id.toolbar_title)
    CustomTextView toolbarTitle;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.main_layout)
    NestedScrollView mainLayout;
    @BindView(R.id.activity_settings_recipient)
    RelativeLayout activitySettingsRecipient;
    @BindView(R.id.retry_button)
    CustomButton retryButton;
    @BindView(R.id.retry_layout)
    LinearLayout retryLayout;
    @BindView(R.id.loading_progress_bar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.template_load_retry)
    RelativeLayout templateLoadRetry;
    @BindView(R.id.saved_greetings)
    CustomTextView savedGreetings;
    @BindView(R.id.voicemail_greeting_top_title)
    CustomTextView voicemailGreetingTopTitle;
    @BindView(R.id.voicemail_greeting_main_action_button)
    ImageButton voicemailGreetingMainActionButton;
    @BindView(R.id.voice_visualizer)
    ProgressBar voiceVisualizer;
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
    @BindView(R.id.voicemail_greeting_record_new_greeting)
    CustomButton voicemailGreetingRecordNewGreeting;
    @BindView(R.id.voicemail_sound)
    ImageButton voicemailSound;

    /**
     * Built once in initialize, shown and hidden by the upload methods, and dismissed only in
     * onDestroy.
     */
    private MaterialDialog mProcessDialog;

    /**
     * Assigned only in onCreateOptionsMenu, so showSaveButton and hideSaveButton only work once
     * the menu has been inflated.
     */
    private MenuItem saveIcon;

    /**
     * Mirrors the icon on the main action button and starts as PlayerReady. Only
     * changeMainActionButtonIcon changes it, and the presenter reads it through
     * getCurrentPlayerRecordingState.
     */
    private EnumPlayerAndRecordingStates recordingPlayerState = EnumPlayerAndRecordingStates.PlayerReady;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because attachView and every later call go through mPresenter.
        activityComponent().inject(this);
        setContentView(R.layout.activity_settings_recipient_voicemail_greeting);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call installs.
        ButterKnife.bind(this);
        // The view is attached before initialize, because initialize ends with onCreated, and the
        // presenter may call straight back into the view.
        mPresenter.attachView(this);
        setSupportActionBar(myToolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called
        // with the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        initialize();

    }

    /**
     * Wires every input to the presenter, builds the upload dialog, and finally tells the
     * presenter the screen is ready.
     */
    private void initialize() {
        loadingProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(this));
        // Tints the indeterminate spinner with a fixed opaque color. SRC_IN keeps the drawable's
        // shape and replaces its color.
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(0xff00a5da, PorterDuff.Mode.SRC_IN);


        // Example: taps at 0 ms, 300 ms and 1200 ms produce calls at 0 ms and 1200 ms. The tap at
        // 300 ms falls inside the first window and is dropped.
        RxView.clicks(voicemailGreetingMainActionButton).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    mPresenter.onMainActionClicked();
                });

        RxView.clicks(voicemailGreetingRecordNewGreeting).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Switches the screen from playing the current greeting to recording a new
                    // one.
                    mPresenter.onFilpToRecordNewGreeting();
                });

        RxView.clicks(savedGreetings).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    mPresenter.onSavedGreetingsClick();
                });

        RxView.clicks(voicemailSound).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    mPresenter.onChangeAudioSourceClick();
                });

        // Retry reuses onResumed, so a failed load is retried along the same path as returning to
        // the screen.
        RxView.clicks(retryButton).throttleFirst(THROTTLE_FIRST_WINDOW_DURATION_MS, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    mPresenter.onResumed();
                });

        // Seek-bar events go to the presenter unchanged. fromUser lets it tell a user drag apart
        // from the programmatic setProgress in updatePlayerSeekBarProgress, which also fires
        // onProgressChanged.
        voicemailGreetingProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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

        // Created here but kept hidden until the presenter calls showUploadingDialog.
        mProcessDialog = DialogFactory.createMaterialProgressDialog(this, "Uploading...");
        // Called last, so that every listener, the dialog and the spinner tint already exist when
        // the presenter starts loading.
        mPresenter.onCreated();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.record_voicemail_greeting_menu, menu);
        // Keeps the menu item so the presenter can toggle its visibility later.
        saveIcon = menu.findItem(R.id.action_save_voicemail_greeting);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_save_voicemail_greeting:
                // Closes the soft keyboard before saving, using the token of the focused view.
                // When nothing has focus there is no keyboard to close, so the step is skipped.
                View view = this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                mPresenter.onSaveIconOnClick();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the presenter is told afterwards so it can do its own
        // cleanup.
        super.onBackPressed();
        mPresenter.onPressedBack();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window is destroyed, so it does not outlive the
        // activity. The view is detached only after super.onDestroy.
        mProcessDialog.dismiss();
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first; the retry button uses the
        // same call.
        mPresenter.onResumed();
    }

    @Override
    public void showLoadingView() {
        // The loading, retry and main panels are mutually exclusive. templateLoadRetry is the
        // container for both the spinner and the retry layout, so it is shown for loading and
        // retry and hidden by showView.
        mainLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetryView() {
        mainLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showView() {
        retryLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        templateLoadRetry.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(String name) {
        toolbarTitle.setText(name);
    }

    @Override
    public void showErrorDialog(String message) {
        DialogFactory.createOkMaterialDialog(this, message).show();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void navToSavedGreetings() {
        Intent i = new Intent(this, SettingsRecipientSavedGreetingsActivity.class);
        startActivity(i);
    }

    @Override
    public void showOkDialog(String message) {
        DialogFactory.createOkMaterialDialog(this, message).show();
    }

    @Override
    public void askForMicrophonePermisson() {
        // Runtime permissions exist only from API 23. Below that nothing is requested here and no
        // result callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_CODE_ASK_PERMISSIONS);
        }
    }

    @Override
    public void changeMainActionButtonIcon(int resourceID) {
        // The state is taken from the icon. For example, R.drawable.record_button gives
        // RecorderReady and R.drawable.action_voicemail_pause gives PlayerPlaying. Any other
        // resource id changes the icon but leaves the previous state in place.
        voicemailGreetingMainActionButton.setImageResource(resourceID);
        if (resourceID == R.drawable.play_button) {
            recordingPlayerState = EnumPlayerAndRecordingStates.PlayerReady;
        } else if (resourceID == R.drawable.action_voicemail_pause) {
            recordingPlayerState = EnumPlayerAndRecordingStates.PlayerPlaying;
        } else if (resourceID == R.drawable.record_button) {
            recordingPlayerState = EnumPlayerAndRecordingStates.RecorderReady;
        } else if (resourceID == R.drawable.recording_button) {
            recordingPlayerState = EnumPlayerAndRecordingStates.Recording;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the player whenever the screen leaves view prevents playback from going on in
        // the background.
        mPresenter.onStopPlayer();
    }

    @Override
    public void showSaveButton() {
        saveIcon.setVisible(true);
    }

    @Override
    public void hideSaveButton() {
        saveIcon.setVisible(false);
    }

    @Override
    public void showReasonForMicrophoneAccess() {
        // The callback passed here sends the presenter to onGoToAppSettings; DialogFactory decides
        // which of the two buttons triggers it.
        DialogFactory.createCustomMaterialDialogTwoOptions(this, "Please allow recording audio access to record a new voicemail greeting.", "Ok", "Don't Allow", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                mPresenter.onGoToAppSettings();
            }
        }).show();
    }

    @Override
    public void navToAppSettings() {
        PermissionsUtil.startInstalledAppDetailsActivity(this);
    }

    @Override
    public EnumPlayerAndRecordingStates getCurrentPlayerRecordingState() {
        return recordingPlayerState;
    }

    @Override
    public void updatePlayerEndTime(String time) {
        voicemailGreetingTotalDurationText.setText(time);
    }

    @Override
    public void updatePlayerStartTime(String time) {
        voicemailGreetingProgressText.setText(time);
    }

    @Override
    public void updatePlayerSeekBarProgress(int progress) {
        voicemailGreetingProgressBar.setProgress(progress);
    }

    @Override
    public void setPlayerSeekBarMax(int max) {
        voicemailGreetingProgressBar.setMax(max);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showUploadingDialog() {
        mProcessDialog.show();
    }

    @Override
    public void hideHideUploadingDialog() {
        // hide, unlike dismiss, keeps the dialog so a later upload can show it again; onDestroy
        // dismisses it.
        mProcessDialog.hide();
    }

    @Override
    public void setPlayerStreamMusic() {
        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        // setPlayerStreamSystem points them at the system stream instead.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void setPlayerStreamSystem() {
        setVolumeControlStream(AudioManager.STREAM_SYSTEM);
    }

    @Override
    public void setVoiceFeedbackProgress(int value) {
        voiceVisualizer.setProgress(value);
    }

    @Override
    public void askForNameInput() {
        // The per-keystroke input callback does nothing. The name is read from the dialog's edit
        // text only when the confirm callback runs.
        DialogFactory.createCustomMaterialDialogInputForName(this, "Please name your voicemail greeting", "Voicemail name", "", "Ok",
                (materialDialog, charSequence) -> {
                }
                , (dialog, which) -> {
                    mPresenter.onConfirmInputName(dialog.getInputEditText().getText().toString());
                }).show();

    }

    @Override
    public void updateTopHelpText(String text) {
        voicemailGreetingTopTitle.setText(text);
    }

    @Override
    public void showRecordNewGreeting() {
        voicemailGreetingRecordNewGreeting.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecordNewGreeting() {
        // INVISIBLE keeps the button's layout space, so the surrounding views do not shift when it
        // is hidden.
        voicemailGreetingRecordNewGreeting.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Builds a map from the parallel permission and result arrays, so the microphone
                // result is found by name whatever its position.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // An interrupted request delivers empty results; treat that as refused
                Integer recordAudioResult = perms.get(Manifest.permission.RECORD_AUDIO);
                // An empty result leaves the lookup null, which counts as refused. Only an
                // explicit PERMISSION_GRANTED leads to recording.
                if (recordAudioResult != null && recordAudioResult == PackageManager.PERMISSION_GRANTED) {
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
    public void setPlayerControlLoudSpeaker() {
        voicemailSound.setImageResource(R.drawable.sound_on);
        // The tag records the speaker choice as "music"; setPlayerControlInEarSpeaker sets
        // "system", and isSetToStreamMusic reads the tag back.
        voicemailSound.setTag("music");
    }

    @Override
    public void setPlayerControlInEarSpeaker() {
        voicemailSound.setImageResource(R.drawable.sound_off);
        voicemailSound.setTag("system");
    }

    @Override
    public boolean isSetToStreamMusic() {
        // One of the two speaker setters must have run first. Otherwise the tag is null and this
        // call fails. The comparison ignores case.
        return ((String) voicemailSound.getTag()).equalsIgnoreCase("music");
    }
}
