/*
 * Declares a cache with one put/get pair per model: recipient list, blocked callers, call log,
 * messages, last dialed number, message search history, selected recipient, VIPs and outbound
 * number. Each put takes a non-null value and each call returns an RxJava 1 Observable of the same
 * type, so callers chain reads and writes into a stream rather than getting the value directly.
 */
package com.dalberia.pps.core.interfaces;

import androidx.annotation.NonNull;

import com.dalberia.pps.models.ui.BlockedModel;
import com.dalberia.pps.models.ui.CallLogModel;
import com.dalberia.pps.models.ui.MessageModel;
import com.dalberia.pps.models.ui.MessageSearchHistoryListModel;
import com.dalberia.pps.models.ui.OutboundNumberModel;
import com.dalberia.pps.models.ui.RecipientListModel;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.models.ui.VIPsModel;

import rx.Observable;

/**
 * NoSQL databasing interface for mainly cached models
 */
@SuppressWarnings("unused")
public interface INoSQLHelper {

    Observable<RecipientListModel>               putExtensionList(@NonNull RecipientListModel recipientListModel);
    Observable<RecipientListModel>               getExtensionList();
    Observable<BlockedModel>                     putBlocked(@NonNull BlockedModel blockedModel);
    Observable<BlockedModel>                     getBlocked();
    Observable<CallLogModel>                     putCallLog(@NonNull  CallLogModel callLogModel);
    Observable<CallLogModel>                     getCallLog();
    Observable<MessageModel>                     putMessage(@NonNull  MessageModel messageModel);
    Observable<MessageModel>                     getMessage();
    /**
     * The last dialed number is a plain String, unlike the model types used by the other pairs.
     */
    Observable<String>                           putLastDialedNumber(@NonNull  String lastDialedNumber);
    Observable<String>                           getLastDialedNumber();
    Observable<MessageSearchHistoryListModel>    putSearchedItems(@NonNull MessageSearchHistoryListModel searchedItems);
    Observable<MessageSearchHistoryListModel>    getSearchedItems();
    /**
     * Stores a single selected recipient, separate from the recipient list kept by
     * putExtensionList.
     */
    Observable<RecipientModel>                   putSelectedRecipient(@NonNull RecipientModel recipientModel);
    Observable<RecipientModel>                   getSelectedRecipient();
    Observable<VIPsModel>                        putVIP(@NonNull VIPsModel vipsModel);
    Observable<VIPsModel>                        getVIP();
    Observable<OutboundNumberModel>              putOutboundNumber(@NonNull OutboundNumberModel outboundNumberModel);
    Observable<OutboundNumberModel>              getOutboundNumber();

    /**
     * Unlike every other method here, this returns void, so callers get no stream to wait on or to
     * catch errors from.
     */
    void resetDatabase();
}
