/*
 * Tests the voicemail screen: downloading and caching the audio, playing, pausing, seeking,
 * switching the sound output, forwarding the file, calling, adding to contacts, stepping to the
 * next voicemail and deleting. Further cases cover a failed download and a business-number call
 * with a mobile number already saved. The cache files are removed before each test so every run
 * downloads from the local server. Playback time moves by idling the main looper, and the media
 * player reports 65 s for any source, as set by MessagesTab.open.
 */
package com.dalberia.pps.ui.messages_voicemail;

import static com.dalberia.pps.ui.maindash.maindash_messages.MessagesTab.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.ui.messages_message.MessagesMessageActivity;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

public class MessagesVoicemailActivityTest extends AppTestBase {
    static final String LUCY = "65f5c7f8-a566-4e81-91f2-ed16440bbbab";
    static final String CHRIS = "f03da257-fb8b-42cb-9cac-c63f5ef38747";

    @Before
    public void noCachedAudio() {
        // Deleting the cached files makes each test download again; a file that doesn't exist is
        // simply left alone.
        cached(LUCY).delete();
        cached(CHRIS).delete();
    }

    /**
     * The cache file for a voicemail, named by its MessageId.
     */
    private static File cached(String id) {
        return new File("/data/data/com.dalberia.pps/vm/" + id + ".mp3");
    }

    private static MessagesVoicemailActivity openVoicemail(MainDashActivity dash) {
        row(dash, "07700 900444").findViewById(R.id.list_row).performClick();
        return next(dash, MessagesVoicemailActivity.class);
    }

    /** Messages tab -> Voicemails -> Lucy Grant's voicemail, its player shown. */
    private static MessagesVoicemailActivity openPlayer() {
        MainDashActivity dash = open();
        filter(dash, 2);
        waitFor("voicemails", () -> list(dash).getAdapter().getItemCount() == 4);
        MessagesVoicemailActivity vm = openVoicemail(dash);
        waitFor("player", () -> vm.findViewById(R.id.voicemail_control).getVisibility() == View.VISIBLE);
        return vm;
    }

    /**
     * Advances the main looper's clock by ms and runs every task due in that span, which moves the
     * player and its progress text.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void drag(SeekBar bar, float fraction) {
        // Maps the fraction onto the bar's track between its paddings; for example, paddings of 10
        // each and a width of 220 give 10 + 0.5 × 200 = 110.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        // Touches near the left edge, moves to x and lifts there, as a finger dragging the thumb
        // would.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void downloadsPlaysSeeksForwardsStepsAndDeletes() throws IOException {
        MessagesVoicemailActivity vm = openPlayer();
        View screen = vm.getWindow().getDecorView();
        assertEquals("07700 900444", text(screen, R.id.messagesPhone));
        assertEquals("0808 157 0000", text(screen, R.id.messagesPhone2));
        assertEquals("Sarah Collins", text(screen, R.id.messageRecipient));
        assertEquals("Voicemail from Lucy Grant", text(screen, R.id.single_message_textview));
        assertEquals("0:00", text(screen, R.id.single_voicemail_progress_text));
        // Elapsed and remaining times start at 0:00 and -1:05, the full 65 s.
        assertEquals("-1:05", text(screen, R.id.single_voicemail_total_duration_text));
        // The cached file must hold exactly the bytes the server serves for this voicemail.
        assertArrayEquals(server.state.files.get("vm/" + LUCY + ".mp3"), Files.readAllBytes(cached(LUCY).toPath()));
        waitFor("read on the server", () -> serverMessage(server, LUCY).get("MessageRead").getAsBoolean());

        View play = screen.findViewById(R.id.single_voicemail_play_button);
        play.performClick();
        idle(2500);
        // The button's tag reads pause while audio plays and play otherwise; after 2.5 s the clock
        // shows whole seconds: 0:02 elapsed, and -1:02 for the 62.5 s left.
        assertEquals("pause", play.getTag());
        assertEquals("0:02", text(screen, R.id.single_voicemail_progress_text));
        assertEquals("-1:02", text(screen, R.id.single_voicemail_total_duration_text));
        play.performClick();
        // A further second while paused leaves the clock at 0:02.
        idle(1000);
        assertEquals("play", play.getTag());
        assertEquals("0:02", text(screen, R.id.single_voicemail_progress_text));

        SeekBar bar = screen.findViewById(R.id.single_voicemail_progress_bar);
        // Dragging to half the track moves playback to about the middle of the 65 s before play
        // resumes.
        drag(bar, 0.5f);
        play.performClick();
        idle(500);
        assertEquals("0:32", text(screen, R.id.single_voicemail_progress_text));

        // Switching the output sets the tag to system without stopping playback, which goes on to
        // 0:33.
        screen.findViewById(R.id.voicemail_sound).performClick();
        idle(1000);
        assertEquals("system", screen.findViewById(R.id.voicemail_sound).getTag());
        assertEquals("pause", play.getTag());
        assertEquals("0:33", text(screen, R.id.single_voicemail_progress_text));

        click(vm, R.id.message_forward);
        // Forwarding first asks for WRITE_EXTERNAL_STORAGE; once it is granted, the email has the
        // caller's name in its subject and a stream whose file matches the server's bytes.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(vm).getLastRequestedPermission().requestedPermissions[0]);
        allowAsked(vm);
        Intent send = shadowOf(vm).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("PPS Message - Lucy Grant", send.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri audio = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertArrayEquals(server.state.files.get("vm/" + LUCY + ".mp3"), Files.readAllBytes(new File(audio.getPath()).toPath()));

        screen.findViewById(R.id.messagesPhone2).performClick();
        pick("Call from my mobile");
        // The second number is dialled as digits, so 0808 157 0000 becomes tel:08081570000, while
        // Add to contacts takes the first number.
        assertEquals("tel:08081570000", shadowOf(vm).getNextStartedActivity().getData().toString());
        click(vm, R.id.message_add_to);
        pick("Contacts");
        assertEquals("07700900444", shadowOf(vm).getNextStartedActivity().getStringExtra(ContactsContract.Intents.Insert.PHONE));

        waitFor("next arrow", vm::isNextButtonEnabled);
        waitForQuiet();
        // Down loads the next voicemail into the same screen and caches its audio, and its player
        // starts from the beginning.
        shadowOf(vm).clickMenuItem(R.id.voicemail_details_down);
        waitFor("next voicemail", () -> text(screen, R.id.messagesPhone).equals("01632 960888"));
        waitFor("its player", () -> screen.findViewById(R.id.voicemail_control).getVisibility() == View.VISIBLE);
        assertTrue(cached(CHRIS).exists());
        // the next voicemail plays from its start
        assertEquals("play", play.getTag());
        play.performClick();
        idle(1500);
        assertEquals("pause", play.getTag());
        assertEquals("0:01", text(screen, R.id.single_voicemail_progress_text));
        // Idling past the 65 s length ends playback: the button returns to play and the bar to 0.
        idle(65000);
        assertEquals("play", play.getTag());
        assertEquals(0, bar.getProgress());

        click(vm, R.id.message_delete);
        confirm();
        waitFor("closed", vm::isFinishing);
        assertNull(serverMessage(server, CHRIS));
    }

    @Test
    public void failedDownloadShowsNoPlayerAndPreviousMessageOpensItsScreen() {
        synchronized (server.state) {
            // With the file gone from the server, the spinner stays once the request has been
            // made, the controls stay hidden and nothing is cached.
            server.state.files.remove("vm/" + LUCY + ".mp3");
        }
        MessagesVoicemailActivity vm = openVoicemail(open());
        waitFor("download", () -> server.state.requests.contains("GET /files/vm/" + LUCY + ".mp3"));
        idle(500);
        View screen = vm.getWindow().getDecorView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.voicemail_control_progress_bar).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.voicemail_control).getVisibility());
        assertFalse(cached(LUCY).exists());

        waitFor("previous arrow", vm::isPreviousButtonEnabled);
        waitForQuiet();
        // Without a filter, the row before this voicemail is Mark Evans's message, so up opens the
        // message screen and finishes this one.
        shadowOf(vm).clickMenuItem(R.id.voicemail_detail_up);
        MessagesMessageActivity message = next(vm, MessagesMessageActivity.class);
        assertTrue(vm.isFinishing());
        waitFor("Mark Evans", () -> text(message.getWindow().getDecorView(), R.id.messagesName).equals("Mark Evans"));
    }

    @Test
    public void callsTheDialledNumberThroughTheServiceOnceAllowed() {
        // With a mobile number already stored, allowing the phone permission is the only step
        // before the call through the service, which gets the stored number and the dialled 0808
        // 157 0000.
        app.getComponent().preferencesHelper().setMobileNumber("07700900123");
        MessagesVoicemailActivity vm = openPlayer();
        vm.findViewById(R.id.messagesPhone2).performClick();
        pick("Call from my business number");
        allowAsked(vm);
        calledThroughTheService(vm, "07700900123", "08081570000");
    }
}
