/*
 * Tests the message detail screen opened from the Messages tab. openRow taps a row and waits until
 * the screen shows that caller. move waits for the chosen arrow to be enabled and the app to
 * settle, then steps and waits for the next caller's name. The first case reads the fields, checks
 * the message is marked read on the server, hands over to the voicemail screen, steps within the
 * Messages filter, reveals a sticky note and runs each action; the second checks that PackageType
 * 1 dims and disables VIPs and Blocked callers.
 */
package com.dalberia.pps.ui.messages_message;

import static com.dalberia.pps.ui.maindash.maindash_messages.MessagesTab.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.ui.messages_voicemail.MessagesVoicemailActivity;
import com.dalberia.pps.ui.settings_vips_add_edit.SettingsVIPSAddEditActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MessagesMessageActivityTest extends AppTestBase {

    private static MessagesMessageActivity openRow(MainDashActivity dash, String name) {
        row(dash, name).findViewById(R.id.list_row).performClick();
        MessagesMessageActivity detail = next(dash, MessagesMessageActivity.class);
        // The name appears after the screen starts, so the helper waits for it rather than reading
        // it at once.
        waitFor("message", () -> text(detail.getWindow().getDecorView(), R.id.messagesName).equals(name));
        return detail;
    }

    private static void move(MessagesMessageActivity detail, int arrow, String name) {
        // The up arrow is gated by the previous button and any other arrow by the next button.
        waitFor("arrow", () -> (arrow == R.id.message_detail_up ? detail.isPreviousButtonEnabled() : detail.isNextButtonEnabled()));
        waitForQuiet();
        shadowOf(detail).clickMenuItem(arrow);
        waitFor(name, () -> text(detail.getWindow().getDecorView(), R.id.messagesName).equals(name));
    }

    @Test
    public void showsMarksReadStepsAndActs() {
        MainDashActivity dash = open();
        MessagesMessageActivity detail = openRow(dash, "Mark Evans");
        View screen = detail.getWindow().getDecorView();
        assertEquals("Evans Plumbing", text(screen, R.id.messagesCompany));
        assertEquals("020 7946 0333", text(screen, R.id.messagesPhone));
        assertEquals("Tom Hughes", text(screen, R.id.messageRecipient));
        assertEquals("Please call back about the quote for the kitchen.", text(screen, R.id.single_message_textview));
        assertEquals(View.GONE, screen.findViewById(R.id.single_message_sticky_note_container).getVisibility());
        // Opening the detail sets MessageRead in the server's copy, which the wait looks up by its
        // MessageId.
        waitFor("read on the server", () -> serverMessage(server, "29bc6792-a8c4-48df-9dd1-702a52c9b40d").get("MessageRead").getAsBoolean());
        waitFor("arrows", () -> detail.isNextButtonEnabled());
        waitForQuiet();
        // Mark Evans is the first row, so only the next arrow becomes enabled.
        assertFalse(detail.isPreviousButtonEnabled());

        // the next one is a voicemail: its own screen opens
        shadowOf(detail).clickMenuItem(R.id.message_details_down);
        next(detail, MessagesVoicemailActivity.class);
        // Handing over to the voicemail screen finishes this one.
        assertTrue(detail.isFinishing());
        waitForQuiet(); // the voicemail is marked read before the badge is counted again

        pullToRefresh(dash);
        TabLayout tabs = dash.findViewById(R.id.main_dash_tabs);
        // After the refresh the tab badge must read 3 and Mark Evans's row must lose its unread
        // mark.
        waitFor("badge", () -> text(tabs.getTabAt(1).getCustomView(), R.id.custom_tab_notification_mark).equals("3"));
        waitFor("row read", () -> list(dash).getAdapter().getItemCount() > 0
                && row(dash, "Mark Evans").findViewById(R.id.unread_icon).getVisibility() == View.INVISIBLE);

        // with the Messages filter, previous/next stay on messages
        filter(dash, 1);
        waitFor("messages", () -> list(dash).getAdapter().getItemCount() == 9);
        MessagesMessageActivity second = openRow(dash, "Mark Evans");
        // Within the Messages filter, down skips the voicemail and reaches David Okafor, then Emma
        // Lloyd.
        move(second, R.id.message_details_down, "David Okafor");
        move(second, R.id.message_details_down, "Emma Lloyd");
        View screen2 = second.getWindow().getDecorView();
        // Emma Lloyd's message has a sticky note: its container shows at once, but the note text
        // only shows after the arrow button is tapped.
        assertEquals(View.VISIBLE, screen2.findViewById(R.id.single_message_sticky_note_container).getVisibility());
        second.findViewById(R.id.sticky_note_arrow_show_button).performClick();
        assertEquals(View.VISIBLE, screen2.findViewById(R.id.single_message_sticky_note).getVisibility());
        assertEquals("In a meeting until 3pm", text(screen2, R.id.single_message_sticky_note));
        move(second, R.id.message_detail_up, "David Okafor");

        click(second, R.id.message_call);
        pick("Call from my mobile");
        Intent call = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The mobile call is ACTION_DIAL with the number's digits only, so 0113 496 0777 becomes
        // tel:01134960777.
        assertEquals("tel:01134960777", call.getData().toString());

        // through the business number: phone access, then the user's own mobile number are asked first
        click(second, R.id.message_call);
        pick("Call from my business number");
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(second).getLastRequestedPermission().requestedPermissions[0]);
        // Granting READ_PHONE_STATE brings up the mobile-number prompt; the typed number and the
        // dialled one then go to the call through the service, which must use ACTION_CALL.
        allowAsked(second);
        MaterialDialog mobile = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your Mobile Number", mobile.getTitleView().getText().toString());
        mobile.getInputEditText().setText("07700900999");
        confirm();
        assertEquals(Intent.ACTION_CALL, calledThroughTheService(second, "07700900999", "01134960777").getAction());

        click(second, R.id.message_forward);
        Intent send = shadowOf(second).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("PPS Message", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The email body is the message text, a blank line, then the labelled caller fields.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Asked whether the invoice has been paid.\n\nCaller Name: David Okafor\nCompany Name: Okafor Legal\nCaller Number: 0113 496 0777"));

        click(second, R.id.message_add_to);
        pick("Contacts");
        assertEquals("01134960777", shadowOf(second).getNextStartedActivity().getStringExtra(ContactsContract.Intents.Insert.PHONE));
        click(second, R.id.message_add_to);
        // VIPs opens the VIP editor, which fills in the caller's name once loaded.
        pick("VIPs");
        SettingsVIPSAddEditActivity vip = next(second, SettingsVIPSAddEditActivity.class);
        waitFor("VIP filled in", () -> text(vip.getWindow().getDecorView(), R.id.vip_name).equals("David Okafor"));

        click(second, R.id.message_delete);
        confirm();
        // Confirming the delete finishes the screen, and the server must no longer hold the given
        // MessageId.
        waitFor("closed", second::isFinishing);
        assertNull(serverMessage(server, "8f52f358-4a71-42be-93e3-800fefc5d3fa"));
    }

    @Test
    public void vipAndBlockedDisabledForPackageTypeOne() {
        // PackageType 1 is set before open; in the Add to dialog only the first item keeps full
        // alpha.
        server.state.settings.addProperty("PackageType", 1);
        MessagesMessageActivity detail = openRow(open(), "Mark Evans");
        click(detail, R.id.message_add_to);
        RecyclerView items = dialogList();
        assertEquals(1f, items.getChildAt(0).findViewById(R.id.label).getAlpha(), 0.01);
        assertEquals(0.4f, items.getChildAt(1).findViewById(R.id.label).getAlpha(), 0.01);
        assertEquals(0.4f, items.getChildAt(2).findViewById(R.id.label).getAlpha(), 0.01);
        pick("VIPs");
        // Both dimmed items are picked in turn: neither starts an activity and the dialog stays
        // open, which is also why the second pick can still find its row.
        pick("Blocked callers");
        assertNull(shadowOf(detail).peekNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
