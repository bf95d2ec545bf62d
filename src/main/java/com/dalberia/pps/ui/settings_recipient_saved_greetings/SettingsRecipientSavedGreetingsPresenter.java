/*
 * Runs the saved-greetings screen for one recipient: onResumed reads the selected recipient from
 * local storage, then waits for both the greeting list and the active voicemail profile and splits
 * the greetings into customer and standard lists, marking the active one. Clicking an item posts a
 * set-active request, and confirming a delete calls the delete service; on success both run
 * onResumed again to reload the lists. One MediaPlayer field serves every preview, and startPlayer
 * and stopPlayer replace or release it so at most one player exists. Each request goes into one
 * CompositeSubscription that detachView clears.
 */
package com.dalberia.pps.ui.settings_recipient_saved_greetings;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.R;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.data.remote.helpers.Mapper;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.PPS.GreetingPlay;
import com.dalberia.pps.models.PPS.RecipientSetActiveUpdate;
import com.dalberia.pps.models.PPS.VoicemailProfile;
import com.dalberia.pps.models.PPS.VoicemailProfileAndGreetingPlay;
import com.dalberia.pps.models.ui.Enums.EnumGreetingRecordingTypes;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.models.ui.VoicemailGreetingModel;
import com.dalberia.pps.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@ConfigPersistent
public class SettingsRecipientSavedGreetingsPresenter extends BasePresenter<SettingsRecipientSavedGreetingsMvpView> {

    private final Context mContext;
    private final DataManager mDataManager;
    private final PPSApplication mPPSApplication;
    /**
     * Set only when the recipient load delivers, and the click handlers read its id, so they
     * depend on onResumed having completed that load first.
     */
    private RecipientModel mRecipientModel;
    /**
     * Null after stopPlayer or detachView; startPlayer always builds a new player, and onResumed
     * may put in one made by MediaPlayer.create without starting it.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Every request started here is added, so detachView can cancel whatever is still pending.
     */
    private CompositeSubscription mSubscriptions;

    @Inject
    public SettingsRecipientSavedGreetingsPresenter(DataManager dataManager,
                                                    @ApplicationContext Context context, PPSApplication mPPSApplication) {
        mContext = context;
        mDataManager = dataManager;
        this.mPPSApplication = mPPSApplication;
        mSubscriptions = new CompositeSubscription();

        // This player gets no data source; the first startPlayer or stopPlayer releases it.
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public void attachView(SettingsRecipientSavedGreetingsMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels requests still running. clear() keeps the composite usable, so requests started
        // after the view is attached again are not cancelled as soon as they are added.
        mSubscriptions.clear();

        if((mediaPlayer != null)){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void onResumed() {
        // The flag is cleared before the dialog is shown, so the message appears once for each
        // time the flag is set.
        if(mDataManager.getAppPrefHelper().getShowSuccessPopupAfterSavedGreeting()) {
            mDataManager.getAppPrefHelper().setShowSuccessPopupAfterSavedGreeting(false);
            getMvpView().showOkDialog("We have received your file. Please select which greeting you wish to use. " +
                    "Your greeting will be updated shortly. Until this time, " +
                    "Pocket Phone System will play the standard or current recorded greeting.");
        }

        getMvpView().setToolbarTitle(mContext.getString(R.string.saved_greetings));
        getMvpView().setPlayerStreamMusic();

        //Retrieves recipient
        Subscription subscriptionRecipient = mDataManager.getNoSQLHelper().getSelectedRecipient()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RecipientModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(RecipientModel recipientModel) {
                        // Kept in the field because the click handlers build their requests from
                        // this recipient's id.
                        mRecipientModel = recipientModel;

                        //Subscription for get voicemail profile and greetings.
                        Subscription subscription = Observable.zip(mDataManager.getPPSService().getVoicemailGreetingForRecipient(mRecipientModel.getId())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io()),
                                mDataManager.getPPSService().getVoicemailGetActive(mRecipientModel.getId())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io()), new Func2<List<GreetingPlay>, VoicemailProfile, VoicemailProfileAndGreetingPlay>() {
                                    @Override
                                    public VoicemailProfileAndGreetingPlay call(List<GreetingPlay> greetingPlays, VoicemailProfile voicemailProfile) {
                                        return new VoicemailProfileAndGreetingPlay(voicemailProfile, greetingPlays);
                                    }
                                }).subscribe(new Subscriber<VoicemailProfileAndGreetingPlay>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(VoicemailProfileAndGreetingPlay voicemailProfileAndGreetingPlay) {
                                List<VoicemailGreetingModel> listCustomer = new ArrayList<>();
                                List<VoicemailGreetingModel> listStandard = new ArrayList<>();

                                for (GreetingPlay greetingPlay : voicemailProfileAndGreetingPlay.getGreetingPlays()) {
                                    // A greeting is selected when its id matches the profile's
                                    // greeting id ignoring case (for example, "ab12" matches
                                    // "AB12"); a null profile id matches no greeting. The
                                    // recording type is compared as text with each enum's string
                                    // value, and a type matching neither is left out of both
                                    // lists.
                                    VoicemailGreetingModel voicemailGreetingModel = Mapper.VoicemailGreetingModel(greetingPlay);

                                    //If this greeting is the active one
                                    if (greetingPlay.getId().equalsIgnoreCase(voicemailProfileAndGreetingPlay.getVoicemailProfile().getGreetingId()))
                                        voicemailGreetingModel.setSelected(true);

                                    //If greeting is type "customer"
                                    if (String.valueOf(voicemailGreetingModel.getRecordingType()).equalsIgnoreCase(EnumGreetingRecordingTypes.Customer.getStrValue()))
                                        listCustomer.add(voicemailGreetingModel);

                                    //If greeting is type "standard"
                                    if (String.valueOf(voicemailGreetingModel.getRecordingType()).equalsIgnoreCase(EnumGreetingRecordingTypes.Standard.getStrValue())) {

                                        //If there are no any active greeting, show standard as selected
                                        if(voicemailProfileAndGreetingPlay.getVoicemailProfile().getGreetingId() == null) {
                                            // A null greeting id means no customer greeting is
                                            // active, so the standard greeting is shown selected
                                            // and loaded into the player at its path plus ".wav",
                                            // without being started. With several standard
                                            // greetings, each one replaces the player loaded for
                                            // the one before.
                                            voicemailGreetingModel.setSelected(true);
                                            stopPlayer();
                                            mediaPlayer = MediaPlayer.create(mContext, Uri.parse(String.format("%s.wav", voicemailGreetingModel.getPath())));
                                        }

                                        listStandard.add(voicemailGreetingModel);
                                    }
                                }

                                //Making sure to see/hide list header
                                if (listCustomer.size() < 1)
                                    getMvpView().hideRecordGreetingsHeader();
                                else
                                    getMvpView().showRecordGreetingsHeader();

                                //Populate both lists
                                getMvpView().setCustomerVoicemailList(listCustomer);
                                // The customer header shows only when at least one customer
                                // greeting arrived, and both lists are always passed, even when
                                // empty, so old entries are replaced.
                                getMvpView().setStandardVoicemailList(listStandard);
                            }
                        });
                        // The inner request is tracked too, so a detach during the second stage
                        // also cancels it.
                        mSubscriptions.add(subscription);
                    }
                });
        mSubscriptions.add(subscriptionRecipient);
    }

    public void onPressedBack() {
        getMvpView().closeScreen();
    }

    /**
     * Sends this recipient's id with the chosen greeting's id, then reloads so the selected mark
     * follows the server's active greeting.
     */
    public void onItemClickCustomerVM(VoicemailGreetingModel model) {
        getMvpView().showUploadingDialog();

        RecipientSetActiveUpdate recipientSetActiveUpdate = RecipientSetActiveUpdate.create(mRecipientModel.getId(), model.getId());
        Subscription subscription = mDataManager.getPPSService().postVoicemailGreetingSetActive(recipientSetActiveUpdate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The uploading dialog is hidden on both failure and success, so it never
                        // stays on screen once the request ends.
                        getMvpView().hideHideUploadingDialog();
                        getMvpView().showErrorDialog("Error activating voicemail.");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        getMvpView().hideHideUploadingDialog();
                        // The reload also sets the title again and checks the one-time popup flag.
                        onResumed();
                    }
                });
        mSubscriptions.add(subscription);
    }

    public void onLongItemClickCustomerVM(VoicemailGreetingModel model) {
        // The id goes to the view's confirm dialog and comes back through onConfirmDeleteVM.
        getMvpView().showConfirmDeleteDialog(model.getId());
    }

    /**
     * Every play icon in both lists is reset before one is marked, so at most one item shows as
     * playing, and startPlayer stops any earlier preview first.
     */
    public void onItemPlayClickCustomerVM(VoicemailGreetingModel model) {
        if(model.isPlaying()) {
            getMvpView().updateCustomerPlayerIconToStop();
            getMvpView().updateBusinessPlayerIconToStop();
            stopPlayer();
        } else {
            getMvpView().updateCustomerPlayerIconToStop();
            getMvpView().updateBusinessPlayerIconToStop();
            getMvpView().updateCustomerPlayerIconToPlay(model.getId());
            startPlayer(model.getPath());
        }
    }

    public void onItemClickStandardVM(VoicemailGreetingModel model) {
        getMvpView().showUploadingDialog();

        // A null greeting id makes no customer greeting active, which onResumed then shows as the
        // standard greeting being selected.
        RecipientSetActiveUpdate recipientSetActiveUpdate = RecipientSetActiveUpdate.create(mRecipientModel.getId(), null);
        Subscription subscription = mDataManager.getPPSService().postVoicemailGreetingSetActive(recipientSetActiveUpdate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideHideUploadingDialog();
                        getMvpView().showErrorDialog("Error activating voicemail.");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        getMvpView().hideHideUploadingDialog();
                        onResumed();
                    }
                });
        mSubscriptions.add(subscription);
    }

    public void onLongItemClickStandardVM(VoicemailGreetingModel model) {

    }

    /**
     * Works the same way as the customer version, but marks the icon in the standard list.
     */
    public void onItemPlayClickStandardVM(VoicemailGreetingModel model) {
        if(model.isPlaying()) {
            getMvpView().updateCustomerPlayerIconToStop();
            getMvpView().updateBusinessPlayerIconToStop();
            stopPlayer();
        } else {
            getMvpView().updateCustomerPlayerIconToStop();
            getMvpView().updateBusinessPlayerIconToStop();
            getMvpView().updateBusinessPlayerIconToPlay(model.getId());
            startPlayer(model.getPath());
        }
    }

    public void onRetry() {

    }

    /**
     * stop is called only on a playing player, but release always runs, and nulling the field
     * makes later calls do nothing until a new player is built.
     */
    private void stopPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * On success the lists reload and a confirmation is shown; on failure only the error dialog
     * appears and the lists are not changed.
     */
    public void onConfirmDeleteVM(String id) {
        //Deleting the voicemail greeting.
        Subscription subscription = mDataManager.getPPSService().deleteVoicemailGreeting(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showErrorDialog("Error deleting voicemail greeting.");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        onResumed();
                        getMvpView().showOkDialog("Voicemail greeting deleted.");
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * The path gets ".wav" appended, so "greetings/42" plays "greetings/42.wav". prepare is
     * synchronous and blocks the calling thread until the source is ready. If setting the source
     * or preparing fails, the new player is released and the field is left null.
     */
    private void startPlayer(String path) {
        stopPlayer();

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(mContext, Uri.parse(String.format("%s.wav", path)));
        } catch (IOException e) {
            e.printStackTrace();
            stopPlayer();
            return;
        }
        try {
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            stopPlayer();
            return;
        }
        // When playback finishes, every icon is reset, but the player is kept until the next
        // stopPlayer or startPlayer releases it.
        mediaPlayer.setOnCompletionListener((player) -> {
            getMvpView().updateBusinessPlayerIconToStop();
            getMvpView().updateCustomerPlayerIconToStop();
        });
        mediaPlayer.start();
    }
}
