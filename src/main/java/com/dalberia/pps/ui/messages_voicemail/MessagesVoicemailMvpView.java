/*
 * Declares the screen operations for a single voicemail message as an MvpView. They cover filling
 * in the contact, number, date, time and message text, and driving an audio player through its
 * play and pause controls, seek bar and time labels. Other operations switch between the ear
 * speaker and the loudspeaker, forward the message by email with a file attachment, offer call and
 * add-contact choices, and request phone or storage permission along with the reason for it.
 */
package com.dalberia.pps.ui.messages_voicemail;

import android.graphics.Bitmap;

import com.dalberia.pps.core.analytics.IAnalytics;
import com.dalberia.pps.ui.base.MvpView;

import java.io.File;

public interface MessagesVoicemailMvpView extends MvpView {

    void disableAddToButton();

    void enableAddToButton();

    void disableCallButton();

    void enableCallButton();

    /**
     * Takes a boxed Boolean, and the two matching query methods below also return a boxed Boolean.
     */
    void enableNextButton(Boolean bool);

    void enablePreviousButton(Boolean bool);

    Boolean isNextButtonEnabled();

    Boolean isPreviousButtonEnabled();

    void setNameOrNumber(String text);

    void setPlayerControlInEarSpeaker();

    void setPlayerControlLoudSpeaker();

    void setMessageIcon(Bitmap bitmap);

    void callFromMobile(String number, IAnalytics analytics);

    void setNumberType(String text);

    void setNumber1(String text);

    void setNumber2(String text);

    void setRecipient(String text);

    void setDate(String text);

    void setTime(String text);

    void setMessage(String text);

    void closeScreen();

    void updatePlayerEndTime(String text);

    void updatePlayerStartTime(String text);

    void updatePlayerSeekBarProgress(int progress);

    void setPlayerSeekBarMax(int max);

    /**
     * Reports which output stream the player is on, which the two setters below switch between.
     */
    boolean isSetToStreamMusic();

    void setPlayerStreamMusic();

    void setPlayerStreamSystem();

    /**
     * Two ways to start playback from the same recording string, one streaming and one from a
     * file.
     */
    void playAudioViaStream(String recordingUrl);

    void playAudioViaFile(String recordingUrl);

    String getPlayerState();

    void setPlayerControlPlay();

    void setPlayerControlPause();

    void showError(String error);

    void emailForward(String subject, String message, File attachment);

    void navToMessageDetail();

    void deleteAttachment();

    /**
     * Pairs with deleteAttachment to remove a file left over from an earlier email forward.
     */
    boolean hasOldAttachment();

    void showConfirmDeleteMessage();

    void showCallOptions(String[] options, String number);

    void requestAccessToPhone();

    void showReasonForPhoneAccess();

    void navToAddVIPCaller();

    void navToAddBlockedCaller();

    /**
     * The Integer positions refer to entries in the array shown for the given number.
     */
    void showAddContactOptions(String[] array, Integer[] disabledPositions, String number);

    void addPhoneNumberToContacts(String number);

    void requestStorageAccess();

    void showReasonForStorageAccess();

    void navToAppPermissionSettings();

    void openAppSettings();

    void showVoicemailControl();

    void showVoicemailControlLoading();

    void showVoicemailControlRetry();

    /**
     * The prefill argument gives the starting text, and number is the number the confirmed call
     * relates to.
     */
    void showConfirmNumberOnOutboundCall(String title,
                                         String content,
                                         String hint,
                                         String prefill,
                                         String positiveText,
                                         String number);
}
