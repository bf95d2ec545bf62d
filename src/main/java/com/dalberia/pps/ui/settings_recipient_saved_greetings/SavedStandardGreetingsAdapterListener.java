package com.dalberia.pps.ui.settings_recipient_saved_greetings;

import com.dalberia.pps.models.ui.VoicemailGreetingModel;

/**
 * Same as SavedGreetingsAdapterListener but without a long-click callback.
 */
public interface SavedStandardGreetingsAdapterListener {

    /**
     * Fired when the row is clicked
     *
     * @param model the greeting of the row
     */
    void onItemClick(VoicemailGreetingModel model);

    /**
     * Fired when "Play" button is clicked.
     *
     * @param model the greeting of the row
     */
    void onItemPlayClick(VoicemailGreetingModel model);

}
