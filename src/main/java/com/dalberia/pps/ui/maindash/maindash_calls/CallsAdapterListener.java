/*
 * Declares the callbacks CallsAdapter makes for clicks, long presses, checkbox toggles, binding
 * the last row and emptying the list.
 */
package com.dalberia.pps.ui.maindash.maindash_calls;

import com.dalberia.pps.models.ui.CallLogModel;

public interface CallsAdapterListener {
    void onItemClick(CallLogModel clickedItem);

    void onLongItemClick(CallLogModel clickedItem);

    void onSelectItemForDelete();

    void onLastItemReached(CallLogModel lastItem);

    void onCallsListEmpty();
}
