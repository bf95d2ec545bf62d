/*
 * Declares the screen-side contract for showing one message. The presenter pushes the caller,
 * recipient, date, text and sticky-note fields into it and toggles the call, add-to and
 * next/previous controls. It also asks the screen to open dialogs, start calls, forward by email
 * and navigate away, and it reads back the arrow states before acting.
 */
package com.dalberia.pps.ui.messages_message;

import android.graphics.Bitmap;

import com.dalberia.pps.core.analytics.IAnalytics;
import com.dalberia.pps.ui.base.MvpView;

public interface MessagesMessageMvpView extends MvpView {
    void setNameOrNumber(String txt);

    void setCompany(String txt);

    void setNumber1(String txt);

    void setNumber2(String txt);

    void setRecipient(String txt);

    void setDate(String txt);

    void setTime(String txt);

    void setMessage(String txt);

    void showStickyNoteArea(boolean show);

    void setActiveStickyNote(String txt);

    void showStickyNote(boolean show);

    void disableCallButton();

    void enableCallButton();

    void disableAddToButton();

    void enableAddToButton();

    void setMessageIcon(Bitmap bitmap);

    /**
     * Receives the callItems array; the presenter's onConfirmCallOption treats a choice equal to
     * its first entry as a direct mobile call.
     */
    void showCallOptions(String[] txt, String callerNumber);

    /**
     * disabledAddTooIndexes holds positions into addTooItems to grey out; the presenter passes an
     * empty array for package types of 2 and above.
     */
    void showAddContactOptions(String[] addTooItems, Integer[] disabledAddTooIndexes, String callerNumber);

    void closeScreen();

    void emailForward(String messageText, String subject);

    void showConfirmDeleteMessage();

    void showError(String message);

    void navToVoicemailDetail();

    void showDialogMessage(String msg);

    void navToAddVIPCaller();

    void navToAddBlockedCaller();

    void addPhoneNumberToContacts(String callerNumber);

    void enableNextButton(Boolean isEnabled);

    void enablePreviousButton(Boolean isEnabled);

    Boolean isNextButtonEnabled();

    Boolean isPreviousButtonEnabled();

    void callFromMobile(String deviceNumber, IAnalytics analytics);

    void requestAccessToPhone();

    void showConfirmNumberOnOutboundCall(String title, String message, String hint, String deviceNumber, String okButton, String callerNumber);

    void showReasonForPhoneAccess();

    void navToAppPermissionSettings();
}
