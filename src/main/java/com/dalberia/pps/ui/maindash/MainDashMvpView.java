/*
 * Declares everything the main dashboard screen must offer to whatever drives it. It extends
 * MvpView and five per-tab action interfaces, so an implementer must also supply all of their
 * methods. Almost every method takes or returns plain strings, numbers, booleans or models, so a
 * caller can steer tabs, dialler, guide overlays, extensions and navigation without touching
 * Android views. The exceptions are TabLayout.Tab in the tab updates and Context in the badge
 * methods. Many features come as matched groups: show/hide, is-visible queries, enable/disable and
 * register/unregister, and each member of a group must be implemented.
 */
package com.dalberia.pps.ui.maindash;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;
import com.dalberia.pps.core.analytics.IAnalytics;
import com.dalberia.pps.models.ui.RecipientListModel;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.ui.base.MvpView;
import com.dalberia.pps.ui.maindash.actions.MainDashCallsActions;
import com.dalberia.pps.ui.maindash.actions.MainDashDialerActions;
import com.dalberia.pps.ui.maindash.actions.MainDashHomeActions;
import com.dalberia.pps.ui.maindash.actions.MainDashMessagesActions;
import com.dalberia.pps.ui.maindash.actions.MainDashSettingsActions;

import java.util.List;

public interface MainDashMvpView extends MvpView, MainDashHomeActions, MainDashDialerActions, MainDashSettingsActions, MainDashCallsActions, MainDashMessagesActions {

    /**
     * The two arrays are independent: disabledPositions holds indexes into nameOfItems, boxed as
     * Integer, and keypadNumber travels alongside so the chosen option can act on it.
     */
    void showCallOptions(String[] nameOfItems, Integer[] disabledPositions, String keypadNumber);

    void adjustDiallerButtons(int buttonSize);

    /**
     * Both call paths take the analytics sink as an argument, so the implementer records the event
     * without holding its own IAnalytics reference.
     */
    void callNumber(String calleeNumber, IAnalytics analytics);

    void callFromMobile(String number, IAnalytics analytics);

    void updateNumberDisplay(String number);

    void setEmptyLatestMessage();

    void setEmptyLatestMessageGuide();

    void close();

    void navToWelcomeScreen();

    void navToAddBlockedCaller();

    void navToAddVIPCaller();

    void navToBlockedCallersScreen();

    void navToCallDetail();

    void navToMessage();

    void navToRecipientSettings();

    void navToVIPs();

    void navToMyDetailsScreen();

    void navToContactUsScreen();

    void navToMyMobileNumberScreen();

    void navToVoicemail();

    void navToBusinessVoicemailScreen();

    void navToAppSettings();

    void navToAppPermissionSettings();

    void navToWebsite(String websiteURL);

    void pickContact();

    void pickVIPContact();

    void requestAccessToPhone();

    void requestAccessToContacts();

    void openRequestAccessToContacts();

    void checkRequestAccessToContacts();

    void emailForward(String messageBody, String subject);

    void navExtensionsLeft();

    void navExtensionsRight();

    void showSplashScreen();

    void showLoginScreen();

    void hideBackDeleteButton();

    void showBackDeleteButton();

    void showNoRecipientsMsg();

    void showOnHoldMsg();

    void showSuspendedMsg();

    void showReasonForPhoneAccess();

    void showError(String message);

    void showToast(String message);

    /**
     * One query per numbered home guide, matching showHomeGuideN and hideHomeGuideN below; guide 3
     * pairs with showHomeGuide3, and so on.
     */
    boolean isHomeGuide1Visible();

    boolean isHomeGuide2Visible();

    boolean isHomeGuide3Visible();

    boolean isHomeGuide4Visible();

    boolean isHomeGuide5Visible();

    String getCurrentNumberDisplay();

    void showDiallerGuideOverlay();

    void hideDiallerGuideOverlay();

    boolean isDiallerGuideOverlayVisible();

    /**
     * Dialler and home overlays each have their own delayed start; the unit of delay is fixed by
     * the implementer.
     */
    void delayDiallerStartShowingOfOverlay(int delay);

    void delayHomeStartShowingOfOverlay(int delay);

    void showHomeGuide1();

    void hideHomeGuide1();

    void showHomeGuide2();

    void hideHomeGuide2();

    void showHomeGuide3();

    void hideHomeGuide3();

    void showHomeGuide4();

    void hideHomeGuide4();

    void showHomeGuide5();

    void hideHomeGuide5();

    void setHomePhoneGuideContentFromHtml(String html);

    void setHomeNumbersGuideContentFromHtml(String html);

    void setHomeRecipientGuideContentFromHtml(String html);

    void setHomeTilesGuideContentFromHtml(String html);

    void setHomeTitleGuide1(RecipientModel selected);

    void setHomeLatestMessageGuideContentFromHtml(String text);

    void openNumberCallPath();

    void updateHomeLatestMessage(String date, String name, String company, Boolean isMessage);

    void setDefaultTabBarStyle();

    void setHomeTabBarStyle();

    /**
     * The two tab layouts in this package produce tabs of five pages and four pages (no Phone
     * page), so the position passed to the icon updaters must fall within the layout in use.
     */
    void updateTab(TabLayout.Tab newTab, boolean setHighLight);

    void updateTabHome(TabLayout.Tab tab, boolean setHighLight);

    void updateTabIcons(int position);

    void updateTabIconsNonOutbound(int position);

    /**
     * Two tab-building variants exist side by side; only one set of tabs should be created for a
     * given pager.
     */
    void createAllTabs();

    void createNonOutboundTabs();

    void showDialogMessage(String s);

    void addPhoneNumberToContacts(String phoneNumber);

    /**
     * The adapters in this package return 5 and 4 from getCount.
     */
    int getPagerAdapterCount();

    void setGuideTitle(String titleText);

    void setGuideContent(String titleContent);

    /**
     * Badge methods take a Context explicitly rather than using one held by the view.
     */
    void updateIconBadgeCount(Context context, int count);

    void removeIconBadgeCount(Context context);

    /**
     * Declared as a pair; whatever registerBR sets up must be undone by unregisterBR.
     */
    void registerBR();

    void unregisterBR();

    /**
     * Takes text, not a count, matching the String parameters of the adapters' notification
     * setters; one adapter parses it as a number, the other shows it as given.
     */
    void setCallsNotification(String text);

    void setMessagesNotification(String text);

    void enableNavigation();

    void disableNavigation();

    void showConfirmNumberOnOutboundCall(String title, String content, String hint,
                                         String prefill, String positiveText, String number);
    /**
     * Interface methods are implicitly public, so this one has the same access as the rest.
     */
    public void showAskSignOutConfirmation();

    void openExtensionRouteConfig();

    void showOutboundNumberOptions(String[] nameOfItems);

    void updateAllExtensions(RecipientListModel allExtensions);

    void updateCurrentExtensionModel(RecipientModel currentExtensionModel);

    /**
     * Three update forms: model only, view only, or both in one call.
     */
    void updateCurrentExtensionModelAndView(RecipientModel currentExtensionModel);

    void updateCurrentExtensionView();

    RecipientModel getCurrentExtensionModel();

    void setHomeFragmentExtension(List<RecipientModel> recipients);

    void hideHomeFragmentArrows();

    void showHomeFragmentArrows();

    void showHomeFragmentCircleIndicator();

    void hideHomeFragmentCircleIndicator();

    void showHomeRetryView();

    void showHomeLoadingView();

    void showHomeView();

    /**
     * Each arrow can be disabled alone, but the only way to re-enable one is enableHomeBothArrows,
     * which enables both.
     */
    void disableHomeLeftArrow();

    void disableHomeRightArrow();

    void enableHomeBothArrows();

    /**
     * Same parameters as updateHomeLatestMessage; the Boolean is boxed, so a caller can pass null.
     */
    void setLatestMessageContentGuide(String date, String name, String company, Boolean isMessage);
}
