/*
 * Runs one flow through the blocked callers list and its add and edit screen against the fake
 * server. It adds an entry with a rejected and then a valid number, renames the entry, deletes it
 * from its details screen, and finally removes the two remaining entries in multi-select mode.
 * After each change the list screen is paused and resumed so it reloads. Assertions read
 * server.state.blocked through blocked().
 */
package com.dalberia.pps.ui.settings_blockedcallers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.SettingsTestBase;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.ui.settings_blockedcallers_add_edit.SettingsBlockedCallersAddEditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SettingsBlockedCallersActivityTest extends SettingsTestBase {

    /**
     * Returns the first stored entry whose Name equals name exactly, or null when none does.
     */
    private JsonObject blocked(String name) {
        for (JsonObject b : server.state.blocked) if (b.get("Name").getAsString().equals(name)) return b;
        return null;
    }

    @Test
    public void addsEditsAndDeletesBlockedCallers() {
        MainDashActivity dash = openSettings();
        tap(dash, R.id.blocked_callers_ripple);
        ActivityController<SettingsBlockedCallersActivity> controller = open(dash, SettingsBlockedCallersActivity.class);
        SettingsBlockedCallersActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.blocked_callers_list);
        waitFor("list", () -> find(list, "Sales cold caller") != null);
        // The server starts with two blocked callers.
        assertEquals(2, list.getAdapter().getItemCount());

        clickMenu(screen, R.id.blocked_callers_add);
        SettingsBlockedCallersAddEditActivity add = next(screen, SettingsBlockedCallersAddEditActivity.class);
        waitFor("new", () -> text(add, R.id.toolbar_title).equals("New Blocked Caller"));
        type(add, R.id.blocked_name, "Survey line");
        // A six digit number is refused with a dialog and nothing is added; the dialog is
        // dismissed before typing again.
        type(add, R.id.blocked_number, "016329");
        clickMenu(add, R.id.blocked_add_save);
        assertEquals("Please enter a valid number.", dialogText());
        press(DialogAction.POSITIVE);
        type(add, R.id.blocked_number, "01632960777");
        clickMenu(add, R.id.blocked_add_save);
        awaitDialog("Successfully Added.");
        press(DialogAction.POSITIVE);
        // Dismissing the success dialog is what finishes the add screen.
        assertTrue(add.isFinishing());
        assertEquals("01632960777", blocked("Survey line").get("Number").getAsString());

        controller.pause().resume();
        waitFor("listed", () -> find(list, "Survey line") != null);
        row(list, "Survey line").performClick();
        SettingsBlockedCallersAddEditActivity edit = next(screen, SettingsBlockedCallersAddEditActivity.class);
        waitFor("details", () -> text(edit, R.id.toolbar_title).equals("Blocked Caller Details"));
        // For an existing entry the number field is disabled, so only the name can change.
        assertFalse(edit.findViewById(R.id.blocked_number).isEnabled());
        type(edit, R.id.blocked_name, "Survey company");
        // Going back saves the rename.
        edit.onBackPressed();
        waitFor("renamed", edit::isFinishing);
        assertEquals("01632960777", blocked("Survey company").get("Number").getAsString());
        // Still three entries, so the rename updated the existing record instead of adding one.
        assertEquals(3, server.state.blocked.size());

        controller.pause().resume();
        waitFor("renamed row", () -> find(list, "Survey company") != null);
        row(list, "Survey company").performClick();
        SettingsBlockedCallersAddEditActivity details = next(screen, SettingsBlockedCallersAddEditActivity.class);
        // Waits for the delete item, which shows once the details screen has loaded.
        waitFor("details", () -> menu(details, R.id.blocked_delete).isVisible());
        clickMenu(details, R.id.blocked_delete);
        press(DialogAction.POSITIVE);
        waitFor("deleted", details::isFinishing);
        assertEquals(null, blocked("Survey company"));

        controller.pause().resume();
        waitFor("two left", () -> find(list, "Survey company") == null);
        // Edit mode shows a selector on each row, and both remaining rows are selected before
        // deleting.
        clickMenu(screen, R.id.blocked_callers_edit);
        row(list, "Unknown").findViewById(R.id.row_selector).performClick();
        row(list, "Sales cold caller").findViewById(R.id.row_selector).performClick();
        clickMenu(screen, R.id.blocked_callers_delete);
        assertEquals("Delete blocked callers?", dialogText());
        press(DialogAction.POSITIVE);
        waitFor("none left", () -> list.getAdapter().getItemCount() == 0);
        // After the bulk delete both the adapter and the server list are empty.
        assertTrue(server.state.blocked.isEmpty());
    }
}
