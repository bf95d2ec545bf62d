package com.dalberia.pps.ui.settings_recipient_saved_greetings;

import com.dalberia.pps.models.ui.VoicemailGreetingModel;
import com.dalberia.pps.ui.base.MvpView;

import java.util.List;

/**
 * Calls the presenter makes on the saved-greetings screen.
 */
public interface SettingsRecipientSavedGreetingsMvpView extends MvpView {

    /**
     * Shows confirm delete dialog
     */
    void showConfirmDeleteDialog(String id);

    /**
     * Show record header
     */
    void showRecordGreetingsHeader();

    /**
     * Sets the list of voice greetings
     *
     * @param list list
     */
    void setCustomerVoicemailList(List<VoicemailGreetingModel> list);

    /**
     * Sets the list of voice greetings
     *
     * @param list list
     */
    void setStandardVoicemailList(List<VoicemailGreetingModel> list);

    /**
     * Shows error dialog
     */
    void showErrorDialog(String message);

    /**
     * Shows ok dialog
     */
    void showOkDialog(String message);

    /**
     * hide record header
     */
    void hideRecordGreetingsHeader();

    /**
     * update customer player icon to stop
     */
    void updateCustomerPlayerIconToStop();

    /**
     * @param selectedId - the id of the selected greeting
     */
    void updateCustomerPlayerIconToPlay(String selectedId);

    /**
     * update business player icon to stop
     */
    void updateBusinessPlayerIconToStop();

    /**
     * @param selectedId - the id of the selected greeting
     */
    void updateBusinessPlayerIconToPlay(String selectedId);

    /**
     * player stream music
     */
    void setPlayerStreamMusic();

    /**
     * Shows the shared progress dialog. hideHideUploadingDialog hides it again.
     */
    void showUploadingDialog();

    void hideHideUploadingDialog();

    /**
     * Finishes the screen.
     */
    void closeScreen();

    /**
     * Sets the text of the custom title view, since the action bar's own title is hidden.
     */
    void setToolbarTitle(String title);

}
