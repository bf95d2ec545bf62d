/*
 * Drives a screen that records a business voicemail greeting to a fixed WAV file in the app's
 * private folder, plays it back with a seek bar and a speaker toggle, and uploads it under a name
 * the user types. The constructor points the recorder at that path. After a stop, setPlayer reads
 * the file to show its length, startPlayer plays it and uploadRecording sends it. Two handlers run
 * self-reposting runnables: one ticks the recording clock from startTime, the other refreshes
 * playback time and progress. The field length carries the resume position between pause, seek,
 * speaker switch and the next start.
 */
package com.dalberia.pps.ui.settings_voicemail_bussiness_greeting;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.PowerManager;
import android.widget.SeekBar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.R;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.ui.Enums.EnumAudioPlayerStates;
import com.dalberia.pps.models.ui.Enums.EnumRecordingStates;
import com.dalberia.pps.ui.base.BasePresenter;
import com.dalberia.pps.util.AudioUtil;
import com.dalberia.pps.util.FileUtil;
import com.dalberia.pps.util.PermissionsUtil;
import com.dalberia.pps.util.WavAudioRecorder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Registers itself as the recorder's amplitude listener, so level changes reach the voice feedback
 * bar while a view is attached.
 */
@ConfigPersistent
public class SettingsBusinessVoicemailGreetingPresenter extends BasePresenter<SettingsBusinessVoicemailGreetingMvpView> implements WavAudioRecorder.IAmplitudeListener{

    private final Context mContext;
    private final PPSApplication mPPSApplication;

    /**
     * Filled with the package name; the result ends in a slash so the file name is appended
     * directly, e.g. package a.b gives /data/data/a.b/vm/recording.wav.
     */
    private final String mFolderPath = "/data/data/%s/vm/";
    private String mFileName = "recording.wav";
    /**
     * Set once in the constructor; every later rebuild of the recording path joins it with
     * mFileName.
     */
    private String mStorePath;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that built the
     * presenter; it drives the playback refresh task.
     */
    private Handler mHandler = new Handler();
    private Handler mRecordingHandler = new Handler();
    /**
     * Playback resume position in milliseconds; -1 means no saved position, so startPlayer does
     * not seek.
     */
    private int length = -1;
    /**
     * Wall-clock milliseconds when recording began; the recording clock shows the time elapsed
     * since then.
     */
    private long startTime = 0;
    private WavAudioRecorder mRecorder;
    private MediaPlayer mPlayer;
    /**
     * Set by the player's error listener, then read and cleared by the completion listener to
     * choose its error branch.
     */
    private boolean errorOccurred = false;
    private final DataManager mDataManager;
    private CompositeSubscription mSubscriptions;

    /**
     * Called through the Dagger factory; sets up the recorder's listener and output file and makes
     * an idle player.
     */
    @Inject
    public SettingsBusinessVoicemailGreetingPresenter(DataManager dataManager, @ApplicationContext Context context,
                                                      PPSApplication ppsApplication) {
        mSubscriptions = new CompositeSubscription();
        mContext = context;
        this.mDataManager = dataManager;
        this.mPPSApplication = ppsApplication;

        // Setup recorder
        mRecorder = WavAudioRecorder.getInstanse();

        mRecorder.setAmplitudeListener(this);

        // Setup path
        mStorePath = String.format(mFolderPath, mPPSApplication.getPackageName());

        // When FileUtil.hasDir reports false, the recorder gets no output file here and only a
        // debug line is logged.
        if (FileUtil.hasDir(new File(mStorePath))) {
            mRecorder.setOutputFile(String.format("%s%s", mStorePath, mFileName));
        } else {
            Timber.d("%s", "Unable to create dir");
        }

        // Setup player
        mPlayer = new MediaPlayer();
    }

    /**
     * Rebuilds the player and recorder that detachView released and set to null, so a view that
     * attaches again finds working objects on the same path.
     */
    @Override
    public void attachView(SettingsBusinessVoicemailGreetingMvpView mvpView) {
        super.attachView(mvpView);
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        if (mRecorder == null) {
            mRecorder = WavAudioRecorder.getInstanse();
            mRecorder.setAmplitudeListener(this);
            mRecorder.setOutputFile(String.format("%s%s", mStorePath, mFileName));
        }
    }

    /**
     * Cancels both periodic tasks and frees the player and recorder; both fields become null until
     * attachView recreates them.
     */
    @Override
    public void detachView() {
        super.detachView();
        mSubscriptions.clear();
        mPlayer.release();
        mPlayer = null;
        mHandler.removeCallbacks(mUpdateTimeTask);
        mRecordingHandler.removeCallbacks(mRecordingUpdateTimeTask);
        mRecorder.release();
        mRecorder = null;
    }

    /**
     * Saving is refused while recording; otherwise the name the view collects returns through
     * onConfirmInputName, which starts the upload.
     */
    public void onSaveGreetingToPortal() {
        if (getMvpView().getCurrentRecordingState().getStrValue().equalsIgnoreCase(EnumRecordingStates.Recording.getStrValue())) {
            getMvpView().showToast("You are currently recording");
            return;
        }

        // Show inputdialog
        getMvpView().askForNameInput();
    }

    public void onPlayerProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
    }

    public void onPause() {
    }

    // Methods for the preview player
    public void onPlayerStartTrackingTouch(SeekBar seekBar) {
        // Stops the periodic refresh while the user drags, so it does not overwrite the thumb
        // position.
        if (mPlayer.isPlaying()) {
            mHandler.removeCallbacks(mUpdateTimeTask);
        }
    }

    /**
     * Turns the released bar position into milliseconds within the player's duration, seeks there
     * and stores it in length so a later pause and start resume from it.
     */
    public void onPlayerStopTrackingTouch(SeekBar seekBar) {
        if (mPlayer.isPlaying()) {
            mHandler.removeCallbacks(mUpdateTimeTask);
        }

        int totalDuration = mPlayer.getDuration();
        Timber.d("TotalDuration: %s", String.valueOf(totalDuration));
        // Calculating the new position
        int currentPosition = AudioUtil.progressToTimer(seekBar.getProgress(), totalDuration);
        // Update the seeking position
        length = currentPosition;
        // Seek to the new location
        mPlayer.seekTo(currentPosition);
        // Recomputed from the seek target so the bar matches the position actually requested.
        int progress = AudioUtil.getProgressPercentage(currentPosition, totalDuration);
        Timber.d("Progress: %s", String.valueOf(progress));
        // Updating progress bar
        getMvpView().updatePlayerSeekBarProgress(progress);
        // Update time text
        if (mPlayer.isPlaying()) {
            // The refresh restarts only while playing; a paused player keeps a still bar.
            updateProgressBar();
        }
    }

    public void onCreated() {
        getMvpView().setTitle(mContext.getString(R.string.business_greeting));
        getMvpView().setPlayerStreamMusic();
    }

    /**
     * Prepares the file that was just recorded, only to show its duration. A file that cannot be
     * prepared shows an error instead.
     */
    private void setPlayer(File file) {
        // The old player is released before it is replaced so its native resources are freed.
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(file.getAbsolutePath());
            mPlayer.prepare();
            // A partial wake lock keeps the CPU running during playback when the screen is off.
            mPlayer.setWakeMode(mContext, PowerManager.PARTIAL_WAKE_LOCK);
        } catch (IOException e) {
            e.printStackTrace();
            getMvpView().showError("Unable to play the business greeting.");
            return;
        }

        // Right after prepare the position is normally zero, so the end label shows the whole
        // length negated and the start label shows zero time.
        long totalDuration = mPlayer.getDuration();
        long currentDuration = mPlayer.getCurrentPosition();

        // With no view attached the labels are skipped, but the prepared player stays in mPlayer.
        if (!isViewAttached()) {
            return;
        }

        // Displaying Total Duration time && current position
        getMvpView().updatePlayerEndTime("-" + AudioUtil.milliSecondsToTimer(totalDuration - currentDuration));
        getMvpView().updatePlayerStartTime("" + AudioUtil.milliSecondsToTimer(currentDuration));
    }

    public void onBackPressed() {
        getMvpView().closeScreen();
    }

    /**
     * Play button toggle: in the Ready player state a new player starts; in any other state the
     * position is saved in length and playback pauses.
     */
    public void onPlayRecording() {
        if (getMvpView().getCurrentRecordingState().getStrValue().equalsIgnoreCase(EnumRecordingStates.Recording.getStrValue())) {
            getMvpView().showToast("You are currently recording");
            return;
        }

        if (getMvpView().getCurrentPlayerState().getStrValue().equalsIgnoreCase(EnumAudioPlayerStates.Ready.getStrValue())) {
            startPlayer();
        } else {
            length = mPlayer.getCurrentPosition();
            mPlayer.pause();
            getMvpView().changePlayButtonIcon(R.drawable.action_voicemail_play);
        }
    }

    /**
     * Stream type can only be chosen before prepare, so each start builds a new player; resuming
     * is done by seeking to length.
     */
    private void startPlayer() {
        try {
            mPlayer.release();

            mPlayer = null;
            mPlayer = new MediaPlayer();
            // Each new player needs the completion listener again, since the previous player was
            // released with its own.
            mPlayer.setOnCompletionListener(mPlayerComplete);

            // Music stream when the view reports music mode, otherwise the voice-call stream.
            if (getMvpView().isSetToStreamMusic()) {
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            } else {
                mPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }

            // Returning false makes MediaPlayer call the completion listener next. The flag then
            // turns that completion into an error report.
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                Timber.d("OnError %s %s", String.valueOf(what), String.valueOf(extra));
                errorOccurred = true;
                return false;
            });

            mPlayer.setDataSource(String.format("%s%s", mStorePath, mFileName));
            mPlayer.prepare();
            mPlayer.setWakeMode(mContext, PowerManager.PARTIAL_WAKE_LOCK);
            // Resumes from a position saved by pause, seek or speaker switch; -1 plays from the
            // start.
            if (length != -1) {
                mPlayer.seekTo(length);
            }
            mPlayer.start();
            getMvpView().changePlayButtonIcon(R.drawable.action_voicemail_pause);
            // First refresh runs 100 ms later, after which the task reposts itself.
            updateProgressBar();
        } catch (IOException e) {
            // Only IOException is caught here; the icon goes back to play so the button matches a
            // player that did not start.
            e.printStackTrace();
            getMvpView().changePlayButtonIcon(R.drawable.action_voicemail_play);
            getMvpView().showError("Unable to play the business greeting.");
        }
    }

    private MediaPlayer.OnCompletionListener mPlayerComplete = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {

            // On a normal end, the seek bar and length are reset so the next play starts at zero.
            // After an error, the flag is cleared, playback stops and an error is shown.
            if (!errorOccurred) {
                mHandler.removeCallbacks(mUpdateTimeTask);
                getMvpView().updatePlayerSeekBarProgress(0);
                getMvpView().setPlayerSeekBarMax(100);
                length = -1;
                mPlayer.stop();
                mPlayer.reset();
                getMvpView().changePlayButtonIcon(R.drawable.action_voicemail_play);
            } else {
                errorOccurred = false;
                mHandler.removeCallbacks(mUpdateTimeTask);
                getMvpView().changePlayButtonIcon(R.drawable.action_voicemail_play);
                getMvpView().showError("Unable to play the business greeting.");
            }
        }
    };

    // Methods for the recorder
    public void onRecordNewGreeting() {
        if (!PermissionsUtil.hasMicrophoneAccess(mContext)) {
            getMvpView().askForMicrophonePermisson();
            return;
        }

        if (getMvpView().getCurrentRecordingState().getStrValue().equalsIgnoreCase(EnumRecordingStates.Ready.getStrValue())) {
            // INITIALIZING: get a recorder again, then prepare and start it and begin the
            // recording clock at once with zero delay.
            if (WavAudioRecorder.State.INITIALIZING == mRecorder.getState()) {
                mRecorder.release();
                mRecorder = WavAudioRecorder.getInstanse();
                // Listener and output path are set again after getInstanse because the previous
                // instance was just released.
                mRecorder.setAmplitudeListener(this);
                mRecorder.setOutputFile(String.format("%s%s", mStorePath, mFileName));
                mRecorder.prepare();
                mRecorder.start();
                getMvpView().changeRecordIcon(R.drawable.recording_button);
                getMvpView().setHelpCopy("Press to stop recording");
                startTime = System.currentTimeMillis();
                mRecordingHandler.postDelayed(mRecordingUpdateTimeTask, 0);
            } else if (WavAudioRecorder.State.ERROR == mRecorder.getState()) {
                mRecorder.release();
                mRecorder = WavAudioRecorder.getInstanse();
                mRecorder.setAmplitudeListener(this);
                mRecorder.setOutputFile(String.format("%s%s", mStorePath, mFileName));
                getMvpView().changeRecordIcon(R.drawable.record_button);
                getMvpView().setHelpCopy("Press to record new business greeting");
            } else {
                // Any other recorder state while the view reads Ready: stop and reset without
                // loading the file or showing play and save.
                mRecorder.stop();
                mRecorder.reset();
                getMvpView().changeRecordIcon(R.drawable.record_button);
                getMvpView().setHelpCopy("Press to record new business greeting");
            }
        } else {
            // View not Ready: an errored recorder is only rebuilt; otherwise recording stops and
            // the new file is loaded to show its duration.
            if (WavAudioRecorder.State.ERROR == mRecorder.getState()) {
                mRecorder.release();
                mRecorder = WavAudioRecorder.getInstanse();
                mRecorder.setAmplitudeListener(this);
                mRecorder.setOutputFile(String.format("%s%s", mStorePath, mFileName));
            } else {
                mRecorder.stop();
                mRecorder.reset();
                getMvpView().setVoiceFeedbackProgress(0);
                setPlayer(new File(String.format("%s%s", mStorePath, mFileName)));
            }
            // Both branches stop the recording clock and show the play and save buttons.
            mRecordingHandler.removeCallbacks(mRecordingUpdateTimeTask);
            getMvpView().changeRecordIcon(R.drawable.record_button);
            getMvpView().setHelpCopy("Press to record new business greeting");
            getMvpView().showPlayButton();
            getMvpView().showSaveButton();
        }
    }

    /**
     * Shows elapsed time as minutes and zero-padded seconds, e.g. 75300 ms gives 75 s, so 1 minute
     * and 15 s, shown as 1:15; reposts every 100 ms until removed by a stop or detach.
     */
    private Runnable mRecordingUpdateTimeTask = new Runnable() {
        public void run() {
            long millis = System.currentTimeMillis() - startTime;
            int seconds = (int) (millis / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;

            getMvpView().updatePlayerStartTime("0:00");
            getMvpView().updatePlayerEndTime(String.format("%d:%02d", minutes, seconds));
            mRecordingHandler.postDelayed(this, 100);
        }
    };

    /**
     * Sends the recording and its name as request parts through the PPS service, with the network
     * call on the io scheduler and results on the main thread; the uploading dialog is hidden on
     * success and on error.
     */
    private void uploadRecording(File audioFile, String inputName) {
        getMvpView().showUploadingDialog();
        // The OkHttp body reads the file when the request is written, so it sends whatever the
        // recorder last left at the fixed path.
        RequestBody fBody = RequestBody.create(MediaType.parse("media/wav"), audioFile);

        HashMap<String, RequestBody> map = new HashMap<>();
        // The key text holds the part name file followed by a quoted filename of upload.wav and is
        // passed on as written.
        map.put("file\"; filename=\"upload.wav\"", fBody);
        map.put("name", RequestBody.create(MediaType.parse("text/plain"), inputName));
        mDataManager.getPPSService().postVoicemailGreetingForBusiness(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideHideUploadingDialog();
                        getMvpView().showError("Business greeting failed to upload.");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        getMvpView().hideHideUploadingDialog();
                        getMvpView().showOkDialog("We have received your file. It will be available for you to select in the 'Select a greeting’ " +
                                "section of your portal shortly. Until this time, Pocket Phone System will play the standard or current recorded greeting.");
                    }
                });
    }

    public void onGoToAppSettings() {
        getMvpView().navToAppPermissionSettings();
    }

    public void onRefusedMicrophoneAccess() {
        getMvpView().showReasonForMicrophoneAccess();
    }

    /**
     * Shows remaining time with a minus sign, elapsed time and progress, e.g. duration 10000 ms at
     * position 4000 ms shows 6000 ms remaining; reposts every 100 ms until removed, and stops
     * rescheduling once mPlayer is null.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            long totalDuration = 0;
            long currentDuration = 0;
            if (mPlayer != null) {
                totalDuration = mPlayer.getDuration();
                currentDuration = mPlayer.getCurrentPosition();
                // Displaying Total Duration time
                getMvpView().updatePlayerEndTime("-" + AudioUtil.milliSecondsToTimer(totalDuration - currentDuration));
                // Displaying time completed playing
                getMvpView().updatePlayerStartTime("" + AudioUtil.milliSecondsToTimer(currentDuration));
                // Updating progress bar
                int progress = AudioUtil.getProgressPercentage(currentDuration, totalDuration);

                getMvpView().updatePlayerSeekBarProgress(progress);
                // Running this thread after 100 milliseconds
                mHandler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Exceptions while posting are logged to Crashlytics rather than thrown, and only when they
     * carry a message.
     */
    private void updateProgressBar() {
        try {
            mHandler.postDelayed(mUpdateTimeTask, 100);
        } catch (Exception exception) {
            if (exception.getMessage() != null) {
                FirebaseCrashlytics.getInstance().log(exception.getMessage());
            }
        }
    }

    @Override
    public void onAmplitudeChange(int amplitude) {
        // Levels arriving with no view attached are dropped.
        if (!isViewAttached()) {
            return;
        }

        getMvpView().setVoiceFeedbackProgress(amplitude);
    }

    /**
     * Switches between loudspeaker and earpiece; if audio was playing it is stopped and started
     * again through startPlayer on the new stream from the saved position.
     */
    public void onChangeAudioSourceClick() {
        // Remember the position and whether it's playing
        length = mPlayer.getCurrentPosition();
        boolean isPlaying = mPlayer.isPlaying();
        if (isPlaying) {
            mHandler.removeCallbacks(mUpdateTimeTask);
            mPlayer.stop();
            // The stopped player no longer reports completion to this presenter before it is
            // replaced.
            mPlayer.setOnCompletionListener(null);
        }

        // The view is switched before startPlayer, which reads isSetToStreamMusic to choose the
        // stream: music mode moves to earpiece controls, otherwise to loudspeaker.
        if (getMvpView().isSetToStreamMusic()) {
            getMvpView().setPlayerControlInEarSpeaker();
        } else {
            getMvpView().setPlayerControlLoudSpeaker();
        }

        if (isPlaying) {
            startPlayer();
        }
    }

    public void onViewShowed() {
        // The one-second delayed overlay is scheduled only when the overlay is hidden and the
        // guide has not been marked as seen.
        if (getMvpView().isGuideOverlayVisible()) {
            return;
        }

        if (!mDataManager.getAppPrefHelper().hasSeenRecordBusinessGreetingGuide()) {
            getMvpView().delayStartShowingOfOverlay(1000);
        }
    }

    public void onEndDelayStartShowingOfOverlay() {
        // Does nothing if the view went away during the delay.
        if (isViewAttached()) {
            getMvpView().setGuideTitle(mContext.getString(R.string.guide_record_business_greeting_title));
            getMvpView().setGuideContent(mContext.getString(R.string.guide_record_business_greeting_content));

            getMvpView().showGuideOverlay();
        }
    }

    public void onGuideOkClicked() {
        // The guide is marked as seen only when OK is pressed with the overlay visible, so extra
        // taps do nothing.
        if (!getMvpView().isGuideOverlayVisible()) {
            return;
        }

        mDataManager.getAppPrefHelper().setSeenRecordBusinessGreetingGuide(true);

        getMvpView().hideGuideOverlay();
    }

    public void onConfirmInputName(String name) {
        // Only an empty name is rejected; any other string, including only spaces, starts the
        // upload.
        if (name.length() < 1) {
            getMvpView().showError("Please enter a name for the business greeting.");
            return;
        }

        uploadRecording(new File(String.format("%s%s", mStorePath, mFileName)), name);
    }
}
