/*
 * Declares messages-screen operations: toolbar and title, loading, retry and content views, filter
 * text and the all, message and voicemail filters, edit mode and delete prompts, empty-list state,
 * list replacement or appending, selection dialogs, and search history and search term.
 * getMessagesCurrentFilterText and getCurrentMessageSearchTerm are the only methods returning
 * values, and the interface holds no state.
 */
package com.dalberia.pps.ui.maindash.actions;

import com.dalberia.pps.models.ui.MessageModel;

import java.util.List;

public interface MainDashMessagesActions {
    void bindMessagesToolbar();
    void addAllMessagesList(List<MessageModel> list);
    void showMessageView();
    void showMessagesLoadingView();
    void showMessagesRetryView();
    void setMessagesToolBarTitle(String titleS);
    void setMessagesFilterText(String filterText);
    String getMessagesCurrentFilterText();
    void disableDalberiaFeaturesOnMessages();
    void setShowMessageRecipient(Boolean show);
    void hideEditMessagesButton();
    void showEditMessagesButton();
    void showEmptyMessagesList();
    void hideEmptyMessagesList();
    void filterMessagesByAll();
    void filterMessagesByMessages();
    void filterMessagesByVoiceMail();
    void flipMessagesEditMode();
    void updateListDeleteMessage(String messageId);
    void showDeleteMessage(String messageId);
    void showDeleteVoicemail(String voicemailId);
    void hideMessageDeleteIconButton();
    void setMessagesList(List<MessageModel> list);
    void showMessagesFilterSelectionList(String[] items, int selectedIndex);
    void showMessagesListActions(String[] items, MessageModel selectedItem, Integer[] disabledPositions);
    void loadSearchHistory(String viewName, List<String> searches);
    void updateMessageSearchTerm(String text);
    String getCurrentMessageSearchTerm();
}
