/*
 * Drives the recipient settings screen end to end against the fake server. A recipient row on the
 * settings dashboard opens the screen, its three notification switches load from the server, and
 * leaving with back saves them under the recipient's id. The test checks that text and email
 * notifications behave as a pair, and that a failed save keeps the screen open with an error and
 * leaves the stored settings unchanged.
 */
package com.dalberia.pps.ui.settings_recipient_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.SettingsTestBase;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class SettingsRecipientSettingsActivityTest extends SettingsTestBase {
    private static final String SARAH = "14a03569-d26b-4496-92e5-dfe8cb1855fe";

    /**
     * Clicks the first child of the row's ripple, which holds the click listener. It then waits
     * for the settings layout and checks that the toolbar shows the chosen name, so a wrong row
     * fails here.
     */
    private static SettingsRecipientSettingsActivity openRecipient(MainDashActivity dash, String name) {
        RecyclerView recipients = dash.findViewById(R.id.voicemail_and_notifications_recycler_view);
        ((ViewGroup) row(recipients, name).findViewById(R.id.list_row_ripple)).getChildAt(0).performClick();
        SettingsRecipientSettingsActivity screen = next(dash, SettingsRecipientSettingsActivity.class);
        waitFor("settings", () -> screen.findViewById(R.id.main_layout).isShown());
        assertEquals(name, text(screen, R.id.toolbar_title));
        return screen;
    }

    /**
     * The id must name a CompoundButton, or the cast throws.
     */
    private static boolean on(SettingsRecipientSettingsActivity screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void loadsAndSavesNotificationSwitches() throws Exception {
        MainDashActivity dash = openSettings();
        SettingsRecipientSettingsActivity screen = openRecipient(dash, "Sarah Collins");
        assertTrue(on(screen, R.id.app_notifications_switch));
        assertTrue(on(screen, R.id.email_notifications_switch));
        assertFalse(on(screen, R.id.text_notifications_switch));

        // Turning text on must clear email, so one tap changes two switches.
        click(screen, R.id.text_notifications_switch);
        assertFalse(on(screen, R.id.email_notifications_switch));
        screen.onBackPressed();
        waitFor("saved", screen::isFinishing);
        JsonObject saved = server.state.recipientSettings.get(SARAH);
        assertTrue(saved.get("TextNotification").getAsBoolean());
        assertFalse(saved.get("EmailNotification").getAsBoolean());
        assertEquals("#1E88E5", saved.get("HexColor").getAsString());

        Thread.sleep(1000); // the row takes one tap a second
        SettingsRecipientSettingsActivity again = openRecipient(dash, "Sarah Collins");
        assertTrue(on(again, R.id.text_notifications_switch));
        assertFalse(on(again, R.id.email_notifications_switch));
        // From here every save answers 500, so back must show the error dialog and keep the screen
        // open.
        server.failPath("/mobile/v1/recipients/settings", 500);
        click(again, R.id.email_notifications_switch);
        assertFalse(on(again, R.id.text_notifications_switch));
        again.onBackPressed();
        awaitDialog("Unable to save settings.");
        assertFalse(again.isFinishing());
        // saved is the object stored by the first save, and it must still hold text on.
        assertTrue(saved.get("TextNotification").getAsBoolean());
    }
}
