/*
 * Drives the voicemail detail screen: it loads the current message from the local store, fills the
 * view, marks the message read on the server, and downloads or reuses a cached audio file before
 * preparing a MediaPlayer for it. Playback state is shared through mPlayer, the saved position in
 * length and the two error flags, and a Handler loop refreshes the times and seek bar every 100 ms
 * while a player exists. Up/down navigation asks the server for the neighbouring message in the
 * current filter, writes it to the local store and reloads the screen from there. Call, add-to,
 * forward and delete actions use the view for dialogs and permissions and use DataManager for
 * storage and server calls. Every Rx chain subscribes on the io scheduler, delivers on the main
 * thread and is collected in one CompositeSubscription that detachView clears.
 */
package com.dalberia.pps.ui.messages_voicemail;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.widget.SeekBar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.R;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.data.remote.helpers.Mapper;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.PPS.Message;
import com.dalberia.pps.models.PPS.OutboundNumber;
import com.dalberia.pps.models.PPS.OutboundNumberUpdate;
import com.dalberia.pps.models.ui.BlockedModel;
import com.dalberia.pps.models.ui.MessageModel;
import com.dalberia.pps.models.ui.OutboundNumberModel;
import com.dalberia.pps.models.ui.VIPsModel;
import com.dalberia.pps.ui.base.BasePresenter;
import com.dalberia.pps.util.AudioUtil;
import com.dalberia.pps.util.ContactsUtil;
import com.dalberia.pps.util.DateTimeUtil;
import com.dalberia.pps.util.DownloadFileHelper;
import com.dalberia.pps.util.MessageHelper;
import com.dalberia.pps.util.PermissionsUtil;
import com.dalberia.pps.util.PhoneUtil;
import com.dalberia.pps.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * One view is attached at a time. detachView releases the player and cancels all pending work, and
 * attachView makes a fresh player so the presenter can serve the next view.
 */
@ConfigPersistent
public class MessagesVoicemailPresenter extends BasePresenter<MessagesVoicemailMvpView> {
    private final String TAG = getClass().toString();
    private final DataManager mDataManager;
    private final Context mContext;
    private final PPSApplication mPPSApplication;
    /**
     * Loaded from resources in init. Index 0 is the mobile-call option in onConfirmCallOption, and
     * every other entry leads to makeOutboundCall.
     */
    private String[] callItems;
    /**
     * Matched by text in onConfirmAddToOption: index 0 adds to contacts, index 1 adds a VIP and
     * index 2 blocks the number.
     */
    private String[] addTooItems;
    /**
     * The message on screen. It is null until the first store read succeeds, and loadMessage's
     * error path uses that to decide whether to close the screen.
     */
    private MessageModel model;
    /**
     * Holds every subscription made here, including the nested ones, so detachView can cancel them
     * together.
     */
    private CompositeSubscription mSubscriptions;
    private MediaPlayer mPlayer;
    /**
     * Saved playback position in ms, where -1 means none. It is set on pause, on seek and on audio
     * source change, and cleared on completion and when a voicemail is loaded.
     */
    private int length = -1;
    /**
     * Bound to the looper of the thread that constructs the presenter. mUpdateTimeTask is posted
     * here and calls the view from that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Set by downloadAudioFile to the cache path as soon as the URL parses, even before the file
     * exists. Play and forward check exists() on it, so they do nothing useful until the download
     * lands.
     */
    private File voiemailFile;
    /**
     * Indexes into addTooItems passed as disabled for low package types. Per onConfirmAddToOption,
     * these are the VIP and blocked entries.
     */
    private Integer[] disabledAddTooIndexes = {1, 2};
    /**
     * Read once in init from the saved message filter and sent with every next/previous query. A
     * filter changed later is not seen until init runs again.
     */
    private String messageType = "";
    /**
     * The number makeOutboundCall was given when it asked for phone access.
     */
    private String numberToCallAfterPhoneAccess;
    /**
     * Set by the error listener installed in startPlayer and consumed by mPlayerComplete, which
     * runs next for the same failure.
     */
    private boolean errorOccurred = false;
    /**
     * Set when mPlayerComplete has already retried after an error; cleared when the user presses
     * play.
     */
    private boolean retriedAfterError = false;

    /**
     * Reposts itself every 100 ms for as long as mPlayer is non-null, so the loop ends either
     * through removeCallbacks or once detachView nulls the player. For example, with a 60000 ms
     * duration at position 15000 ms, the end label shows the timer text for 45000 ms after a minus
     * sign and the start label shows the text for 15000 ms.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            if (mPlayer != null) {
                long totalDuration = mPlayer.getDuration();
                long currentDuration = mPlayer.getCurrentPosition();

                // Displaying remaining time
                getMvpView().updatePlayerEndTime("-" + AudioUtil.milliSecondsToTimer(totalDuration - currentDuration));
                // Displaying time completed playing
                getMvpView().updatePlayerStartTime("" + AudioUtil.milliSecondsToTimer(currentDuration));

                // Updating progress bar
                int progress = AudioUtil.getProgressPercentage(currentDuration, totalDuration);

                // The seek bar value comes from AudioUtil using the same position and duration,
                // and the seek handlers convert it back with progressToTimer.
                getMvpView().updatePlayerSeekBarProgress(progress);
                // Running this task again after 100 milliseconds
                mHandler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Injected; init runs once here, so the resource arrays and the message filter are fixed for
     * the life of the presenter.
     */
    @Inject
    public MessagesVoicemailPresenter(DataManager dataManager, @ApplicationContext Context context, PPSApplication ppsApplication) {
        mContext = context;
        mDataManager = dataManager;
        mPPSApplication = ppsApplication;
        init();
    }

    private void init() {
        callItems = mContext.getResources().getStringArray(R.array.callItems);
        addTooItems = mContext.getResources().getStringArray(R.array.addTooItems);
        mSubscriptions = new CompositeSubscription();
        // On first construction the player is always null here; attachView repeats the check for
        // later attaches.
        if (mPlayer == null)
            mPlayer = new MediaPlayer();

        //set message Type for up/down navigation
        messageType = mDataManager.getPrefHelper().getCurrentMessageFilter();
    }

    @Override
    public void attachView(MessagesVoicemailMvpView mvpView) {
        // detachView released and nulled the player, so a re-attached view needs a new one before
        // setPlayer or startPlayer touch it.
        super.attachView(mvpView);
        if (mPlayer == null)
            mPlayer = new MediaPlayer();
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear() cancels what is running but keeps the composite usable for the next attach.
        mSubscriptions.clear();
        // Releasing frees the native player; setting the field to null also makes mUpdateTimeTask
        // stop reposting if it is still queued.
        if (mPlayer != null){
            mPlayer.release();
            mPlayer = null;
        }
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    /**
     * Both navigation buttons start disabled, and the getNextMessage and getPreviousMessage calls
     * made after the message loads turn them on only if a neighbour exists.
     */
    public void onLoadComplete() {
        getMvpView().enablePreviousButton(false);
        getMvpView().enableNextButton(false);
        loadMessage();
        if (getMvpView().hasOldAttachment())
            getMvpView().deleteAttachment();
    }

    /**
     * Shows the loading state first, then reads the current message from the local store. The
     * up/down handlers write a new message into that store and call this again, so it serves both
     * the first load and navigation.
     */
    private void loadMessage() {
        resetMessage();

        Subscription subscription = mDataManager.getNoSQLHelper().getMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MessageModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // When a message was already shown, a failed reload leaves it on screen
                        // with an error. Only a failed first load closes the screen.
                        Timber.d(e, toString());
                        getMvpView().showError("Message not found");
                        if (model == null) {
                            getMvpView().closeScreen();
                        }
                    }

                    @Override
                    public void onNext(MessageModel message) {
                        model = message;
                        // The read call is fire-and-forget, and the loaded model's read flag is
                        // not changed locally.
                        if (!model.getMessageRead())
                            readVoicemail(model.getMessageId());
                        // These two server queries only set the enabled state of the navigation
                        // buttons; they do not change model.
                        getNextMessage();
                        getPreviousMessage();
                        setMessageContent(model);
                        // The audio URL is the voicemail URI with ".mp3" appended;
                        // downloadAudioFile derives the cache file name from it.
                        downloadAudioFile(String.format("%s.mp3", model.getVoicemailUri()));
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Fetches the voicemail audio into a per-app folder unless a file with the same name is
     * already there, then hands the file to setPlayer. For example, a URL path of /a/b/123.mp3
     * caches as vm/123.mp3 under the app's data directory, and a later load of the same message
     * skips the network.
     */
    private void downloadAudioFile(String audioUrl) {
        URL url = null;
        try {
            url = new URL(audioUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // A malformed URL only prints a stack trace. The view keeps its loading state and
        // voiemailFile keeps whatever it held before.
        if (url == null)
            return;

        String folderPath = String.format("/data/data/%s/vm/", mPPSApplication.getPackageName());
        voiemailFile = new File(String.format("%s%s", folderPath, FilenameUtils.getName(url.getPath())));

        // The cache is keyed only by file name, so an existing file of that name is reused as it
        // stands.
        if (voiemailFile.exists()) {
            setPlayer(voiemailFile);
            return;
        }

        // DownloadFileHelper.processResponse writes the response body into the folder under the
        // given name and emits the resulting File, which onNext passes to setPlayer.
        Subscription subscription = mDataManager.getPPSService().getFileRx(audioUrl)
                .flatMap(DownloadFileHelper.processResponse(folderPath, FilenameUtils.getName(url.getPath())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onCompleted() {
                        Timber.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Timber.d(TAG, "Error " + e.getMessage());
                        // On failure the player is not prepared, and the voicemail controls stay
                        // in their loading state.
                        getMvpView().showError("Unable to download voicemail.");
                    }

                    @Override
                    public void onNext(File file) {
                        Timber.d(TAG, "File downloaded to " + file.getAbsolutePath());
                        setPlayer(file);
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Blanks every field and shows the loading indicator so that stale data from the previous
     * message is not shown. setPlayer later swaps the indicator for the controls.
     */
    public void resetMessage() {
        getMvpView().showVoicemailControlLoading();
        getMvpView().setNameOrNumber("");
        getMvpView().setNumberType("");
        getMvpView().setNumber1("");
        getMvpView().setNumber2("");
        getMvpView().setRecipient("");
        getMvpView().setDate("");
        getMvpView().setTime("");
        getMvpView().setMessage("");
        getMvpView().setMessageIcon(null);
    }

    private void setMessageContent(MessageModel model) {

        // A caller number shorter than 6 characters disables calling and adding. For example,
        // "12345" (5 characters) disables both buttons, while "123456" enables them.
        if (model.getCallerNumber().length() < 6) {
            getMvpView().disableCallButton();
            getMvpView().disableAddToButton();
        }else{
            getMvpView().enableCallButton();
            getMvpView().enableAddToButton();
        }

        // The display name, number type and icon come from ContactsUtil lookups in the device
        // contacts using the caller number.
        getMvpView().setNameOrNumber(ContactsUtil.getContactDisplayNameByNumber(model.getCallerNumber(), mContext));
        getMvpView().setNumberType(ContactsUtil.getContactTypeByNumber(model.getCallerNumber(), mContext));
        getMvpView().setNumber1(PhoneUtil.formatPhoneNumber(model.getCallerNumber()));
        getMvpView().setNumber2(PhoneUtil.formatPhoneNumber(model.getDialledNumber()));
        getMvpView().setRecipient(model.getRecipientName());
        getMvpView().setDate(DateTimeUtil.getFriendlyDate(mContext, model.getMessageDate()));
        getMvpView().setTime(DateTimeUtil.getFriendlyTime(mContext, model.getMessageDate()));
        getMvpView().setMessage(model.getMessageText());
        getMvpView().setMessageIcon(ContactsUtil.getContactsDetails(mContext, model.getCallerNumber()));
    }

    /**
     * Tells the server the message was read. The response and any error are ignored.
     */
    private void readVoicemail(String messageId) {
        Subscription subscription = mDataManager.getPPSService().postVoicemailRead(messageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody response) {
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Any action other than "play" (case-insensitive) is treated as pause.
     */
    void onPlayButtonOnClick(String action) {

        // Does nothing until the audio file has been downloaded.
        if (!voiemailFile.exists())
            return;

        if (action.equalsIgnoreCase("play")) {
            // Each press of play allows one fresh automatic retry after a playback error.
            retriedAfterError = false;
            startPlayer();
        } else {
            // Stores the position before pausing because startPlayer resets and re-prepares the
            // player, which would otherwise restart playback from zero.
            length = mPlayer.getCurrentPosition();
            mPlayer.pause();
            getMvpView().setPlayerControlPlay();
        }
    }

    /**
     * Stops the timer while the user drags, so it does not overwrite the seek bar under the
     * finger.
     */
    void onPlayerStartTrackingTouch(SeekBar seekBar) {
        if (mPlayer.isPlaying()) {
            mHandler.removeCallbacks(mUpdateTimeTask);
        }
    }

    /**
     * Converts the released seek bar value into milliseconds. The value is stored in length as
     * well as applied to the player, because a paused player is reset by startPlayer and only
     * length survives that reset.
     */
    void onPlayerStopTrackingTouch(SeekBar seekBar) {
        if (mPlayer.isPlaying()) {
            mHandler.removeCallbacks(mUpdateTimeTask);
        }
        int totalDuration = mPlayer.getDuration();
        Timber.d("TotalDuration: %s", String.valueOf(totalDuration));

        // AudioUtil maps the bar value against the total duration; the same pair is converted back
        // below to redraw the bar.
        int currentPosition = AudioUtil.progressToTimer(seekBar.getProgress(), totalDuration);
        length = currentPosition;
        // forward or backward to certain seconds
        mPlayer.seekTo(currentPosition);

        int progress = AudioUtil.getProgressPercentage(currentPosition, totalDuration);
        Timber.d("Progress: %s", String.valueOf(progress));
        getMvpView().updatePlayerSeekBarProgress(progress);
        // update timer progress again
        if (mPlayer.isPlaying())
            updateProgressBar();
    }

    void onPlayerProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Switches between loudspeaker and in-ear output. The stream type is applied in startPlayer
     * before prepare, so a playing voicemail is stopped and restarted from the saved position to
     * take the new output.
     */
    void onChangeAudioSourceClick() {
        // The position is saved even when not playing, so the next play resumes from here.
        length = mPlayer.getCurrentPosition();
        boolean isPlaying = mPlayer.isPlaying();

        if (isPlaying) {
            mHandler.removeCallbacks(mUpdateTimeTask);
            mPlayer.stop();
            // The completion listener is detached while stopped; startPlayer installs it again.
            mPlayer.setOnCompletionListener(null);
        }

        // The view's current mode is flipped: music stream becomes in-ear, otherwise loudspeaker.
        // startPlayer then reads isSetToStreamMusic to pick STREAM_MUSIC or STREAM_VOICE_CALL.
        if (getMvpView().isSetToStreamMusic())
            getMvpView().setPlayerControlInEarSpeaker();
        else
            getMvpView().setPlayerControlLoudSpeaker();

        if (isPlaying)
            startPlayer();
    }

    /**
     * Calls the caller number. With outbound features enabled the view offers the callItems
     * choices, which come back through onConfirmCallOption; otherwise the call goes straight from
     * the mobile.
     */
    void onCallClick() {
        if (!hasCallerNumber())
            return;

        if (mDataManager.getPrefHelper().getShowOutboundFeatures()) {
            getMvpView().showCallOptions(callItems, model.getCallerNumber());
        } else {
            getMvpView().callFromMobile(model.getCallerNumber(), mDataManager.getAnalytics());
        }
    }

    /**
     * Same flow as onCallClick, but it uses the dialled number.
     */
    void onCallClick2() {
        if (!hasCallerNumber())
            return;

        if (mDataManager.getPrefHelper().getShowOutboundFeatures()) {
            getMvpView().showCallOptions(callItems, model.getDialledNumber());
        } else {
            getMvpView().callFromMobile(model.getDialledNumber(), mDataManager.getAnalytics());
        }
    }

    /**
     * Treats an empty caller number as unknown and tells the user. Any non-empty number passes,
     * even one too short for setMessageContent to enable its buttons.
     */
    private boolean hasCallerNumber() {
        if (model.getCallerNumber().length() < 1) {
            getMvpView().showError("Number unknown.");
            return false;
        }
        return true;
    }

    void onAddToClick() {
        if (!hasCallerNumber())
            return;

        // Package types below 2 (for example 0 or 1) get indexes 1 and 2 disabled; type 2 or
        // higher gets an empty list and all options.
        if (mDataManager.getPrefHelper().getPackageType() < 2) {
            getMvpView().showAddContactOptions(addTooItems, disabledAddTooIndexes, model.getCallerNumber());
        } else {
            getMvpView().showAddContactOptions(addTooItems, new Integer[0], model.getCallerNumber());
        }
    }

    /**
     * Matching is by displayed text, case-insensitive, in index order. A selection that matches
     * none of the three entries does nothing.
     */
    void onConfirmAddToOption(String selectedMenuOption, String number) {
        if (selectedMenuOption.equalsIgnoreCase(addTooItems[0])) {
            getMvpView().addPhoneNumberToContacts(number);
        } else if (selectedMenuOption.equalsIgnoreCase(addTooItems[1])) {
            // The VIP and blocked records are built from the loaded model's fields rather than
            // from the number argument.
            VIPsModel vipsModel = new VIPsModel();
            vipsModel.setNumber(model.getCallerNumber());
            vipsModel.setName(model.getCallerName());
            vipsModel.setRecipientName(model.getRecipientName());

            // The view navigates to the VIP screen only after the store write succeeds; on failure
            // it only shows an error.
            Subscription subscription = mDataManager.getNoSQLHelper()
                    .putVIP(vipsModel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<VIPsModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d(e, toString());
                            getMvpView().showError("Unable to add VIP.");
                        }

                        @Override
                        public void onNext(VIPsModel model) {
                            getMvpView().navToAddVIPCaller();

                        }
                    });

            mSubscriptions.add(subscription);

        } else if (selectedMenuOption.equalsIgnoreCase(addTooItems[2])) {
            // Same flow as the VIP branch, but it writes to the blocked list and then navigates to
            // the blocked screen.
            BlockedModel blockedModel = new BlockedModel();
            blockedModel.setName(model.getCallerName());
            blockedModel.setNumber(model.getCallerNumber());

            Subscription subscription = mDataManager.getNoSQLHelper()
                    .putBlocked(blockedModel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<BlockedModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d(e, toString());
                            getMvpView().showError("Unable to add blocked number.");
                        }

                        @Override
                        public void onNext(BlockedModel model) {
                            getMvpView().navToAddBlockedCaller();

                        }
                    });
            mSubscriptions.add(subscription);

        }
    }

    /**
     * The first callItems entry (case-insensitive) dials from the mobile. Any other selection goes
     * through the outbound-call chain.
     */
    public void onConfirmCallOption(String selectedMenuOption, String number) {
        if (selectedMenuOption.equalsIgnoreCase(callItems[0]))
            getMvpView().callFromMobile(number, mDataManager.getAnalytics());
        else
            makeOutboundCall(number);
    }

    /**
     * Without storage permission it only requests access and returns, so the user must trigger
     * forwarding again after granting it.
     */
    void onForwardTo() {

        if (!PermissionsUtil.hasExternalStorageAccess(mContext)) {
            getMvpView().requestStorageAccess();
            return;
        }

        String emailSubjectBase = "PPS Message - %s";
        String emailSubjectString = String.format(emailSubjectBase, model.getCallerName());
        String emailMessageBody = MessageHelper.buildEmailMessage(model, mContext);

        // The copy goes to the root of external storage, named by the message's friendly date text
        // with a ".wav" suffix.
        String externalPath = String.format("%s%s", Environment.getExternalStorageDirectory().getAbsolutePath(), "/");
        new File(externalPath).mkdir();

        File mFile = new File(String.format("%s%s%s", externalPath, DateTimeUtil.getFriendlyDateText(mContext, model.getMessageDate()), ".wav"));

        // If the voicemail was never downloaded, nothing is copied, but the email is still opened
        // with this File. Copy errors are only printed.
        if (voiemailFile.exists()) {
            if (!mFile.exists()) {
                try {
                    mFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                // FileUtils.copyFile overwrites the target, so forwarding two messages with the
                // same date text reuses one file.
                FileUtils.copyFile(voiemailFile, mFile);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        getMvpView().emailForward(emailSubjectString, emailMessageBody, mFile);
    }

    public void onRefusedStorageAccess() {
        getMvpView().showReasonForStorageAccess();
    }

    public void onDeleteClick() {
        getMvpView().showConfirmDeleteMessage();
    }

    /**
     * Deletes the message on the server. The screen closes only on success; on failure it stays
     * open with an error.
     */
    void onConfirmDeleteMessage() {

        Subscription subscription = mDataManager.getPPSService().deleteVoicemail(model.getMessageId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e + toString());
                        getMvpView().showError("Error deleting call.");
                    }

                    @Override
                    public void onNext(ResponseBody response) {

                        getMvpView().closeScreen();
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Asks the server for the message before the current one in the same filter. The first result
     * becomes the current message in the local store, then either reloads this screen or, for a
     * non-voicemail message, opens the message detail screen and closes this one. An empty result
     * does nothing.
     */
    void onMoveUpOneMessage() {

        Subscription subscription = mDataManager.getPPSService().getPreviousMessage(model.getMessageId(), messageType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Message>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, toString());
                        getMvpView().showError("Message not found");
                        // A failed lookup also disables the previous button, so the user cannot
                        // retry from it.
                        getMvpView().enablePreviousButton(false);
                    }

                    @Override
                    public void onNext(List<Message> messages) {
                        if (messages.size() > 0) {
                            // model is replaced by loadMessage once the store write finishes.
                            final MessageModel previousModel = Mapper.MessageModel(messages.get(0));
                            Subscription subscription = mDataManager.getNoSQLHelper().putMessage(previousModel)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<MessageModel>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Timber.d(e, toString());
                                            getMvpView().showError("Message not found");
                                        }

                                        @Override
                                        public void onNext(MessageModel message) {
                                            // The local store decides which screen shows the
                                            // message: a non-voicemail entry hands off to the
                                            // detail screen, which reads the same stored message.
                                            if (!message.getIsVoicemailMessage()) {
                                                getMvpView().navToMessageDetail();
                                                getMvpView().closeScreen();
                                            }else {
                                                loadMessage();
                                            }
                                        }
                                    });

                            mSubscriptions.add(subscription);
                        }


                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Mirror of onMoveUpOneMessage for the following message; a failed lookup disables the next
     * button.
     */
    void onMoveDownOneMessage() {

        Subscription subscription = mDataManager.getPPSService().getNextMessage(model.getMessageId(), messageType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Message>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, toString());
                        getMvpView().showError("Message not found");
                        getMvpView().enableNextButton(false);
                    }

                    @Override
                    public void onNext(List<Message> messages) {

                        if (messages.size() > 0) {
                            final MessageModel nextModel = Mapper.MessageModel(messages.get(0));
                            Subscription subscription = mDataManager.getNoSQLHelper().putMessage(nextModel)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<MessageModel>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Timber.d(e, toString());
                                            getMvpView().showError("Message not found");
                                        }

                                        @Override
                                        public void onNext(MessageModel message) {
                                            if (!message.getIsVoicemailMessage()) {
                                                getMvpView().navToMessageDetail();
                                                getMvpView().closeScreen();
                                            }else {
                                                loadMessage();
                                            }
                                        }
                                    });

                            mSubscriptions.add(subscription);
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Uses the same server query as onMoveUpOneMessage, but only to set the previous button:
     * enabled for a non-empty result, disabled for an empty one or an error.
     */
    private void getPreviousMessage() {
        Timber.d("MoveUpOneMessage");

        Subscription subscription = mDataManager.getPPSService().getPreviousMessage(model.getMessageId(), messageType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Message>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().enablePreviousButton(false);
                    }

                    @Override
                    public void onNext(List<Message> messages) {
                        if (messages.size() > 0) {
                            getMvpView().enablePreviousButton(true);
                        } else {
                            getMvpView().enablePreviousButton(false);
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Sets the next button the same way getPreviousMessage sets the previous one.
     */
    private void getNextMessage() {
        Timber.d("MoveDownOneMessage");

        Subscription subscription = mDataManager.getPPSService().getNextMessage(model.getMessageId(), messageType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Message>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().enableNextButton(false);
                    }

                    @Override
                    public void onNext(List<Message> messages) {

                        if (messages.size() > 0) {
                            getMvpView().enableNextButton(true);
                        } else {
                            getMvpView().enableNextButton(false);
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Rebuilds the player from scratch on every start. It resets, sets the stream type and
     * listeners, loads and prepares the cached file, then resumes from length if one was saved.
     * Any failure is only logged and leaves the controls as they were.
     */
    private void startPlayer() {
        Timber.d("StartPlayer");
        try {
            mPlayer.reset();
            if (mPlayer == null)
               mPlayer = new MediaPlayer();

            // The stream type has to be set before prepare, which is why output changes go through
            // this full restart.
            if (getMvpView().isSetToStreamMusic()) {
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                Timber.d("STREAM_MUSIC");
            } else {
                mPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                Timber.d("STREAM_VOICE_CALL");
            }

            mPlayer.setOnCompletionListener(mPlayerComplete);
            // Returning false makes MediaPlayer call the completion listener next, where
            // errorOccurred triggers the single retry.
            mPlayer.setOnErrorListener((MediaPlayer mp, int what, int extra) -> {
                Timber.d("OnError %s %s", String.valueOf(what), String.valueOf(extra));
                errorOccurred = true;
                return false;
            });
            // The data source is set from the file descriptor, and prepare runs synchronously
            // inside the try block. The input stream is closed only after prepare has finished.
            try (FileInputStream fis = new FileInputStream(voiemailFile)) {
                mPlayer.setDataSource(fis.getFD());
                mPlayer.prepare();
            }
            mPlayer.setWakeMode(mContext, PowerManager.PARTIAL_WAKE_LOCK);

            Timber.d("Length: %s",String.valueOf(length));
            // For example, pausing at 12000 ms stores 12000 here, and the next start seeks there;
            // a value of -1 starts from the beginning.
            if (length != -1)
                mPlayer.seekTo(length);

            mPlayer.start();
            // The view shows the pause control only once start has succeeded.
            getMvpView().setPlayerControlPause();
            updateProgressBar();
        } catch (IOException e) {
            Timber.d(e,"StartPlayerError");
            e.printStackTrace();
        }catch (Exception ex){
            Timber.d(ex,"StartPlayerError");
            ex.printStackTrace();
        }
    }

    /**
     * Queues the first tick 100 ms from now, after which mUpdateTimeTask keeps itself going. Any
     * exception with a message is sent to the Crashlytics log instead of being thrown.
     */
    private void updateProgressBar() {
        try {
            mHandler.postDelayed(mUpdateTimeTask, 100);
        } catch (Exception ex) {
            if (ex.getMessage() != null)
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
        }
    }

    /**
     * Prepares the downloaded file without starting it, so its duration is known for the labels.
     * It then shows the controls in the play state at position zero.
     */
    private void setPlayer(File voiemailFile) {
        if(mPlayer == null)
            mPlayer = new MediaPlayer();
        mPlayer.reset();

        try {
            try {
                // This path-based source differs from startPlayer's descriptor source; startPlayer
                // resets and loads the file again anyway before playing.
                mPlayer.setDataSource(voiemailFile.getAbsolutePath());
                mPlayer.prepare();
                mPlayer.setWakeMode(mContext, PowerManager.PARTIAL_WAKE_LOCK);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable th) {
            throw th;
        }

        // Right after prepare the position is normally 0, so the end label shows the full length.
        long totalDuration = mPlayer.getDuration();
        long currentDuration = mPlayer.getCurrentPosition();

        // Displaying remaining time
        getMvpView().updatePlayerEndTime("-" + AudioUtil.milliSecondsToTimer(totalDuration - currentDuration));
        // Displaying time completed playing
        getMvpView().updatePlayerStartTime("" + AudioUtil.milliSecondsToTimer(currentDuration));
        // A newly loaded voicemail starts stopped at its beginning.
        length = -1;
        getMvpView().updatePlayerSeekBarProgress(0);
        getMvpView().setPlayerControlPlay();
        getMvpView().showVoicemailControl();
    }

    /**
     * On a normal end, or on a second error in a row, this stops the update loop, rewinds the bar,
     * clears the saved position and resets the player. The next play therefore re-prepares the
     * file from the start.
     */
    private MediaPlayer.OnCompletionListener mPlayerComplete = mp -> {
        Timber.d("OnPlayerComplete");

        // a playback error also ends in completion; retry playing once
        if(errorOccurred) {
            errorOccurred = false;
            // A first error restarts playback through startPlayer, which seeks to length if one
            // was saved. A second error since the last play press falls through to the normal end
            // handling.
            if (!retriedAfterError) {
                retriedAfterError = true;
                startPlayer();
                return;
            }
        }

        mHandler.removeCallbacks(mUpdateTimeTask);

        getMvpView().updatePlayerSeekBarProgress(0);
        // The seek bar maximum is set back to 100 after each end of playback.
        getMvpView().setPlayerSeekBarMax(100);
        length = -1;
        mPlayer.stop();
        mPlayer.reset();
        getMvpView().setPlayerControlPlay();
    };

    /**
     * Validates the number, then checks phone permission and the saved mobile number, asking the
     * user for whichever is missing. After that it saves the number as last dialled, reads the
     * stored outbound-number record, posts the pairing to the server and, on success, places the
     * mobile call.
     */
    private void makeOutboundCall(String number) {

        // Anything under 10 characters is rejected. For example, a 9-digit number shows the error,
        // while a 10-digit one goes on to the permission check.
        if (number.length() < 10) {
            getMvpView().showError("Sorry that number doesn't look valid.");
            return;
        }

        // The number is kept so onConfirmedAccessToPhone can retry with it.
        if (!PermissionsUtil.hasPhoneStateAccess(mContext)) {
            numberToCallAfterPhoneAccess = number;
            getMvpView().requestAccessToPhone();
            return;
        }

        // A saved mobile number under 10 characters prompts the user, prefilled from
        // PhoneUtil.getDeviceNumber. onConfirmMobileNumber saves the answer and calls this method
        // again.
        if (mDataManager.getPrefHelper().getMobileNumber().length() < 10) {
            String mobileNumber = PhoneUtil.getDeviceNumber(mContext);
            getMvpView().showConfirmNumberOnOutboundCall("Your Mobile Number", "To make outbound calls you need to specify the mobile number linked to this device.", "Mobile number", mobileNumber, "Ok", number);
            return;
        }

        // Each step starts only from the previous step's onNext. Every inner subscription is added
        // to mSubscriptions, so detachView cancels the whole chain at any stage.
        Subscription subscription = mDataManager.getNoSQLHelper().putLastDialedNumber(number)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, toString());
                        getMvpView().showError("Unable to save number, please try again.");
                    }

                    @Override
                    public void onNext(String currentLastDialledNumber) {
                        Subscription subscription = mDataManager.getNoSQLHelper().getOutboundNumber()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<OutboundNumberModel>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Timber.d(e, toString());
                                        getMvpView().showError("Outbound number not set.");
                                    }

                                    @Override
                                    public void onNext(OutboundNumberModel _model) {

                                        List<OutboundNumber> outboundNumberRequestList = new ArrayList<>();
                                        // The request pairs the stored record's id with the saved
                                        // number, with its whitespace removed by StringUtil.
                                        outboundNumberRequestList.add(OutboundNumber.create(_model.getId(), StringUtil.RemoveWhiteSpaces(currentLastDialledNumber)));

                                        // The update is filed under the user's saved mobile
                                        // number, which the check above ensures is at least 10
                                        // characters.
                                        OutboundNumberUpdate outboundNumberUpdate = OutboundNumberUpdate.create(mDataManager.getPrefHelper().getMobileNumber(), outboundNumberRequestList);
                                        Timber.d(outboundNumberUpdate.toString(), "POST OUTBOUND NUMBER");
                                        Subscription subscription = mDataManager.getPPSService().postOutboundNumber(outboundNumberUpdate)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeOn(Schedulers.io())
                                                .subscribe(new Subscriber<ResponseBody>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        Timber.d(e, toString());
                                                        getMvpView().showError("Unable to update api, please check your connection and try again.");
                                                    }

                                                    @Override
                                                    public void onNext(ResponseBody response) {
                                                        // The mobile call dials the value from getId() on
                                                        // the stored outbound-number record, not the number
                                                        // the user chose.
                                                        getMvpView().callFromMobile(_model.getId(), mDataManager.getAnalytics());
                                                    }
                                                });
                                        mSubscriptions.add(subscription);
                                    }

                                });

                        mSubscriptions.add(subscription);
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Saves the number as entered and retries at once. An answer still under 10 characters brings
     * the prompt back.
     */
    public void onConfirmMobileNumber(String mobileNumber, String number) {
        mDataManager.getPrefHelper().setMobileNumber(mobileNumber);
        makeOutboundCall(number);
    }

    /**
     * Only forwards the permission-rationale request to the view; the retry comes later through
     * onConfirmedAccessToPhone.
     */
    public void onShouldShowReasonForAccessToPhone() {
        getMvpView().showReasonForPhoneAccess();
    }

    public void onGoToAppSettings() {
        getMvpView().navToAppPermissionSettings();
    }

    /**
     * After phone access is granted, the retry uses the number that was first chosen.
     */
    public void onConfirmedAccessToPhone() {
        makeOutboundCall(numberToCallAfterPhoneAccess);
    }
}
