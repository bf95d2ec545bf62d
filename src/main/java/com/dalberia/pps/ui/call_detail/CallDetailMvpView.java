/*
 * Declares every operation a call-detail screen offers its presenter. These include setters for
 * the displayed contact, date, time, duration, numbers and state; enable and disable toggles for
 * the call, add, next and previous buttons; option and confirmation dialogs; and hand-offs to
 * calling, contacts, permissions and email. It extends MvpView, so any implementation also meets
 * that base contract.
 */
package com.dalberia.pps.ui.call_detail;

import android.graphics.Bitmap;

import com.dalberia.pps.core.analytics.IAnalytics;
import com.dalberia.pps.ui.base.MvpView;

public interface CallDetailMvpView extends MvpView {

    void setContactImage(Bitmap image);
    void setContactNameOrNumber(String contactNameOrNumber);
    void setContactType(String contactType);
    void setFinalDestination(String finalDestination);
    void setDate(String date);
    void setTime(String time);
    void setDuration(String duration);
    void setNumber1(String number);
    void setNumber2(String number);
    void setNumber3(String number);
    void setState(String state);
    void closeScreen();
    void enableCallButton();
    void disableCallButton();
    void enableAddToButton();
    void disableAddToButton();
    void enableNextButton(Boolean enable);
    void enablePreviousButton(Boolean enable);
    /**
     * Returns a boxed Boolean rather than a primitive, as does isPreviousButtonEnabled below.
     */
    Boolean isNextButtonEnabled();
    Boolean isPreviousButtonEnabled();
    /**
     * The option labels come with an Integer array of positions and a sub-message; the add-contact
     * variant below has the same shape.
     */
    void showCallOptions(String[] callOptions, Integer[] disabledPositions, String callSubMessage);
    void showAddContactOptions(String[] addOptions, Integer[] disabledPositions, String callSubMessage);
    /**
     * The mobile call path receives an IAnalytics instance, but the call-from-PPS path below takes
     * only the number.
     */
    void callFromMobile(String number, IAnalytics analytics);
    void callFromPPS(String number);
    void navToAddBlockedCaller();
    void navToAddVIPCaller();
    void hideRightMiddleArrow();
    void showRightMiddleArrow();
    void requestAccessToPhone();
    void addPhoneNumberToContacts(String number);
    void navToAppPermissionSettings();
    void showReasonForPhoneAccess();
    void showDialogMessage(String message);
    void emailForward(String message, String subject);
    void showError(String error);
    void showOkDialog(String error);
    void showConfirmDeleteCall();
    /**
     * Takes six strings: dialog title, content, input hint, prefilled text, positive-button label
     * and the number the call concerns.
     */
    void showConfirmNumberOnOutboundCall(String title, String content, String hint, String prefill, String positiveText, String number);
}
