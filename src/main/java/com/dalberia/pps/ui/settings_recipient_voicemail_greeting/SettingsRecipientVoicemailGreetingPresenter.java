/*
 * Drives a screen that plays a recipient's current voicemail greeting, records a replacement WAV
 * file and uploads it under a name the user types. onResumed loads the selected recipient, zips
 * two service calls to choose the greeting, and downloadAudioFile fetches it or reuses a copy
 * already on disk before setPlayer shows its duration. onMainActionClicked reads the view's
 * player/recording state to play, pause, start or stop recording; the saved playback position is
 * shared through length, and two Handlers refresh the playback and recording clocks every 100 ms.
 * onResumed must run before any download or recording because it sets the folder path both build
 * on, and detachView releases the player, the recorder and the pending callbacks.
 */
package com.dalberia.pps.ui.settings_recipient_voicemail_greeting;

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
import com.dalberia.pps.models.PPS.GreetingPlay;
import com.dalberia.pps.models.PPS.VoicemailProfile;
import com.dalberia.pps.models.PPS.VoicemailProfileAndGreetingPlay;
import com.dalberia.pps.models.ui.Enums.EnumGreetingRecordingTypes;
import com.dalberia.pps.models.ui.Enums.EnumPlayerAndRecordingStates;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.ui.base.BasePresenter;
import com.dalberia.pps.util.AudioUtil;
import com.dalberia.pps.util.DownloadFileHelper;
import com.dalberia.pps.util.FileUtil;
import com.dalberia.pps.util.PermissionsUtil;
import com.dalberia.pps.util.WavAudioRecorder;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.io.FilenameUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Also receives amplitude callbacks from the WavAudioRecorder and forwards them to the view's
 * voice feedback meter.
 */
@ConfigPersistent
public class SettingsRecipientVoicemailGreetingPresenter extends BasePresenter<SettingsRecipientVoicemailGreetingMvpView> implements WavAudioRecorder.IAmplitudeListener {

    private final Context mContext;
    private final DataManager mDataManager;
    private final PPSApplication mPPSApplication;

    /**
     * Repeats mUpdateTimeTask during playback, while mRecordingHandler repeats
     * mRecordingUpdateTimeTask during recording; both are bound to the thread that builds the
     * presenter.
     */
    private Handler mHandler;
    private Handler mRecordingHandler;
    /**
     * Holds the recipient and greeting loads so detachView can cancel them; the download and
     * upload subscriptions are not added here.
     */
    private CompositeSubscription mSubscriptions;

    private MediaPlayer mPlayer;
    private WavAudioRecorder mRecorder;

    /**
     * Folder that receives the recording, set in onStartRecording and read by onStopRecording and
     * onConfirmInputName; it stays null until a recording has been started.
     */
    private String mRecordingStorePath;

    /**
     * Ends with a slash, so file names are appended to it directly.
     */
    private String mFolderPath;
    private String mFileName;

    /**
     * File that startPlayer plays: either the downloaded greeting or the latest recording.
     */
    private File voiemailFile;

    /**
     * Set when the selected recipient arrives; uploads use its id.
     */
    private RecipientModel model;

    private final String TAG = this.getClass().toString();

    /**
     * Playback position in ms that startPlayer seeks to; -1 means play from the start. It is saved
     * on pause, seek and audio source change, and cleared when a new file loads, on completion and
     * when switching to recording.
     */
    private int length = -1;

    /**
     * Clock time in ms when recording began; the recording timer subtracts it from the current
     * time.
     */
    private long startTime = 0;

    /**
     * Set by the player's error listener so the completion listener can tell a failed playback
     * from a finished one.
     */
    private boolean errorOccurred = false;
    /**
     * Set when the completion listener has already retried after an error; cleared when the user
     * presses play.
     */
    private boolean retriedAfterError = false;

    /**
     * Creates both Handlers, a recorder from WavAudioRecorder.getInstanse and an idle MediaPlayer,
     * and registers itself for amplitude updates.
     */
    @Inject
    public SettingsRecipientVoicemailGreetingPresenter(DataManager dataManager, @ApplicationContext Context context, PPSApplication application) {
        mSubscriptions = new CompositeSubscription();
        mHandler = new Handler();
        mRecordingHandler = new Handler();
        mContext = context;
        mDataManager = dataManager;
        mPPSApplication = application;
        mRecorder = WavAudioRecorder.getInstanse();
        mRecorder.setAmplitudeListener(this);
        mPlayer = new MediaPlayer();

    }

    @Override
    public void attachView(SettingsRecipientVoicemailGreetingMvpView mvpView) {
        super.attachView(mvpView);
        // detachView nulls the player and recorder, so they are rebuilt here only when the view is
        // attached again after a detach.
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        if (mRecorder == null) {
            mRecorder = WavAudioRecorder.getInstanse();
            mRecorder.setAmplitudeListener(this);
        }
    }

    @Override
    public void detachView() {
        super.detachView();

        // Cancels pending recipient and greeting loads so their callbacks do not reach a detached
        // view.
        mSubscriptions.clear();

        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }

        // Both tasks repost themselves every 100 ms, so they keep running until they are removed
        // here.
        mHandler.removeCallbacks(mUpdateTimeTask);
        mRecordingHandler.removeCallbacks(mRecordingUpdateTimeTask);

        if (mRecorder != null){
            mRecorder.release();
            mRecorder = null;
        }
    }

    public void onResumed() {
        // App files directory plus a trailing slash; downloadAudioFile and onStartRecording derive
        // their folders from it.
        mFolderPath = mContext.getFilesDir().getPath() + "/";

        getMvpView().showLoadingView();
        getMvpView().setPlayerStreamMusic();
        getMvpView().updateTopHelpText("Current voicemail greeting");

        // Every recipient emission sets model and starts a fresh zip of the greeting list and the
        // active profile.
        Subscription subscription = mDataManager.getNoSQLHelper().getSelectedRecipient().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<RecipientModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getMvpView().showRetryView();
            }

            @Override
            public void onNext(RecipientModel recipientModel) {
                model = recipientModel;

                // Both requests must emit before the zip combines them. If either fails, nothing
                // is loaded and the retry view is shown.
                final Subscription sub_combine = Observable.zip(
                        mDataManager.getPPSService().getVoicemailGreetingForRecipient(model.getId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()),
                        mDataManager.getPPSService().getVoicemailGetActive(model.getId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()),
                        new Func2<List<GreetingPlay>, VoicemailProfile, VoicemailProfileAndGreetingPlay>() {
                            @Override
                            public VoicemailProfileAndGreetingPlay call(List<GreetingPlay> greetingPlays, VoicemailProfile voicemailProfile) {
                                return new VoicemailProfileAndGreetingPlay(voicemailProfile, greetingPlays);
                            }
                        }
                ).subscribe(new Subscriber<VoicemailProfileAndGreetingPlay>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showRetryView();
                    }

                    @Override
                    public void onNext(VoicemailProfileAndGreetingPlay voicemailProfileAndGreetingPlay) {
                        // When the profile names a greeting, the first greeting whose id matches
                        // it ignoring case is used, so "ab12" matches "AB12"; otherwise the first
                        // greeting whose recording type matches Standard is used. If nothing
                        // matches, nothing is downloaded and the player stays empty.
                        if (voicemailProfileAndGreetingPlay.getVoicemailProfile().getGreetingId() != null) {
                            for (GreetingPlay instance : voicemailProfileAndGreetingPlay.getGreetingPlays())
                                if (instance.getId().equalsIgnoreCase(voicemailProfileAndGreetingPlay.getVoicemailProfile().getGreetingId())) {
                                    // The greeting path gets ".wav" appended to form the download
                                    // address, so a path ending in g1 is fetched as g1.wav.
                                    SettingsRecipientVoicemailGreetingPresenter.this.downloadAudioFile(String.format("%s.wav", instance.getPath()));
                                    return;
                                }
                        } else {
                            for (GreetingPlay instance : voicemailProfileAndGreetingPlay.getGreetingPlays())
                                if (String.valueOf(instance.RecordingType()).equalsIgnoreCase(EnumGreetingRecordingTypes.Standard.getStrValue())) {
                                    SettingsRecipientVoicemailGreetingPresenter.this.downloadAudioFile(String.format("%s.wav", instance.getPath()));
                                    return;
                                }
                        }
                    }
                });
                mSubscriptions.add(sub_combine);

                // The view is shown as soon as the recipient arrives, before the greeting loads
                // finish.
                getMvpView().showView();
            }
        });

        mSubscriptions.add(subscription);
    }

    /**
     * The local file takes its name from the last segment of the address path, so a greeting whose
     * file is already on disk is played from there without downloading again.
     */
    public void downloadAudioFile(String url) {
        URL urlAdress = null;

        try {
            urlAdress = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // A malformed address is only logged, and the method returns with the player unchanged.
        if (urlAdress == null) return;

        String targetFileName = FilenameUtils.getName(urlAdress.getPath());
        String folder = String.format(mFolderPath, mPPSApplication.getPackageName());

        voiemailFile = new File(String.format("%s%s", folder, targetFileName));
        // Cleared so a newly loaded file plays from its start.
        length = -1;

        if (!voiemailFile.exists()) {
            // DownloadFileHelper.processResponse writes the response into the folder under the
            // target name and emits the File, which is then loaded into the player; a failure
            // shows an error dialog.
            mDataManager.getPPSService().getFileRx(url).flatMap(DownloadFileHelper.processResponse(folder, FilenameUtils.getName(urlAdress.getPath()))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
                @Override
                public void onCompleted() {
                    Timber.d(SettingsRecipientVoicemailGreetingPresenter.this.TAG, "onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    Timber.d(SettingsRecipientVoicemailGreetingPresenter.this.TAG, "Error " + e.getMessage());
                    getMvpView().showErrorDialog("Unable to download the voicemail greeting.");
                }

                @Override
                public void onNext(File file) {
                    Timber.d(SettingsRecipientVoicemailGreetingPresenter.this.TAG, "File downloaded to " + file.getAbsolutePath());
                    setPlayer(file);
                }
            });
        } else {
            setPlayer(voiemailFile);
        }
    }

    /**
     * Prepares the new player synchronously so its duration can be read for the time labels.
     * startPlayer releases this instance and builds its own, so this one mainly supplies those
     * labels.
     */
    private void setPlayer(File file) {
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = new MediaPlayer();

        try {
            mPlayer.setDataSource(file.getAbsolutePath());
            mPlayer.prepare();
            mPlayer.setWakeMode(mContext, PowerManager.PARTIAL_WAKE_LOCK);
        } catch (IOException e) {
            e.printStackTrace();
            getMvpView().showErrorDialog("Unable to play the voicemail greeting.");
            return;
        }

        // Right after prepare the position is 0, so the end label shows a minus sign before the
        // full duration and the start label shows zero time.
        long totalDuration = mPlayer.getDuration();
        long currentDuration = mPlayer.getCurrentPosition();

        getMvpView().updatePlayerEndTime("-" + AudioUtil.milliSecondsToTimer(totalDuration - currentDuration));
        getMvpView().updatePlayerStartTime("" + AudioUtil.milliSecondsToTimer(currentDuration));
    }

    public void onPressedBack() {
        getMvpView().closeScreen();
    }

    public void onStopPlayer() {
        if (mPlayer != null) {
            getMvpView().changeMainActionButtonIcon(R.drawable.play_button);
            mHandler.removeCallbacks(mUpdateTimeTask);
            // Leaves the player stopped; a later play still works because startPlayer builds a new
            // player.
            mPlayer.stop();
        }
    }

    public void onSaveIconOnClick() {
        // States are compared by their string values ignoring case; saving is refused while a
        // recording is in progress.
        if (getMvpView().getCurrentPlayerRecordingState().getStrValue().equalsIgnoreCase(EnumPlayerAndRecordingStates.Recording.getStrValue())){
            getMvpView().showToast("You are currently recording");
        } else { getMvpView().askForNameInput(); }
    }

    public void onConfirmInputName(String input){
        // An empty name is rejected; any name of one or more characters is accepted.
        if (input.length() < 1) { getMvpView().showErrorDialog("Please enter a name for the voicemail greeting."); }
        else
        {
            // Uploads the most recent recording, so onStartRecording must already have set the
            // folder and file name.
            File uploadFile = new File(String.format("%s%s", mRecordingStorePath, mFileName));
            uploadRecording(uploadFile, input, model.getId());
        }
    }

    public void onCreated() {
        getMvpView().setTitle("Voicemail");

    }

    public void onSavedGreetingsClick() {
        getMvpView().navToSavedGreetings();
        getMvpView().hideSaveButton();
    }

    public void onRecordNewGreeting() {
        onStartRecording();
    }

    /**
     * Puts the screen into record mode: labels show 0:00, the seek bar goes back to 0 of 100, the
     * saved position is cleared and the player is stopped and reset.
     */
    public void onFilpToRecordNewGreeting() {
        getMvpView().changeMainActionButtonIcon(R.drawable.record_button);
        getMvpView().updateTopHelpText("Press to record new voicemail greeting");
        getMvpView().updatePlayerStartTime("0:00");
        getMvpView().updatePlayerEndTime("0:00");
        mHandler.removeCallbacks(mUpdateTimeTask);
        getMvpView().updatePlayerSeekBarProgress(0);
        getMvpView().setPlayerSeekBarMax(100);
        length = -1;
        mPlayer.stop();
        mPlayer.reset();
    }

    public void onGoToAppSettings() {
        getMvpView().navToAppSettings();
        getMvpView().hideSaveButton();
    }

    /**
     * The view owns the current state; this method only acts on it and changes the button icon.
     */
    public void onMainActionClicked() {
        EnumPlayerAndRecordingStates panels = getMvpView().getCurrentPlayerRecordingState();
        if (panels == EnumPlayerAndRecordingStates.PlayerReady) {
            // Clearing the flag gives each playback the user starts its own single retry.
            retriedAfterError = false;
            startPlayer();
            getMvpView().changeMainActionButtonIcon(R.drawable.action_voicemail_pause);
        } else if (panels == EnumPlayerAndRecordingStates.PlayerPlaying) {
            // The position is saved before pausing because startPlayer discards this player and
            // seeks the new one to length.
            length = mPlayer.getCurrentPosition();
            mPlayer.pause();
            getMvpView().changeMainActionButtonIcon(R.drawable.play_button);
        } else if (panels == EnumPlayerAndRecordingStates.RecorderReady) {
            if (!PermissionsUtil.hasMicrophoneAccess(mContext)) {
                getMvpView().askForMicrophonePermisson();
            } else {
                onStartRecording();
            }
        } else if (panels == EnumPlayerAndRecordingStates.Recording) {
            onStopRecording();
        }
    }

    /**
     * If the recorder is in ERROR it is replaced by a new one aimed at the same output, and no
     * file is loaded; otherwise recording stops and the new file goes into the player. Either way
     * the screen then offers play, re-record and save.
     */
    private void onStopRecording() {
        if (WavAudioRecorder.State.ERROR == mRecorder.getState()) {
            // Initialise the recorder again
            mRecorder.release();
            mRecorder = WavAudioRecorder.getInstanse();
            mRecorder.setAmplitudeListener(this);
            mRecorder.setOutputFile(String.format("%s%s", mRecordingStorePath, mFileName));
        } else {
            // Stop recording and load the recorded file into the player
            mRecorder.stop();
            mRecorder.reset();

            getMvpView().setVoiceFeedbackProgress(0);

            voiemailFile = new File(String.format("%s%s", mRecordingStorePath, mFileName));
            setPlayer(voiemailFile);
        }

        getMvpView().changeMainActionButtonIcon(R.drawable.play_button);
        getMvpView().showRecordNewGreeting();
        getMvpView().showSaveButton();

        // Stops the recording clock, which would otherwise keep reposting itself.
        mRecordingHandler.removeCallbacks(mRecordingUpdateTimeTask);
    }

    private void onStartRecording() {
        getMvpView().hideSaveButton();
        getMvpView().hideRecordNewGreeting();

        // The name never changes, so each new recording overwrites the previous one.
        mFileName = "vmrecording.wav";

        mRecordingStorePath = String.format(mFolderPath, mPPSApplication.getPackageName());

        File folder = new File(mRecordingStorePath);

        // If the folder check fails, an error is shown and nothing is recorded.
        if (FileUtil.hasDir(folder)) {
            mRecorder.setOutputFile(String.format("%s%s", mRecordingStorePath, mFileName));

            // If the recorder is ready, recreate it, prepare it and start recording
            if (WavAudioRecorder.State.INITIALIZING == mRecorder.getState()) {
                mRecorder.release();

                mRecorder = WavAudioRecorder.getInstanse();
                mRecorder.setAmplitudeListener(this);
                mRecorder.setOutputFile(String.format("%s%s", mRecordingStorePath, mFileName));

                mRecorder.prepare();
                mRecorder.start();

                getMvpView().changeMainActionButtonIcon(R.drawable.recording_button);

                // startTime is set before the timer is posted with no delay, so its first tick
                // shows 0:00.
                startTime = System.currentTimeMillis();
                mRecordingHandler.postDelayed(mRecordingUpdateTimeTask, 0);
            } else if (WavAudioRecorder.State.ERROR == mRecorder.getState()) {
                mRecorder.release();
                mRecorder = WavAudioRecorder.getInstanse();
                mRecorder.setAmplitudeListener(this);
                mRecorder.setOutputFile(String.format("%s%s", mRecordingStorePath, mFileName));

                getMvpView().changeMainActionButtonIcon(R.drawable.record_button);
            } else {
                mRecorder.stop();
                mRecorder.reset();

                getMvpView().changeMainActionButtonIcon(R.drawable.record_button);
            }
        } else {
            getMvpView().showErrorDialog("Unable to create recording file.");
        }

    }

    /**
     * Pausing the updater while the thumb is dragged stops it from moving the seek bar under the
     * user's finger.
     */
    public void onPlayerStartTrackingTouch(SeekBar seekBar) {
        if (mPlayer.isPlaying()) {
            mHandler.removeCallbacks(mUpdateTimeTask);
        }
    }

    public void onPlayerStopTrackingTouch(SeekBar seekBar) {

        if (mPlayer.isPlaying()) {
            mHandler.removeCallbacks(mUpdateTimeTask);
        }

        int totalDuration = mPlayer.getDuration();
        Timber.d("TotalDuration: %s", String.valueOf(totalDuration));

        // AudioUtil converts the seek bar percentage into ms of the duration; storing it in length
        // means a paused player resumes from the dragged point on the next play.
        int currentPosition = AudioUtil.progressToTimer(seekBar.getProgress(), totalDuration);
        length = currentPosition;

        // forward or backward to certain seconds
        mPlayer.seekTo(currentPosition);


        // The percentage is recomputed from the new position so the bar settles where playback
        // will continue.
        int progress = AudioUtil.getProgressPercentage(currentPosition, totalDuration);

        Timber.d("Progress: %s", String.valueOf(progress));
        getMvpView().updatePlayerSeekBarProgress(progress);

        // The updater restarts only while playing; a paused player keeps the labels as they are.
        if (mPlayer.isPlaying()) {
            // update timer progress again
            updateProgressBar();
        }
    }

    public void onPlayerProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    public void onRefusedMicrophoneAccess() {
        getMvpView().showReasonForMicrophoneAccess();
    }

    @Override
    public void onAmplitudeChange(int amplitude) {
        getMvpView().setVoiceFeedbackProgress(amplitude);
    }

    /**
     * Schedules the first refresh after 100 ms; any exception is logged to Crashlytics when it
     * carries a message.
     */
    private void updateProgressBar() {
        try {
            mHandler.postDelayed(mUpdateTimeTask, 100);
        } catch (Exception e) {

            if (e.getMessage() != null) {
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
        }
    }

    /**
     * Always builds a new player so the stream type, voice call or music as the view selects, can
     * be set before setDataSource and prepare. An IOException is only printed, with no dialog
     * shown.
     */
    private void startPlayer() {
        try {
            mPlayer.release();
            mPlayer = null;
            mPlayer = new MediaPlayer();

            if (getMvpView().isSetToStreamMusic()) {
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            } else {
                mPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }

            mPlayer.setOnCompletionListener(mPlayerComplete);
            // Returning false makes MediaPlayer call the completion listener after the error,
            // which is where the retry happens.
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                errorOccurred = true;
                return false;
            });

            mPlayer.setDataSource(voiemailFile.getAbsolutePath());
            mPlayer.prepare();
            mPlayer.setWakeMode(mContext, PowerManager.PARTIAL_WAKE_LOCK);

            // Resumes from a pause, seek or audio source switch; -1 starts from the beginning.
            if (length != -1) {
                mPlayer.seekTo(length);
            }

            mPlayer.start();
            updateProgressBar();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private MediaPlayer.OnCompletionListener mPlayerComplete = new MediaPlayer.OnCompletionListener() {

        public void onCompletion(MediaPlayer mp) {
            try {
                // The first error restarts playback from length and sets retriedAfterError; if
                // that playback also fails, this branch is skipped and the player resets as after
                // a normal finish.
                if (errorOccurred && !retriedAfterError) {
                    errorOccurred = false;
                    retriedAfterError = true;
                    // Retries playback once after an error, from the saved position if there is
                    // one.
                    startPlayer();
                } else {
                    errorOccurred = false;
                    mHandler.removeCallbacks(mUpdateTimeTask);

                    getMvpView().updatePlayerSeekBarProgress(0);
                    getMvpView().setPlayerSeekBarMax(100);

                    // Cleared so the next play starts at the beginning.
                    length = -1;

                    mPlayer.stop();
                    mPlayer.reset();
                    getMvpView().changeMainActionButtonIcon(R.drawable.play_button);
                }
            } catch (Exception e) {

                if (e.getMessage() != null) {
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
            }
        }
    };

    /**
     * Refreshes the time labels and seek bar from the player, then reposts itself every 100 ms
     * whether or not the player is playing, until removeCallbacks is called.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            if (mPlayer != null) {
                long totalDuration = mPlayer.getDuration();
                long currentDuration = mPlayer.getCurrentPosition();

                getMvpView().updatePlayerEndTime("-" + AudioUtil.milliSecondsToTimer(totalDuration - currentDuration));
                getMvpView().updatePlayerStartTime("" + AudioUtil.milliSecondsToTimer(currentDuration));

                // The seek bar max is 100, so AudioUtil turns the position within the duration
                // into a percentage for it.
                int progress = AudioUtil.getProgressPercentage(currentDuration, totalDuration);
                getMvpView().updatePlayerSeekBarProgress(progress);

                mHandler.postDelayed(this, 100);

            }

        }

    };

    private Runnable mRecordingUpdateTimeTask = new Runnable() {
        public void run() {

            if (getMvpView() != null) {
                long currentDuration = System.currentTimeMillis() - startTime;

                // For 125400 ms elapsed: 125 seconds gives 2 minutes with 5 seconds left over,
                // shown as "2:05".
                int seconds = (int) (currentDuration / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;

                getMvpView().updatePlayerStartTime("0:00");
                getMvpView().updatePlayerEndTime(String.format("%d:%02d", minutes, seconds));
            }

            // Keeps ticking every 100 ms until onStopRecording or detachView removes it.
            if (mRecordingHandler != null) {
                mRecordingHandler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Sends the recording, name and recipient id as multipart parts. The file key closes the part
     * name's quote and adds a filename parameter, so the audio part is sent as upload.wav.
     */
    private void uploadRecording(File file, String name, String recipientId) {
        getMvpView().showUploadingDialog();

        HashMap<String, RequestBody> map = new HashMap<>();
        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/wav"), file);
        map.put("file\"; filename=\"upload.wav\"", requestFile);
        map.put("name", RequestBody.create(MediaType.parse("text/plain"), name));
        map.put("recipientId", RequestBody.create(MediaType.parse("text/plain"), recipientId));

        mDataManager.getPPSService().postVoicemailGreetingForRecipient(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getMvpView().hideHideUploadingDialog();
                getMvpView().showErrorDialog("Voicemail greeting failed to upload.");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                getMvpView().hideHideUploadingDialog();
                // The preference flag asks the saved greetings screen to show a success popup, and
                // onResumed reloads the current greeting afterwards.
                mDataManager.getAppPrefHelper().setShowSuccessPopupAfterSavedGreeting(true);
                getMvpView().navToSavedGreetings();
                getMvpView().hideSaveButton();
                onResumed();
            }
        });
    }

    public void onChangeAudioSourceClick() {
        // The position is saved even when paused, so the next play resumes from it.
        length = mPlayer.getCurrentPosition();

        boolean isPlaying = mPlayer.isPlaying();

        if (isPlaying) {
            mHandler.removeCallbacks(mUpdateTimeTask);
            mPlayer.stop();
            // The old player's completion listener is detached before it is discarded.
            mPlayer.setOnCompletionListener(null);
        }

        // The view switches its speaker setting, and startPlayer then reads isSetToStreamMusic to
        // choose the stream type for the new player.
        if (getMvpView().isSetToStreamMusic()) {
            getMvpView().setPlayerControlInEarSpeaker();
        } else {
            getMvpView().setPlayerControlLoudSpeaker();
        }

        if (isPlaying) {
            startPlayer();
        }

    }

}
