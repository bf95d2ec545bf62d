/*
 * Declares the calls a presenter makes into the greeting screen, its only channel to the UI. Most
 * are one-way updates to icons, timings, dialogs, permission prompts and the guide overlay. The
 * presenter reads back what it last set through getCurrentRecordingState, getCurrentPlayerState,
 * isSetToStreamMusic and isGuideOverlayVisible.
 */
package com.dalberia.pps.ui.settings_voicemail_bussiness_greeting;

import com.dalberia.pps.models.ui.Enums.EnumAudioPlayerStates;
import com.dalberia.pps.models.ui.Enums.EnumRecordingStates;
import com.dalberia.pps.ui.base.MvpView;

public interface SettingsBusinessVoicemailGreetingMvpView extends MvpView {
    void closeScreen();

    void showError(String error);

    void showOkDialog(String string);

    void askForMicrophonePermisson();

    /**
     * The resource id passed here decides the state that getCurrentRecordingState later returns in
     * the activity implementation.
     */
    void changeRecordIcon(int resource);

    void setTitle(String text);

    void showPlayButton();

    void changePlayButtonIcon(final int resource);

    void showReRecordButton();

    void showSaveButton();

    void updatePlayerEndTime(String formatTimeFromMilis);

    void updatePlayerStartTime(String formatTimeFromMilis);

    void updatePlayerSeekBarProgress(int currentPosition);

    void setPlayerSeekBarMax(int total);

    void showToast(final String text);

    void showUploadingDialog();

    void hideHideUploadingDialog();

    void showReasonForMicrophoneAccess();

    void navToAppPermissionSettings();

    void setHelpCopy(final String helpCopy);

    EnumRecordingStates getCurrentRecordingState();

    EnumAudioPlayerStates getCurrentPlayerState();

    void setPlayerStreamMusic();

    void setPlayerStreamSystem();

    void setVoiceFeedbackProgress(int progressInt);

    void setPlayerControlLoudSpeaker();

    void setPlayerControlInEarSpeaker();

    boolean isSetToStreamMusic();

    void showGuideOverlay();

    void hideGuideOverlay();

    boolean isGuideOverlayVisible();

    /**
     * The activity implementation calls the presenter's onEndDelayStartShowingOfOverlay once the
     * delay has passed.
     */
    void delayStartShowingOfOverlay(int delayInMs);

    void setGuideTitle(String contentText);

    void setGuideContent(String contentText);

    void askForNameInput();
}
