/*
 * Defines what the presenter may ask of the greeting screen: switching panels, showing dialogs and
 * toasts, navigating, updating player and recorder display, and choosing the audio stream and
 * speaker. Only getCurrentPlayerRecordingState and isSetToStreamMusic return anything; all other
 * methods are one-way commands to the view.
 */
package com.dalberia.pps.ui.settings_recipient_voicemail_greeting;

import com.dalberia.pps.models.ui.Enums.EnumPlayerAndRecordingStates;
import com.dalberia.pps.ui.base.MvpView;

public interface SettingsRecipientVoicemailGreetingMvpView extends MvpView {
    void setTitle(String name);

    void showErrorDialog(String message);

    void closeScreen();

    void navToSavedGreetings();

    void showOkDialog(String message);

    void askForMicrophonePermisson();

    void changeMainActionButtonIcon(int resourceID);

    void showSaveButton();

    void hideSaveButton();

    void showReasonForMicrophoneAccess();

    void navToAppSettings();

    /**
     * Returns the state implied by the icon last passed to changeMainActionButtonIcon, not by any
     * player object.
     */
    EnumPlayerAndRecordingStates getCurrentPlayerRecordingState();

    void updatePlayerEndTime(String text);

    void updatePlayerStartTime(String text);

    void updatePlayerSeekBarProgress(int progress);

    void setPlayerSeekBarMax(int max);

    void showToast(String message);

    void showUploadingDialog();

    void hideHideUploadingDialog();

    void setPlayerStreamMusic();

    void setPlayerStreamSystem();

    void setVoiceFeedbackProgress(int value);

    void askForNameInput();

    void updateTopHelpText(String string);

    void showRecordNewGreeting();

    void hideRecordNewGreeting();

    /**
     * The two speaker setters record the choice that isSetToStreamMusic reports, so one of them
     * must be called before that method.
     */
    void setPlayerControlLoudSpeaker();
    void setPlayerControlInEarSpeaker();
    boolean isSetToStreamMusic();

}
