/*
 * Tests the saved greetings screen, reached from the voicemail greeting screen through helpers and
 * constants imported from that screen's test. Before each test the screen is opened and the setup
 * waits until each list shows its single row: one recorded greeting and one standard greeting. The
 * tests play a preview, switch the active greeting between the two lists and delete the recorded
 * one. They also check that a failed activation changes nothing, reading the active greeting back
 * from the SARAH profile on the fake server.
 */
package com.dalberia.pps.ui.settings_recipient_saved_greetings;

import static com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingActivityTest.OFFICE_HOURS;
import static com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingActivityTest.SARAH;
import static com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingActivityTest.dialog;
import static com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingActivityTest.openGreeting;
import static com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingActivityTest.players;
import static com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingActivityTest.speakerAndMicrophone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingActivity;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class SettingsRecipientSavedGreetingsActivityTest extends AppTestBase {
    /**
     * Id of the standard greeting, which appears in the file path its preview plays from.
     */
    private static final String STANDARD = "9623d7cf-a9ae-4a34-a544-99c7001d9a88";

    private SettingsRecipientSavedGreetingsActivity saved;
    private RecyclerView customer;
    private RecyclerView standard;

    @Before
    public void openSavedGreetings() {
        speakerAndMicrophone();
        SettingsRecipientVoicemailGreetingActivity greeting = openGreeting();
        click(greeting, R.id.saved_greetings);
        saved = next(greeting, SettingsRecipientSavedGreetingsActivity.class);
        customer = saved.findViewById(R.id.customer_greetings_list);
        standard = saved.findViewById(R.id.standard_greetings_list);
        waitFor("greetings", () -> customer.getChildCount() == 1 && standard.getChildCount() == 1);
    }

    /**
     * Reads the name from the first child row, since each list holds one row in these tests.
     */
    private static String name(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.voicemail_name)).getText().toString();
    }

    /**
     * A row counts as active when its tick image is visible.
     */
    private static boolean ticked(RecyclerView list) {
        return list.getChildAt(0).findViewById(R.id.image_tick).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns null when the profile has no GreetingId or holds JSON null, which is how the server
     * reflects choosing the standard greeting.
     */
    private String activeOnServer() {
        JsonElement id = server.state.profiles.get(SARAH).get("GreetingId");
        return id == null || id.isJsonNull() ? null : id.getAsString();
    }

    @Test
    public void listsPreviewsSetsActiveAndDeletesRecorded() {
        assertEquals("Office hours", name(customer));
        assertEquals("Standard greeting", name(standard));
        assertTrue(ticked(customer));
        assertFalse(ticked(standard));

        standard.getChildAt(0).findViewById(R.id.voicemail_play_button).performClick();
        // The last player created is the one the preview started.
        ShadowMediaPlayer preview = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource("http://localhost:8089/files/greetings/" + STANDARD + ".wav"), preview.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, preview.getState());

        standard.getChildAt(0).findViewById(R.id.list_row).performClick();
        // The child count is checked as well, so the tick is read only once the list has its row
        // again.
        waitFor("standard ticked", () -> standard.getChildCount() == 1 && ticked(standard) && !ticked(customer));
        // Choosing the standard greeting clears the profile's GreetingId.
        assertNull(activeOnServer());

        customer.getChildAt(0).findViewById(R.id.list_row).performClick();
        waitFor("recorded ticked", () -> customer.getChildCount() == 1 && ticked(customer) && !ticked(standard));
        assertEquals(OFFICE_HOURS, activeOnServer());

        // A long press on a recorded greeting asks to delete it.
        customer.getChildAt(0).findViewById(R.id.list_row).performLongClick();
        assertEquals("Are you sure you want to delete this voicemail greeting?", dialogText());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("deleted", () -> customer.getChildCount() == 0);
        assertEquals("Voicemail greeting deleted.", dialogText());
        // With no recorded greetings left, their section header is hidden.
        assertEquals(View.GONE, saved.findViewById(R.id.record_greetings_header).getVisibility());
        // The greeting is gone from the server's list, not just from the screen.
        assertTrue(server.state.greetings.stream().noneMatch(g -> g.get("Id").getAsString().equals(OFFICE_HOURS)));
    }

    @Test
    public void failedActivationKeepsTheActiveGreeting() {
        // Activation requests now answer 500, so the tap below shows an error dialog.
        server.failPath("/mobile/v1/VoicemailGreeting/SetActive", 500);
        standard.getChildAt(0).findViewById(R.id.list_row).performClick();
        waitFor("error", () -> dialog() != null && dialog().getContentView() != null
                && "Error activating voicemail.".equals(dialog().getContentView().getText().toString()));
        // Both the server and the ticks still point at the recorded greeting.
        assertEquals(OFFICE_HOURS, activeOnServer());
        assertTrue(ticked(customer));
    }
}
