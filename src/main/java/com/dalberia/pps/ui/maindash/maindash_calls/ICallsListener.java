/*
 * Callbacks the calls fragment raises toward its host activity, which must implement them or the
 * fragment's setup throws. Calls carry user choices as filter title strings, call log models or
 * log ids.
 */
package com.dalberia.pps.ui.maindash.maindash_calls;

import com.dalberia.pps.models.ui.CallLogModel;

import java.util.List;

public interface ICallsListener {

    void onFilterCallsSelectionClick();
    void onCallsOutboundSelected();
    void onCallsReceivedSelected();
    void onCallsMissedSelected();
    void onCallsRetryToGetCalls();
    void onFilterSelectionConfirm(String selected);
    void onCallsFragmentCreate();
    void onCallsManualRefresh();
    void onCallsFragmentResume();
    void onCallLogItemClick(CallLogModel callLogModel);
    void onCallLogItemLongClick(CallLogModel callLogModel);
    void onReachedBottomOfCallsList(CallLogModel callLogModel);
    void onCallsActionsListSelection(String title, CallLogModel callLogModel);
    void onCallsListEmpty();
    void onDeleteCall(String id);
    /**
     * Receives the ids the adapter reports as selected in edit mode.
     */
    void onDeleteCallsList(List<String> idsToDelete);
}
