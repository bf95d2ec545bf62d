/*
 * Robolectric tests for the calls tab of the dashboard. They cover listing, filtering, paging,
 * pull-to-refresh, single and bulk deletion, row long-press actions, date display under a German
 * locale, and call-back paths. openCalls() must run first, because it stores the RecyclerView in
 * list, which row(), longPress(), filter() and pullToRefresh() all read. Each test changes the
 * shared fake server state under its lock before or between UI steps, and then compares the
 * adapter counts, row texts or started intents with that state.
 */
package com.dalberia.pps.ui.maindash.maindash_calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.maindash.DashTestBase;
import com.dalberia.pps.ui.settings_blockedcallers_add_edit.SettingsBlockedCallersAddEditActivity;
import com.dalberia.pps.ui.settings_vips_add_edit.SettingsVIPSAddEditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class CallsFragmentTest extends DashTestBase {
    /**
     * Set by openCalls() and reused by every helper, so that helper results refer to the list of
     * the fragment currently shown.
     */
    private RecyclerView list;

    private void openCalls(int rows) {
        // The calls list is tab index 2; openCalls waits until the adapter holds exactly the given
        // number of rows, so a test never sees a half-loaded page.
        openTab(2);
        list = fragment(CallsFragment.class).getView().findViewById(R.id.calls_list);
        waitFor(rows + " rows", () -> list.getAdapter().getItemCount() == rows);
    }

    /** The row at the position once its texts are filled in. */
    private View row(int position, String main) {
        // Scrolling first makes the RecyclerView bind a holder for the position; the wait also
        // requires the main text, because a bound holder may not be filled in yet.
        list.scrollToPosition(position);
        waitFor("row " + main, () -> list.findViewHolderForAdapterPosition(position) != null
                && main.equals(text(list.findViewHolderForAdapterPosition(position).itemView, R.id.row_main_description)));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void longPress(int position, String main, String action) {
        // The long click goes to the list_row child, not to the holder's root view; idle() lets
        // the menu open before choose() picks the action by its title.
        row(position, main).findViewById(R.id.list_row).performLongClick();
        idle();
        choose(action);
    }

    private void filter(String title, int rows) {
        // filter() clicks the toolbar filter action, picks the popup entry by title, and waits
        // until the adapter count matches the rows expected for that filter.
        dash.findViewById(R.id.action_calls_filter).performClick();
        choosePopup(dash, title);
        waitFor(title + " rows", () -> list.getAdapter().getItemCount() == rows);
    }

    /**
     * Drags the list down, then ends the spinner's view animation, which Robolectric never draws;
     * its end is what hands the refresh to the listener.
     */
    private void pullToRefresh() throws Exception {
        ViewGroup layout = fragment(CallsFragment.class).getView().findViewById(R.id.refresh_layout);
        // The list is scrolled back to the top first, because a SwipeRefreshLayout only starts a
        // pull when its child cannot scroll further up.
        list.scrollToPosition(0);
        idle();
        long t = SystemClock.uptimeMillis();
        // The touch starts at y 10 and moves in 20-pixel steps to y 400, which is 20 moves; each
        // event is timed t + y, so the gesture lasts 500 ms up to ACTION_UP.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 400; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(((SwipeRefreshLayout) layout).isRefreshing());
        // onAnimationEnd is protected in View, so it is looked up by reflection and made
        // accessible before it is invoked.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(layout.getChildAt(1));
        idle();
    }

    /**
     * Scans the server calls under the state lock and returns true on the first CallId that
     * matches; an empty list gives false.
     */
    private boolean serverHasCall(String id) {
        synchronized (server.state) {
            for (JsonObject c : server.state.calls) if (c.get("CallId").getAsString().equals(id)) return true;
        }
        return false;
    }

    @Test
    public void listsFiltersPagesAndRefreshesCalls() throws Exception {
        openCalls(10);
        View first = row(0, "07700 900111");
        assertEquals("Tom Hughes", text(first, R.id.row_tag));
        // A read call's unread icon is INVISIBLE rather than GONE, so the check compares the exact
        // visibility value.
        assertEquals(View.VISIBLE, first.findViewById(R.id.unread_icon).getVisibility());
        assertEquals("(Voicemail)", text(row(1, "01632 960222"), R.id.row_final_destination));
        assertEquals(View.INVISIBLE, row(2, "07700 900444").findViewById(R.id.unread_icon).getVisibility());

        // The same 10 calls split into 4 under Missed and 3 under Outbound, and the Received
        // filter brings the count back to 10.
        filter("Missed", 4);
        row(0, "01632 960222");
        filter("Outbound", 3);
        assertEquals("0808 157 0000 > 07700 900555", text(row(0, "07700 900555"), R.id.row_second_description));

        filter("Received", 10);
        // Binding the last row of the 10-row page fetches the next page; the count of 13 means the
        // server returned 3 more calls.
        row(9, "0113 496 0777");
        waitFor("next page", () -> list.getAdapter().getItemCount() == 13);
        // The page request sends outbound=false for the Received filter, an empty missed value,
        // count=10 and a from timestamp.
        assertTrue(server.state.requests.contains("GET /mobile/v1/Calls?from=2024-05-18T00%3A50%3A56.103&outbound=false&missed=&count=10"));

        synchronized (server.state) {
            // Clearing the server calls makes the refresh return nothing, so the empty view must
            // show and the adapter count must be 0.
            server.state.calls.clear();
        }
        pullToRefresh();
        View empty = fragment(CallsFragment.class).getView().findViewById(R.id.empty_call_list);
        waitFor("empty text", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        // With every calls request failing with 500, a refresh shows the retry layout rather than
        // the empty text.
        server.failPath("/mobile/v1/Calls", 500);
        pullToRefresh();
        View retry = fragment(CallsFragment.class).getView().findViewById(R.id.retry_layout);
        waitFor("retry view", () -> retry.getVisibility() == View.VISIBLE);
    }

    @Test
    public void deletesOneCallAndSeveral() {
        openCalls(10);
        longPress(0, "07700 900111", "Delete");
        assertEquals("Are you sure you want to delete this call?", dialogText());
        confirm();
        // Deleting the first row removes it locally (10 to 9) and also removes that CallId from
        // the server.
        waitFor("row gone", () -> list.getAdapter().getItemCount() == 9);
        assertFalse(serverHasCall("ea9238eb-f9f3-465b-80f1-de02ce359204"));

        // In edit mode the row_selector of two rows marks them, and delete-all removes both,
        // taking the count from 9 to 7.
        dash.findViewById(R.id.action_calls_edit).performClick();
        idle();
        row(0, "01632 960222").findViewById(R.id.row_selector).performClick();
        row(1, "07700 900444").findViewById(R.id.row_selector).performClick();
        idle();
        dash.findViewById(R.id.action_calls_delete_all).performClick();
        waitFor("rows gone", () -> list.getAdapter().getItemCount() == 7);
        assertFalse(serverHasCall("5b7d3b0f-4de8-444e-ae00-12819a0c1b76"));
        assertFalse(serverHasCall("235ae280-3905-47c2-bbd6-aa42613b030a"));

        // When the delete endpoint fails, the error dialog shows and the row count stays 7, so a
        // row is removed only after the server accepts the delete.
        server.failPath("/mobile/v1/Calls/Delete", 500);
        longPress(0, "0113 496 0777", "Delete");
        confirm();
        waitFor("error", () -> "Error on deleting call.".equals(dialogText()));
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void rowActionsOpenFilledScreensAndIntents() {
        synchronized (server.state) {
            // The copy keeps the first call's other fields, but it has a new id, an empty caller
            // number and a later Created time; the rows below show it first as "Unknown", with the
            // copied call at row 1.
            JsonObject hidden = server.state.calls.get(0).deepCopy();
            hidden.addProperty("CallId", "0f6a3a8e-9d2b-4c1e-8f3a-5b7e2d1c9a40");
            hidden.addProperty("CallerNumber", "");
            hidden.addProperty("Created", "2024-05-21T08:00:00.000");
            server.state.calls.add(hidden);
        }
        openCalls(10);

        longPress(1, "07700 900111", "Block");
        SettingsBlockedCallersAddEditActivity blocked = next(dash, SettingsBlockedCallersAddEditActivity.class);
        // The blocked-caller screen gets the number without the display spaces; the wait covers
        // the screen filling in its field after it starts.
        waitFor("blocked number", () -> "07700900111".equals(text(blocked.getWindow().getDecorView(), R.id.blocked_number)));

        longPress(1, "07700 900111", "Add to VIPs");
        SettingsVIPSAddEditActivity vip = next(dash, SettingsVIPSAddEditActivity.class);
        waitFor("VIP number", () -> "07700900111".equals(text(vip.getWindow().getDecorView(), R.id.vip_number)));

        longPress(1, "07700 900111", "Add to contacts");
        Intent insert = shadowOf(dash).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, insert.getAction());
        assertEquals("07700900111", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        longPress(1, "07700 900111", "Forward by email");
        // The started intent wraps the send intent in EXTRA_INTENT, so the subject and body are
        // read from that inner intent.
        Intent send = shadowOf(dash).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("PPS Call", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Answered Call.\n\nCaller Name: 07700 900111\nCaller Number: 07700 900111\n"));

        // Blocking a row with no caller number shows a dialog instead of opening the
        // blocked-caller screen.
        longPress(0, "Unknown", "Block");
        assertTrue(dialog().isShowing());

        filter("Outbound", 3);
        longPress(0, "07700 900555", "Forward by email");
        send = shadowOf(dash).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // For an outbound call the email body names the dialled number as both caller name and
        // caller number.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Caller Name: 07700 900555\nCaller Number: 07700 900555\n"));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void datesShowWhereTheDeviceWritesDatesWithDotsAndATwoDigitYear() {
        // The extra call is dated one year before today, and under the de-DE qualifier the row
        // must still show day/month/four-digit year separated by slashes.
        LocalDate yearAgo = LocalDate.now().minusYears(1);
        synchronized (server.state) {
            JsonObject call = server.state.calls.get(0).deepCopy();
            call.addProperty("CallId", "3c1f7a52-6d0e-4b8a-9e2f-7a4d1c5b8e63");
            call.addProperty("Created", yearAgo + "T12:00:00.000");
            server.state.calls.add(call);
        }
        openCalls(10);
        assertEquals(yearAgo.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), text(row(0, "07700 900111"), R.id.row_date_time));
    }

    @Test
    public void callsBackFromTheMobile() {
        openCalls(10);
        // Without CALL_PHONE granted, calling from the mobile opens the dialler with ACTION_DIAL;
        // once the permission is granted, the same steps place the call directly with ACTION_CALL.
        longPress(0, "07700 900111", "Call");
        choose("Call from my mobile");
        Intent dial = shadowOf(dash).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:07700900111", dial.getDataString());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        longPress(0, "07700 900111", "Call");
        choose("Call from my mobile");
        Intent call = shadowOf(dash).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:07700900111", call.getDataString());
    }

    @Test
    public void callsBackThroughTheServiceOnceAllowed() {
        // The mobile number is stored before the call, so the business-number path can go from
        // allowAsked straight to the service call with these two numbers.
        app.getComponent().preferencesHelper().setMobileNumber("07700900123");
        openCalls(10);
        longPress(0, "07700 900111", "Call");
        choose("Call from my business number");
        allowAsked(dash);
        calledThroughTheService(dash, "07700900123", "07700900111");
    }
}
