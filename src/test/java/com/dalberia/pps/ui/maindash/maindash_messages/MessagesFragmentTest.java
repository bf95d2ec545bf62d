/*
 * Drives the Messages tab through the MessagesTab helpers against the local server, whose state
 * the tests change under its lock before or between steps. The cases cover paging, the
 * All/Messages/Voicemails filter, search, and pull-to-refresh with its empty and retry views. They
 * also cover the filter choices left when HasDalberia is false, deleting several rows in edit mode
 * including a failed delete, and the long-press menu's actions. Row counts carry most checks: the
 * full list holds 13 entries, 9 messages and 4 voicemails, and the first page shows 10.
 */
package com.dalberia.pps.ui.maindash.maindash_messages;

import static com.dalberia.pps.ui.maindash.maindash_messages.MessagesTab.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.ui.settings_blockedcallers_add_edit.SettingsBlockedCallersAddEditActivity;

import org.junit.Test;

public class MessagesFragmentTest extends AppTestBase {
    /**
     * MessageId values the assertions expect to be gone from the server state once the Mark Evans
     * and 07700 900444 rows are deleted.
     */
    static final String MARK = "29bc6792-a8c4-48df-9dd1-702a52c9b40d";
    static final String LUCY_VM = "65f5c7f8-a566-4e81-91f2-ed16440bbbab";

    @Test
    public void listsPagesFiltersRefreshesAndShowsRetry() {
        MainDashActivity dash = open();
        RecyclerView list = list(dash);
        View first = row(dash, "Mark Evans");
        assertEquals("Evans Plumbing", text(first, R.id.row_second_description));
        assertEquals("Please call back about the quote for the kitchen.", text(first, R.id.row_third_description));
        assertEquals(View.VISIBLE, first.findViewById(R.id.unread_icon).getVisibility());
        // The first page holds 10 rows; scrolling to index 9, its last, makes the list load the
        // next page and grow to 13.
        assertEquals(10, list.getAdapter().getItemCount());

        list.scrollToPosition(9);
        waitFor("next page", () -> list.getAdapter().getItemCount() == 13);
        assertEquals(View.INVISIBLE, row(dash, "Chris Doyle").findViewById(R.id.unread_icon).getVisibility());

        // Filter 2 is Voicemails and 1 is Messages; their 4 and 9 rows add up to the 13 of the
        // full list.
        filter(dash, 2);
        waitFor("voicemails", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("Voicemails", text(tab(dash), R.id.filter_area));
        filter(dash, 1);
        waitFor("messages", () -> list.getAdapter().getItemCount() == 9);

        // The pull only starts a refresh once the list can't scroll further up, so it is brought
        // back to its top first.
        list.scrollToPosition(0);
        waitFor("top", () -> !list.canScrollVertically(-1));
        // Dropping every non-voicemail entry leaves nothing for the Messages filter still chosen,
        // so the refresh must show the empty text and hide the edit action.
        synchronized (server.state) {
            server.state.messages.removeIf(m -> !m.get("IsVoicemailMessage").getAsBoolean());
        }
        pullToRefresh(dash);
        waitFor("empty text", () -> tab(dash).findViewById(R.id.empty_messages_list).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(((Toolbar) tab(dash).findViewById(R.id.my_toolbar)).getMenu().findItem(R.id.action_messages_edit).isVisible());

        // With the messages endpoint answering 500, the next refresh hides the whole main layout
        // and shows the retry view.
        server.failPath("/mobile/v1/messages", 500);
        pullToRefresh(dash);
        waitFor("retry view", () -> tab(dash).findViewById(R.id.retry_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab(dash).findViewById(R.id.main_layout).getVisibility());
    }

    @Test
    public void searchesAndClearsTheSearch() {
        MainDashActivity dash = open();
        RecyclerView list = list(dash);
        SearchView search = (SearchView) ((Toolbar) tab(dash).findViewById(R.id.my_toolbar)).getMenu()
                .findItem(R.id.action_messages_search).getActionView();
        search.setIconified(false);
        // Submitting "okafor" narrows the list to 3 rows with David Okafor first; clearing the
        // query without submitting brings back the 10-row first page.
        search.setQuery("okafor", true);
        waitFor("found", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("David Okafor", text(list.getChildAt(0), R.id.row_main_description));
        search.setQuery("", false);
        waitFor("all again", () -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void withoutDalberiaOnlyVoicemails() {
        // Set before open, so the tab is first built without Dalberia: it starts on Voicemails and
        // its popup enables only that item, index 2.
        server.state.settings.addProperty("HasDalberia", false);
        MainDashActivity dash = open();
        assertEquals("Voicemails", text(tab(dash), R.id.filter_area));
        waitFor("voicemails", () -> list(dash).getAdapter().getItemCount() == 4);
        ListView popup = filters(dash);
        assertFalse(((MenuItem) popup.getAdapter().getItem(0)).isEnabled());
        assertFalse(((MenuItem) popup.getAdapter().getItem(1)).isEnabled());
        assertTrue(((MenuItem) popup.getAdapter().getItem(2)).isEnabled());
    }

    @Test
    public void deletesSeveralInEditMode() {
        MainDashActivity dash = open();
        RecyclerView list = list(dash);
        // The edit action shows a checkbox on each row; ticking two and deleting takes the list
        // from 10 to 8 and removes both server copies.
        shadowOf(dash).clickMenuItem(R.id.action_messages_edit);
        waitFor("checkboxes", () -> row(dash, "Mark Evans").findViewById(R.id.row_selector).getVisibility() == View.VISIBLE);
        row(dash, "Mark Evans").findViewById(R.id.row_selector).performClick();
        row(dash, "07700 900444").findViewById(R.id.row_selector).performClick();
        shadowOf(dash).clickMenuItem(R.id.action_messages_delete_all);
        waitFor("rows gone", () -> list.getAdapter().getItemCount() == 8);
        assertNull(serverMessage(server, MARK));
        assertNull(serverMessage(server, LUCY_VM));

        // With deletes failing, the first row's text is kept so the checks after the error dialog
        // can prove the row stayed in place and the count stayed at 8.
        server.failPath("/mobile/v1/messages/delete", 500);
        String next = text(list.getChildAt(0), R.id.row_main_description);
        list.getChildAt(0).findViewById(R.id.row_selector).performClick();
        shadowOf(dash).clickMenuItem(R.id.action_messages_delete_all);
        waitFor("error", () -> dialogText().equals("Error on deleting message."));
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(next, text(list.getChildAt(0), R.id.row_main_description));
    }

    @Test
    public void longPressActions() {
        // The first stored message gets an empty CallerNumber before the tab loads; the checks
        // below expect the first four long-press items of Mark Evans's row to be dimmed.
        synchronized (server.state) {
            server.state.messages.get(0).addProperty("CallerNumber", "");
        }
        MainDashActivity dash = open();
        row(dash, "Mark Evans").findViewById(R.id.list_row).performLongClick();
        RecyclerView items = dialogList();
        for (int i = 0; i < 5; i++) {
            // Items 0 to 3 must be drawn at alpha 0.4 and item 4 at full alpha; picking Block, a
            // dimmed item, then starts no activity.
            assertEquals(i < 4 ? 0.4f : 1f, items.getChildAt(i).findViewById(R.id.label).getAlpha(), 0.01);
        }
        pick("Block");
        assertNull(shadowOf(dash).peekNextStartedActivity());

        row(dash, "07700 900444").findViewById(R.id.list_row).performLongClick();
        // The contact, call and block actions use the number with its spaces removed: "07700
        // 900444" becomes "07700900444".
        pick("Add to contacts");
        Intent contact = shadowOf(dash).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, contact.getAction());
        assertEquals("07700900444", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        row(dash, "07700 900444").findViewById(R.id.list_row).performLongClick();
        pick("Forward by email");
        // The started intent carries the email intent under EXTRA_INTENT, and that intent's text
        // names the caller.
        Intent send = shadowOf(dash).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("PPS Message", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Caller Name: Lucy Grant"));

        row(dash, "07700 900444").findViewById(R.id.list_row).performLongClick();
        pick("Call");
        pick("Call from my mobile");
        assertEquals("tel:07700900444", shadowOf(dash).getNextStartedActivity().getData().toString());

        row(dash, "07700 900444").findViewById(R.id.list_row).performLongClick();
        pick("Block");
        // Block on this row opens the blocked-caller editor, which fills in the number and name
        // once loaded.
        SettingsBlockedCallersAddEditActivity block = next(dash, SettingsBlockedCallersAddEditActivity.class);
        waitFor("blocked filled in", () -> text(block.findViewById(android.R.id.content), R.id.blocked_number).equals("07700900444"));
        assertEquals("Lucy Grant", text(block.findViewById(android.R.id.content), R.id.blocked_name));

        row(dash, "07700 900444").findViewById(R.id.list_row).performLongClick();
        // Delete first asks for confirmation in voicemail wording; confirming drops the list from
        // 10 to 9 rows and removes the server copy.
        pick("Delete");
        assertEquals("Are you sure you want to delete this voicemail?", dialogText());
        confirm();
        waitFor("row gone", () -> list(dash).getAdapter().getItemCount() == 9);
        assertNull(serverMessage(server, LUCY_VM));
    }
}
