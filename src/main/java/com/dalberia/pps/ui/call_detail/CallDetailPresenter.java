/*
 * Drives the call-detail screen: it reads the current call from the local store, fills the view
 * from it and answers the screen's taps. Moving to a neighbouring call asks the PPS service for
 * that call, writes it into the store and reloads, so the store decides which call is shown. Every
 * load also asks the service for both neighbours to enable or disable the previous and next
 * buttons, and reports unread calls as read. The call, add-to, forward and delete actions read the
 * loaded model, so onLoadComplete and a finished load must come first. All requests subscribe on
 * the io scheduler, deliver on the main thread and join one CompositeSubscription that detachView
 * clears.
 */
package com.dalberia.pps.ui.call_detail;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.R;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.data.remote.helpers.Mapper;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.PPS.Call;
import com.dalberia.pps.models.PPS.OutboundNumber;
import com.dalberia.pps.models.PPS.OutboundNumberUpdate;
import com.dalberia.pps.models.ui.BlockedModel;
import com.dalberia.pps.models.ui.CallLogModel;
import com.dalberia.pps.models.ui.OutboundNumberModel;
import com.dalberia.pps.models.ui.VIPsModel;
import com.dalberia.pps.ui.base.BasePresenter;
import com.dalberia.pps.util.ContactsUtil;
import com.dalberia.pps.util.DateTimeUtil;
import com.dalberia.pps.util.MessageHelper;
import com.dalberia.pps.util.PermissionsUtil;
import com.dalberia.pps.util.PhoneUtil;
import com.dalberia.pps.util.StringUtil;
import com.dalberia.pps.util.TimeUtil;

import java.util.ArrayList;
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
public class CallDetailPresenter extends BasePresenter<CallDetailMvpView> {

    private final DataManager mDataManager;
    private final Context mContext;
    private final PPSApplication mApplication;

    /**
     * The call being shown, assigned only when a read from the store succeeds; it is null until
     * the first load finishes, and every click handler dereferences it.
     */
    private CallLogModel model;
    /**
     * Holds every request this presenter starts, including those nested inside other callbacks, so
     * one clear() cancels them together.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * Labels for the call-options dialog, read from resources in the constructor.
     * onConfirmCallOption treats a match with index 0 as calling from the mobile; any other label
     * goes through makeOutboundCall.
     */
    private String[] callItems;
    /**
     * Labels for the add-to dialog. onConfirmAddToOption maps index 0 to the device contacts, 1 to
     * a VIP entry and 2 to a blocked entry, matching labels ignoring case.
     */
    private String[] addTooItems;

    /**
     * Indexes into addTooItems shown disabled when getPackageType() is below 2, which are the VIP
     * and blocked entries; for example a package type of 1 leaves only index 0 usable.
     */
    private Integer[] disabledAddTooIndexes = {1,2};
    /**
     * Index 1 of callItems is shown disabled when hasOutboundNumber() is false; index 0 is never
     * disabled, since the only disabled sets used are this one and an empty array.
     */
    private Integer[] disabledCallOptions = {1};

   /**
    * Read from preferences in onLoadComplete and turned into the outbound and missed query flags
    * for every neighbour lookup; it must be set before any of those run, since equalsIgnoreCase is
    * called on it.
    */
   String callFilter;
    /**
     * The number makeOutboundCall was given when it asked for phone access.
     */
    private String numberToCallAfterPhoneAccess;

    /**
     * Loads both label arrays once from the application context's resources; nothing else assigns
     * them afterwards.
     */
    @Inject
    public CallDetailPresenter(DataManager mDataManager,
                               @ApplicationContext Context context,
                               PPSApplication application)
    {
        this.mContext = context;
        this.mDataManager = mDataManager;
        this.mApplication = application;
        mSubscriptions = new CompositeSubscription();
        callItems = this.mContext.getResources().getStringArray(R.array.callItems);
        addTooItems = this.mContext.getResources().getStringArray(R.array.addTooItems);
    }

    @Override
    public void attachView(CallDetailMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // mSubscriptions is created only in the constructor. clear() cancels the running requests
        // but keeps it usable, so requests started after a reattach still run.
        mSubscriptions.clear();
    }

    /**
     * Reads the filter first, then blanks the fields, then loads, because the load's neighbour
     * lookups use callFilter.
     */
    public void onLoadComplete(){

        callFilter = mDataManager.getPrefHelper().getCurrentCallFilter();
        resetViewValues();
        loadCallDetails();

    }

    /**
     * Returns at once when the previous button is disabled. The call found becomes the current one
     * by being saved to the store, and loadCallDetails then reads it back, so the screen moves
     * only after both the fetch and the save succeed.
     */
    public void onMoveUpOneCall(){
        if(!getMvpView().isPreviousButtonEnabled()) return;

        // Filter "Outbound" gives the flags ("true", ""), "Missed" gives ("false", "true"), and
        // any other filter, such as "All", gives ("false", "").
        String outbound = callFilter.equalsIgnoreCase("Outbound")?"true":"false";
        String missed =  callFilter.equalsIgnoreCase("Missed")?"true":"";
        Subscription subscription = mDataManager.getPPSService().getPreviousCall(model.getCallId(), outbound, missed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Call>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, toString());
                        // A failed fetch also disables the previous button; a later load that
                        // finds a previous call enables it again.
                        getMvpView().showError("Call not found");
                        getMvpView().enablePreviousButton(false);
                    }

                    @Override
                    public void onNext(List<Call> response) {
                        // An empty list changes nothing: no error, no reload, and the buttons keep
                        // their states. Only the first element is used.
                        if(response.size()>0){
                            final CallLogModel previousModel = Mapper.CallLogModel(response.get(0));
                            // The reload runs only in the save's onNext, after the store has the
                            // new call; reloading earlier could read the store before the save
                            // finished.
                            Subscription saveSubscription = mDataManager.getNoSQLHelper().putCallLog(previousModel)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<CallLogModel>() {
                                        @Override
                                        public void onCompleted() {}

                                        @Override
                                        public void onError(Throwable e) {
                                            Timber.d(String.format("%s%s", e, toString()));
                                            getMvpView().showError("Call not found");
                                        }

                                        @Override
                                        public void onNext(CallLogModel callLogModel) {
                                            // Blanking first keeps the old call's values from
                                            // showing while the new load is in flight.
                                            resetViewValues();
                                            loadCallDetails();
                                        }
                                    });
                            mSubscriptions.add(saveSubscription);
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Follows the same steps as onMoveUpOneCall for the next call, using the next button and
     * getNextCall on the service.
     */
    public void onMoveDownOneCall(){
        if(!getMvpView().isNextButtonEnabled()) return;
        String outbound = callFilter.equalsIgnoreCase("Outbound")?"true":"false";
        String missed =  callFilter.equalsIgnoreCase("Missed")?"true":"";

        Subscription subscription = mDataManager.getPPSService().getNextCall(model.getCallId(), outbound, missed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Call>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, toString());
                        getMvpView().showError("Call not found");
                        // A failed fetch disables the next button until a later load finds a next
                        // call.
                        getMvpView().enableNextButton(false);
                    }

                    @Override
                    public void onNext(List<Call> response) {
                        // An empty list is ignored without an error or a reload.
                        if(response.size()>0){
                            final CallLogModel nextModel = Mapper.CallLogModel(response.get(0));
                            Subscription saveSubscription = mDataManager.getNoSQLHelper().putCallLog(nextModel)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<CallLogModel>() {
                                        @Override
                                        public void onCompleted() {}

                                        @Override
                                        public void onError(Throwable e) {
                                            Timber.d(String.format("%s%s", e, toString()));
                                            getMvpView().showError("Call not found");
                                        }

                                        @Override
                                        public void onNext(CallLogModel callLogModel) {
                                            resetViewValues();
                                            loadCallDetails();
                                        }
                                    });
                            mSubscriptions.add(saveSubscription);
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Reads the current call from the store and fills every view field from it. A failed read
     * shows an error and leaves model as it was.
     */
    public void loadCallDetails(){
        // The store read runs on the io scheduler and its result arrives on the main thread, where
        // the view is updated.
        Subscription subscription = mDataManager.getNoSQLHelper().getCallLog()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CallLogModel>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, toString());
                        getMvpView().showError("Unable to load call details.");
                    }

                    @Override
                    public void onNext(CallLogModel callDetail) {
                        // The model is replaced before anything else, because the read flag, the
                        // neighbour lookups and every click handler work from it.
                        model = callDetail;

                        // Only unread calls are reported to the service. The report is
                        // fire-and-forget: a failure is only logged, and the local model's read
                        // flag is not changed here.
                        if(!model.getRead()) {
                            Subscription readSubscription = mDataManager.getPPSService().postCallRead(model.getCallId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<ResponseBody>() {
                                        @Override public void onCompleted() {}
                                        @Override public void onError(Throwable e) {
                                            Timber.d(String.format("%s%s", e, toString()));
                                        }
                                        @Override public void onNext(ResponseBody callRecord) {}
                                    });
                            mSubscriptions.add(readSubscription);
                        }

                        // Both lookups use the new model's call id, so they must follow the
                        // assignment above; their results arrive independently and each sets one
                        // button.
                        getNextCall();
                        getPreviousCall();

                        // An empty caller number disables calling and adding; any non-empty one
                        // enables both, undoing a disable left by a previously shown call.
                        if(model.getCallerNumber().length()<1){
                            getMvpView().disableCallButton();
                            getMvpView().disableAddToButton();
                        }else{
                            getMvpView().enableCallButton();
                            getMvpView().enableAddToButton();
                        }

                        getMvpView().setDuration(TimeUtil.getDurationString(model.getDuration()));



                        // The other party is the dialled number for outbound calls and the caller
                        // number for inbound ones; onCallClick, onAddToClick and the add-to
                        // handlers make the same choice.
                        String dialledNumber = "";
                        if(model.getOutbound()){
                            dialledNumber = model.getDialledNumber();
                        }else{
                            dialledNumber = model.getCallerNumber();
                        }

                        // A null or empty number falls back to the bundled unknown-contact image
                        // and a blank contact type.
                        if(dialledNumber != null && !dialledNumber.isEmpty()){
                            getMvpView().setContactImage(ContactsUtil.getContactsDetails(mContext,dialledNumber));
                            getMvpView().setContactType(ContactsUtil.getContactTypeByNumber(dialledNumber, mContext));
                        }else{
                            getMvpView().setContactImage(BitmapFactory.decodeResource( mContext.getResources(), R.drawable.unknown_contact));
                            getMvpView().setContactType("");
                        }


                        // Date and time are both derived from the call's creation value.
                        getMvpView().setDate(DateTimeUtil.getFriendlyDate(mContext, model.getDateCreated()));
                        getMvpView().setTime(DateTimeUtil.getFriendly24HrTime(mContext, model.getDateCreated()));

                        // Outbound layout: number1 is the recipient name, number2 the outbound
                        // number and number3 the dialled number, so only onCallNumber2 and
                        // onCallNumber3 act on these calls.
                        if (model.getOutbound()){
                            getMvpView().setState("Outbound Call");

                            ContactsUtil.getContactDisplayNameByNumber(model.getCallerNumber(),mContext);
                            getMvpView().setNumber1(model.getRecipientName());
                            getMvpView().setNumber2(PhoneUtil.formatPhoneNumber(model.getOutboundNumber()));
                            getMvpView().setNumber3(PhoneUtil.formatPhoneNumber(model.getDialledNumber()));
                            getMvpView().setDuration(TimeUtil.getDurationString(model.getDuration()));
                            getMvpView().showRightMiddleArrow();
                            String contactName = ContactsUtil.getContactDisplayNameByNumber(model.getDialledNumber(),mContext);
                            // A lookup returning "Unknown" in any case is replaced by the
                            // formatted dialled number; any other name is shown as returned.
                            contactName = contactName.equalsIgnoreCase("Unknown")?PhoneUtil.formatPhoneNumber(model.getDialledNumber()):contactName;
                            getMvpView().setContactNameOrNumber(contactName);

                        }else{
                            // Inbound layout: number1 is the caller, number2 the dialled number
                            // and number3 the recipient name, so only onCallNumber1 and
                            // onCallNumber2 act on these calls.
                            if (model.getMissed()) {
                                getMvpView().setState("Missed Call");
                            }else{
                                getMvpView().setState("Answered Call");
                            }

                            getMvpView().setNumber1(PhoneUtil.formatPhoneNumber(model.getCallerNumber()));
                            getMvpView().setNumber2(PhoneUtil.formatPhoneNumber(model.getDialledNumber()));
                            getMvpView().setNumber3(model.getRecipientName());

                            // A non-empty destination is shown in brackets, for example
                            // "Reception" becomes "(Reception)"; an empty one clears the field.
                            if(model.getDestination().length()>0){
                                getMvpView().setFinalDestination(String.format("(%s)",model.getDestination()));
                            }else{
                                getMvpView().setFinalDestination("");
                            }

                            getMvpView().showRightMiddleArrow();
                            String contactName = ContactsUtil.getContactDisplayNameByNumber(model.getCallerNumber(),mContext);
                            contactName = contactName.equalsIgnoreCase("Unknown")?PhoneUtil.formatPhoneNumber(model.getCallerNumber()):contactName;
                            getMvpView().setContactNameOrNumber(contactName);
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Blanks the fields a load sets. The button states are not touched here.
     */
    public void resetViewValues(){
        getMvpView().setState("");
        getMvpView().setNumber1("");
        getMvpView().setNumber2("");
        getMvpView().setNumber3("");
        // The arrow is hidden here and shown again by either branch of a successful load.
        getMvpView().hideRightMiddleArrow();
        getMvpView().setContactNameOrNumber("");
        getMvpView().setContactType("");
        getMvpView().setDuration("");
        getMvpView().setDate("");
        getMvpView().setTime("");
        getMvpView().setFinalDestination("");
    }

    /**
     * Only asks for confirmation; the delete itself happens in onConfirmDeleteCall.
     */
    public void onDeleteClick(){
        getMvpView().showConfirmDeleteCall();
    }

    /**
     * Offers to call the other party; with an outbound number saved nothing is disabled, without
     * one index 1 of callItems is.
     */
    public void onCallClick(){
        if(mDataManager.getPrefHelper().hasOutboundNumber()){
            getMvpView().showCallOptions(callItems, new Integer[0], model.getOutbound()?model.getDialledNumber():model.getCallerNumber());
        }else {
            getMvpView().showCallOptions(callItems, disabledCallOptions, model.getOutbound() ? model.getDialledNumber() : model.getCallerNumber());
        }
    }

    /**
     * For outbound calls number1 holds the recipient name, not a number, so the tap is ignored.
     */
    public void onCallNumber1(){
        if(model.getOutbound()) return;

        if(mDataManager.getPrefHelper().hasOutboundNumber()){
            getMvpView().showCallOptions(callItems, new Integer[0], model.getCallerNumber());
        }else {
            getMvpView().showCallOptions(callItems, disabledCallOptions, model.getCallerNumber());
        }
    }

    /**
     * Calls whatever number2 shows: the outbound number on outbound calls, the dialled number on
     * inbound ones.
     */
    public void onCallNumber2(){
        if(mDataManager.getPrefHelper().hasOutboundNumber()){
            getMvpView().showCallOptions(callItems, new Integer[0], model.getOutbound()?model.getOutboundNumber():model.getDialledNumber());
        }else {
            getMvpView().showCallOptions(callItems, disabledCallOptions, model.getOutbound() ? model.getOutboundNumber() : model.getDialledNumber());
        }
    }

    /**
     * For inbound calls number3 holds the recipient name, so the tap is ignored.
     */
    public void onCallNumber3(){
        if(!model.getOutbound()) return;

        if(mDataManager.getPrefHelper().hasOutboundNumber()){
            getMvpView().showCallOptions(callItems, new Integer[0], model.getDialledNumber());
        }else {
            getMvpView().showCallOptions(callItems, disabledCallOptions, model.getDialledNumber());
        }
    }

    public void onAddToClick(){

        String number ="";
        if(model.getOutbound()){
            number = model.getDialledNumber();
        }else{
            number = model.getCallerNumber();
        }

        // Package types below 2, such as 0 or 1, get the VIP and blocked entries disabled; 2 and
        // above get every entry.
        if(mDataManager.getPrefHelper().getPackageType() < 2){
            getMvpView().showAddContactOptions(addTooItems, disabledAddTooIndexes, number);
        }else{
            getMvpView().showAddContactOptions(addTooItems, new Integer[0], number);
        }
    }

    /**
     * Builds the email body from the loaded model and hands it, with a fixed subject, to the view
     * to send.
     */
    void onForwardTo(){
        String msg = MessageHelper.buildEmailMessage(model, mContext);
        String subject = "PPS Call";
        getMvpView().emailForward(msg, subject);
    }

    public void onConfirmCallOption(String actionSelected, String number){

        // A label equal to the first callItems entry, ignoring case, calls straight from the
        // mobile; every other label, including any later entry, goes through makeOutboundCall.
        if(actionSelected.equalsIgnoreCase(callItems[0])) {
            getMvpView().callFromMobile(number,mDataManager.getAnalytics());
        }else{
            makeOutboundCall(number);
        }
    }

    public void onConfirmAddToOption(String actionSelected, String number){

        // Branches are matched by label, so a label equal to none of the first three entries does
        // nothing.
        if(actionSelected.equalsIgnoreCase(addTooItems[0])){
            getMvpView().addPhoneNumberToContacts(number);
        }else if(actionSelected.equalsIgnoreCase(addTooItems[1])){
            // The VIP stores the number passed in, the display name looked up for the other party,
            // and the loaded call's recipient id and name.
            VIPsModel vip = new VIPsModel();
            vip.setNumber(number);
            String contactName = ContactsUtil.getContactDisplayNameByNumber(model.getOutbound()?model.getDialledNumber():model.getCallerNumber(), mContext);
            vip.setName(contactName);
            vip.setRecipientId(model.getRecipientId());
            vip.setRecipientName(model.getRecipientName());

            Subscription subscription = mDataManager.getNoSQLHelper().putVIP(vip)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<VIPsModel>() {@Override public void onCompleted() { }
                        // A failed save shows an error, and the screen does not navigate.
                        @Override public void onError(Throwable e) {
                            Timber.d(e, toString());
                            getMvpView().showError("Unable to add VIP.");
                        }
                        @Override public void onNext(VIPsModel vipsModel) {
                            getMvpView().navToAddVIPCaller();
                        }});
            mSubscriptions.add(subscription);

        }else if(actionSelected.equalsIgnoreCase(addTooItems[2])){

            // The blocked entry keeps only a name and a number; navigation to the blocked list
            // happens only after the save succeeds.
            BlockedModel blocked = new BlockedModel();
            String contactName = ContactsUtil.getContactDisplayNameByNumber(model.getOutbound()?model.getDialledNumber():model.getCallerNumber(), mContext);
            blocked.setName(contactName);
            blocked.setNumber(number);

            Subscription subscription = mDataManager.getNoSQLHelper().putBlocked(blocked)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<BlockedModel>() {@Override public void onCompleted() { }
                        @Override public void onError(Throwable e) {
                            Timber.d(e, toString());
                            getMvpView().showError("Unable to add blocked number.");
                        }
                        @Override public void onNext(BlockedModel blockedModel) {
                            getMvpView().navToAddBlockedCaller();
                        }});
            mSubscriptions.add(subscription);
        }
    }

    public void onConfirmDeleteCall(){

        // On success the screen closes; on failure an error shows and the screen stays on the
        // call.
        Subscription subscription = mDataManager.getPPSService().deleteCall(model.getCallId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override public void onCompleted() { }
                    @Override public void onError(Throwable e) {
                        Timber.d(String.format("%s%s", e, toString()));
                        getMvpView().showError("Error deleting call.");
                    }
                    @Override public void onNext(ResponseBody callRecord) {
                        getMvpView().closeScreen();
                    }});
        mSubscriptions.add(subscription);
    }

    /**
     * Sets the previous button from whether the service has a previous call under the current
     * filter, without moving. The filter is compared with the outbound and missed string resources
     * to build the same kind of flags as the move methods.
     */
    private void getPreviousCall(){
        Timber.d("MoveUpOneCall");
        String outbound = callFilter.equalsIgnoreCase(mContext.getString(R.string.outbound))?"true":"false";
        String missed =  callFilter.equalsIgnoreCase(mContext.getString(R.string.missed))?"true":"";
        Subscription subscription = mDataManager.getPPSService().getPreviousCall(model.getCallId(), outbound, missed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Call>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, toString());
                        getMvpView().enablePreviousButton(false);
                    }

                    @Override
                    public void onNext(List<Call> response) {
                        // A non-empty list enables the button and an empty one disables it; an
                        // error disables it too.
                        if(response.size() > 0){
                            getMvpView().enablePreviousButton(true);
                        }else{
                            getMvpView().enablePreviousButton(false);
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Sets the next button the same way getPreviousCall sets the previous one.
     */
    private void getNextCall() {
        Timber.d("MoveDownOneCall");
        String outbound = callFilter.equalsIgnoreCase(mContext.getString(R.string.outbound)) ? "true" : "false";
        String missed = callFilter.equalsIgnoreCase(mContext.getString(R.string.missed)) ? "true" : "";

        Subscription subscription = mDataManager.getPPSService().getNextCall(model.getCallId(), outbound, missed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Call>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, toString());
                        getMvpView().enableNextButton(false);
                    }

                    @Override
                    public void onNext(List<Call> response) {
                        if(response.size() > 0){
                            getMvpView().enableNextButton(true);
                        }else{
                            getMvpView().enableNextButton(false);
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }




    /**
     * Checks the number and phone permission, then registers the number with the
     * outbound service and calls it through the outbound number.
     */
    private void makeOutboundCall(String number){
        // Numbers shorter than 10 characters are refused before anything else; for example the
        // 7-character "0412345" only shows an error. Any spaces or symbols count towards the
        // length.
        if(number.length()<10){
            getMvpView().showError("Sorry that number doesn't look valid.");
            return;
        }

        // Nothing else runs until access is granted and onConfirmedAccessToPhone retries.
        if(!PermissionsUtil.hasPhoneStateAccess(mContext)){
            numberToCallAfterPhoneAccess = number;
            getMvpView().requestAccessToPhone();
            return;
        }

        String mobileNumber = "";
        // A stored mobile number shorter than 10 characters must be confirmed first: the dialog is
        // prefilled with the device's number, and onConfirmMobileNumber saves the answer and calls
        // this method again.
        if(mDataManager.getPrefHelper().getMobileNumber().length()<10){

            mobileNumber = PhoneUtil.getDeviceNumber(mContext);

            getMvpView().showConfirmNumberOnOutboundCall(mContext.getString(R.string.your_mobile_number),
                    mContext.getString(R.string.your_mobile_number_help_text),
                    mContext.getString(R.string.mobile_number),
                    mobileNumber,
                    "Ok",
                    number);
        } else{
            // Save the dialled number, read the outbound number, post the pairing to the service,
            // then dial; each step starts only in the previous step's onNext, so any failure stops
            // the chain with its own error.
            Subscription subscription = mDataManager.getNoSQLHelper().putLastDialedNumber(number)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<String>() {
                        @Override public void onCompleted() { }
                        @Override public void onError(Throwable e) {
                            Timber.d(e, toString());
                            getMvpView().showError("Unable to save number, please try again.");
                        }
                        // number here is the value the save emits and shadows the method's
                        // parameter; that emitted value is what gets paired with the outbound id
                        // below.
                        @Override public void onNext(String number) {

                            Subscription outboundSubscription = mDataManager.getNoSQLHelper().getOutboundNumber()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<OutboundNumberModel>() {
                                        @Override public void onCompleted() { }
                                        @Override public void onError(Throwable e) {
                                            Timber.d(e, toString());
                                            getMvpView().showError("Outbound number not set.");
                                        }
                                        @Override public void onNext(final OutboundNumberModel outboundModel) {
                                            List<OutboundNumber> outboundNumbers = new ArrayList<>();
                                            outboundNumbers.add(OutboundNumber.create(outboundModel.getId(), StringUtil.RemoveWhiteSpaces(number)));
                                            // The update carries the stored mobile number and a
                                            // one-element list pairing the outbound number's id
                                            // with the dialled number, passed through
                                            // StringUtil.RemoveWhiteSpaces.
                                            OutboundNumberUpdate update = OutboundNumberUpdate.create(mDataManager.getPrefHelper().getMobileNumber(), outboundNumbers);

                                            Timber.d(update.toString(), "POST OUTBOUND NUMBER");

                                            Subscription postSubscription = mDataManager.getPPSService().postOutboundNumber(update)
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribeOn(Schedulers.io())
                                                    .subscribe(new Subscriber<ResponseBody>() {
                                                        @Override public void onCompleted() {}
                                                        @Override public void onError(Throwable e) {
                                                            Timber.d(e, toString());
                                                            getMvpView().showError("Unable to update api, please check your connection and try again.");
                                                        }
                                                        @Override public void onNext(ResponseBody call) {
                                                            // The phone dials the outbound model's id, the same
                                                            // value sent in the update, rather than the chosen
                                                            // number.
                                                            getMvpView().callFromMobile(outboundModel.getId(),mDataManager.getAnalytics());
                                                        }});
                                            mSubscriptions.add(postSubscription);
                                        }});
                            mSubscriptions.add(outboundSubscription);
                        }});
            mSubscriptions.add(subscription);
        }
    }

    /**
     * Saves first so the retry reads the new value; a saved number still under 10 characters, such
     * as "12345", brings the confirm dialog back.
     */
    public void onConfirmMobileNumber(String number, String dialledNumber){
        mDataManager.getPrefHelper().setMobileNumber(number);
        makeOutboundCall(dialledNumber);
    }

    public void onShouldShowReasonForAccessToPhone() {
        getMvpView().showReasonForPhoneAccess();
    }

    public void onGoToAppSettings(){
        getMvpView().navToAppPermissionSettings();
    }

    /**
     * Relies on makeOutboundCall having stored a number; while the field is still null,
     * number.length() in makeOutboundCall throws.
     */
    public void onConfirmedAccessToPhone() {
        // After phone access is granted, the retry uses the number chosen before the prompt.
        makeOutboundCall(numberToCallAfterPhoneAccess);
    }
}
