/*
 * Declares the calls-screen operations as method signatures only: toolbar setup and title,
 * edit-mode toggling, loading, retry and content views, filter text and filter choices, empty-list
 * and edit-button visibility, list population and per-call actions such as deletion. It holds no
 * state and fixes no call order.
 */
package com.dalberia.pps.ui.maindash.actions;

import com.dalberia.pps.models.ui.CallLogModel;

import java.util.List;

public interface MainDashCallsActions {

    void bindCallsToolbar();

    void flipCallsEditMode();

    void addAllCallsList(List<CallLogModel> list);

    void showCallsLoadingView();

    void showCallsRetryView();

    void showCallsView();

    void setCallsToolBarTitle(String title);

    String getCallCurrentFilterText();

    void setCallFilterText(String text);

    void filterCallsByReceived();

    void filterCallsByMissed();

    void disableOutboundCallFilter(boolean disabled);

    void hideEditCallsButton();

    void showEditCallsButton();

    void hideEmptyCallLogList();

    void showEmptyCallLogList();

    void showCallsFilterSelectionList(String[] items, int selectedIndex);

    void showCallsListActions(String[] items, CallLogModel selectedItem, Integer[] disabledPositions);

    void updateListDeleteCall(String callId);

    void showDeleteCallMessage(String callId);

    void setCallList(List<CallLogModel> list);
}
