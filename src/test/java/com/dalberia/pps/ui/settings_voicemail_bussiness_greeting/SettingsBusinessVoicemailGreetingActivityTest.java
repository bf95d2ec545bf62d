/*
 * Records, previews, names and uploads a business voicemail greeting. It reuses the fake speaker,
 * the fake microphone and the navigation helpers of the recipient greeting test. With the
 * microphone granted, the record greeting row on the dashboard opens the business greeting screen.
 * The main button starts and stops recording, the play button previews the written file, and
 * saving with a name uploads it. The upload is checked in the server's businessGreetings list, and
 * its file under business/ by id, including the WAV header and the amount of audio.
 */
package com.dalberia.pps.ui.settings_voicemail_bussiness_greeting;

import static com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingActivityTest.clickRipple;
import static com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingActivityTest.dashboard;
import static com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingActivityTest.dialog;
import static com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingActivityTest.players;
import static com.dalberia.pps.ui.settings_recipient_voicemail_greeting.SettingsRecipientVoicemailGreetingActivityTest.speakerAndMicrophone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SettingsBusinessVoicemailGreetingActivityTest extends AppTestBase {
    @Test
    public void recordsPreviewsNamesAndUploadsBusinessGreeting() throws Exception {
        // Called directly because this class does not run the other test's Before method. It also
        // clears the shared players list.
        speakerAndMicrophone();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The path where the recording is written. Deleting it first means the preview can only
        // play what this test records.
        String recording = "/data/data/" + app.getPackageName() + "/vm/recording.wav";
        new File(recording).delete();
        MainDashActivity dash = dashboard();
        // The test waits until the row is both present and shown before clicking it.
        waitFor("admin rows", () -> dash.findViewById(R.id.record_greeting_ripple) != null
                && dash.findViewById(R.id.record_greeting_ripple).isShown());
        clickRipple(dash.findViewById(R.id.record_greeting_ripple));
        SettingsBusinessVoicemailGreetingActivity business = next(dash, SettingsBusinessVoicemailGreetingActivity.class);

        click(business, R.id.voicemail_greeting_main_action_button);
        assertEquals("Press to stop recording", ((TextView) business.findViewById(R.id.voicemail_greeting_top_title)).getText().toString());
        // Saving mid-recording is refused with a toast.
        shadowOf(business).clickMenuItem(R.id.action_save_business_greeting);
        assertEquals("You are currently recording", ShadowToast.getTextOfLatestToast());
        // The main button takes one tap a second, so this wait lets the stop tap count.
        Thread.sleep(1100);
        click(business, R.id.voicemail_greeting_main_action_button);
        assertEquals(View.VISIBLE, business.findViewById(R.id.voicemail_greeting_play_button).getVisibility());

        click(business, R.id.voicemail_greeting_play_button);
        ShadowMediaPlayer preview = players.get(players.size() - 1);
        // The newest player must read the recording file and be started.
        assertEquals(DataSource.toDataSource(recording), preview.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, preview.getState());

        shadowOf(business).clickMenuItem(R.id.action_save_business_greeting);
        dialog().getInputEditText().setText("Main line");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // The wait covers both the server receiving the upload and the confirmation dialog.
        waitFor("upload", () -> !server.state.businessGreetings.isEmpty() && dialogText().startsWith("We have received your file."));

        JsonObject uploaded = server.state.businessGreetings.get(0);
        assertEquals("Main line", uploaded.get("Name").getAsString());
        byte[] wav = server.state.files.get("business/" + uploaded.get("Id").getAsString() + ".wav");
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertEquals("data", new String(wav, 36, 4, "US-ASCII"));
        // The data chunk size at offset 40 must equal the bytes after the 44-byte header, and
        // there must be at least 8000 of them for just over a second.
        assertEquals(wav.length - 44, ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN).getInt(40));
        assertTrue("about a second of audio", wav.length - 44 >= 8000);
    }
}
