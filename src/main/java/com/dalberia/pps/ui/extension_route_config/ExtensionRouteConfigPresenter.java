/*
 * Drives a screen for routing the selected recipient to another extension. loadExtensionList reads
 * the selected recipient from the NoSQL helper and shows its name and a helper text. It then calls
 * setListOptions, which loads the extension list, drops the selected recipient and shows the rest.
 * onExtensionSelected posts the chosen pairing to the service and closes the screen on a response.
 * Every stream subscribes on the io scheduler and observes on the main thread, and all are held in
 * one CompositeSubscription that detachView clears. A guide overlay is scheduled on showing until
 * the user has confirmed it once.
 */
package com.dalberia.pps.ui.extension_route_config;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.R;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.data.remote.helpers.Mapper;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.ui.RecipientListModel;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@ConfigPersistent
public class ExtensionRouteConfigPresenter extends BasePresenter<ExtensionRouteConfigMvpView>
{

    private final Context mContext;
    private final PPSApplication mPPSApplication;
    /**
     * Set in loadExtensionList's onNext; setListOptions and onExtensionSelected read it, so they
     * must run after it arrives or they hit a NullPointerException.
     */
    RecipientModel selectedRecipientModel;
    /**
     * Collects each subscription so detachView can drop them together; clear keeps the container
     * usable for later adds after a new attach.
     */
    private CompositeSubscription mSubscriptions;
    private final DataManager mDataManager;

    @Inject
    public ExtensionRouteConfigPresenter(DataManager dataManager,
                                        @ApplicationContext Context context, PPSApplication PPSApplication) {
        mContext = context;
        mDataManager = dataManager;
        mPPSApplication = PPSApplication;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void attachView(ExtensionRouteConfigMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clearing stops late results from calling getMvpView once the view is gone.
        if (mSubscriptions != null) mSubscriptions.clear();
    }

    public void onCloseRequest()
    {
        getMvpView().closeScreen();
    }

    public void loadExtensionList()
    {
        // Work runs on io and callbacks on the main thread, because the onNext below updates
        // views.
        mSubscriptions.add(mDataManager.getNoSQLHelper().getSelectedRecipient().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<RecipientModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.d(e, toString());
            }

            @Override
            public void onNext(RecipientModel recipientModel) {
                selectedRecipientModel = recipientModel;

                onSetExtensionName(selectedRecipientModel.getName());
                // The resource string is used as a format template filled with the recipient name.
                onSetBottomHelperText(String.format(mContext.getString(R.string.extension_bottom_text), selectedRecipientModel.getName()));

                // Started only once the selected recipient is known, because the filter in
                // setListOptions compares against its id.
                setListOptions();
            }
        }));

        // Runs right after subscribing, so the view shows before the recipient arrives.
        getMvpView().showView();
    }

    public void onSetExtensionName(String extensionName)
    {
        getMvpView().setExtensionName(extensionName);
    }

    public void onSetBottomHelperText(String helperText)
    {
        getMvpView().setBottomHelperText(helperText);
    }

    public void onSetExtensionList(List<RecipientModel> extensionList)
    {
        getMvpView().setExtensionList(extensionList);
    }

    public void onSetSelectedRecipientName(String recipientName)
    {
        getMvpView().setSelectedRecipient(recipientName);
    }

    public void setListOptions()
    {

        mSubscriptions.add(mDataManager.getNoSQLHelper().getExtensionList().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<RecipientListModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.d(e, toString());
            }

            @Override
            public void onNext(RecipientListModel recipientListModel) {

                List<RecipientModel> filteredList = new ArrayList<RecipientModel>();

                for(RecipientModel recipientModel: recipientListModel.getRecipient())
                {
                    // Ids match ignoring case: "Ab1" and "ab1" count as the same recipient and
                    // that entry is left out; if the list holds only the selected recipient, an
                    // empty list is shown.
                    if(!recipientModel.getId().equalsIgnoreCase(selectedRecipientModel.getId()))
                    {
                        filteredList.add(recipientModel);
                    }
                }

                onSetExtensionList(filteredList);
                onSetSelectedRecipientName(selectedRecipientModel.getOtherName());
            }
        }));
    }

    public void onExtensionSelected(RecipientModel recipientModel)
    {
        // Mapper builds the request from the current and the chosen recipient; the screen closes
        // only when a response arrives, while an error is just logged and the screen stays open.
        mSubscriptions.add(mDataManager.getPPSService().postOtherRecipient(Mapper.OtherRecipient(selectedRecipientModel, recipientModel))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.d(e, toString());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                onCloseRequest();
            }
        }));
    }

    public void onViewShowed() {

        // Returns early so a call while the overlay is already up does not schedule it a second
        // time.
        if (getMvpView().isGuideOverlayVisible()) {
            return;
        }

        // Show the guide overlay only if the user hasn't seen it yet.
        if (!mDataManager.getAppPrefHelper().hasSeenRecipientConfigGuide()) {
            getMvpView().delayStartShowingOfOverlay(1000);
        }
    }

    public void onEndDelayStartShowingOfOverlay() {
        getMvpView().setGuideTitle(mContext.getString(R.string.guide_recipient_config_title));
        getMvpView().setGuideContent(mContext.getString(R.string.guide_recipient_config_content));
        getMvpView().showGuideOverlay();
    }

    public void onGuideOkClicked() {
        // Ignores the click unless the overlay is shown, so the seen flag is only set after the
        // guide was visible.
        if (!getMvpView().isGuideOverlayVisible()) {
            return;
        }

        // Storing the flag makes later onViewShowed calls skip scheduling the overlay.
        mDataManager.getAppPrefHelper().setSeenRecipientConfigGuide(true);
        getMvpView().hideGuideOverlay();
    }
}
