/*
 * Declares home-screen operations for arrow and circle-indicator navigation, the extension list
 * and current extension, the latest-message panel, the loading, retry and home views, and the top
 * logo. The two query methods, isHomeViewVisible and getCurrentExtensionListModel, are the only
 * ones returning values. The interface holds no state and fixes no order.
 */
package com.dalberia.pps.ui.maindash.actions;

import com.dalberia.pps.models.ui.MessageModel;
import com.dalberia.pps.models.ui.RecipientListModel;
import com.dalberia.pps.models.ui.RecipientModel;

import java.util.List;

public interface MainDashHomeActions {

    void showArrows();
    void hideArrows();
    void showCircleIndicators();
    void hideCircleIndicators();
    void enableHomeBothArrows();
    void disableHomeLeftArrow();
    void disableHomeRightArrow();
    void setHomeFragmentExtensions(List<RecipientModel> extensions);
    void setHomeLatestMessage(MessageModel message);
    void showHomeLoadingView();
    void showHomeRetryView();
    void updateAllExtensions(RecipientListModel extensions);
    void updateCurrentExtensionModel(RecipientModel extension);
    void updateCurrentExtensionModelAndView(RecipientModel extension);
    void updateCurrentExtensionView();
    void setLatestMessageContent(String date, String name, String company, Boolean isMessage);
    void setEmptyLatestMessage();
    void moveExtensionLeft();
    void moveExtensionRight();
    void showHomeTopLogo();
    void hideHomeTopLogo();
    void showHomeView();
    boolean isHomeViewVisible();
    RecipientModel getCurrentExtensionListModel();

}
