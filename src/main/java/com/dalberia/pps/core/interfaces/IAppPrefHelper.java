/*
 * Declares get/set pairs for app-level UI flags: whether a success popup follows a saved greeting,
 * the home guide position, and whether each tooltip guide or the welcome screen has been seen.
 */
package com.dalberia.pps.core.interfaces;

@SuppressWarnings("unused")
public interface IAppPrefHelper {

    void setShowSuccessPopupAfterSavedGreeting(Boolean showSavedGreetingSuccessPopup);
    Boolean getShowSuccessPopupAfterSavedGreeting();
    /**
     * All values are boxed, so null can pass through; the interface states no default.
     */
    void setHomeGuidePosition(Integer position);
    Integer getHomeGuidePosition();

    /** Status of all Tooltip guides */
    void setSeenDiallerGuide(Boolean hasSeenDiallerGuide);
    Boolean hasSeenDiallerGuide();

    void setSeenContactsRequest(Boolean hasSeenContactRequest);
    Boolean hasSeenContactsRequest();

    void setSeenVIPCallersGuide(Boolean hasSeenVIPCallersGuide);
    Boolean hasSeenVIPCallersGuide();

    void setSeenBlockedCallersGuide(Boolean hasSeenBlockedCallersGuide);
    Boolean hasSeenBlockedCallersGuide();

    void setSeenWelcomeScreen(Boolean hasSeenWelcomeScreen);
    Boolean hasSeenWelcomeScreen();

    void setSeenRecipientConfigGuide(Boolean hasSeenRecipientConfigGuide);
    Boolean hasSeenRecipientConfigGuide();

    void setSeenNumberPathConfigGuide(Boolean hasSeenNumberPathConfigGuide);
    Boolean hasSeenNumberPathConfigGuide();

    void setSeenRecordBusinessGreetingGuide(Boolean hasSeenRecordBusinessGreetingGuide);
    Boolean hasSeenRecordBusinessGreetingGuide();

    /**
     * This flag stands apart from the per-guide seen flags above, and the interface does not tie
     * them together.
     */
    void setShowAnyHomeGuide(Boolean hasShowAnyHomeGuide);
    Boolean showAnyHomeGuide();
}
