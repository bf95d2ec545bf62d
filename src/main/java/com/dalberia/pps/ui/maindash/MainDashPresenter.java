/*
 * Runs a main screen with home, messages, calls and dialler pages, plus the settings menu and
 * guided-tour overlays. It turns view events into remote service calls and local store reads and
 * writes, then pushes the results back to the view. Most actions build an RxJava chain that works
 * on the io scheduler, delivers on the Android main thread, and is added to one
 * CompositeSubscription, so detaching the view cancels it. Several flows start new requests from
 * inside callbacks. Outbound calling is the longest: it saves the number, reads the outbound
 * number, posts an update and only then dials. Shared state lives in the data manager's preference
 * helpers and local store, the resource-backed option arrays, and the number held while phone
 * access is requested.
 */
package com.dalberia.pps.ui.maindash;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalberia.pps.R;
import com.dalberia.pps.core.analytics.AnalyticEvent;
import com.dalberia.pps.core.interfaces.IPermissionHelper;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.data.remote.helpers.Mapper;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.PPS.ActiveRecipient;
import com.dalberia.pps.models.PPS.Call;
import com.dalberia.pps.models.PPS.Message;
import com.dalberia.pps.models.PPS.MyDetails;
import com.dalberia.pps.models.PPS.OutboundNumber;
import com.dalberia.pps.models.PPS.OutboundNumberUpdate;
import com.dalberia.pps.models.PPS.PurchasedNumber;
import com.dalberia.pps.models.PPS.RecipientsAndLatestMessage;
import com.dalberia.pps.models.PPS.RecipientsSummary;
import com.dalberia.pps.models.auth.AuthClaimModel;
import com.dalberia.pps.models.ui.BlockedModel;
import com.dalberia.pps.models.ui.CallLogModel;
import com.dalberia.pps.models.ui.ClaimModel;
import com.dalberia.pps.models.ui.Enums.EnumRouteTypes;
import com.dalberia.pps.models.ui.MessageModel;
import com.dalberia.pps.models.ui.MessageSearchHistoryListModel;
import com.dalberia.pps.models.ui.MessageSelectedModel;
import com.dalberia.pps.models.ui.OutboundNumberModel;
import com.dalberia.pps.models.ui.RecipientListModel;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.models.ui.VIPsModel;
import com.dalberia.pps.ui.base.BasePresenter;
import com.dalberia.pps.util.ArrayUtil;
import com.dalberia.pps.util.AuthUtil;
import com.dalberia.pps.util.ContactsUtil;
import com.dalberia.pps.util.DateTimeUtil;
import com.dalberia.pps.util.MessageHelper;
import com.dalberia.pps.util.PermissionHelper;
import com.dalberia.pps.util.PermissionsUtil;
import com.dalberia.pps.util.PhoneUtil;
import com.dalberia.pps.util.StringUtil;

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

import timber.log.Timber;

@ConfigPersistent
public class MainDashPresenter extends BasePresenter<MainDashMvpView> {

    /**
     * Gives access to the remote and auth services, the local store, both preference helpers,
     * analytics and the push registration helper. Every remote request and local-store step in
     * this presenter goes through it.
     */
    private final DataManager mDataManager;
    /**
     * Created once in the constructor and never replaced, so every subscription added anywhere in
     * the presenter, including from nested callbacks, lands in the same composite.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * Application context used for string and array resources, contact and device-number lookups,
     * permission checks and icon badge updates. It is held for the presenter's whole lifetime.
     */
    private final Context mContext;

    /**
     * Consulted for contacts access before the contact picker or the contacts access request is
     * shown.
     */
    private IPermissionHelper mPermissionHelper;

    /**
     * Labels for the two ways to place a call. onConfirmCallOption sends index 0 to a call from
     * the mobile and index 1 to makeOutboundCall, matching the chosen label text ignoring case, so
     * the resource order carries that meaning.
     */
    private String[] callItems;
    /**
     * Action labels for a call log entry. onCallsActionsListSelection reads indices 0 to 5, whose
     * handlers in order show call options, block, add to contacts, add a VIP, forward by email and
     * delete. The resource array therefore needs at least six entries in that order.
     */
    private String[] callItemOptions;
    /**
     * Action labels for a message entry, read at indices 0 to 5 by onMessagesActionsListSelection
     * in the same order as the call actions. The delete entry picks the voicemail or the message
     * delete dialog.
     */
    private String[] messageItemOptions;
    /**
     * The number makeOutboundCall was given when it asked for phone access.
     */
    private String numberToCallAfterPhoneAccess;

    private static final int HEIGHT_THRESHOLD = 780;

    /**
     * Indices into callItems passed to the view as disabled when no outbound number is recorded.
     * Index 1 is the entry that leads to makeOutboundCall.
     */
    private final Integer[] disabledCallOptions = {1};
    /**
     * Indices into the call or message action labels passed as disabled when the caller number
     * formats to "Unknown". Entries 0 to 3 are the actions that use the number (call, block, add
     * to contacts, VIP), which leaves email forward and delete usable.
     */
    private final Integer[] disabledItemOptions = {0,1,2,3};

    @Inject
    public MainDashPresenter(DataManager dataManager, @ApplicationContext Context context,
                             PermissionHelper permissionHelper) {
        mDataManager = dataManager;
        mContext = context;
        mPermissionHelper = permissionHelper;
        mSubscriptions = new CompositeSubscription();

        // The three arrays are read once here. Later code indexes them directly and compares user
        // choices against these exact strings.
        callItems = mContext.getResources().getStringArray(R.array.callItems);
        callItemOptions = mContext.getResources().getStringArray(R.array.callItemOptions);
        messageItemOptions = mContext.getResources().getStringArray(R.array.messageItemOptions);
    }

    @Override
    public void attachView(MainDashMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear() cancels the current requests but keeps the composite usable, so a view attached
        // later can start new ones. Every request started by this presenter is cancelled here,
        // including the nested ones added from inside callbacks.
        mSubscriptions.clear();
    }

    /**
     * Refreshes the calls list, the messages list and the app badge when a push arrives. Any
     * Exception thrown while starting these requests is caught and dropped, so the caller sees no
     * error.
     */
    void onReceiveNotification() {
        try {
            onCallsManualRefresh();
            onMessagesManualRefresh();
            getTotalUnreadCount();
        } catch (Exception ex) {

        }
    }

    public void onConfirmedAccessToPhone() {
        // This path is reached after phone access is granted. It continues the outbound call with
        // the number that was to be called when access was asked for.
        onConfirmCallOption(callItems[1], numberToCallAfterPhoneAccess);
    }

    /**
     * Compares the chosen label with callItems ignoring case. Index 0 hands the number and the
     * analytics object to the view to call from the mobile, index 1 starts the outbound flow, and
     * any other label does nothing.
     */
    public void onConfirmCallOption(String item, String number) {
        if (item.equalsIgnoreCase(callItems[0])) getMvpView().callFromMobile(number, mDataManager.getAnalytics());
        if (item.equalsIgnoreCase(callItems[1])) makeOutboundCall(number);
    }

    public void onLeftExtensionLeftClick() {
        getMvpView().navExtensionsLeft();
    }

    public void onRightExtensionRightClick() {
        getMvpView().navExtensionsRight();
    }

    /**
     * Writes the recipient to the local store as the selected one and opens the number call-path
     * screen only after that write emits. A failed write is ignored, so no screen opens.
     */
    public void onExtensionSetNumberCallPath(RecipientModel extension) {

        Subscription subscription = mDataManager.getNoSQLHelper().putSelectedRecipient(extension)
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
                    public void onNext(RecipientModel extensionsModel) {
                        openNumberCallPath();
                    }
                });
        mSubscriptions.add(subscription);
    }

    public void openNumberCallPath() {
        getMvpView().openNumberCallPath();
    }

    /**
     * Same store-then-navigate order as onExtensionSetNumberCallPath, except that a failed write
     * shows its message as a toast instead of being ignored.
     */
    public void onExtensionSetRouteConfig(RecipientModel recipientModel) {

        Subscription subscription = mDataManager.getNoSQLHelper().putSelectedRecipient(recipientModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RecipientModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(RecipientModel extensionsModel) {
                        openExtensionRouteConfig();
                    }
                });

        mSubscriptions.add(subscription);
    }

    public void openExtensionRouteConfig() {
        getMvpView().openExtensionRouteConfig();
    }

    /**
     * Four shortcuts, each passing one fixed route type to onChangeRouteType.
     */
    void onSetStraightToNumbers(RecipientModel extension) { onChangeRouteType(extension, EnumRouteTypes.Numbers); }
    void onSetStraightToExtension(RecipientModel extension) { onChangeRouteType(extension, EnumRouteTypes.OtherRecipient); }
    void onSetStraightToVoicemail(RecipientModel extension) { onChangeRouteType(extension, EnumRouteTypes.Voicemail); }
    void onSetStraightToDalberia(RecipientModel extension) { onChangeRouteType(extension, EnumRouteTypes.Dalberia); }

    /**
     * Sends the recipient's new route type to the remote service as an ActiveRecipient. Choosing
     * OtherRecipient for a recipient whose other name still equals the recipient_empty string
     * opens the route configuration screen instead, and nothing is posted. Both string comparisons
     * ignore case.
     */
    public void onChangeRouteType(RecipientModel recipientModel, EnumRouteTypes type) {
        if (type.getStrValue().equalsIgnoreCase(EnumRouteTypes.OtherRecipient.getStrValue()) &&
                recipientModel.getOtherName().equalsIgnoreCase(mContext.getString(R.string.recipient_empty))) {
            onExtensionSetRouteConfig(recipientModel);
        } else {

            // The route type is set on the model before mapping, so the posted ActiveRecipient
            // carries the new type. On error the model gets its previous type back before it is
            // handed to the view.
            final int previousRouteType = recipientModel.getRouteType();
            recipientModel.setRouteType(type.getValue());

            ActiveRecipient recipient = Mapper.ActiveRecipient(recipientModel);

            Subscription subscription = mDataManager.getPPSService().postActiveRecipient(recipient)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getMvpView().showError("There was a error while updating route.");
                            recipientModel.setRouteType(previousRouteType);
                            getMvpView().updateCurrentExtensionModelAndView(recipientModel);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            // On success the view receives the same model, now holding the new
                            // type, so the displayed extension matches what was posted.
                            recipientModel.setRouteType(type.getValue());
                            getMvpView().updateCurrentExtensionModelAndView(recipientModel);
                        }
                    });

            mSubscriptions.add(subscription);
        }
    }

    /**
     * Loads the home page from two remote calls, the recipient summaries and the latest message.
     * zip combines them, so onNext runs once with both results, and a failure in either one shows
     * the home retry view without using the other result. Recipient data is then mapped, stored
     * and shown, and the latest-message panel is filled separately.
     */
    void onHomeFragmentResume() {
        Timber.d("HomeFragmentResume");

        Observable<List<RecipientsSummary>> recipientsApiObservable =
                mDataManager.getPPSService().getRecipients()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());

        Observable<List<Message>> latestMessageApiObservable =
                mDataManager.getPPSService().getLatestMessage()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());

        Subscription subscription = Observable.zip(recipientsApiObservable, latestMessageApiObservable,

                (Func2<List<RecipientsSummary>, List<Message>, RecipientsAndLatestMessage>)
                        (recipientsSummaries, messages) -> new RecipientsAndLatestMessage(
                        messages,
                        recipientsSummaries))
                .subscribe(new Subscriber<RecipientsAndLatestMessage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showHomeRetryView();
                    }

                    @Override
                    public void onNext(RecipientsAndLatestMessage recipientsAndLatestMessage) {
                        Timber.d(recipientsAndLatestMessage.toString(), "GetHome");

                        // An empty recipient list shows the no-recipients message. The later
                        // checks still run, so the latest-message panel is still filled.
                        if (recipientsAndLatestMessage.recipientsSummaryList.size() < 1) {
                            getMvpView().showNoRecipientsMsg();
                        }

                        if (recipientsAndLatestMessage.isRecipientsValid()) {

                            // Switching between recipients is enabled only when there are at least
                            // two. Dalberia features follow the stored account preference.
                            boolean multipleRecipients = recipientsAndLatestMessage.recipientsSummaryList.size() >= 2;
                            boolean hasDalberia = mDataManager.getPrefHelper().hasHasDalberia();
                            ArrayList<RecipientModel> recipientModels = new ArrayList<>();

                            // Each summary is mapped and given the same two flags. With one
                            // summary, every model gets recipient switching disabled; with three,
                            // each gets it enabled.
                            for (RecipientsSummary restModel : recipientsAndLatestMessage.recipientsSummaryList) {
                                RecipientModel model = Mapper.RecipientModel(restModel);
                                model.setRecipientEnabled(multipleRecipients);
                                model.setDalberiaEnabled(hasDalberia);
                                recipientModels.add(model);
                            }

                            RecipientListModel recipientListModel = new RecipientListModel();
                            recipientListModel.setRecipient(recipientModels);

                            // The list is written to the local store first, and the view is built
                            // from the list the store emits back. A failed write logs and shows
                            // the retry view instead.
                            Subscription recipientObservable = mDataManager.getNoSQLHelper().putExtensionList(recipientListModel)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<RecipientListModel>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Timber.d(e, this.toString());
                                            getMvpView().showHomeRetryView();
                                        }

                                        @Override
                                        public void onNext(RecipientListModel loadedListModel) {
                                            // setUpHomeDash picks arrow, indicator and logo
                                            // visibility from the count, and
                                            // setUpRecipientSections then fills the pages from the
                                            // same list.
                                            setUpHomeDash(loadedListModel.getRecipient().size());
                                            setUpRecipientSections(loadedListModel.getRecipient());

                                            getMvpView().showHomeView();

                                            // After the list is shown, the view's current
                                            // extension is replaced with its freshly loaded copy,
                                            // matched by id ignoring case. With no current
                                            // extension nothing more happens. If no id matches,
                                            // the view keeps its old model.
                                            RecipientModel currentExtensionModel = getMvpView().getCurrentExtensionModel();

                                            if (currentExtensionModel == null) return;

                                            Timber.d(String.format("%sCurrent Extension Model", currentExtensionModel.toString()));

                                            for (RecipientModel model : loadedListModel.getRecipient()) {
                                                if (currentExtensionModel.getId().equalsIgnoreCase(model.getId())) {
                                                    getMvpView().updateCurrentExtensionModelAndView(model);
                                                }
                                            }

                                        }
                                    });

                            mSubscriptions.add(recipientObservable);
                        }

                        // Only the first element of latestMessage is used. For a voicemail, the
                        // shown name comes from the device contacts by caller number; otherwise
                        // the name sent by the service is used. The last argument is true only for
                        // non-voicemail entries.
                        if (recipientsAndLatestMessage.isLastMessageValid()) {

                            Message restModel = recipientsAndLatestMessage.latestMessage.get(0);
                            MessageModel messageModel = Mapper.MessageModel(restModel);

                            setUpHomeLatestMessage(messageModel);
                            getMvpView().updateHomeLatestMessage(
                                    DateTimeUtil.getFriendlyDateForLatestMessage(mContext, restModel.MessageDate()),
                                    restModel.IsVoicemailMessage()
                                            ? ContactsUtil.getContactDisplayNameByNumber(restModel.CallerNumber(), mContext)
                                            : restModel.CallerName(),
                                    restModel.CompanyName(),
                                    !restModel.IsVoicemailMessage());

                            // The same date, name and company values also fill the latest-message
                            // guide, but only while the home guide is enabled.
                            if (!mDataManager.getAppPrefHelper().showAnyHomeGuide()) return;
                            getMvpView().setLatestMessageContentGuide(
                                    DateTimeUtil.getFriendlyDateForLatestMessage(mContext, restModel.MessageDate()),
                                    restModel.IsVoicemailMessage()
                                            ? ContactsUtil.getContactDisplayNameByNumber(restModel.CallerNumber(), mContext)
                                            : restModel.CallerName(),
                                    restModel.CompanyName(),
                                    !restModel.IsVoicemailMessage());

                        } else {
                            // When the latest message is not valid, the panel is switched to its
                            // empty state.
                            setUpEmptyLatestMessage();

                            if (!mDataManager.getAppPrefHelper().showAnyHomeGuide()) return;
                            getMvpView().setEmptyLatestMessageGuide();
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Sets the home header from the recipient count. Fewer than two hides the arrows and the dot
     * indicator and shows the logo. Two to eleven shows the arrows and the indicator and hides the
     * logo. More than eleven shows the arrows and the logo without the indicator. For example, 1
     * gives the first case, 5 the second and 12 the third.
     */
    public void setUpHomeDash(int size) {
        if (size < 2) {
            getMvpView().hideHomeFragmentArrows();
            getMvpView().hideHomeFragmentCircleIndicator();
            getMvpView().showHomeTopLogo();
        } else if (size > 11) {
            getMvpView().showHomeFragmentArrows();
            getMvpView().hideHomeFragmentCircleIndicator();
            getMvpView().showHomeTopLogo();
        } else {
            getMvpView().showHomeFragmentArrows();
            getMvpView().hideHomeTopLogo();
            getMvpView().showHomeFragmentCircleIndicator();
        }
    }

    /**
     * Fills the recipient pages and the voicemail and notification section from the same list. The
     * first title guide is set from the first recipient only when the home guide is on and the
     * list is not empty, which keeps get(0) from failing on an empty list.
     */
    public void setUpRecipientSections(List<RecipientModel> recipientModels) {
        getMvpView().setHomeFragmentExtension(recipientModels);
        getMvpView().setVoicemailAndNotifications(recipientModels);

        if (!mDataManager.getAppPrefHelper().showAnyHomeGuide()) return;
        if (recipientModels.size() < 1) return;
        getMvpView().setHomeTitleGuide1(recipientModels.get(0));
    }

    public void setUpHomeLatestMessage(MessageModel messageModel) {
        getMvpView().setHomeLatestMessage(messageModel);
    }

    public void setUpEmptyLatestMessage() {
        getMvpView().setEmptyLatestMessage();

        if (!mDataManager.getAppPrefHelper().showAnyHomeGuide()) return;
        getMvpView().setEmptyLatestMessageGuide();
    }

    /**
     * Sets the arrow state after a page change. Both arrows are enabled first, then the left is
     * disabled on page 0 and the right on the last page. With one page, position 0 is also
     * numPages - 1, so both end up disabled. For position 2 of 5, both stay enabled.
     */
    public void onExtensionPageChanged(int position, int numPages) {
        getMvpView().enableHomeBothArrows();

        if (position < 1) {
            getMvpView().disableHomeLeftArrow();
        }

        if (position == (numPages - 1)) {
            getMvpView().disableHomeRightArrow();
        }
    }

    /**
     * Re-reads the recipients from the service and refreshes only the view's current extension,
     * matched by id ignoring case. The refreshed model gets the same two flags as in the home
     * load. Errors are ignored and leave the view as it was, and with no current extension the
     * result is dropped.
     */
    void onExtensionPageChanged() {
        Subscription subscription = mDataManager.getPPSService().getRecipients()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<RecipientsSummary>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<RecipientsSummary> recipientsSummaries) {
                        RecipientModel currentExtensionModel = getMvpView().getCurrentExtensionModel();

                        if (currentExtensionModel == null) return;

                        boolean multipleRecipients = recipientsSummaries.size() >= 2;
                        boolean hasDalberia = mDataManager.getPrefHelper().hasHasDalberia();

                        for (RecipientsSummary model : recipientsSummaries) {
                            // Every summary whose id matches is mapped and pushed to the view. Ids
                            // are compared ignoring case, so "AB1" and "ab1" count as the same
                            // extension.
                            if (currentExtensionModel.getId().equalsIgnoreCase(model.Id())) {
                                RecipientModel recipientModel = Mapper.RecipientModel(model);
                                recipientModel.setRecipientEnabled(multipleRecipients);
                                recipientModel.setDalberiaEnabled(hasDalberia);
                                getMvpView().updateCurrentExtensionModelAndView(recipientModel);
                            }
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Opens the contacts access request only when access is missing and the request has not been
     * seen before. Once the seen flag is set, this check never shows it again.
     */
    void contactsPermissionCheck() {
        if (!mPermissionHelper.hasContactsAccess() && !mDataManager.getAppPrefHelper().hasSeenContactsRequest())
            getMvpView().openRequestAccessToContacts();
    }

    /**
     * Builds the settings menu from the admin flag and the package type. Package types above 1
     * show the general, VIP and blocked-callers settings, and only admins also get business
     * greeting recording. A package type of 1 or less hides all four, whatever the admin flag. So
     * an admin on type 2 sees four entries, a non-admin on type 2 sees three, and an admin on type
     * 1 sees none.
     */
    public void onConfigureSettingsMenu() {
        if (mDataManager.getPrefHelper().isAdmin() && (mDataManager.getPrefHelper().getPackageType() > 1)) {
            getMvpView().showGeneralSetting();
            getMvpView().showRecordBusinessGreetingSetting();
            getMvpView().showVIPSetting();
            getMvpView().showBlockedCallersSetting();
        } else if (!mDataManager.getPrefHelper().isAdmin() && (mDataManager.getPrefHelper().getPackageType() > 1)) {
            getMvpView().showGeneralSetting();
            getMvpView().hideRecordBusinessGreetingSetting();
            getMvpView().showVIPSetting();
            getMvpView().showBlockedCallersSetting();
        } else {
            getMvpView().hideGeneralSetting();
            getMvpView().hideRecordBusinessGreetingSetting();
            getMvpView().hideVIPSetting();
            getMvpView().hideBlockedCallersSetting();
        }
    }

    public void shouldShowReasonForAccessToContacts() {
        getMvpView().openRequestAccessToContacts();
    }

    public void goAheadAndRequestAccessToContacts() {
        getMvpView().requestAccessToContacts();
    }

    /**
     * Sends the message to Crashlytics only when it is not null; Timber logs the exception in
     * every case.
     */
    void onHomeError(Exception ex) {
        if (ex.getMessage() != null) FirebaseCrashlytics.getInstance().log(ex.getMessage());
        Timber.e(ex, ex.getMessage());
    }

    /**
     * Same logging as onHomeError, kept as a separate entry point for extension errors.
     */
    void onExtensionError(Exception ex) {
        if (ex.getMessage() != null) FirebaseCrashlytics.getInstance().log(ex.getMessage());
        Timber.e(ex, ex.getMessage());
    }

    public void onHomeFragmentInitialized() {
        getMvpView().showHomeLoadingView();
    }

    /**
     * Stores the tapped message locally, then saves the messages page's filter as a preference and
     * opens the voicemail or message screen. For the preference, "All" becomes an empty string,
     * "Voicemails" becomes "Voicemail" and "Messages" becomes "Message"; any other label is saved
     * unchanged. If the local write fails, nothing happens.
     */
    void onHomeRecentMessageClick(MessageModel messageModel) {

        Subscription subscription = mDataManager.getNoSQLHelper().putMessage(messageModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MessageModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MessageModel messageModel) {

                        String filter = getMvpView().getMessagesCurrentFilterText();

                        if (filter.equalsIgnoreCase("All")) {
                            filter = "";
                        }

                        if (filter.equalsIgnoreCase("Voicemails")) {
                            filter = "Voicemail";
                        }

                        if (filter.equalsIgnoreCase("Messages")) {
                            filter = "Message";
                        }

                        mDataManager.getPrefHelper().setCurrentMessageFilter(filter);
                        navToMessageOrVoicemail(messageModel.getIsVoicemailMessage());
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * The Boolean is unboxed here, so a null value throws NullPointerException instead of choosing
     * a screen.
     */
    public void navToMessageOrVoicemail(Boolean isVoicemailMessage) {
        if (isVoicemailMessage) {
            getMvpView().navToVoicemail();
        } else {
            getMvpView().navToMessage();
        }
    }

    /**
     * Pages are handled by index: 0 home, 1 messages, 2 calls, 3 dialler. An adapter with fewer
     * than five pages uses the icon set without outbound. Selecting home or messages refreshes
     * calls, messages and the app badge. The calls page only binds its toolbar. The dialler page
     * reruns the dialler resume steps and may start the dialler guide.
     */
    public void onPageSelected(int pos) {
        if (getMvpView().getPagerAdapterCount() < 5) {
            getMvpView().updateTabIconsNonOutbound(pos);
        } else {
            getMvpView().updateTabIcons(pos);
        }

        if (pos == 0) {
            getMvpView().setHomeTabBarStyle();
            onCallsManualRefresh();
            onMessagesManualRefresh();
            getTotalUnreadCount();
        } else {
            getMvpView().setDefaultTabBarStyle();
        }

        if (pos == 1) {
            getMvpView().bindMessagesToolbar();
            onCallsManualRefresh();
            onMessagesManualRefresh();
            getTotalUnreadCount();
        }

        if (pos == 2) getMvpView().bindCallsToolbar();
        if (pos == 3) {
            onDialerFragmentResume();
            onDiallerViewShowed();
        }
    }

    /**
     * Shows the contact picker when contacts access is granted, otherwise the access request.
     * Unlike contactsPermissionCheck, it asks again even if the request was seen before.
     */
    public void onContactsClick() {
        if (!mPermissionHelper.hasContactsAccess()) {
            getMvpView().openRequestAccessToContacts();
        } else {
            getMvpView().pickContact();
        }
    }

    public void onDialerFragmentCreate() {
        getMvpView().updateNumberDisplay("");
        getMvpView().hideBackDeleteButton();
    }

    public void onFavoriteClick () {
        getMvpView().pickVIPContact();
    }

    /**
     * Checks the purchased numbers at start-up to decide whether outbound features are on. A
     * number qualifies when both its Type and Outbound values print as "0"; for example, Type 0
     * with Outbound 1 does not qualify. A failure whose message is exactly "HTTP 401
     * Unauthorized", compared ignoring case, signs the user out before the retry view is shown.
     * Any other failure only shows the retry view.
     */
    public void onCreate() {
        getMvpView().showLoadingView();

        Subscription subscription = mDataManager.getPPSService().getPurchasedNumber()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<PurchasedNumber>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(String.format("%sonCreate", e));

                        if ("HTTP 401 Unauthorized".equalsIgnoreCase(e.getMessage()))
                            onConfirmLogout();

                        getMvpView().showRetryView();
                    }

                    @Override
                    public void onNext(List<PurchasedNumber> purchasedNumbers) {
                        // The flags are reset before scanning, so a value left from an earlier load
                        // cannot survive a list with no qualifying number.
                        mDataManager.getPrefHelper().setHasOutboundNumber(false);
                        mDataManager.getPrefHelper().setShowOutboundFeatures(false);
                        for (PurchasedNumber number : purchasedNumbers) {
                            if (String.valueOf(number.Type()).equalsIgnoreCase("0") &&
                                    String.valueOf(number.Outbound()).equalsIgnoreCase("0")) {
                                // The first qualifying number enables outbound features and
                                // returns. Both branches build all tabs and show the view. The
                                // other branch leaves both outbound flags false.
                                setUpAllTabsAndShowView();
                                mDataManager.getPrefHelper().setHasOutboundNumber(true);
                                mDataManager.getPrefHelper().setShowOutboundFeatures(true);
                                return;
                            }
                        }
                        getMvpView().createAllTabs();
                        getMvpView().showView();
                    }
                });

        mSubscriptions.add(subscription);
    }

    public void setUpAllTabsAndShowView() {
        getMvpView().createAllTabs();
        getMvpView().showView();
    }

    /**
     * Removes the last character of the text as displayed; an empty display stays empty. The
     * back-delete button is shown only if something is left, so "12" gives "1" with the button and
     * "1" gives "" without it. Unlike digit entry, the result is not re-formatted.
     */
    public void onBackDeleteClick() {
        String currentDisplayNumber = getMvpView().getCurrentNumberDisplay();
        if (currentDisplayNumber.length() > 0) {
            currentDisplayNumber = currentDisplayNumber.substring(0, currentDisplayNumber.length() - 1);
        }

        if (currentDisplayNumber.length() > 0) {
            getMvpView().showBackDeleteButton();
        } else {
            getMvpView().hideBackDeleteButton();
        }

        this.getMvpView().updateNumberDisplay(currentDisplayNumber);
    }

    /**
     * Sizes the dialler buttons from the height cached by onAdjustDialerForScreen, then toggles
     * the outbound feature. With outbound off it stops there. Otherwise it shows the stored
     * outbound number, or fetches one through prePopulateOutboundNumber when the store read fails
     * or the number has fewer than 6 characters, for example an empty number.
     */
    public void onDialerFragmentResume() {
        int buttonSize = mDataManager.getPrefHelper().diallerSizeCache();
        getMvpView().adjustDiallerButtons(buttonSize);

        boolean isOutboundEnabled = mDataManager.getPrefHelper().getShowOutboundFeatures();
        getMvpView().disableOutboundFeature(!isOutboundEnabled);
        if (!isOutboundEnabled) return;

        Subscription subscription = mDataManager.getNoSQLHelper().getOutboundNumber()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OutboundNumberModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        prePopulateOutboundNumber();
                    }

                    @Override
                    public void onNext(OutboundNumberModel number) {
                        if (number.getNumber().length() < 6) {
                            prePopulateOutboundNumber();
                        } else {
                            getMvpView().updateOutBoundNumber("From " + number.getNumber());
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Picks the first purchased number whose Type and Outbound are both 0. It stores that number
     * locally, formatted as the number and raw as the id, and shows it once the store emits. If
     * none qualifies, a model with no number set is still stored and shown. API and store failures
     * are only logged and leave the display as it was.
     */
    public void prePopulateOutboundNumber() {

        Subscription subscription = mDataManager.getPPSService().getPurchasedNumber()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<PurchasedNumber>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, this.toString());
                    }

                    @Override
                    public void onNext(List<PurchasedNumber> purchasedNumbers) {

                        OutboundNumberModel outboundNumberModel = new OutboundNumberModel();

                        for (PurchasedNumber number : purchasedNumbers) {
                            // The same qualifying rule as onCreate, compared as integers here
                            // instead of as printed strings. break keeps the first match only.
                            if (number.Type() == 0 && number.Outbound() == 0) {
                                outboundNumberModel.setNumber(PhoneUtil.formatPhoneNumber(number.Number()));
                                outboundNumberModel.setId(number.Number());
                                break;
                            }
                        }

                        Subscription subscription = mDataManager.getNoSQLHelper().putOutboundNumber(outboundNumberModel)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<OutboundNumberModel>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed local write is only logged.
                                        Timber.d(e, this.toString());
                                    }

                                    @Override
                                    public void onNext(OutboundNumberModel loadedOutboundNumber) {
                                        getMvpView().updateOutBoundNumber("From " + loadedOutboundNumber.getNumber());
                                    }
                                });

                        mSubscriptions.add(subscription);
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Saves the number the user confirmed as the mobile number, then restarts the outbound call.
     * makeOutboundCall checks its length again and asks once more if it is under 10 characters.
     */
    public void onConfirmMobileNumber(String myNumber, String calleeNumber) {
        mDataManager.getPrefHelper().setMobileNumber(myNumber);
        makeOutboundCall(calleeNumber);
    }

    /**
     * Each digit key below appends its own digit through updateDialer, which applies the length
     * limit and the formatting.
     */
    public void onDialer0Click() {
        updateDialer("0");
    }

    public void onDialer1Click() {
        updateDialer("1");
    }

    public void onDialer2Click() {
        updateDialer("2");
    }

    public void onDialer3Click() {
        updateDialer("3");
    }

    public void onDialer4Click() {
        updateDialer("4");
    }

    public void onDialer5Click() {
        updateDialer("5");
    }

    public void onDialer6Click() {
        updateDialer("6");
    }

    public void onDialer7Click() {
        updateDialer("7");
    }

    public void onDialer8Click() {
        updateDialer("8");
    }

    public void onDialer9Click() {
        updateDialer("9");
    }

    /**
     * With an empty display, the call button loads the last dialled number from the local store
     * into the display, so a second press places the call. Otherwise it starts the outbound call
     * with the displayed text. Errors while loading the last number are ignored.
     */
    void onCallNumber() {
        String numberToCall = getMvpView().getCurrentNumberDisplay();

        if (numberToCall.length() < 1) {
            Subscription subscription = mDataManager.getNoSQLHelper().getLastDialedNumber()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(String s) {
                            updateDiallerNumberDisplay(s);
                        }
                    });

            mSubscriptions.add(subscription);
        } else {
            makeOutboundCall(numberToCall);
        }
    }

    public void updateDiallerNumberDisplay(String number) {
        getMvpView().updateNumberDisplay(number);
    }

    /**
     * Normalises a picked contact number before showing it. A leading "+44" is replaced by "0", so
     * "+44 7700 900123" first becomes "0 7700 900123"; the result then passes through
     * RemoveNonNumericChar and ProcessForDialer and is formatted for display. The back-delete
     * button is shown whatever the result.
     */
    public void onContactPhoneNumberPicked(String number) {
        number = number.startsWith("+44") ? String.format("0%s", number.substring(3, number.length())) : number;
        number = StringUtil.RemoveNonNumericChar(number);
        number = StringUtil.ProcessForDialer(number);
        getMvpView().updateNumberDisplay(PhoneUtil.formatPhoneNumber(number));
        getMvpView().showBackDeleteButton();
    }

    /**
     * Applies the same normalisation as onContactPhoneNumberPicked to a number picked for a VIP.
     */
    void onVIPContactPhoneNumberPicked(String number) {
        number = number.startsWith("+44") ? String.format("0%s", number.substring(3, number.length())) : number;
        number = StringUtil.RemoveNonNumericChar(number);
        number = StringUtil.ProcessForDialer(number);
        getMvpView().updateNumberDisplay(PhoneUtil.formatPhoneNumber(number));
        getMvpView().showBackDeleteButton();
    }

    public void onLongPressNumberDelete() {
        getMvpView().updateNumberDisplay("");
        getMvpView().hideBackDeleteButton();
    }

    /**
     * Fetches the purchased numbers and shows the outbound number chooser only when at least two
     * of them have Type and Outbound both 0. Failures are logged and show a fixed error.
     */
    void onPickOutboundNumber() {
        Subscription subscription = mDataManager.getPPSService().getPurchasedNumber()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<PurchasedNumber>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, this.toString());
                        getMvpView().showError("Error on getting outbound numbers");
                    }

                    @Override
                    public void onNext(List<PurchasedNumber> purchasedNumbers) {

                        // size starts at 1 and counts qualifying numbers, so outBoundNumbers has
                        // one spare slot at the end that stays null. numbers takes the first size
                        // - 1 entries, which are exactly the formatted qualifying numbers. For
                        // example, three qualifying numbers give size 4, a four-slot array ending
                        // in null and a three-entry list that is shown; with one or none, nothing
                        // is shown.
                        int size = 1;
                        for (PurchasedNumber number : purchasedNumbers) if (number.Type() == 0 && number.Outbound() == 0) size++;

                        String[] outBoundNumbers = new String[size];
                        int i = 0;
                        for (PurchasedNumber number : purchasedNumbers) {
                            if (number.Type() == 0 && number.Outbound() == 0) {
                                outBoundNumbers[i] = PhoneUtil.formatPhoneNumber(number.Number());
                                i++;
                            }
                        }

                        String[] numbers = new String[size - 1];
                        int a = 0;
                        for (String number : outBoundNumbers) {
                            if (a < (size - 1)) {
                                numbers[a] = number;
                                a++;
                            }
                        }

                        if (numbers.length > 1) {
                            getMvpView().showOutboundNumberOptions(numbers);
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Stores the chosen number locally, with whitespace removed for the id and the displayed form
     * kept as the number; "0123 456 789" gives id "0123456789". The dialler label updates after
     * the write emits, and a failed write changes nothing.
     */
    void onConfirmOutboundNumber(String number) {
        OutboundNumberModel outboundNumberModel = new OutboundNumberModel();
        outboundNumberModel.setId(StringUtil.RemoveWhiteSpaces(number));
        outboundNumberModel.setNumber(number);

        Subscription subscription = mDataManager.getNoSQLHelper().putOutboundNumber(outboundNumberModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OutboundNumberModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OutboundNumberModel outboundNumberModel) {
                        getMvpView().updateOutBoundNumber(String.format("From %s",  outboundNumberModel.getNumber()));
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Sends the message to Crashlytics only when it is not null; unlike the other error hooks,
     * nothing is logged through Timber.
     */
    void OnDialerError(Exception ex) {
        if (ex.getMessage() != null) FirebaseCrashlytics.getInstance().log(ex.getMessage());
    }

    /**
     * Appends one digit only while the processed current text is shorter than 11 characters, so
     * ten characters plus "5" gives eleven, and later presses leave the text as it is. In every
     * case the text is re-formatted for the dialler and the back-delete button is shown.
     */
    private void updateDialer(String number) {

        String currentNumber = StringUtil.ProcessForDialer(getMvpView().getCurrentNumberDisplay());

        if (currentNumber.length() < 11) {
            currentNumber = currentNumber + number;
        }

        getMvpView().updateNumberDisplay(PhoneUtil.formatPhoneNumberForDialer(currentNumber, mContext));
        getMvpView().showBackDeleteButton();
    }

    public void onLogoutClick() {
        getMvpView().showAskSignOutConfirmation();
    }

    /**
     * Signs out, closes the view and shows the splash screen. onConfirmLogoutNavToLogin does the
     * same but ends on the login screen.
     */
    public void onConfirmLogout() {
        logoutUser();
        getMvpView().close();
        getMvpView().showSplashScreen();
    }

    void onConfirmLogoutNavToLogin() {
        logoutUser();
        getMvpView().close();
        getMvpView().showLoginScreen();
    }

    /**
     * Clears the auth cookie and the preferences, resets the local database, logs the sign-out
     * analytics event, unregisters from push messaging and removes the app icon badge.
     */
    private void logoutUser() {
        mDataManager.getPrefHelper().clearAuthCookie();
        mDataManager.getPrefHelper().clear();
        mDataManager.getNoSQLHelper().resetDatabase();
        mDataManager.getAnalytics().log(AnalyticEvent.LOG_OUT);
        unregisterGCM();
        getMvpView().removeIconBadgeCount(mContext);
    }

    void onSettingsInitialized() {
        getMvpView().setVersionNumber("1.0.5");
    }

    /**
     * Fills the user header in settings from the remote details. Initials are set only when first
     * and last names are both non-empty, using the upper-cased first character of each, so "alex"
     * and "kim" give "AK". Full name and company are set on every successful response. Errors
     * leave all three unchanged.
     */
    void onUpdateSettingsNameAndCompany() {
        mSubscriptions.add(mDataManager.getPPSService().getMyDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyDetails>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyDetails restModel) {

                        String firstName = restModel.getFirstName();
                        String lastName = restModel.getLastName();

                        if (StringUtil.IsNotNullOrEmpty(firstName) && StringUtil.IsNotNullOrEmpty(lastName)) {
                            getMvpView().setUserInitials(
                                    String.format("%s%s",
                                            StringUtil.FirstCharacter(firstName).toUpperCase(),
                                            StringUtil.FirstCharacter(lastName).toUpperCase()));
                        }

                        getMvpView().setUserFullName(String.format("%s %s", firstName, lastName));
                        getMvpView().setUserCompany(restModel.getCompany());
                    }
                }));
    }

    /**
     * Stores the selected recipient locally, then opens recipient settings. A failed write is
     * ignored and nothing opens.
     */
    void onSettingsRecipientSelected(RecipientModel model) {

        Subscription subscription = mDataManager.getNoSQLHelper().putSelectedRecipient(model)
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
                    public void onNext(RecipientModel extensionsModel) {
                        getMvpView().navToRecipientSettings();
                    }
                });

        mSubscriptions.add(subscription);
    }

    public void onMenuAppSettingsClick() {
        getMvpView().navToAppSettings();
    }

    public void onSettingsMenuVIPsClick() {
        getMvpView().navToVIPs();
    }

    void onMenuRecordABusinessGreeting() {
        getMvpView().navToBusinessVoicemailScreen();
    }

    void onSettingsMenuMyDetailsClick() {
        getMvpView().navToMyDetailsScreen();
    }

    void onSettingsMenuMobileNumberClick() {
        getMvpView().navToMyMobileNumberScreen();
    }

    /**
     * The FAQ and terms pages open web addresses read from string resources.
     */
    void onSettingsMenuFAQClick() {
        getMvpView().navToWebsite(mContext.getString(R.string.faq_url));
    }

    void onSettingsMenuContactUsClick() {
        getMvpView().navToContactUsScreen();
    }

    void onSettingsMenuTermsAndConditionsClick() {
        getMvpView().navToWebsite(mContext.getString(R.string.terms_and_conditions_url));
    }

    void onSettingsMenuBlockedCallerClick() {
        getMvpView().navToBlockedCallersScreen();
    }

    public void onCallsFragmentCreate() {
        getMvpView().showCallsLoadingView();
    }

    /**
     * Disables the outbound call filter when outbound features are off, reloads the first page for
     * the current filter and refreshes the calls badge. A count below 1 clears the badge text
     * instead of showing 0.
     */
    void onCallsFragmentResume() {
        boolean isOutboundEnabled = mDataManager.getPrefHelper().getShowOutboundFeatures();
        getMvpView().disableOutboundCallFilter(!isOutboundEnabled);

        // Any label other than "Outbound" or "Missed" loads received calls, so an unrecognised
        // label falls back to that list.
        String filterText = getMvpView().getCallCurrentFilterText();
        if (filterText.equalsIgnoreCase("Outbound")) {
            onCallsOutboundSelected("");
        } else if (filterText.equalsIgnoreCase("Missed")) {
            getMissedCalls("");
            getMvpView().filterCallsByMissed();
        } else {
            getCalls("");
            getMvpView().filterCallsByReceived();
        }

        Subscription subscription = mDataManager.getPPSService().getCallsUnreadCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (integer < 1) {
                            getMvpView().setCallsNotification("");
                        } else {
                            getMvpView().setCallsNotification(String.valueOf(integer));
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Loads the next page for the current filter, using the last shown item's creation date as the
     * cursor. A non-empty date makes the loaders append instead of replacing the list.
     */
    void onReachedBottomOfCallsList(CallLogModel lastItem) {
        String filter = getMvpView().getCallCurrentFilterText();
        if (filter.equalsIgnoreCase("Outbound")) {
            onCallsOutboundSelected(lastItem.getDateCreated());
        } else if (filter.equalsIgnoreCase("Missed")) {
            getMissedCalls(lastItem.getDateCreated());
            getMvpView().filterCallsByMissed();
        } else {
            getCalls(lastItem.getDateCreated());
            getMvpView().filterCallsByReceived();
        }
    }

    /**
     * Reloads the first page the same way as on resume and refreshes the calls badge, but leaves
     * the outbound filter state alone.
     */
    void onCallsManualRefresh() {

        String filter = getMvpView().getCallCurrentFilterText();
        if (filter.equalsIgnoreCase("Outbound")) {
            onCallsOutboundSelected("");
        } else if (filter.equalsIgnoreCase("Missed")) {
            getMissedCalls("");
            getMvpView().filterCallsByMissed();
        } else {
            getCalls("");
            getMvpView().filterCallsByReceived();
        }

        Subscription subscription = mDataManager.getPPSService().getCallsUnreadCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (integer < 1) {
                            getMvpView().setCallsNotification("");
                        } else {
                            getMvpView().setCallsNotification(String.valueOf(integer));
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Shows the loading view, then reloads the first page for the current filter. The badge is not
     * refreshed here.
     */
    private void onCallsRetryToGetCalls() {
        getMvpView().showCallsLoadingView();

        String filter = getMvpView().getCallCurrentFilterText();
        if (filter.equalsIgnoreCase("Outbound")) {
            onCallsOutboundSelected("");
        } else if (filter.equalsIgnoreCase("Missed")) {
            getMissedCalls("");
            getMvpView().filterCallsByMissed();
        } else {
            getCalls("");
            getMvpView().filterCallsByReceived();
        }
    }

    /**
     * A long press offers the call actions. When the formatted caller number is "Unknown", the
     * four actions that use the number are disabled.
     */
    void onCallLogItemLongClick(CallLogModel model) {

        String number = PhoneUtil.formatPhoneNumber(model.getCallerNumber());

        if (number.equalsIgnoreCase("Unknown")) {
            getMvpView().showCallsListActions(callItemOptions, model, disabledItemOptions);
        } else {
            getMvpView().showCallsListActions(callItemOptions, model, new Integer[]{});
        }
    }

    /**
     * The current call filter is saved as a preference before the call is stored locally. The
     * detail screen opens only after the store emits.
     */
    void onCallLogItemClick(CallLogModel model) {
        mDataManager.getPrefHelper().setCurrentCallFilter(getMvpView().getCallCurrentFilterText());

        Subscription subscription = mDataManager.getNoSQLHelper().putCallLog(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CallLogModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(String.format("%s%s", e, this.toString()));
                    }

                    @Override
                    public void onNext(CallLogModel callLogModel) {
                        getMvpView().navToCallDetail();
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Sends one delete request per id. Each success removes only that id from the list, and
     * failures are only logged, so ids whose request failed stay in the list.
     */
    void onDeleteCallsList(List<String> callIds) {
        for (String callId : callIds) {
            Subscription subscription = mDataManager.getPPSService().deleteCall(callId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d(String.format("%s%s", e, this.toString()));
                        }

                        @Override
                        public void onNext(ResponseBody callsResponse) {
                            getMvpView().updateListDeleteCall(callId);
                        }
                    });

            mSubscriptions.add(subscription);
        }
    }

    /**
     * Loads the first page for the confirmed filter, then shows the label. An unrecognised label
     * loads received calls.
     */
    void onCallFilterSelectionConfirm(String filterText) {
        if (filterText.equalsIgnoreCase("Outbound")) {
            onCallsOutboundSelected("");
        } else if (filterText.equalsIgnoreCase("Missed")) {
            getMissedCalls("");
            getMvpView().filterCallsByMissed();
        } else {
            getCalls("");
            getMvpView().filterCallsByReceived();
        }

        getMvpView().setCallFilterText(filterText);
    }

    /**
     * Offers "Outbound" only when outbound features are on. The current label is pre-selected by
     * its position, and a label not in the list falls back to index 0. For example, "Outbound"
     * after outbound was turned off selects "Received".
     */
    void onFilterCallsSelectionClick() {
        String[] filterItems = new String[0];
        boolean isOutboundEnabled = mDataManager.getPrefHelper().getShowOutboundFeatures();
        if (isOutboundEnabled) {
            filterItems = new String[]{"Received", "Missed", "Outbound"};
        } else {
            filterItems = new String[]{"Received", "Missed"};
        }

        int index = ArrayUtil.getIndexOfString(filterItems, getMvpView().getCallCurrentFilterText());
        if (index < 0) index = 0;

        getMvpView().showCallsFilterSelectionList(filterItems, index);
    }

    /**
     * Each branch compares the picked label with one entry of callItemOptions, ignoring case. For
     * outbound calls the number used is the dialled number; for the others it is the caller
     * number.
     */
    void onCallsActionsListSelection(String where, CallLogModel model) {

        if (where.equalsIgnoreCase(callItemOptions[0])) {
            String number = model.getOutbound() ? model.getDialledNumber() : model.getCallerNumber();
            // The outbound path at callItems index 1 is offered enabled only when an outbound
            // number is recorded.
            boolean hasOutboundNumber = mDataManager.getPrefHelper().hasOutboundNumber();
            if (hasOutboundNumber) {
                getMvpView().showCallOptions(callItems, new Integer[]{}, number);
            } else {
                getMvpView().showCallOptions(callItems, disabledCallOptions, number);
            }
        }

        if (where.equalsIgnoreCase(callItemOptions[1])) {
            String number = model.getOutbound() ? model.getDialledNumber() : model.getCallerNumber();
            BlockedModel blockedModel = new BlockedModel();
            blockedModel.setName(ContactsUtil.getContactDisplayNameByNumber(model.getOutbound() ? model.getDialledNumber() : model.getCallerNumber(), mContext));
            blockedModel.setNumber(number);

            // Block and VIP store a model locally and open the matching add screen once the write
            // emits. The contact name is looked up on the device from the same number. A failed
            // write shows a fixed error.
            Subscription subscription = mDataManager.getNoSQLHelper().putBlocked(blockedModel)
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
                        public void onNext(BlockedModel blockedModel) {
                            getMvpView().navToAddBlockedCaller();
                        }
                    });

            mSubscriptions.add(subscription);
        }

        if (where.equalsIgnoreCase(callItemOptions[2])) {
            getMvpView().addPhoneNumberToContacts(model.getOutbound() ? model.getDialledNumber() : model.getCallerNumber());
        }

        if (where.equalsIgnoreCase(callItemOptions[3])) {
            String number = model.getOutbound() ? model.getDialledNumber() : model.getCallerNumber();
            VIPsModel vipsModel = new VIPsModel();
            vipsModel.setNumber(number);
            vipsModel.setName(ContactsUtil.getContactDisplayNameByNumber(model.getOutbound() ? model.getDialledNumber() : model.getCallerNumber(), mContext));
            vipsModel.setRecipientName(model.getRecipientName());

            Subscription subscription = mDataManager.getNoSQLHelper().putVIP(vipsModel)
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
                        public void onNext(VIPsModel vipsModel) {
                            getMvpView().navToAddVIPCaller();
                        }
                    });

            mSubscriptions.add(subscription);
        }

        // Email forward builds the body from the call model under a fixed subject. Delete asks for
        // confirmation first; the delete itself runs later in onDeleteCall.
        if (where.equalsIgnoreCase(callItemOptions[4])) {
            String msg = MessageHelper.buildEmailMessage(model, mContext);
            getMvpView().emailForward(msg, "PPS Call");
        }

        if (where.equalsIgnoreCase(callItemOptions[5])) {
            getMvpView().showDeleteCallMessage(model.getCallId());
        }
    }

    /**
     * Deletes one call remotely and removes it from the list on success. Failures show a fixed
     * error.
     */
    void onDeleteCall(String id) {

        Subscription subscription = mDataManager.getPPSService().deleteCall(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        Timber.d(e + this.toString());
                        getMvpView().showError("Error on deleting call.");
                    }

                    @Override
                    public void onNext(ResponseBody callsResponse) {
                        getMvpView().updateListDeleteCall(id);
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Loads received calls. The second and third string arguments are what distinguish the
     * received, missed and outbound loaders. An empty date loads the first page and replaces the
     * list; a non-empty date appends. An empty first page shows the empty state, while an empty
     * later page changes nothing.
     */
    private void getCalls(String date) {

        Subscription subscription = mDataManager.getPPSService().getCalls(date, "false", "", "10")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Call>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, this.toString());
                        getMvpView().showCallsRetryView();
                    }

                    @Override
                    public void onNext(List<Call> calls) {

                        getMvpView().showCallsView();
                        if (calls.size() > 0) {
                            getMvpView().hideEmptyCallLogList();
                            getMvpView().showEditCallsButton();

                            List<CallLogModel> callsModel = new ArrayList<>();

                            for (Call call : calls) {
                                callsModel.add(Mapper.CallLogModel(call));
                            }

                            if (date.length() > 0) {
                                getMvpView().addAllCallsList(callsModel);
                            } else {
                                getMvpView().setCallList(callsModel);
                            }

                        } else {
                            if (date.length() < 1) {
                                getMvpView().showEmptyCallLogList();
                                getMvpView().hideEditCallsButton();
                            }
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Same as getCalls with the third argument set to "true". Only calls whose isMissed is true
     * are kept from the returned page.
     */
    private void getMissedCalls(String date) {

        Subscription subscription = mDataManager.getPPSService().getCalls(date, "false", "true", "10")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Call>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, this.toString());
                        getMvpView().showCallsRetryView();
                    }

                    @Override
                    public void onNext(List<Call> calls) {

                        getMvpView().showCallsView();
                        if (calls.size() > 0) {
                            getMvpView().hideEmptyCallLogList();
                            getMvpView().showEditCallsButton();

                            List<CallLogModel> callsModel = new ArrayList<>();

                            for (Call call : calls) {
                                if (call.isMissed()) {
                                    callsModel.add(Mapper.CallLogModel(call));
                                }
                            }

                            if (date.length() > 0) {
                                getMvpView().addAllCallsList(callsModel);
                            } else {
                                getMvpView().setCallList(callsModel);
                            }

                        } else {
                            if (date.length() < 1) {
                                getMvpView().showEmptyCallLogList();
                                getMvpView().hideEditCallsButton();
                            }
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Outbound loader, with the second argument set to "true". Unlike the other two, an empty
     * first page also clears the list before the empty state is shown.
     */
    void onCallsOutboundSelected(String date) {

        Subscription subscription = mDataManager.getPPSService().getCalls(date, "true", "", "10")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Call>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, this.toString());
                        getMvpView().showCallsRetryView();
                    }

                    @Override
                    public void onNext(List<Call> calls) {
                        getMvpView().showCallsView();

                        if (calls.size() > 0) {
                            getMvpView().hideEmptyCallLogList();
                            getMvpView().showEditCallsButton();

                            List<CallLogModel> callsModel = new ArrayList<>();
                            for (Call call : calls) {
                                callsModel.add(Mapper.CallLogModel(call));
                            }

                            if (date.length() > 0) {
                                getMvpView().addAllCallsList(callsModel);
                            } else {
                                getMvpView().setCallList(callsModel);
                            }
                            
                        } else {
                            if (date.length() < 1) {
                                getMvpView().setCallList(new ArrayList<CallLogModel>());
                                getMvpView().showEmptyCallLogList();
                                getMvpView().hideEditCallsButton();
                            }
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Registers the view's receiver on every resume; onMainDashStop unregisters it. The welcome
     * screen opens until it has been seen, and navigation is re-enabled. While the home guide is
     * on, its position restarts at 1.
     */
    public void onMainDashResume() {

        getMvpView().registerBR();

        if (!mDataManager.getAppPrefHelper().hasSeenWelcomeScreen())
            getMvpView().navToWelcomeScreen();

        getMvpView().enableNavigation();

        if (!mDataManager.getAppPrefHelper().showAnyHomeGuide()) return;
        mDataManager.getAppPrefHelper().setHomeGuidePosition(1);
    }

    public void onMainDashStop() {
        getMvpView().unregisterBR();
    }

    /**
     * Turns off the related message features when the stored flag is false.
     */
    void onMessagesFragmentCreate() {
        if (!mDataManager.getPrefHelper().hasHasDalberia())
            getMvpView().disableDalberiaFeaturesOnMessages();
    }

    /**
     * Loads the first message page for the current filter. "All" maps to no type, "Messages" to
     * "Message", and any other label to "Voicemail". The unread count and the home latest message
     * are refreshed as well.
     */
    void onMessagesFragmentResume() {
        Timber.d("MessagesResumed");
        String messageFilter = getMvpView().getMessagesCurrentFilterText();
        Timber.d("Message Filter %s", messageFilter);
        if (messageFilter.equalsIgnoreCase("All")) {
            getAllMessages("", "", "");
        } else if(messageFilter.equalsIgnoreCase("Messages")) {
            getAllMessages("", "", "Message");
        } else {
            getAllMessages("", "", "Voicemail");
        }
        getMessageUnreadCount();
        getLatestMessage();
    }

    /**
     * Loads the next page with the last item's date and the current search term, so paging keeps
     * the active search.
     */
    void onReachedBottomOfMessagesList(MessageModel lastItem) {
        String filter = getMvpView().getMessagesCurrentFilterText();
        String searchTerm = getMvpView().getCurrentMessageSearchTerm();
        if (filter.equalsIgnoreCase("All")) {
            getAllMessages(lastItem.getMessageDate(), searchTerm, "");
            getMvpView().filterMessagesByAll();
        } else if(filter.equalsIgnoreCase("Messages")) {
            getAllMessages(lastItem.getMessageDate(), searchTerm, "Message");
            getMvpView().filterMessagesByMessages();
        } else {
            getAllMessages(lastItem.getMessageDate(), searchTerm, "Voicemail");
            getMvpView().filterMessagesByVoiceMail();
        }
    }

    /**
     * Clears the view's search term before reloading, so the refreshed first page is unsearched.
     */
    void onMessagesManualRefresh() {

        String filter = getMvpView().getMessagesCurrentFilterText();

        getMvpView().updateMessageSearchTerm("");
        if (filter.equalsIgnoreCase("All")) {
            getAllMessages("", "", "");
            getMvpView().filterMessagesByAll();
        } else if(filter.equalsIgnoreCase("Messages")) {
            getAllMessages("", "", "Message");
            getMvpView().filterMessagesByMessages();
        } else {
            getAllMessages("", "", "Voicemail");
            getMvpView().filterMessagesByVoiceMail();
        }

        getMessageUnreadCount();
        getLatestMessage();

    }

    /**
     * Same as onMessagesManualRefresh, but shows the loading view first.
     */
    private void onMessagesRetryToGetMessages() {
        getMvpView().showMessagesLoadingView();

        String filter = getMvpView().getMessagesCurrentFilterText();

        getMvpView().updateMessageSearchTerm("");
        if (filter.equalsIgnoreCase("All")) {
            getAllMessages("", "", "");
            getMvpView().filterMessagesByAll();
        } else if(filter.equalsIgnoreCase("Messages")) {
            getAllMessages("", "", "Message");
            getMvpView().filterMessagesByMessages();
        } else {
            getAllMessages("", "", "Voicemail");
            getMvpView().filterMessagesByVoiceMail();
        }

        getMessageUnreadCount();
        getLatestMessage();
    }

    /**
     * Messages and voicemails use separate delete endpoints. On success, both remove the item by
     * id from the same list.
     */
    void onDeleteMessage(String id) {

        Subscription subscription = mDataManager.getPPSService().deleteMessage(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        Timber.d(e + this.toString());
                        getMvpView().showError("Error on deleting message.");
                    }

                    @Override
                    public void onNext(ResponseBody restModels) {
                        getMvpView().updateListDeleteMessage(id);
                    }
                });

        mSubscriptions.add(subscription);
    }

    void onDeleteVoicemail(String id) {

        Subscription subscription = mDataManager.getPPSService().deleteVoicemail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        Timber.d(String.format("%s%s", e, this.toString()));
                        getMvpView().showError("Error on deleting voicemail.");
                    }

                    @Override
                    public void onNext(ResponseBody restModels) {
                        getMvpView().updateListDeleteMessage(id);
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Same store, filter-save and navigation sequence as onHomeRecentMessageClick, for a tap in
     * the messages list.
     */
    void onMessageItemClick(MessageModel model) {
        Subscription subscription = mDataManager.getNoSQLHelper().putMessage(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MessageModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MessageModel messageModel) {
                        String filter = getMvpView().getMessagesCurrentFilterText();

                        if (filter.equalsIgnoreCase("All")) {
                            filter = "";
                        }

                        if (filter.equalsIgnoreCase("Voicemails")) {
                            filter = "Voicemail";
                        }

                        if (filter.equalsIgnoreCase("Messages")) {
                            filter = "Message";
                        }

                        mDataManager.getPrefHelper().setCurrentMessageFilter(filter);

                        if (messageModel.getIsVoicemailMessage()) {
                            getMvpView().navToVoicemail();
                        } else {
                            getMvpView().navToMessage();
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * A long press offers the message actions. When the formatted caller number is "Unknown", the
     * four actions that use the number are disabled.
     */
    void onMessageItemLongClick(MessageModel model) {
        String number = PhoneUtil.formatPhoneNumber(model.getCallerNumber());

        if (number.equalsIgnoreCase("Unknown")) {
            getMvpView().showMessagesListActions(messageItemOptions, model, disabledItemOptions);
        } else {
            getMvpView().showMessagesListActions(messageItemOptions, model, new Integer[]{});
        }
    }

    /**
     * Each selected item goes to the voicemail or the message delete endpoint according to its
     * flag, one request per item. The delete icon is hidden as soon as the requests start, not
     * when they finish.
     */
    void onDeleteMessagesList(List<MessageSelectedModel> models) {

        for (MessageSelectedModel model : models) {

            if (model.getVoicemailMessage()) {
                Subscription subscription = mDataManager.getPPSService().deleteVoicemail(model.getMessageId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<ResponseBody>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                                Timber.d(String.format("%s%s", e, this.toString()));
                                getMvpView().showError("Error on deleting message.");
                            }

                            @Override
                            public void onNext(ResponseBody restModels) {
                                getMvpView().updateListDeleteMessage(model.getMessageId());
                            }
                        });

                mSubscriptions.add(subscription);

            } else {
                Subscription subscription = mDataManager.getPPSService().deleteMessage(model.getMessageId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<ResponseBody>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                                Timber.d(String.format("%s%s", e, this.toString()));
                                getMvpView().showError("Error on deleting message.");
                            }

                            @Override
                            public void onNext(ResponseBody restModels) {
                                getMvpView().updateListDeleteMessage(model.getMessageId());
                            }
                        });

                mSubscriptions.add(subscription);
            }
        }

        getMvpView().hideMessageDeleteIconButton();
    }

    /**
     * Loads the first page for the confirmed label and then shows it. Any label other than "All"
     * and "Messages" loads voicemails.
     */
    void onMessageFilterSelectionConfirm(String filterText) {
        if (filterText.equalsIgnoreCase("All")) {
            getAllMessages("", "", "");
        } else if (filterText.equalsIgnoreCase("Messages")) {
            getAllMessages("", "", "Message");
            getMvpView().filterMessagesByMessages();
        } else {
            getAllMessages("", "", "Voicemail");
            getMvpView().filterMessagesByVoiceMail();
        }

        getMvpView().setMessagesFilterText(filterText);
    }

    /**
     * Same action layout as for calls. Messages have no outbound direction, so the caller number
     * is used throughout, and block and VIP take the caller name from the message instead of the
     * device contacts.
     */
    void onMessagesActionsListSelection(String where, MessageModel model) {

        if (where.equalsIgnoreCase(messageItemOptions[0])) {
            String number = model.getCallerNumber();
            boolean hasOutboundNumber = mDataManager.getPrefHelper().hasOutboundNumber();
            if (hasOutboundNumber) {
                getMvpView().showCallOptions(callItems, new Integer[]{}, number);
            } else {
                getMvpView().showCallOptions(callItems, disabledCallOptions, number);
            }
        }

        if (where.equalsIgnoreCase(messageItemOptions[1])) {
            BlockedModel blockedModel = new BlockedModel();
            blockedModel.setName(model.getCallerName());
            blockedModel.setNumber(model.getCallerNumber());

            Subscription subscription = mDataManager.getNoSQLHelper().putBlocked(blockedModel)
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
                        public void onNext(BlockedModel blockedModel) {
                            getMvpView().navToAddBlockedCaller();
                        }
                    });

            mSubscriptions.add(subscription);
        }

        if (where.equalsIgnoreCase(messageItemOptions[2])) {
            getMvpView().addPhoneNumberToContacts(model.getCallerNumber());
        }

        if (where.equalsIgnoreCase(messageItemOptions[3])) {
            VIPsModel vipsModel = new VIPsModel();
            vipsModel.setNumber(model.getCallerNumber());
            vipsModel.setName(model.getCallerName());
            vipsModel.setRecipientName(model.getRecipientName());

            Subscription subscription = mDataManager.getNoSQLHelper().putVIP(vipsModel)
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
                        public void onNext(VIPsModel vipsModel) {
                            getMvpView().navToAddVIPCaller();
                        }
                    });

            mSubscriptions.add(subscription);
        }

        if (where.equalsIgnoreCase(messageItemOptions[4])) {
            String msg = MessageHelper.buildEmailMessage(model, mContext);
            getMvpView().emailForward(msg, "PPS Message");
        }

        if (where.equalsIgnoreCase(messageItemOptions[5])) {
            if (model.getIsVoicemailMessage()){
                getMvpView().showDeleteVoicemail(model.getMessageId());
            } else {
                getMvpView().showDeleteMessage(model.getMessageId());
            }
        }
    }

    /**
     * An empty query runs the submit path with an empty term, reloading the first page without a
     * search. The try block catches exceptions thrown while building the history read and only
     * logs them.
     */
    void onMessageSearchQueryChange(final String query) {
        if (query.equalsIgnoreCase("")) {
            onMessageSearchQuerySubmit("");
        }
        try {
            Subscription subscription = mDataManager.getNoSQLHelper().getSearchedItems()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<MessageSearchHistoryListModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(MessageSearchHistoryListModel model) {
                        }
                    });

            mSubscriptions.add(subscription);

        } catch (Exception ex) {
            Timber.d(ex, "Failure to fetch local search items");
        }
    }

    /**
     * Stores the query as the view's search term, reloads the first page with it, and appends it
     * to the saved search history. If the history cannot be read, a new history holding only this
     * query is saved.
     */
    void onMessageSearchQuerySubmit(final String query) {

        getMvpView().updateMessageSearchTerm(query);

        String filter = getMvpView().getMessagesCurrentFilterText();
        String searchTerm = getMvpView().getCurrentMessageSearchTerm();

        if (filter.equalsIgnoreCase("All")) {
            getAllMessages("", searchTerm, "");
            getMvpView().filterMessagesByAll();
        } else if(filter.equalsIgnoreCase("Messages")) {
            getAllMessages("", searchTerm, "Message");
            getMvpView().filterMessagesByMessages();
        } else {
            getAllMessages("", searchTerm, "Voicemail");
            getMvpView().filterMessagesByVoiceMail();
        }

        Subscription subscription = mDataManager.getNoSQLHelper().getSearchedItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MessageSearchHistoryListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        List<String> items = new ArrayList<>();
                        items.add(query);
                        addMessageSearchHistory(items);
                    }

                    @Override
                    public void onNext(MessageSearchHistoryListModel model) {

                        model.getItems().add(query);
                        addMessageSearchHistory(model.getItems());
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Drops the oldest entry when there are more than three, so [a, b, c] plus d becomes [b, c,
     * d]. Only one entry is dropped per call, and duplicates are kept.
     */
    private void addMessageSearchHistory(List<String> items) {

        if (items.size() > 3) {
            items.remove(0);
        }

        MessageSearchHistoryListModel model = new MessageSearchHistoryListModel();
        model.setItems(items);

        Subscription subscription = mDataManager.getNoSQLHelper().putSearchedItems(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MessageSearchHistoryListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MessageSearchHistoryListModel model) {
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Loads one page of messages, passing date as the paging cursor together with the search term
     * and type ("", "Message" or "Voicemail"). A non-empty date appends to the list; an empty date
     * replaces it. An empty later page changes nothing.
     */
    private void getAllMessages(String date, String searchTerm, String type) {
        Subscription subscription = mDataManager.getPPSService().getMessages(date, searchTerm, type, "10")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Message>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, this.toString());
                        getMvpView().showMessagesRetryView();
                    }

                    @Override
                    public void onNext(List<Message> messages) {
                        Timber.d(messages.toString());
                        getMvpView().showMessageView();

                        if (messages.size() > 0) {
                            getMvpView().hideEmptyMessagesList();
                            getMvpView().showEditMessagesButton();

                            final List<MessageModel> messageModels = new ArrayList<>();

                            for (Message message : messages) {

                                messageModels.add(Mapper.MessageModel(message));
                            }

                            if (date.length() > 0) {
                                getMvpView().addAllMessagesList(messageModels);
                            } else {

                                // For a first page, the stored recipient list decides whether
                                // messages show their recipient; one stored recipient is enough to
                                // turn it on. The list is set on both success and error, so a
                                // store failure still shows the messages.
                                Subscription subscription = mDataManager.getNoSQLHelper().getExtensionList()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new Subscriber<RecipientListModel>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                getMvpView().setMessagesList(messageModels);
                                            }

                                            @Override
                                            public void onNext(RecipientListModel recipientListModel) {
                                                if (recipientListModel.getRecipient().size() > 0) {
                                                    getMvpView().setShowMessageRecipient(true);
                                                }
                                                getMvpView().setMessagesList(messageModels);
                                            }
                                        });

                                mSubscriptions.add(subscription);
                            }

                        } else {
                            if (date.length() < 1) {
                                getMvpView().showEmptyMessagesList();
                                getMvpView().hideEditMessagesButton();
                            }
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Updates the messages tab label with the unread count. A count below 1 clears the label, and
     * errors leave it unchanged.
     */
    private void getMessageUnreadCount() {

        Subscription subscription = mDataManager.getPPSService().getMessagesUnreadCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (integer < 1) {
                            getMvpView().setMessagesNotification("");
                        } else {
                            getMvpView().setMessagesNotification(String.valueOf(integer));
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Sets the app icon badge to the total unread count, or removes it when the count is below 1.
     * Errors leave the badge unchanged.
     */
    void getTotalUnreadCount() {

        Subscription subscription = mDataManager.getPPSService().getTotalUnreadCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (integer < 1) {
                            getMvpView().removeIconBadgeCount(mContext);
                        } else {
                            getMvpView().updateIconBadgeCount(mContext, integer);
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Refreshes only the home latest-message panel from the first returned message, using the same
     * display and guide rules as the home load. An empty list empties the panel, and errors are
     * ignored.
     */
    private void getLatestMessage() {

        Subscription subscription = mDataManager.getPPSService().getLatestMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Message>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Message> messages) {
                        if (messages.size() == 0) {

                            getMvpView().setEmptyLatestMessage();

                            if (!mDataManager.getAppPrefHelper().showAnyHomeGuide()) return;
                            getMvpView().setEmptyLatestMessageGuide();

                        } else {
                            Message restModel = messages.get(0);
                            getMvpView().setHomeLatestMessage(
                                    Mapper.MessageModel(restModel));

                            getMvpView().updateHomeLatestMessage(
                                    DateTimeUtil.getFriendlyDateForLatestMessage(mContext, restModel.MessageDate()),
                                    restModel.IsVoicemailMessage()
                                            ? ContactsUtil.getContactDisplayNameByNumber(restModel.CallerNumber(), mContext)
                                            : restModel.CallerName(),
                                    restModel.CompanyName(),
                                    !restModel.IsVoicemailMessage());

                            if (!mDataManager.getAppPrefHelper().showAnyHomeGuide()) return;
                            getMvpView().setLatestMessageContentGuide(
                                    DateTimeUtil.getFriendlyDateForLatestMessage(mContext, restModel.MessageDate()),
                                    restModel.IsVoicemailMessage()
                                            ? ContactsUtil.getContactDisplayNameByNumber(restModel.CallerNumber(), mContext)
                                            : restModel.CallerName(),
                                    restModel.CompanyName(),
                                    !restModel.IsVoicemailMessage());
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Reruns the home, calls and messages loads, each showing its loading view first.
     */
    void onMasterRetryAllScreens() {
        onHomeFragmentInitialized();
        onHomeFragmentResume();
        onCallsRetryToGetCalls();
        onMessagesRetryToGetMessages();
    }

    /**
     * Reads the auth claims and reduces them to a ClaimModel through AuthUtil. Suspension takes
     * priority: when it is set, the on-hold message is not shown even if that flag is also set.
     * Errors are ignored.
     */
    void checkClaims() {
        Subscription subscription = mDataManager.getDalberiaAuthService().getAllClaims()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ArrayList<AuthClaimModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<AuthClaimModel> authClaimModels) {
                        ClaimModel claim = AuthUtil.isPPSUser(authClaimModels);

                        if (claim.getSuspended()) {
                            getMvpView().showSuspendedMsg();
                            return;
                        }

                        if (claim.getOnHold()) {
                            getMvpView().showOnHoldMsg();
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Places a call through the outbound number. The preconditions are checked in order and each
     * failing one stops the flow. The number needs at least 10 characters. Phone-state access must
     * be granted; if not, the number is kept for onConfirmedAccessToPhone. A stored mobile number
     * of at least 10 characters is needed; if not, the user confirms one pre-filled from the
     * device.
     */
    private void makeOutboundCall(String numberToCall){

        if (numberToCall.length() < 10) { getMvpView().showError("Please enter a longer number."); return; }

        if (!PermissionsUtil.hasPhoneStateAccess(mContext)) { numberToCallAfterPhoneAccess = numberToCall; getMvpView().requestAccessToPhone(); return; }

        if (mDataManager.getPrefHelper().getMobileNumber().length() < 10) {
            String phoneNumber = PhoneUtil.getDeviceNumber(mContext);
            getMvpView().showConfirmNumberOnOutboundCall("Your Mobile Number",
                    "To make outbound calls you need to specify the mobile number linked to this device.",
                    "Mobile number", phoneNumber, "Ok", numberToCall);
            return;
        }

        // Four steps then run nested, each started from the previous one's onNext: save the number
        // as last dialled, read the stored outbound number, post the update, then read the last
        // dialled number back before dialling. A failure at any step stops the chain, and the
        // first three show an error.
        Subscription subscription = mDataManager.getNoSQLHelper().putLastDialedNumber(numberToCall)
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
                    public void onNext(String s) {

                        // phoneNumber is the value the store emitted for the saved number, and it
                        // is captured for the nested callbacks.
                        final String phoneNumber = s;
                        Subscription subscription = mDataManager.getNoSQLHelper().getOutboundNumber()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<OutboundNumberModel>() {

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                        Timber.d(e, this.toString());
                                        getMvpView().showError("Outbound number not set.");
                                    }

                                    @Override
                                    public void onNext(OutboundNumberModel outboundNumberModel) {

                                        ArrayList<OutboundNumber> outboundNumbers = new ArrayList<>();
                                        // The update carries the stored mobile number and one
                                        // entry pairing the outbound number's id with the dialled
                                        // number stripped of whitespace; "0123 456 789" becomes
                                        // "0123456789".
                                        OutboundNumber model = OutboundNumber.create(
                                                outboundNumberModel.getId(),
                                                StringUtil.RemoveWhiteSpaces(phoneNumber));
                                        outboundNumbers.add(model);

                                        OutboundNumberUpdate number = OutboundNumberUpdate.create(
                                                mDataManager.getPrefHelper().getMobileNumber(),
                                                outboundNumbers);

                                        Timber.d(number.toString(), "POST OUTBOUND NUMBER");

                                        Subscription subscription = mDataManager.getPPSService().postOutboundNumber(number)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeOn(Schedulers.io())
                                                .subscribe(new Subscriber<ResponseBody>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {

                                                        Timber.d(e, this.toString());
                                                        getMvpView().showError("Unable to update api, please check your connection and try again.");
                                                    }

                                                    @Override
                                                    public void onNext(ResponseBody responseBody) {
                                                        Subscription subscription = mDataManager.getNoSQLHelper().getLastDialedNumber()
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribeOn(Schedulers.io())
                                                                .subscribe(new Subscriber<String>() {
                                                                    @Override
                                                                    public void onCompleted() {

                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {

                                                                    }

                                                                    @Override
                                                                    public void onNext(String s) {
                                                                        // The view dials the outbound number's id, and the
                                                                        // dialler display is then cleared.
                                                                        getMvpView().callNumber(outboundNumberModel.getId(), mDataManager.getAnalytics());
                                                                        getMvpView().updateNumberDisplay("");
                                                                        getMvpView().hideBackDeleteButton();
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
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Sends the push registration to the backend, keyed by the stored employee id.
     */
    void registerGCM() {
        mDataManager.getGcmHelper().sendRegistrationIdToBackend(mContext, mDataManager.getPrefHelper().getEmpID());
    }

    private void unregisterGCM() {
        mDataManager.getGcmHelper().unregister(mContext);
    }

    void onMessageListEmpty() {
        getMvpView().showEmptyMessagesList();
        getMvpView().hideEditMessagesButton();
    }

    void onCallsListEmpty() {
        getMvpView().showEmptyCallLogList();
        getMvpView().hideEditCallsButton();
    }

    public void onShouldShowReasonForAccessToPhone() {
        getMvpView().showReasonForPhoneAccess();
    }

    public void onGoToAppSettings() {
        getMvpView().navToAppPermissionSettings();
    }

    /**
     * Shows the dialler guide until it has been seen. It is skipped when it was already seen, when
     * the overlay is already up, or when no outbound number or outbound features are recorded.
     * Navigation is disabled before the delayed show, and onGuideOkClicked enables it again.
     */
    public void onDiallerViewShowed() {
        if (mDataManager.getAppPrefHelper().hasSeenDiallerGuide()) return;

        if (getMvpView().isDiallerGuideOverlayVisible()) return;

        if (!mDataManager.getPrefHelper().hasOutboundNumber()) return;
        if (!mDataManager.getPrefHelper().getShowOutboundFeatures()) return;

        getMvpView().disableNavigation();
        getMvpView().delayDiallerStartShowingOfOverlay(1000);
    }

    /**
     * Called when the delay ends. It sets the title and content from string resources and shows
     * the overlay.
     */
    public void onDiallerGuideEndDelayStartShowingOfOverlay() {
        getMvpView().setGuideTitle(mContext.getString(R.string.guide_dialler_title));
        getMvpView().setGuideContent(mContext.getString(R.string.guide_dialler_content));
        getMvpView().showDiallerGuideOverlay();
    }

    /**
     * Ignores the tap unless the overlay is visible, so a call at any other time cannot mark the
     * guide as seen.
     */
    public void onGuideOkClicked() {
        if (!getMvpView().isDiallerGuideOverlayVisible()) return;

        mDataManager.getAppPrefHelper().setSeenDiallerGuide(true);
        getMvpView().hideDiallerGuideOverlay();
        getMvpView().enableNavigation();
    }

    /**
     * Starts the home tour after a delay, but only once the welcome screen has been seen and the
     * guide is still on. The delay ends in onHomeGuideEndDelayStartShowingOfOverlay.
     */
    public void onHomeViewShowed() {
        if (!mDataManager.getAppPrefHelper().hasSeenWelcomeScreen()) return;
        if (!mDataManager.getAppPrefHelper().showAnyHomeGuide()) return;

        getMvpView().delayHomeStartShowingOfOverlay(1000);
    }

    /**
     * Ends the tour: hides any visible step, turns the guide off, stores position 6 (one past the
     * last step) and re-enables navigation.
     */
    void onHomeEndTourClick() {
        hideAnyVisibleHomeTourGuides();
        mDataManager.getAppPrefHelper().setShowAnyHomeGuide(false);
        mDataManager.getAppPrefHelper().setHomeGuidePosition(6);
        getMvpView().enableNavigation();
    }

    /**
     * Advances the tour by hiding the current step, storing pos + 1 and showing that step. After
     * step 5 the stored value becomes 6, and showHomeGuideOverlay shows nothing, because step 5
     * already turned the guide off and no branch handles 6.
     */
    void onHomeGuideOkClick(Integer pos) {
        hideAnyVisibleHomeTourGuides();
        mDataManager.getAppPrefHelper().setHomeGuidePosition(pos + 1);
        showHomeGuideOverlay(pos + 1);
    }

    /**
     * Hides each of the five steps that is visible, then re-enables navigation.
     */
    public void hideAnyVisibleHomeTourGuides() {
        if (getMvpView().isHomeGuide1Visible()) getMvpView().hideHomeGuide1();
        if (getMvpView().isHomeGuide2Visible()) getMvpView().hideHomeGuide2();
        if (getMvpView().isHomeGuide3Visible()) getMvpView().hideHomeGuide3();
        if (getMvpView().isHomeGuide4Visible()) getMvpView().hideHomeGuide4();
        if (getMvpView().isHomeGuide5Visible()) getMvpView().hideHomeGuide5();
        getMvpView().enableNavigation();
    }

    /**
     * Shows one tour step by position, 1 to 5, each with HTML content from resources. It does
     * nothing if the welcome screen was not seen, the home view is not visible or the guide is
     * off. Showing step 5 turns the guide off, so later resumes do not restart the tour.
     */
    private void showHomeGuideOverlay(Integer pos) {
        Timber.i("showHomeGuideOverlay(%s)", String.valueOf(pos));

        if (!mDataManager.getAppPrefHelper().hasSeenWelcomeScreen()) return;
        if (!getMvpView().isHomeViewVisible()) return;
        if (!mDataManager.getAppPrefHelper().showAnyHomeGuide()) return;

        if (pos == 1) {
            getMvpView().setHomeTilesGuideContentFromHtml(mContext.getString(R.string.home_guide_tiles));
            getMvpView().showHomeGuide1();
        }

        if (pos == 2) {
            getMvpView().setHomeNumbersGuideContentFromHtml(mContext.getString(R.string.home_guide_numbers));
            getMvpView().showHomeGuide2();
        }

        if (pos == 3) {
            getMvpView().setHomeRecipientGuideContentFromHtml(mContext.getString(R.string.home_guide_recipient));
            getMvpView().showHomeGuide3();
        }

        if (pos == 4) {
            getMvpView().setHomeLatestMessageGuideContentFromHtml(mContext.getString(R.string.home_guide_latest_message));
            getMvpView().showHomeGuide4();
        }

        if (pos == 5) {
            getMvpView().setHomePhoneGuideContentFromHtml(mContext.getString(R.string.home_guide_phone_nav));
            getMvpView().showHomeGuide5();
            mDataManager.getAppPrefHelper().setShowAnyHomeGuide(false);
        }
    }

    /**
     * Shows the step saved in preferences, so the tour continues from the stored position;
     * onMainDashResume resets it to 1 while the guide is on.
     */
    void onHomeGuideEndDelayStartShowingOfOverlay() {
        showHomeGuideOverlay(mDataManager.getAppPrefHelper().getHomeGuidePosition());
    }

    /**
     * Caches the measured height; onDialerFragmentResume reads it back to size the dialler
     * buttons.
     */
    void onAdjustDialerForScreen(int height) {
        mDataManager.getPrefHelper().setDiallerSizeCache(height);
    }

    void onSettingsError(Exception ex) throws Exception {

    }
}
