/*
 * Robolectric tests for the dial-pad tab. They cover number entry and formatting, contact and VIP
 * picking, choosing the calling-from number, calls placed through the service with their
 * permission and mobile-number prompts, and an account left without an outbound number. The nested
 * Contacts provider stands in for the device's contacts, so that a picker result can be resolved
 * to a number. openPad() must run before display(), press() and dial(), because it stores the
 * fragment view in pad and waits until the From label is filled in.
 */
package com.dalberia.pps.ui.maindash.maindash_dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.maindash.DashTestBase;
import com.dalberia.pps.ui.maindash.maindash_calls.CallsFragment;
import com.dalberia.pps.ui.request_contacts.RequestContactsPermissionActivity;
import com.dalberia.pps.ui.settings_vips.SettingsVIPsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;


public class DialerFragmentTest extends DashTestBase {
    /**
     * The one phone row the fake provider knows: the phone content URI with id 7.
     */
    private static final Uri PICKED = Uri.withAppendedPath(Phone.CONTENT_URI, "7");

    /** The device's contacts, holding one phone row for the picker to return. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any URI other than PICKED gets a cursor with the same three columns and no rows.
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone._ID, Phone.NUMBER, Phone.DISPLAY_NAME});
            if (uri.equals(PICKED)) cursor.addRow(new Object[]{7, "+44 7700 900222", "Jo Baker"});
            return cursor;
        }

        /**
         * onCreate returns true so the provider counts as loaded; the write methods do nothing and
         * report no change.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Root view of the dial-pad fragment, set by openPad() and read by display(), press() and
     * dial().
     */
    private View pad;

    private void openPad() {
        openTab(3);
        pad = fragment(DialerFragment.class).getView();
        // The From label is filled in only after the outbound number loads, so waiting for it
        // means the pad is ready.
        waitFor("From", () -> "From 0808 157 0000".equals(display(R.id.dialer_phone_ring_from_display)));
    }

    private String display(int id) {
        return text(pad, id);
    }

    private void press(int id) {
        pad.findViewById(id).performClick();
        idle();
    }

    private void dial(String digits) {
        // Keys are indexed by digit: c - '0' maps '0' to index 0 and '9' to index 9, and any other
        // character falls outside the array and throws.
        int[] keys = {R.id.dialer_phone_0, R.id.dialer_phone_1, R.id.dialer_phone_2, R.id.dialer_phone_3, R.id.dialer_phone_4,
                R.id.dialer_phone_5, R.id.dialer_phone_6, R.id.dialer_phone_7, R.id.dialer_phone_8, R.id.dialer_phone_9};
        for (char c : digits.toCharArray()) press(keys[c - '0']);
    }

    @Test
    public void callsThroughTheService() {
        openPad();
        // Nine digits are rejected as too short; adding "9" makes the ten digits "0123456789" that
        // the service is later asked to call.
        dial("012345678");
        press(R.id.dialer_phone_call_number);
        assertEquals("Please enter a longer number.", dialogText());

        dial("9");
        // The formatted display is kept so the redial step below can check that the same number
        // comes back.
        String number = display(R.id.dialer_phone_display_number);
        press(R.id.dialer_phone_call_number);
        ShadowActivity.PermissionsRequest asked = shadowOf(dash).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        // Both permission results are answered as denied; the app's answer is a dialog whose
        // confirm button opens the app's system settings.
        dash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("Please allow " + app.getString(R.string.app_name) + " to make calls.", dialogText());
        confirm();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(dash).getNextStartedActivity().getAction());

        press(R.id.dialer_phone_call_number);
        allowAsked(dash);
        assertEquals("Your Mobile Number", dialog().getTitleView().getText().toString());
        dialog().getInputEditText().setText("07700900123");
        // Old started intents are cleared so that the next one read after confirming is the call
        // placed through the service.
        shadowOf(dash).clearNextStartedActivities();
        confirm();
        assertEquals(Intent.ACTION_CALL, calledThroughTheService(dash, "07700900123", "0123456789").getAction());
        assertEquals("07700900123", app.getComponent().preferencesHelper().getMobileNumber());
        // After a call the display is empty and the mobile number typed into the dialog is saved.
        assertEquals("", display(R.id.dialer_phone_display_number));

        server.failPath("/mobile/v1/OutboundNumber", 500);
        press(R.id.dialer_phone_call_number);
        // Pressing call with an empty display brings back the last number, and a second press hits
        // the failing endpoint, which shows an error and starts nothing.
        waitFor("redial", () -> number.equals(display(R.id.dialer_phone_display_number)));
        press(R.id.dialer_phone_call_number);
        waitFor("error", () -> "Unable to update api, please check your connection and try again.".equals(dialogText()));
        assertEquals(null, shadowOf(dash).getNextStartedActivity());
    }

    @Test
    public void dialPadFormatsPicksNumbersAndChoosesFrom() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        openPad();
        // Twelve digits are typed, but the display shows only the first eleven, spaced as "07700
        // 900123"; delete then removes the last digit.
        dial("077009001234");
        assertEquals("07700 900123", display(R.id.dialer_phone_display_number));
        press(R.id.dialer_phone_display_delete);
        assertEquals("07700 90012", display(R.id.dialer_phone_display_number));
        // A long press on delete clears the whole number and hides the delete button.
        pad.findViewById(R.id.dialer_phone_display_delete).performLongClick();
        assertEquals("", display(R.id.dialer_phone_display_number));
        assertEquals(View.GONE, pad.findViewById(R.id.dialer_phone_display_delete).getVisibility());

        // Without READ_CONTACTS the contacts button opens the permission screen; after the grant
        // it starts a picker on Phone.CONTENT_URI.
        press(R.id.dialer_phone_contacts);
        next(dash, RequestContactsPermissionActivity.class);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        press(R.id.dialer_phone_contacts);
        Intent pick = shadowOf(dash).getNextStartedActivity();
        assertEquals(Phone.CONTENT_URI, pick.getData());
        // The picked row's "+44 7700 900222" is shown as "07700 900222": the +44 prefix becomes a
        // leading 0 and the number is regrouped.
        shadowOf(dash).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PICKED));
        idle();
        assertEquals("07700 900222", display(R.id.dialer_phone_display_number));

        press(R.id.dialer_phone_favorites);
        // peek leaves the intent queued so next() can take it; it is kept so the VIP screen's
        // result can be returned against it later.
        Intent favourites = shadowOf(dash).peekNextStartedActivity();
        SettingsVIPsActivity vips = next(dash, SettingsVIPsActivity.class);
        RecyclerView list = vips.findViewById(R.id.vip_callers_list);
        waitFor("VIPs", () -> list.getChildCount() == 3);
        // The three VIP rows are checked by name and only James Porter's row is clicked, which
        // finishes the screen with a result.
        for (int i = 0; i < 3; i++) {
            if ("James Porter".equals(text(list.getChildAt(i), R.id.blocked_name))) list.getChildAt(i).findViewById(R.id.list_row).performClick();
        }
        assertTrue(vips.isFinishing());
        // The finished screen's result code and intent are returned to the dashboard by hand,
        // which puts the chosen VIP's number into the display.
        shadowOf(dash).receiveResult(favourites, shadowOf(vips).getResultCode(), shadowOf(vips).getResultIntent());
        idle();
        assertEquals("07700 900321", display(R.id.dialer_phone_display_number));

        // The From label opens a list of numbers, and choosing one updates the label.
        press(R.id.dialer_phone_ring_from_display);
        waitFor("numbers", () -> dialog().isShowing());
        choose("0113 496 0555");
        waitFor("From", () -> "From 0113 496 0555".equals(display(R.id.dialer_phone_ring_from_display)));
    }

    @Test
    public void accountWithoutOutboundNumberCannotCallThroughTheService() {
        synchronized (server.state) {
            // Purchased numbers whose Type is 0 are removed before the dashboard loads.
            server.state.purchasedNumbers.removeIf(n -> n.get("Type").getAsInt() == 0);
        }
        // openPad() is not used because its wait for the From label would not pass for this
        // account.
        openTab(3);
        pad = fragment(DialerFragment.class).getView();
        // The pad shows the disabled layout in place of the dial layout.
        assertEquals(View.VISIBLE, pad.findViewById(R.id.disabled_outbound_layout).getVisibility());
        assertEquals(View.GONE, pad.findViewById(R.id.dial_layout).getVisibility());

        TabLayout tabs = dash.findViewById(R.id.main_dash_tabs);
        tabs.getTabAt(2).select();
        RecyclerView list = fragment(CallsFragment.class).getView().findViewById(R.id.calls_list);
        waitFor("rows", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_row).performLongClick();
        idle();
        choose("Call");
        // Calling from the business number then only shows a dialog, and no permission request is
        // made.
        choose("Call from my business number");
        assertTrue(dialog().isShowing());
        assertEquals(null, shadowOf(dash).getLastRequestedPermission());
    }
}
