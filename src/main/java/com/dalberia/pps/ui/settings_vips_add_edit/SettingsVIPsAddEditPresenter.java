/*
 * Drives the screen for adding, editing, deleting and calling a VIP contact: it turns view events
 * into data-layer calls and pushes the results back to the view. onLoadComplete has to run first.
 * It fills the recipient name-to-id map and the recipientNames array, then loads the VIP model and
 * hands it to setModel, which picks the new or existing layout. Later actions (back, save, delete,
 * call, pick recipient) read that shared model and map. Every request subscribes on the io
 * scheduler, delivers on the main thread and is added to one composite, so detachView can cancel
 * all of them.
 */
package com.dalberia.pps.ui.settings_vips_add_edit;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.R;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.PPS.OutboundNumber;
import com.dalberia.pps.models.PPS.OutboundNumberUpdate;
import com.dalberia.pps.models.PPS.Vip;
import com.dalberia.pps.models.PPS.VipAdd;
import com.dalberia.pps.models.ui.HttpErrorModel;
import com.dalberia.pps.models.ui.OutboundNumberModel;
import com.dalberia.pps.models.ui.RecipientListModel;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.models.ui.VIPsModel;
import com.dalberia.pps.ui.base.BasePresenter;
import com.dalberia.pps.util.HttpErrorHelper;
import com.dalberia.pps.util.PermissionsUtil;
import com.dalberia.pps.util.PhoneUtil;
import com.dalberia.pps.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@ConfigPersistent
public class SettingsVIPsAddEditPresenter extends BasePresenter<SettingsVIPSAddEditMvpView> {
    //VIP Member Variables
    private final DataManager mDataManager;
    private final Context mContext;
    private final PPSApplication mPPSApplication;
    private CompositeSubscription mSubscriptions;
    /**
     * Maps each recipient's display name to its id. onLoadComplete fills it and the save paths use
     * it to turn the recipient text shown in the view into an id. If two recipients share a name,
     * the later one's id overwrites the earlier.
     */
    private HashMap<String, String> mRecipientHashMap;
    /**
     * Null until the VIP load emits. A null id marks a VIP that has not been saved yet, and
     * onBackPressed and setModel branch on that.
     */
    private VIPsModel model;

    //Activity callback member variables
    private final Integer[] disabledCallItems = {1};
    /**
     * Read once from resources in the constructor. onConfirmCallOption compares the picked text
     * only with index 0; any other pick goes to the outbound path.
     */
    private String[] callItems;
    /**
     * Null until the recipient list emits, so a picker opened before loading finishes receives
     * null.
     */
    private String[] recipientNames;

    @Inject
    public SettingsVIPsAddEditPresenter(DataManager dataManager,
                                        @ApplicationContext Context context,
                                        PPSApplication pps) {
        mContext = context;
        mDataManager = dataManager;
        mPPSApplication = pps;
        mSubscriptions = new CompositeSubscription();
        mRecipientHashMap = new HashMap<>();
        callItems = mContext.getResources().getStringArray(R.array.callItems);
    }

    @Override
    public void attachView(SettingsVIPSAddEditMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * clear() cancels the running requests but keeps the composite usable, so calls made after
     * the view is attached again still run.
     */
    @Override
    public void detachView() {
        super.detachView();
        mSubscriptions.clear();
    }

    /**
     * For a loaded, existing VIP, leaving the screen doubles as saving. The name and recipient are
     * posted, and the screen closes only when the post succeeds. An empty name, or any error,
     * keeps the user on the screen with a dialog.
     */
    public void onBackPressed() {
        if (model == null || model.getId() == null) {//not loaded or new VIP, no need to update
            getMvpView().closeScreen();
            return;
        }
        //we should update an existing VIP
        String updatedName = getMvpView().getName();
        String updatedRecipient = getMvpView().getRecipient();
        if (updatedName.isEmpty()) {
            getMvpView().showErrorDialog("Please enter a name.");
            return;
        }
        // The recipient id comes from looking up the recipient text now shown in the view, and is
        // null if that text is not a loaded name. The number is always the model's, since editing
        // the number is disabled for existing VIPs.
        Vip vip = Vip.create(model.getId(), false, false, mRecipientHashMap.get(updatedRecipient), updatedName, model.getNumber());
        Subscription subscription = mDataManager.getPPSService().postUpdateVip(vip).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The helper's message is shown when it extracted one; otherwise a generic dialog
                // is shown.
                HttpErrorModel m = HttpErrorHelper.processError(e);
                if (m.hasError()) {
                    getMvpView().showErrorDialog(m.getMessage());
                } else
                    getMvpView().showErrorDialog("Error adding to VIP list.");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                getMvpView().closeScreen();
            }
        });
        mSubscriptions.add(subscription);
    }

    /**
     * Validates in a fixed order and stops at the first failure: name, number, number length, then
     * recipient. For example, "555123" (6 characters) passes the empty check but fails the
     * 10-character minimum. On success the view shows a confirmation, and onConfirmAdded closes
     * the screen.
     */
    public void onSaveNewVIP() {
        String updatedName = getMvpView().getName();
        String updatedNumber = getMvpView().getNumber();
        String updatedRecipient = getMvpView().getRecipient();
        if (updatedName.isEmpty()) {
            getMvpView().showErrorDialog("Please enter a name.");
            return;
        } else if (updatedNumber.isEmpty()) {
            getMvpView().showErrorDialog("Please enter a number.");
            return;
        } else if (updatedNumber.length() < 10) {
            getMvpView().showErrorDialog("Please enter a valid number.");
            return;
        } else if (!mRecipientHashMap.containsKey(updatedRecipient)) {
            getMvpView().showErrorDialog("Please choose a recipient.");
            return;
        }
        //success
        VipAdd vip = VipAdd.create(updatedName, updatedNumber, mRecipientHashMap.get(updatedRecipient));
        Subscription subscription = mDataManager.getPPSService().postVip(vip).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "unable to save");
                HttpErrorModel m = HttpErrorHelper.processError(e);
                if (m.hasError()) {
                    getMvpView().showErrorDialog(m.getMessage());
                } else
                    getMvpView().showErrorDialog("Error adding to VIP list.");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                getMvpView().showConfirmAddedVIP();
            }
        });
        mSubscriptions.add(subscription);
    }

    /**
     * Only asks for confirmation; the delete request is sent from onConfirmDeleteVIP.
     */
    public void onDeleteVIP() {
        getMvpView().showConfirmDeleteVIP();
    }

    /**
     * Loads in two nested steps. The VIP read starts only after the recipient list has emitted, so
     * the map and recipientNames are filled before showView makes the picker and save actions
     * reachable. An error in either step shows the retry view.
     */
    public void onLoadComplete() {

        getMvpView().showLoadingView();
        Subscription subscription = mDataManager.getNoSQLHelper().getExtensionList().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<RecipientListModel>() {
                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showRetryView();
                    }

                    @Override
                    public void onNext(RecipientListModel modelList) {
                        // Cleared so that a reload after retry drops names from the previous list.
                        mRecipientHashMap.clear();
                        // Sized to the list so that index i keeps the same order as the
                        // recipients.
                        recipientNames = new String[modelList.getRecipient().size()];
                        int i = 0;
                        for (RecipientModel model : modelList.getRecipient()) {
                            mRecipientHashMap.put(model.getName(), model.getId());
                            recipientNames[i] = model.getName();
                            i++;
                        }
                        //now load VIP model
                        Subscription s = mDataManager.getNoSQLHelper().getVIP().observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<VIPsModel>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        getMvpView().showRetryView();
                                    }

                                    @Override
                                    public void onNext(VIPsModel vipsModel) {
                                        setModel(vipsModel);
                                        getMvpView().showView();
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }
                                });
                        mSubscriptions.add(s);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Expects a non-null model. A null id gives the new-VIP layout: save icon and the raw,
     * editable number. Otherwise it shows the delete icon and the formatted number, locks number
     * editing and adds the number's right icon, which leads to onPhoneRequest.
     */
    public void setModel(VIPsModel m) {
        model = m;
        if (model.getId() == null) { //New VIP
            getMvpView().setTitle(mContext.getString(R.string.new_vip));
            getMvpView().showSaveIcon();
            getMvpView().setName(model.getName());
            getMvpView().setNumber(model.getNumber());
            getMvpView().setRecipient(model.getRecipientName());
        } else { //Existing VIP
            getMvpView().setTitle(mContext.getString(R.string.VIP_details));
            getMvpView().showDeleteIcon();
            getMvpView().setName(model.getName());
            getMvpView().setNumber(model.getFormattedNumber());
            getMvpView().setRecipient(model.getRecipientName());
            getMvpView().disableNumberEdit();
            getMvpView().setNumberRightIcon();
        }

    }

    /**
     * Needs a loaded model with an id. The screen closes after both success and error, and no
     * message is shown either way.
     */
    public void onConfirmDeleteVIP() {
        Subscription subscription = mDataManager.getPPSService().deleteVip(model.getId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getMvpView().closeScreen();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                getMvpView().closeScreen();
            }
        });
        mSubscriptions.add(subscription);

    }

    /**
     * When prefs hold an outbound number, an empty array disables no option; otherwise index 1 is
     * disabled.
     */
    public void onPhoneRequest() {
        //show call options
        if (mDataManager.getPrefHelper().hasOutboundNumber()) {
            getMvpView().showCallOptions(callItems, new Integer[0], model.getFormattedNumber());
        } else
            getMvpView().showCallOptions(callItems, disabledCallItems, model.getFormattedNumber());


    }

    /** @param item the item user selected from call options menu
     */
    public void onConfirmCallOption(String item, String formattedNumber) {
        // A case-insensitive match with the first call item dials from the device. Any other item
        // goes through the outbound checks.
        if (item.equalsIgnoreCase(callItems[0])) {
            getMvpView().callFromMobile(formattedNumber, mDataManager.getAnalytics());
        } else
            makeOutboundCall(formattedNumber);
    }


    /**
     * Stores the confirmed mobile number in prefs before retrying, so the stored-number length
     * check in makeOutboundCall passes on the second pass when the number has at least 10
     * characters.
     */
    public void onConfirmMobileNumber(String numberToDial, String formattedNumber) {
        mDataManager.getPrefHelper().setMobileNumber(numberToDial);
        makeOutboundCall(formattedNumber);
    }


    /**
     * Three guards run in order, and each one prompts and returns: the target number must have at
     * least 10 characters, phone-state permission must be granted, and the stored mobile number
     * must have at least 10 characters. The user's answer re-enters through
     * onConfirmedAccessToPhone or onConfirmMobileNumber, which run the checks again.
     */
    private void makeOutboundCall(final String formattedNumber) {
        if (formattedNumber.length() < 10) {
            getMvpView().showErrorDialog("Sorry that number doesn't look valid.");
            return;
        } else if (!PermissionsUtil.hasPhoneStateAccess(mContext)) {
            getMvpView().requestAccessToPhone();
            return;
        } else if (mDataManager.getPrefHelper().getMobileNumber().length() < 10) {
            // The device's own number pre-fills the prompt for the user to confirm or edit.
            String phoneNumber = PhoneUtil.getDeviceNumber(mContext);
            getMvpView().showConfirmNumberOnOutboundCall("Your Mobile Number",
                    "To make outbound calls you need to specify the mobile number linked to this device.",
                    "Mobile number", phoneNumber, "Ok", formattedNumber);
            return;
        }
        // The chain is nested so each step starts only after the previous one emits: store the
        // last dialed number, read the outbound number, post the update, then dial. If storing
        // fails, an error is shown and no call is made.
        Subscription subscription = mDataManager.getNoSQLHelper().putLastDialedNumber(formattedNumber).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.d(e, toString());
                getMvpView().showErrorDialog("Unable to save number, please try again.");
            }

            @Override
            public void onNext(String lastDialedNumber) {
                Subscription s = mDataManager.getNoSQLHelper().getOutboundNumber().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<OutboundNumberModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, this.toString());
                        getMvpView().showErrorDialog("Outbound number not set.");
                    }

                    @Override
                    public void onNext(final OutboundNumberModel outboundNumberModel) {
                        List<OutboundNumber> oNumbers = new ArrayList<>();
                        // Whitespace is stripped from the number the store step emitted before it
                        // is sent as the single outbound entry.
                        OutboundNumber outboundNumber = OutboundNumber.create(outboundNumberModel.getId(), StringUtil.RemoveWhiteSpaces(lastDialedNumber));
                        oNumbers.add(outboundNumber);
                        // The update pairs the mobile number stored in prefs with the one-element
                        // list built above.
                        OutboundNumberUpdate update = OutboundNumberUpdate.create(mDataManager.getPrefHelper().getMobileNumber(), oNumbers);
                        Timber.d(update.toString(), "POST OUTBOUND NUMBER");
                        Subscription postOutbound = mDataManager.getPPSService().postOutboundNumber(update).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.d(e, this.toString());
                                getMvpView().showErrorDialog("Unable to update api, please check your connection and try again.");
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                // What is dialed is the id from the outbound model, not the VIP's
                                // number.
                                getMvpView().callFromMobile(outboundNumberModel.getId(), mDataManager.getAnalytics());
                            }
                        });
                        mSubscriptions.add(postOutbound);
                    }
                });
                mSubscriptions.add(s);
            }
        });
        mSubscriptions.add(subscription);
    }


    /**
     * Re-enters as though the second call item had been picked, which sends the number through
     * makeOutboundCall.
     */
    public void onConfirmMobileNumber(String numberToDial) {
        onConfirmCallOption(callItems[1], numberToDial);
    }

    public void onConfirmedAccessToPhone() {
        //access granted, now rerun the confirm call option callback that triggers the outbound call option
        onConfirmCallOption(callItems[1], model.getFormattedNumber());
    }


    public void onPickRecipientRequest() {
        //show picker
        getMvpView().showRecipientOptions(recipientNames);
    }

    /**
     * @param item the recipient name the user selected from the recipient picker
     */
    public void onPickRecipientConfirmed(String item) {
        // Sets both the name and the id on the model. The save paths, however, read the recipient
        // from the view text and resolve it through the map.
        model.setRecipientName(item);
        model.setRecipientId(mRecipientHashMap.get(item));
        getMvpView().setRecipient(model.getRecipientName());
    }

    public void onShouldShowReasonForAccessToPhone() {
        getMvpView().showReasonForPhoneAccess();
    }

    public void onGoToAppSettings() {
        getMvpView().navToAppPermissionSettings();
    }

    /**
     * Called once the user acknowledges the added-VIP confirmation shown by onSaveNewVIP.
     */
    public void onConfirmAdded() {
        getMvpView().closeScreen();
    }

    public void onCreated() {
    }

    public void onResumed() {

    }
}
