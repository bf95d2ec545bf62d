/*
 * Calls the extension routing presenter makes on its screen: filling the recipient list and
 * labels, marking the chosen recipient, showing toasts, closing, and driving the guide overlay.
 */
package com.dalberia.pps.ui.extension_route_config;

import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.ui.base.MvpView;

import java.util.List;

public interface ExtensionRouteConfigMvpView extends MvpView {

    void closeScreen();

    void setExtensionList(List<RecipientModel> recipients);

    void setExtensionName(String extensionName);

    void showToast(String message);

    void setBottomHelperText(String text);

    void setSelectedRecipient(String recipientName);

    void showGuideOverlay();

    void hideGuideOverlay();

    boolean isGuideOverlayVisible();

    /**
     * The activity's implementation calls the presenter's onEndDelayStartShowingOfOverlay once the
     * delay has passed.
     */
    void delayStartShowingOfOverlay(int milliseconds);

    void setGuideTitle(String text);

    void setGuideContent(String text);
}
