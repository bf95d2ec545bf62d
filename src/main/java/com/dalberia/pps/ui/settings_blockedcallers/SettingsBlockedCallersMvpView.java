/*
 * Operations the presenter calls on the blocked-callers screen: title and list, dialogs, menu
 * icons, edit mode, single deletion, navigation to add/edit, and the guide overlay.
 */
package com.dalberia.pps.ui.settings_blockedcallers;

import com.dalberia.pps.models.ui.BlockedModel;
import com.dalberia.pps.ui.base.MvpView;

import java.util.List;

public interface SettingsBlockedCallersMvpView extends MvpView {

    void setTitle(String title);
    void setBlockedList(List<BlockedModel> list);

    void showErrorDialog(String message);
    void showOkDialog(String message);

    void showDeleteIcon();
    void hideDeleteIcon();
    void showAddIcon();
    void hideAddIcon();

    void showConfirmDeleteDialog(String Id);
    void showConfirmDeleteMultipleDialog();
    /**
     * Toggles rather than setting a given mode, so two calls in a row return to the starting
     * state.
     */
    void flipEditMode();
    void deleteBlocked(String Id);
    boolean openedForResult();
    void navToEditAddBlockedCaller();

    //overlay
    void showGuideOverlay();
    void hideGuideOverlay();
    boolean isGuideOverlayVisible();
    void setGuideTitle(String title);
    void setGuideContent(String content);


    /**
     * In the activity, the end of the delay goes to the presenter's
     * onEndDelayStartShowingOfOverlay rather than showing the overlay directly.
     */
    void delayStartShowingOfOverlay(int timeMs);
}
