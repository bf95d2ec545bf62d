/*
 * Exercises the VIP callers list and its add/edit screen against the fake server, reading results
 * back from server.state.vips. The first test, run as an admin, adds a VIP past the errors for a
 * short number and a duplicate number. It then opens the VIP to call it by phone or through the
 * business number, renames it, deletes it by long press, and finally deletes two more in edit
 * mode. The second test, run as a non-admin, opens the list from the dialer's favorites button.
 * There only one recipient's VIPs appear, and picking one returns its number to the dial pad.
 */
package com.dalberia.pps.ui.settings_vips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.SettingsTestBase;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.ui.settings_vips_add_edit.SettingsVIPSAddEditActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SettingsVIPsActivityTest extends SettingsTestBase {
    private static final String TOM = "096d3737-42f9-4039-8320-a4737c2b3abe";

    /**
     * Returns the first VIP in the server's state with exactly this name, or null when none
     * matches.
     */
    private JsonObject vip(String name) {
        for (JsonObject v : server.state.vips) if (v.get("Name").getAsString().equals(name)) return v;
        return null;
    }

    private static RecyclerView list(Activity vips) {
        return vips.findViewById(R.id.vip_callers_list);
    }

    @Test
    public void addsEditsCallsAndDeletesVips() {
        MainDashActivity dash = openSettings();
        TabLayout tabs = dash.findViewById(R.id.main_dash_tabs);
        tabs.getTabAt(3).select(); // the Phone tab stores the outbound number
        tabs.getTabAt(4).select();
        tap(dash, R.id.vips_ripple);
        ActivityController<SettingsVIPsActivity> controller = open(dash, SettingsVIPsActivity.class);
        SettingsVIPsActivity vips = controller.get();
        // Three VIPs exist on the server at the start. Each row also shows its recipient's name,
        // which the next check reads.
        waitFor("all VIPs", () -> list(vips).getAdapter().getItemCount() == 3);
        assertTrue(shows(row(list(vips), "Helen Ward"), "Tom Hughes"));

        clickMenu(vips, R.id.vips_callers_add);
        SettingsVIPSAddEditActivity add = next(vips, SettingsVIPSAddEditActivity.class);
        waitFor("new VIP", () -> text(add, R.id.toolbar_title).equals("New VIP"));
        type(add, R.id.vip_name, "Bob Stone");
        type(add, R.id.vip_number, "0770090");
        clickMenu(add, R.id.vip_add_save);
        // A number this short is refused with a dialog.
        assertEquals("Please enter a valid number.", dialogText());
        press(DialogAction.POSITIVE);
        click(add, R.id.vip_recipient);
        choose("Tom Hughes");
        type(add, R.id.vip_number, "07700900321");
        clickMenu(add, R.id.vip_add_save);
        // The number is already on the VIP list, so the save is refused.
        awaitDialog("This number is already in your VIP list.");
        press(DialogAction.POSITIVE);
        type(add, R.id.vip_number, "07700900777");
        clickMenu(add, R.id.vip_add_save);
        awaitDialog("Successfully Added.");
        press(DialogAction.POSITIVE);
        // After the success dialog the add screen finishes. The server then holds the VIP with the
        // chosen recipient's id and the entered number.
        assertTrue(add.isFinishing());
        assertEquals(TOM, vip("Bob Stone").get("Recipient").getAsString());
        assertEquals("07700900777", vip("Bob Stone").get("Number").getAsString());

        // Pausing and resuming the list screen lets it show the new VIP, which the wait below
        // checks.
        controller.pause().resume();
        waitFor("new VIP listed", () -> find(list(vips), "Bob Stone") != null);
        row(list(vips), "Bob Stone").performClick();
        SettingsVIPSAddEditActivity edit = next(vips, SettingsVIPSAddEditActivity.class);
        waitFor("details", () -> text(edit, R.id.toolbar_title).equals("VIP details"));
        assertEquals("Tom Hughes", text(edit, R.id.vip_recipient));
        click(edit, R.id.vip_number_ro_container);
        // Calling from the phone hands the number to the dialer with ACTION_DIAL. Spaces are
        // stripped before comparing, since the number in the data may be formatted.
        choose("Call from my mobile");
        Intent call = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("07700900777", call.getData().getSchemeSpecificPart().replace(" ", ""));
        // With READ_PHONE_STATE granted, a business-number call asks for this device's mobile
        // number. Once that is entered, the app dials the business number. The server's outbound
        // map, keyed by that number and then by the entered mobile, holds the VIP's number.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        click(edit, R.id.vip_number_ro_container);
        choose("Call from my business number");
        awaitDialog("To make outbound calls you need to specify the mobile number linked to this device.");
        dialog().getInputEditText().setText("07700900100");
        press(DialogAction.POSITIVE);
        waitFor("outbound call", () -> shadowOf(edit).peekNextStartedActivity() != null);
        assertEquals("tel:08081570000", shadowOf(edit).getNextStartedActivity().getDataString());
        assertEquals("07700900777", server.state.outbound.get("08081570000").get("07700900100"));
        type(edit, R.id.vip_name, "Bob Stoner");
        // Back saves the rename, and the stored number must stay unchanged.
        edit.onBackPressed();
        waitFor("edit saved", edit::isFinishing);
        assertEquals("07700900777", vip("Bob Stoner").get("Number").getAsString());

        controller.pause().resume();
        waitFor("renamed", () -> find(list(vips), "Bob Stoner") != null);
        row(list(vips), "Bob Stoner").performLongClick();
        assertEquals("Delete VIP?", dialogText());
        press(DialogAction.POSITIVE);
        // Confirming the long-press dialog deletes the VIP, so the list and the server go back to
        // three.
        waitFor("deleted", () -> list(vips).getAdapter().getItemCount() == 3);
        assertEquals(3, server.state.vips.size());

        // Edit mode gives each row a selector. Two are ticked and deleted with one confirm, which
        // leaves one VIP.
        clickMenu(vips, R.id.vips_callers_edit);
        row(list(vips), "James Porter").findViewById(R.id.row_selector).performClick();
        row(list(vips), "Helen Ward").findViewById(R.id.row_selector).performClick();
        clickMenu(vips, R.id.vips_callers_delete);
        press(DialogAction.POSITIVE);
        waitFor("two deleted", () -> list(vips).getAdapter().getItemCount() == 1);
        assertEquals("Priya Shah", server.state.vips.get(0).get("Name").getAsString());
    }

    @Test
    public void nonAdminSeesOneRecipientAndPicksVipForDialPad() {
        // Runs as a non-admin with the dialler guide already seen.
        notAdmin();
        app.getComponent().appPrefHelper().setSeenDiallerGuide(true);
        MainDashActivity dash = openSettings();
        ((TabLayout) dash.findViewById(R.id.main_dash_tabs)).getTabAt(3).select();
        click(dash, R.id.dialer_phone_favorites);
        // peek leaves the started intent queued for next, while keeping it so the result can be
        // paired with its request.
        Intent pick = shadowOf(dash).peekNextStartedActivity();
        SettingsVIPsActivity vips = next(dash, SettingsVIPsActivity.class);
        waitFor("one recipient's VIPs", () -> find(list(vips), "Priya Shah") != null);
        // Only one recipient's VIPs are listed, so a VIP of another recipient is absent.
        assertEquals(2, list(vips).getAdapter().getItemCount());
        assertNull(find(list(vips), "Helen Ward"));

        // Tapping a row finishes the list with a result. Delivering that result to the dashboard
        // fills the dial pad with the VIP's formatted number.
        row(list(vips), "Priya Shah").performClick();
        assertTrue(vips.isFinishing());
        shadowOf(dash).receiveResult(pick, Activity.RESULT_OK, shadowOf(vips).getResultIntent());
        assertEquals("01632 960111", text(dash, R.id.dialer_phone_display_number));
    }
}
