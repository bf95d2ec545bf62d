/*
 * Tests the per-recipient voicemail greeting screen under Robolectric with a fake speaker and
 * microphone. It also offers static helpers that the business greeting test reuses.
 * speakerAndMicrophone resets the shared players list and installs shadows, so every media source
 * lasts 3 s and the microphone returns a constant sample. greetingScreen walks from a logged-in
 * dashboard through the first recipient to the greeting screen, then waits until the active
 * greeting's length shows. The tests play the downloaded active greeting, record, name and upload
 * a new one, follow the microphone permission prompt, and follow a refused permission to the app's
 * system settings page.
 */
package com.dalberia.pps.ui.settings_recipient_voicemail_greeting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.SettingsTestBase;
import com.dalberia.pps.data.local.AppPrefHelper;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.ui.settings_recipient_saved_greetings.SettingsRecipientSavedGreetingsActivity;
import com.dalberia.pps.ui.settings_recipient_settings.SettingsRecipientSettingsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsRecipientVoicemailGreetingActivityTest extends AppTestBase {
    public static final String SARAH = "14a03569-d26b-4496-92e5-dfe8cb1855fe";
    public static final String OFFICE_HOURS = "bc1e3ac1-c27d-44ec-b72c-2c2678629522";
    /** Every player the app creates, in order. */
    public static final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** The speaker knows every source as 3 s long; the microphone hears a steady sample 0x0400. */
    @Before
    public void standIns() {
        // Runs before each test here, so players holds only this test's players.
        speakerAndMicrophone();
    }

    public static void speakerAndMicrophone() {
        players.clear();
        // MediaInfo gives a duration of 3000 ms and no preparation delay. This is why
        // greetingScreen waits for -0:03.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Each new MediaPlayer's shadow is appended, so the last entry is the most recently
        // created player. The tests read it to check what is playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Fills each byte pair with 0x00 then 0x04. For offset 0 and size 4 the buffer
                // becomes 00 04 00 04, which are the bytes the upload test expects right after the
                // 44-byte header. With an odd size the last byte is left as it was, yet the full
                // size is still reported as read.
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    data[i] = 0x00;
                    data[i + 1] = 0x04;
                }
                return size;
            }
        });
    }

    /** A ripple passes its click listener to its single child. */
    public static void clickRipple(View ripple) {
        ((ViewGroup) ripple).getChildAt(0).performClick();
    }

    /**
     * Casts the latest shown dialog to MaterialDialog, so any other dialog type makes the cast
     * throw.
     */
    public static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Logs in with the welcome screen and the contacts request already seen, as after a first visit. */
    public static MainDashActivity dashboard() {
        // Marks the first-visit screens as seen before logging in, so the dashboard opens without
        // the welcome guide or contacts request in front of it.
        AppPrefHelper prefs = ((PPSApplication) RuntimeEnvironment.getApplication()).getComponent().appPrefHelper();
        prefs.setSeenWelcomeScreen(true);
        prefs.setSeenContactsRequest(true);
        return logIn();
    }

    /** Dashboard -> Settings -> Sarah Collins -> Voicemail greeting, with her active greeting loaded. */
    public static SettingsRecipientVoicemailGreetingActivity openGreeting() {
        // The controller is dropped here. Tests that must pause or resume the screen use
        // greetingScreen instead.
        return greetingScreen().get();
    }

    /** As openGreeting, with the screen's lifecycle at hand. */
    public static ActivityController<SettingsRecipientVoicemailGreetingActivity> greetingScreen() {
        MainDashActivity dash = dashboard();
        // The recycler may be missing or empty until the dashboard has loaded its recipients, so
        // both cases are checked before a row is clicked.
        waitFor("recipients", () -> dash.findViewById(R.id.voicemail_and_notifications_recycler_view) != null
                && ((RecyclerView) dash.findViewById(R.id.voicemail_and_notifications_recycler_view)).getChildCount() > 0);
        RecyclerView recipients = dash.findViewById(R.id.voicemail_and_notifications_recycler_view);
        // Always opens the first listed recipient, whose id is SARAH in the upload checks.
        clickRipple(recipients.getChildAt(0).findViewById(R.id.list_row_ripple));
        SettingsRecipientSettingsActivity settings = next(dash, SettingsRecipientSettingsActivity.class);
        clickRipple(settings.findViewById(R.id.settings_recipient_voicemail_greeting_ripple));
        // SettingsTestBase.open is used rather than next, so the started screen's lifecycle
        // controller is returned.
        ActivityController<SettingsRecipientVoicemailGreetingActivity> greeting = SettingsTestBase.open(settings, SettingsRecipientVoicemailGreetingActivity.class);
        TextView end = greeting.get().findViewById(R.id.voicemail_greeting_total_duration_text);
        // "-0:03" is the 3 s source length shown as time remaining. Seeing it means the active
        // greeting has been loaded into a player.
        waitFor("active greeting", () -> end.getText().toString().equals("-0:03"));
        return greeting;
    }

    @Test
    public void playsActiveGreetingThenRecordsNamesAndUploadsOne() throws Exception {
        // Granted up front, so the main button starts recording without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SettingsRecipientVoicemailGreetingActivity greeting = openGreeting();

        File active = new File(app.getFilesDir(), OFFICE_HOURS + ".wav");
        // The active greeting is stored in the files directory under its id. It must match, byte
        // for byte, the file the fake server holds.
        assertArrayEquals(server.state.files.get("greetings/" + OFFICE_HOURS + ".wav"), Files.readAllBytes(active.toPath()));
        click(greeting, R.id.voicemail_greeting_main_action_button);
        ShadowMediaPlayer playing = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(active.getPath()), playing.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, playing.getState());

        // The main button accepts one tap a second, so each pause of just over a second lets the
        // next tap count.
        Thread.sleep(1100);
        click(greeting, R.id.voicemail_greeting_record_new_greeting);
        click(greeting, R.id.voicemail_greeting_main_action_button);
        assertEquals("Recording", greeting.getCurrentPlayerRecordingState().getStrValue());
        // Saving while recording only shows a toast. Once the recording is stopped, the save item
        // must be visible.
        shadowOf(greeting).clickMenuItem(R.id.action_save_voicemail_greeting);
        assertEquals("You are currently recording", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100);
        click(greeting, R.id.voicemail_greeting_main_action_button);
        assertTrue(shadowOf(greeting).getOptionsMenu().findItem(R.id.action_save_voicemail_greeting).isVisible());

        shadowOf(greeting).clickMenuItem(R.id.action_save_voicemail_greeting);
        // Confirming with an empty name shows a dialog asking for one instead of uploading.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Please enter a name for the voicemail greeting.", dialogText());

        shadowOf(greeting).clickMenuItem(R.id.action_save_voicemail_greeting);
        dialog().getInputEditText().setText("Summer hours");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // A successful upload moves on to the saved greetings screen and shows the confirmation
        // dialog there.
        SettingsRecipientSavedGreetingsActivity saved = next(greeting, SettingsRecipientSavedGreetingsActivity.class);
        assertTrue(dialogText().startsWith("We have received your file."));

        // The newest greeting the fake server received; its Id keys the uploaded file under
        // greetings/.
        JsonObject uploaded = server.state.greetings.get(server.state.greetings.size() - 1);
        assertEquals("Summer hours", uploaded.get("Name").getAsString());
        assertEquals(SARAH, uploaded.get("Recipient").getAsString());
        byte[] wav = server.state.files.get("greetings/" + uploaded.get("Id").getAsString() + ".wav");
        // Checks a 44-byte WAV header. The RIFF size at offset 4 is the file length minus 8,
        // "WAVEfmt " starts at 8, the data chunk id sits at 36, and its size at 40 is the length
        // minus 44. For an 8044-byte file, these sizes read 8036 and 8000.
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertEquals(wav.length - 8, header.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8, "US-ASCII"));
        assertEquals("data", new String(wav, 36, 4, "US-ASCII"));
        assertEquals(wav.length - 44, header.getInt(40));
        // Just over a second of recording must give at least 8000 bytes of samples. The first two
        // samples must be the microphone's 0x0400.
        assertTrue("about a second of audio", wav.length - 44 >= 8000);
        assertArrayEquals(new byte[]{0x00, 0x04, 0x00, 0x04}, Arrays.copyOfRange(wav, 44, 48));
    }

    @Test
    public void firstRecordingAfterAllowingTheMicrophoneIsTheOneUploaded() throws Exception {
        // The microphone is not granted here, so the first record tap asks for it.
        ActivityController<SettingsRecipientVoicemailGreetingActivity> screen = greetingScreen();
        SettingsRecipientVoicemailGreetingActivity greeting = screen.get();
        click(greeting, R.id.voicemail_greeting_record_new_greeting);
        click(greeting, R.id.voicemail_greeting_main_action_button);
        // The screen is paused while the permission is allowed. After resume, the state must
        // already be Recording without a second tap.
        screen.pause();
        allowAsked(greeting);
        screen.resume();
        assertEquals("Recording", greeting.getCurrentPlayerRecordingState().getStrValue());
        waitForQuiet();
        Thread.sleep(1100); // the button takes one tap a second
        // The first tap stops the recording and the second plays it back. The latest player must
        // read vmrecording.wav from the files directory.
        click(greeting, R.id.voicemail_greeting_main_action_button);
        Thread.sleep(1100);
        click(greeting, R.id.voicemail_greeting_main_action_button);
        File recording = new File(app.getFilesDir(), "vmrecording.wav");
        assertEquals(DataSource.toDataSource(recording.getPath()), players.get(players.size() - 1).getDataSource());

        shadowOf(greeting).clickMenuItem(R.id.action_save_voicemail_greeting);
        dialog().getInputEditText().setText("Summer hours");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        next(greeting, SettingsRecipientSavedGreetingsActivity.class);
        JsonObject uploaded = server.state.greetings.get(server.state.greetings.size() - 1);
        // The upload must be that same recording, byte for byte.
        assertArrayEquals(Files.readAllBytes(recording.toPath()),
                server.state.files.get("greetings/" + uploaded.get("Id").getAsString() + ".wav"));
    }

    @Test
    public void refusedMicrophoneLeadsToAppSettings() {
        SettingsRecipientVoicemailGreetingActivity greeting = openGreeting();
        click(greeting, R.id.voicemail_greeting_record_new_greeting);
        click(greeting, R.id.voicemail_greeting_main_action_button);
        // The record tap asks for RECORD_AUDIO, since it was never granted.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(greeting).getLastRequestedPermission().requestedPermissions[0]);
        // A denial is delivered by hand with request code 5. It must show a dialog whose positive
        // button opens this app's details page in system settings.
        greeting.onRequestPermissionsResult(5, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Please allow recording audio access to record a new voicemail greeting.", dialogText());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(greeting).getNextStartedActivity().getAction());
    }
}
