/*
 * Drives the single-message screen: it loads the current message from the local NoSQL store, fills
 * the view, marks the message read on the server and asks the server for neighbours to enable the
 * arrows. User actions arrive as on... methods that open a view dialog or start RxJava work, and
 * every subscription joins mSubscriptions, which detachView clears. Most actions read the model
 * field, so they expect loadMessage to have delivered a message. Outbound calls go through
 * makeOutboundCall, which onConfirmMobileNumber and onConfirmedAccessToPhone re-enter once the
 * user supplies what was missing.
 */
package com.dalberia.pps.ui.messages_message;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.R;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.data.remote.helpers.Mapper;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.PPS.Message;
import com.dalberia.pps.models.PPS.OutboundNumber;
import com.dalberia.pps.models.PPS.OutboundNumberUpdate;
import com.dalberia.pps.models.PPS.VipAdd;
import com.dalberia.pps.models.ui.BlockedModel;
import com.dalberia.pps.models.ui.MessageModel;
import com.dalberia.pps.models.ui.OutboundNumberModel;
import com.dalberia.pps.models.ui.VIPsModel;
import com.dalberia.pps.ui.base.BasePresenter;
import com.dalberia.pps.util.ContactsUtil;
import com.dalberia.pps.util.DateTimeUtil;
import com.dalberia.pps.util.MessageHelper;
import com.dalberia.pps.util.PermissionsUtil;
import com.dalberia.pps.util.PhoneUtil;
import com.dalberia.pps.util.StringUtil;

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
public class MessagesMessagePresenter extends BasePresenter<MessagesMessageMvpView> {
    private final DataManager mDataManager;
    private final PPSApplication mPPSApplication;
    private final Context mContext;
    /**
     * Holds every in-flight Rx subscription, including nested ones, so detachView can cancel them
     * together.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * The message currently shown; it is null until the first getMessage emission, and
     * loadMessage's error path uses that to decide whether to close the screen.
     */
    private MessageModel model;

    private String[] callItems;
    private String[] addTooItems;
    /**
     * Positions in addTooItems greyed out for package types below 2; indexes 1 and 2 are the VIP
     * and blocked entries handled in onConfirmAddToOption.
     */
    private Integer[] disabledAddTooIndexes = {1, 2};

    /**
     * Filter sent with every previous/next lookup; it is read once in the constructor, so a later
     * preference change is not seen by an existing presenter.
     */
    private String messageType = "";

    @Inject
    public MessagesMessagePresenter(DataManager dataManager, @ApplicationContext Context context, PPSApplication PPSApplication) {
        mContext = context;
        mDataManager = dataManager;
        mPPSApplication = PPSApplication;
        mSubscriptions = new CompositeSubscription();

        messageType = mDataManager.getPrefHelper().getCurrentMessageFilter();
        // Option labels are loaded once here and later compared against the text the view sends
        // back, so choice matching depends on the order of these arrays.
        callItems = mContext.getResources().getStringArray((R.array.callItems));
        addTooItems = mContext.getResources().getStringArray((R.array.addTooItems));
    }

    @Override
    public void attachView(MessagesMessageMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear unsubscribes every pending request but, unlike unsubscribe, leaves the composite
        // usable, so a presenter kept across configuration changes can add new subscriptions after
        // reattaching.
        mSubscriptions.clear();
    }

    public void onLoadComplete() {
        // Both arrows start disabled and are turned on only when getPreviousMessage or
        // getNextMessage finds a neighbour, so taps before those replies are ignored by the move
        // guards.
        getMvpView().enablePreviousButton(false);
        getMvpView().enableNextButton(false);
        loadMessage();
    }

    public void loadMessage() {
        // Blanks the view first so fields from a previously shown message do not linger while the
        // store read is pending.
        resetMessage();

        Subscription subscription = mDataManager.getNoSQLHelper().getMessage()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MessageModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, toString());
                        getMvpView().showError("Message not found");
                        // Closes only when no message was ever shown; if a reload during
                        // navigation fails, the earlier message stays on screen with the error.
                        if (model == null) {
                            getMvpView().closeScreen();
                        }
                    }

                    @Override
                    public void onNext(MessageModel messageModel) {
                        // Stored before anything else because the neighbour probes and all later
                        // actions read this field.
                        model = messageModel;
                        // Marking read is fire-and-forget; the display below does not wait for it.
                        if (!messageModel.getMessageRead()) {
                            readMessage(messageModel.getMessageId());
                        }
                        getNextMessage();
                        getPreviousMessage();
                        setMessageContent(model);
                    }
                });
        mSubscriptions.add(subscription);
    }

    public void resetMessage() {
        getMvpView().setNameOrNumber("");
        getMvpView().setCompany("");
        getMvpView().setNumber1("");
        getMvpView().setNumber2("");
        getMvpView().setRecipient("");
        getMvpView().setDate("");
        getMvpView().setTime("");
        getMvpView().setMessage("");
        getMvpView().setActiveStickyNote("");
        getMvpView().setMessageIcon(null);
    }

    public void setMessageContent(MessageModel model) {
        // Caller numbers under 6 characters, for example 12345, disable both call and add-to; the
        // test reads the field, which loadMessage sets to the same object it passes in.
        if (this.model.getCallerNumber().length() < 6) {
            getMvpView().disableCallButton();
            getMvpView().disableAddToButton();
        } else {
            getMvpView().enableCallButton();
            getMvpView().enableAddToButton();
        }
        getMvpView().setNameOrNumber(model.getCallerName());
        getMvpView().setCompany(model.getCompanyName());
        getMvpView().setNumber1(PhoneUtil.formatPhoneNumber(model.getCallerNumber()));
        getMvpView().setRecipient(model.getRecipientName());
        getMvpView().setDate(DateTimeUtil.getFriendlyDate(mContext, model.getMessageDate()));
        getMvpView().setTime(DateTimeUtil.getFriendlyTime(mContext, model.getMessageDate()));
        getMvpView().setMessage(model.getMessageText());
        getMvpView().showStickyNoteArea(model.hasStickyNote());
        getMvpView().setActiveStickyNote(model.getActiveStickyNote());
        // The icon comes from a device contacts lookup for the caller number; resetMessage passes
        // null to clear it.
        getMvpView().setMessageIcon(ContactsUtil.getContactsDetails(mContext, model.getCallerNumber()));
    }

    /**
     * Reports the message as read to the server; failures are only logged and the view is not
     * told.
     */
    public void readMessage(final String messageId) {
        Subscription subscription = mDataManager.getPPSService().postMessageRead(messageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, getClass().getName());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Timber.d(responseBody.toString(), getClass().getName());
                    }
                });
        mSubscriptions.add(subscription);
    }

    public void onCallClick() {
        // An empty caller number stops here with a "Number unknown" error.
        if (!hasCallerNumber()) return;

        // With outbound features on, the user picks from callItems; otherwise the device dials the
        // caller directly.
        if (mDataManager.getPrefHelper().getShowOutboundFeatures()) {
            getMvpView().showCallOptions(callItems, model.getCallerNumber());
        } else {
            getMvpView().callFromMobile(model.getCallerNumber(), mDataManager.getAnalytics());
        }
    }

    public void onAddToClick() {
        if (!hasCallerNumber()) return;

        // Package types 0 and 1 get the VIP and blocked options disabled; 2 and above get an empty
        // disabled list.
        if (mDataManager.getPrefHelper().getPackageType() < 2) {
            getMvpView().showAddContactOptions(addTooItems, disabledAddTooIndexes, model.getCallerNumber());
        } else {
            getMvpView().showAddContactOptions(addTooItems, new Integer[]{}, model.getCallerNumber());
        }
    }

    public void onForwardTo() {
        String messageText = MessageHelper.buildEmailMessage(model, mContext);
        // The email body is built from the whole message model; the subject is fixed text.
        getMvpView().emailForward(messageText, "PPS Message");
    }

    public void onDeleteClick() {
        // Deletion itself waits for the view to confirm through onConfirmDeleteMessage.
        getMvpView().showConfirmDeleteMessage();
    }

    public void onConfirmCallOption(String callOption, String callerNumber) {
        // Only the first callItems entry, matched case-insensitively, means a direct mobile call;
        // any other option goes through the outbound-number flow.
        if (callOption.equalsIgnoreCase(callItems[0])) {
            getMvpView().callFromMobile(callerNumber, mDataManager.getAnalytics());
        } else {
            makeOutboundCall(callerNumber);
        }
    }

    /**
     * Runs three guards, each ending the attempt early, then a chain of three nested requests:
     * save the dialed number locally, read the stored outbound number, and post an update to the
     * server, dialing only after that post succeeds.
     */
    private void makeOutboundCall(final String callerNumber) {
        // Numbers shorter than 10 characters are refused, so a 9-digit entry gets the "doesn't
        // look valid" error.
        if (callerNumber.length() < 10) {
            getMvpView().showError("Sorry that number doesn't look valid.");
            return;
        }

        if (!PermissionsUtil.hasPhoneStateAccess(mContext)) {
            // The view requests phone-state permission; onConfirmedAccessToPhone later re-enters
            // this method with the model's caller number.
            getMvpView().requestAccessToPhone();
            return;
        }

        // A saved mobile number under 10 characters triggers a prompt prefilled with the device's
        // own number; onConfirmMobileNumber stores the answer and calls back in here.
        if (mDataManager.getPrefHelper().getMobileNumber().length() < 10) {
            String mobileNumber = PhoneUtil.getDeviceNumber(mContext);
            getMvpView().showConfirmNumberOnOutboundCall("Your Mobile Number", "To make outbound calls you need to specify the mobile number linked to this device.", "Mobile number", mobileNumber, "Ok", callerNumber);

            return;
        }

        // The outbound lookup starts only from this write's emission, so a failed local write
        // shows the generic outbound-call error and nothing is posted.
        Subscription subscription = mDataManager.getNoSQLHelper().putLastDialedNumber(callerNumber)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, toString());
                        getMvpView().showError("Unable to make outbound call, please try again.");
                    }

                    @Override
                    public void onNext(final String lastDialedNumber) {
                        Subscription subscription = mDataManager.getNoSQLHelper().getOutboundNumber()
                                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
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
                                    public void onNext(final OutboundNumberModel numberModel) {
                                        // The update always carries exactly one entry.
                                        List<OutboundNumber> numbers = new ArrayList<OutboundNumber>();

                                        // Pairs the stored outbound number's id with the last
                                        // dialed number stripped of whitespace; the update is sent
                                        // under the user's saved mobile number.
                                        numbers.add(OutboundNumber.create(numberModel.getId(), StringUtil.RemoveWhiteSpaces(lastDialedNumber)));

                                        OutboundNumberUpdate outboundNumberUpdate = OutboundNumberUpdate.create(mDataManager.getPrefHelper().getMobileNumber(), numbers);
                                        Timber.d(outboundNumberUpdate.toString(), "POST OUTBOUND NUMBER");

                                        Subscription subscription = mDataManager.getPPSService().postOutboundNumber(outboundNumberUpdate)
                                                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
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
                                                    public void onNext(ResponseBody responseBody) {
                                                        // Once the server accepts the update, the device
                                                        // dials the outbound record's id, not the caller
                                                        // number.
                                                        getMvpView().callFromMobile(numberModel.getId(), mDataManager.getAnalytics());
                                                    }
                                                });
                                        // Nested subscriptions are also added to mSubscriptions so
                                        // detachView cancels whichever step is pending.
                                        mSubscriptions.add(subscription);
                                    }
                                });
                        mSubscriptions.add(subscription);
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * addOption is matched against addTooItems positions 0, 1 and 2 for contacts, VIP and blocked;
     * text matching none of them does nothing.
     */
    public void onConfirmAddToOption(String addOption, String number) {
        if (addOption.equalsIgnoreCase(addTooItems[0])) {
            getMvpView().addPhoneNumberToContacts(number);
        } else if (addOption.equalsIgnoreCase(addTooItems[1])) {
            // This local VIPsModel shadows the model field, so the caller details are read through
            // this.model.
            final VIPsModel model = new VIPsModel();

            model.setNumber(this.model.getCallerNumber());
            model.setName(this.model.getCallerName());
            model.setRecipientName(this.model.getRecipientName());

            Subscription subscription = mDataManager.getNoSQLHelper().putVIP(model)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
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
                            // Navigation happens only after the local write succeeds. A failed
                            // write shows an error.
                            getMvpView().navToAddVIPCaller();
                        }
                    });
            mSubscriptions.add(subscription);
        } else if (addOption.equalsIgnoreCase(addTooItems[2])) {
            // Blocked entries store only the name and number; unlike the VIP branch, no recipient
            // is copied.
            final BlockedModel model = new BlockedModel();

            model.setName(this.model.getCallerName());
            model.setNumber(this.model.getCallerNumber());

            Subscription subscription = mDataManager.getNoSQLHelper().putBlocked(model)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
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
    }

    public void onConfirmDeleteMessage() {
        // Deletes on the server by the current message id; the screen closes only on success, and
        // a failure leaves it open with an error.
        Subscription subscription = mDataManager.getPPSService().deleteMessage(model.getMessageId())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(String.format("%s%s", e, toString()));
                        getMvpView().showError("Error deleting call.");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        getMvpView().closeScreen();
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Only forwards the toggle; the sticky note text was already set by setMessageContent.
     */
    public void onUnavailableReason(boolean showStickyNote) {
        getMvpView().showStickyNote(showStickyNote);
    }

    public void onConfirmAddToVip(String contactCompany) {
        // The VIP record posted to the server combines the shown caller's name and number with the
        // company the user entered.
        VipAdd vipAdd = VipAdd.create(model.getCallerName(),
                model.getCallerNumber(),
                contactCompany);
        Timber.d(String.format("vipAdd%s", vipAdd.toString()));
        Subscription subscription = mDataManager.getPPSService().postVip(vipAdd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e + toString());
                        getMvpView().showError("Error adding to VIP list.");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Success is shown as a dialog, and the screen stays open.
                        getMvpView().showDialogMessage("Added to VIP list.");
                    }
                });
        mSubscriptions.add(subscription);
    }

    private boolean hasCallerNumber() {
        // Only an empty caller number fails; any length of one or more passes this check.
        if (model.getCallerNumber().length() < 1) {
            getMvpView().showError("Number unknown.");
            return false;
        }
        return true;
    }

    public void onMoveUpOneMessage() {
        // Ignores taps while the arrow is disabled, which also covers the time before
        // getPreviousMessage has answered.
        if (!getMvpView().isPreviousButtonEnabled()) return;

        // Asks the server again for the neighbour rather than reusing the probe result from
        // getPreviousMessage.
        Subscription subscription = mDataManager.getPPSService().getPreviousMessage(model.getMessageId(), messageType)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Message>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, toString());
                        getMvpView().showError("Message not found");
                        getMvpView().enablePreviousButton(false);
                    }

                    @Override
                    public void onNext(List<Message> messages) {
                        // An empty list means there is no earlier message; nothing changes and no
                        // error is shown.
                        if (messages.size() > 0) {
                            // Only the first returned message is used, and it is written to the
                            // local store before anything is displayed.
                            final MessageModel previousModel = Mapper.MessageModel(messages.get(0));

                            Subscription subscription = mDataManager.getNoSQLHelper().putMessage(previousModel)
                                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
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
                                        public void onNext(MessageModel messageModel) {
                                            // Voicemail messages belong to another screen, so this
                                            // one hands over and closes; ordinary messages are
                                            // reloaded in place through loadMessage, which reads
                                            // the store again and re-probes the neighbours.
                                            if (messageModel.getIsVoicemailMessage()) {
                                                getMvpView().navToVoicemailDetail();
                                                getMvpView().closeScreen();
                                            } else {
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

    public void onMoveDownOneMessage() {
        // Mirrors onMoveUpOneMessage, using the next arrow and getNextMessage.
        if (!getMvpView().isNextButtonEnabled()) return;

        Subscription subscription = mDataManager.getPPSService().getNextMessage(model.getMessageId(), messageType)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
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
                        // As in the upward case, an empty list leaves the screen unchanged.
                        if (messages.size() > 0) {
                            final MessageModel nextModel = Mapper.MessageModel(messages.get(0));

                            Subscription subscription = mDataManager.getNoSQLHelper().putMessage(nextModel)
                                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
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
                                        public void onNext(MessageModel messageModel) {
                                            // Same voicemail hand-off as when moving up.
                                            if (messageModel.getIsVoicemailMessage()) {
                                                getMvpView().navToVoicemailDetail();
                                                getMvpView().closeScreen();
                                            } else {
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
     * Only checks whether a previous message exists to set the arrow; the returned list is
     * discarded, and any error just disables the arrow without telling the user.
     */
    private void getPreviousMessage() {
        Timber.d("MoveUpOneMessage");
        Subscription subscription = mDataManager.getPPSService().getPreviousMessage(model.getMessageId(), messageType)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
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
     * Same probe for the next message, driving the next arrow.
     */
    private void getNextMessage() {
        Timber.d("MoveDownOneMessage");
        Subscription subscription = mDataManager.getPPSService().getNextMessage(model.getMessageId(), messageType)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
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

    public void onConfirmMobileNumber(String mobileNumber, String callerNumber) {
        // Saves the number before retrying, so the retry passes the mobile-number guard when the
        // entry has 10 or more characters.
        mDataManager.getPrefHelper().setMobileNumber(mobileNumber);
        makeOutboundCall(callerNumber);
    }

    public void onShouldShowReasonForAccessToPhone() {
        getMvpView().showReasonForPhoneAccess();
    }

    public void onGoToAppSettings() {
        getMvpView().navToAppPermissionSettings();
    }

    /**
     * Retries the outbound call with the shown message's caller number, because the view does not
     * pass one back here.
     */
    public void onConfirmedAccessToPhone() {
        makeOutboundCall(model.getCallerNumber());

    }
}
