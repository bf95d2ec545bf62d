/*
 * Stores and loads single app-state objects in the RxSnappy key-value store, using one fixed key
 * per kind. The kinds are the recipient list, selected recipient, message, last dialled number,
 * outbound number, call log, search history, and the blocked and VIP models. Each get or put
 * builds a fresh RxSnappyClient and returns its Observable unchanged, so scheduling, error
 * handling and absent keys are left to whoever subscribes. A put and the matching get share one
 * key constant, which is the only link between what is written and what is read back.
 */
package com.dalberia.pps.data.local;

import android.content.Context;

import com.dalberia.pps.core.interfaces.INoSQLHelper;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.models.ui.BlockedModel;
import com.dalberia.pps.models.ui.CallLogModel;
import com.dalberia.pps.models.ui.MessageModel;
import com.dalberia.pps.models.ui.MessageSearchHistoryListModel;
import com.dalberia.pps.models.ui.OutboundNumberModel;
import com.dalberia.pps.models.ui.RecipientListModel;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.models.ui.VIPsModel;

import io.supercharge.rxsnappy.RxSnappy;
import io.supercharge.rxsnappy.RxSnappyClient;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class NoSQLHelper implements INoSQLHelper {
    /**
     * These strings are the storage identity of each kind. Changing one leaves data already stored
     * under the old string unreachable by the matching getter.
     */
    private static final String RECIPIENT_LIST_MODEL_KEY = "RecipientListModel";
    private static final String RECIPIENT_MODEL_KEY = "RecipientModel";
    private static final String MESSAGE_KEY = "Message";
    private static final String LAST_DIALLED_NUMBER_KEY = "LastDialedNumber";
    private static final String OUTBOUND_NUMBER_KEY = "OutboundNumber";
    private static final String CALL_LOG_KEY = "CallLog";
    private static final String SEARCHED_ITEMS_KEY = "SearchedItems";
    private static final String BLOCKED_MODEL_KEY = "BlockedModel";
    private static final String VIP_MODEL_KEY = "VIPsModel";

    private Context mContext;

    @Inject
    public NoSQLHelper(@ApplicationContext Context context) {
        mContext = context;
        // Prepares the RxSnappy store with the context before any client below is created, and
        // getRxClient depends on this having run.
        RxSnappy.init(context);
    }

    /**
     * Returns a new client on every call instead of caching one, and all of them work against the
     * store prepared by RxSnappy.init.
     */
    private RxSnappyClient getRxClient() {
        return new RxSnappyClient();
    }

    @Override
    public void resetDatabase() {
        // Resets the RxSnappy store through the library, using the context kept from construction.
        RxSnappy.resetDatabase(mContext);
    }

    @Override
    public Observable<RecipientListModel> getExtensionList() {
        // The class passed to getObject decides what the stored data is read back as, so it must
        // match the type putExtensionList stored under this key.
        return getRxClient().getObject(RECIPIENT_LIST_MODEL_KEY, RecipientListModel.class);
    }

    @Override
    public Observable<RecipientListModel> putExtensionList(RecipientListModel extensionList) {
        // The extension-list methods use the recipient-list key, which is distinct from the
        // selected-recipient key, so the two never overwrite each other.
        return getRxClient().setObject(RECIPIENT_LIST_MODEL_KEY, extensionList);
    }

    @Override
    public Observable<RecipientModel> putSelectedRecipient(RecipientModel recipient) {
        return getRxClient().setObject(RECIPIENT_MODEL_KEY, recipient);
    }

    @Override
    public Observable<RecipientModel> getSelectedRecipient() {
        return getRxClient().getObject(RECIPIENT_MODEL_KEY, RecipientModel.class);
    }

    @Override
    public Observable<MessageModel> getMessage() {
        return getRxClient().getObject(MESSAGE_KEY, MessageModel.class);
    }

    @Override
    public Observable<MessageModel> putMessage(MessageModel message) {
        return getRxClient().setObject(MESSAGE_KEY, message);
    }

    @Override
    public Observable<String> getLastDialedNumber() {
        // Stored and read as a plain string through getString and setString rather than the object
        // calls used elsewhere.
        return getRxClient().getString(LAST_DIALLED_NUMBER_KEY);
    }

    @Override
    public Observable<String> putLastDialedNumber(String lastDialedNumber) {
        return getRxClient().setString(LAST_DIALLED_NUMBER_KEY, lastDialedNumber);
    }

    @Override
    public Observable<OutboundNumberModel> getOutboundNumber() {
        return getRxClient().getObject(OUTBOUND_NUMBER_KEY, OutboundNumberModel.class);
    }

    @Override
    public Observable<OutboundNumberModel> putOutboundNumber(OutboundNumberModel number) {
        return getRxClient().setObject(OUTBOUND_NUMBER_KEY, number);
    }

    @Override
    public Observable<CallLogModel> putCallLog(CallLogModel callLogModel) {
        return getRxClient().setObject(CALL_LOG_KEY, callLogModel);
    }

    @Override
    public Observable<CallLogModel> getCallLog() {
        return getRxClient().getObject(CALL_LOG_KEY, CallLogModel.class);
    }

    @Override
    public Observable<MessageSearchHistoryListModel> getSearchedItems() {
        return getRxClient().getObject(SEARCHED_ITEMS_KEY, MessageSearchHistoryListModel.class);
    }

    @Override
    public Observable<MessageSearchHistoryListModel> putSearchedItems(MessageSearchHistoryListModel searchHistoryListModel) {
        return getRxClient().setObject(SEARCHED_ITEMS_KEY, searchHistoryListModel);
    }

    @Override
    public Observable<BlockedModel> getBlocked() {
        return getRxClient().getObject(BLOCKED_MODEL_KEY, BlockedModel.class);
    }

    @Override
    public Observable<BlockedModel> putBlocked(BlockedModel blockedModel) {
        return getRxClient().setObject(BLOCKED_MODEL_KEY, blockedModel);
    }

    @Override
    public Observable<VIPsModel> getVIP() {
        return getRxClient().getObject(VIP_MODEL_KEY, VIPsModel.class);
    }

    @Override
    public Observable<VIPsModel> putVIP(VIPsModel vipsModel) {
        return getRxClient().setObject(VIP_MODEL_KEY, vipsModel);
    }
}
