/*
 * Tests the Home tab's latest-message card in its three states. A text message shows its sender,
 * company, date and icon and opens in the message screen. A voicemail becomes the latest once the
 * first message is removed and opens the voicemail screen. With no messages the card is dimmed to
 * alpha 0.2 and not clickable. card() finds the Home copy of the card, and each test waits for it
 * to be filled in before checking it.
 */
package com.dalberia.pps.ui.maindash.maindash_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.maindash.HomeTestBase;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.ui.messages_message.MessagesMessageActivity;
import com.dalberia.pps.ui.messages_voicemail.MessagesVoicemailActivity;

import org.junit.Test;

public class LatestMessageCardTest extends HomeTestBase {
    @Test
    public void showsTheLatestMessageAndOpensIt() {
        MainDashActivity dash = openHome();
        View card = card(dash);
        // The card's texts are filled in after the messages load, so a non-empty name means the
        // card is ready.
        waitFor("card", () -> text(card, R.id.home_latest_message_name).length() > 0);
        assertEquals("Mark Evans", text(card, R.id.home_latest_message_name));
        assertEquals("Evans Plumbing", text(card, R.id.home_latest_message_company));
        assertEquals("20/05/2024", text(card, R.id.home_latest_message_time));
        assertEquals(R.drawable.message_artboard, drawable(card, R.id.home_fragment_message_icon));

        card.performClick();
        MessagesMessageActivity message = next(dash, MessagesMessageActivity.class);
        View content = message.findViewById(android.R.id.content);
        // The message screen is awaited until it shows this message's text, proving that the card
        // opened that message.
        waitFor("that message", () -> text(content, R.id.single_message_textview).equals("Please call back about the quote for the kitchen."));
        assertEquals("Mark Evans", text(content, R.id.messagesName));
    }

    /** The card on Home (the dashboard layout holds a copy of it for the tour). */
    private static View card(MainDashActivity dash) {
        // The search is started from the parent of frag_extensions, so it finds the card inside
        // Home and not the other copy in the dashboard layout.
        return ((View) dash.findViewById(R.id.frag_extensions).getParent()).findViewById(R.id.frag_recent_message_area);
    }

    @Test
    public void aVoicemailCardOpensTheVoicemail() {
        synchronized (server.state) {
            // Removing the first server message makes a voicemail the latest one.
            server.state.messages.remove(0);
        }
        MainDashActivity dash = openHome();
        View card = card(dash);
        waitFor("card", () -> text(card, R.id.home_latest_message_name).length() > 0);
        assertEquals("07700 900444", text(card, R.id.home_latest_message_name));
        assertEquals(R.drawable.voicemail_artboard, drawable(card, R.id.home_fragment_message_icon));
        card.performClick();
        // The voicemail screen starts some time after the click, so the test waits with peek,
        // which leaves the intent queued for the class check.
        waitFor("voicemail", () -> shadowOf(dash).peekNextStartedActivity() != null);
        assertEquals(MessagesVoicemailActivity.class.getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noMessageLeavesTheCardDimmed() {
        synchronized (server.state) {
            server.state.messages.clear();
        }
        MainDashActivity dash = openHome();
        View card = card(dash);
        waitFor("empty card", () -> card.findViewById(R.id.home_latest_message_empty_text).getVisibility() == View.VISIBLE);
        // An empty card sets its container's alpha to 0.2, and the card itself is not clickable.
        assertEquals(0.2f, card.findViewById(R.id.frag_recent_message_area_container).getAlpha(), 0.001);
        assertFalse(card.isClickable());
    }
}
