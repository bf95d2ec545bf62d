/*
 * Callbacks that MessagesAdapter raises for row clicks and long clicks, checkbox changes, the list
 * becoming empty and the last row being bound.
 */
package com.dalberia.pps.ui.maindash.maindash_messages;

import com.dalberia.pps.models.ui.MessageModel;

public interface MessagesAdapterListener {
    void onItemClick(MessageModel messageModel);
    void onLongItemClick(MessageModel messageModel);
    void onItemSelectedForDelete();
    void onMessageListEmpty();
    void onLastItemReached(MessageModel messageModel);
}
