/*
 * Screen operations the number call path presenter drives: loading and retry states, the list of
 * numbers to ring, validation and save errors, dialogs, ring-order controls, ring-time pickers and
 * a guide overlay. Only getUpdatedList and isGuideOverlayVisible hand data back to the presenter;
 * every other method returns nothing.
 */
package com.dalberia.pps.ui.number_call_path;

import com.dalberia.pps.models.ui.NumberCallPathListModel;
import com.dalberia.pps.models.ui.NumberListModel;
import com.dalberia.pps.ui.base.MvpView;

import java.util.List;

public interface NumberCallPathMvpView extends MvpView {
    void closeScreen();
    void setExtensionName(String extensionName);

    void initialize(boolean hasDalberia);

    void setNumberCallPathList(NumberListModel numberList);

    void updateNumberCallPathList(NumberListModel numberList);

    void addFooter();

    void showErrorOnSaveBlankNumber();
    void showErrorOnInValidNumber();
    void showErrorCantHaveTheSameNumberTwice();

    void showErrorOnSaveAttempt();
    void showAnErrorAlertOnDeleteAttempt(String id);
    void scrollSmoothToPosition(int pos);
    /**
     * Returns the rows as the view currently holds them. The presenter replaces its working list
     * with this before validating a save or a delete.
     */
    List<NumberCallPathListModel> getUpdatedList();

    void showUpdatingDialog();
    void hideUpdatingDialog();

    void showChangeRingOrder();
    void hideChangeRingOrder();

    void tickInOrderListed();
    void tickInRandomOrder();

    void showSaveButton();
    void hideSaveButton();

    void showDeleteDialogConfirmation(String id);
    /**
     * The presenter always passes a non-negative defaultItemIndex into items.
     */
    void showTimeInSecondsSelectionList(String[] items, int defaultItemIndex);
    void showTimeInSecondsSelectionListForNewNumber(String[] items, int defaultItemIndex);

    /**
     * The presenter passes 0 for ringing in the listed order and 1 for random order.
     */
    void updateOrderType(int orderType);
    void delayStartShowingOfOverlay(int delayMs);
    void setGuideTitleFromHtml(String html);
    void setGuideContent(String content);
    void showGuideOverlay();
    void hideGuideOverlay();
    boolean isGuideOverlayVisible();
}
