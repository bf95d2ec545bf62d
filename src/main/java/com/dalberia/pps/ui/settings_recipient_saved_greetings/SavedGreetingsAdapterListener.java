package com.dalberia.pps.ui.settings_recipient_saved_greetings;

import com.dalberia.pps.models.ui.VoicemailGreetingModel;

/**
 * Row callbacks. Each receives the model captured when the row was bound, not one re-read at click
 * time.
 */
public interface SavedGreetingsAdapterListener {

    /**
     * Fired when the row is clicked
     *
     * @param model the greeting of the row
     */
    void onItemClick(VoicemailGreetingModel model);

    /**
     * Fired when the row is long-clicked
     *
     * @param model the greeting of the row
     */
    void onLongItemClick(VoicemailGreetingModel model);

    /**
     * Fired when "Play" button is clicked.
     *
     * @param model the greeting of the row
     */
    void onItemPlayClick(VoicemailGreetingModel model);

}
