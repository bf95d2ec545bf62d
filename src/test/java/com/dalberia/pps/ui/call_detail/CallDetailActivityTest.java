/*
 * Tests the call detail screen, opened from the dashboard's calls tab, against the local server's
 * list of calls. It covers what the screen shows, marking calls read, stepping between calls, the
 * add-to and delete actions, and calling back through the service. openCall taps a row and catches
 * the detail activity it starts, shown reads the screen's text views, and serverCall looks up the
 * server's copy of a call by id under the state lock.
 */
package com.dalberia.pps.ui.call_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.maindash.DashTestBase;
import com.dalberia.pps.ui.maindash.maindash_calls.CallsFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

public class CallDetailActivityTest extends DashTestBase {
    /**
     * Set by openCall, or by the outbound test, before any call to shown.
     */
    private CallDetailActivity detail;

    private void openCall(int position) {
        openTab(2);
        RecyclerView list = fragment(CallsFragment.class).getView().findViewById(R.id.calls_list);
        // Rows are bound only after the calls load, so the test waits for the view holder before
        // clicking a row that would otherwise not exist yet.
        waitFor("rows", () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.list_row).performClick();
        detail = next(dash, CallDetailActivity.class);
    }

    private String shown(int id) {
        return text(detail.getWindow().getDecorView(), id);
    }

    private JsonObject serverCall(String id) {
        synchronized (server.state) {
            // The copy is made inside the lock, so later checks don't race the server's threads; a
            // call the server has deleted gives null.
            for (JsonObject c : server.state.calls) if (c.get("CallId").getAsString().equals(id)) return c.deepCopy();
        }
        return null;
    }

    @Test
    public void showsTheCallMarksItReadAndSteps() {
        openCall(1);
        // The state text appears only after the detail loads, so the test waits on it before
        // asserting the other fields.
        waitFor("missed call", () -> "Missed Call".equals(shown(R.id.state)));
        assertEquals("01632 960222", shown(R.id.contact_number_or_name));
        assertEquals("01632 960222", shown(R.id.number_1));
        assertEquals("0808 157 0000", shown(R.id.number_2));
        assertEquals("Sarah Collins", shown(R.id.number_3));
        assertEquals("(Voicemail)", shown(R.id.number_3_final_destination));
        assertEquals("15.03", shown(R.id.time));
        assertEquals("0m 0s", shown(R.id.duration));
        // Marking the call read is a separate request that may land later, so it is polled rather
        // than asserted once.
        waitFor("read on the server", () -> serverCall("5b7d3b0f-4de8-444e-ae00-12819a0c1b76").get("Read").getAsBoolean());

        // Lets every request started so far land before the buttons are checked and the next tap
        // is made.
        waitForQuiet();
        assertTrue(detail.isNextButtonEnabled() && detail.isPreviousButtonEnabled());
        detail.findViewById(R.id.call_details_down).performClick();
        waitFor("next call", () -> "07700 900444".equals(shown(R.id.contact_number_or_name)));
        assertEquals("Answered Call", shown(R.id.state));
        assertEquals("1m 21s", shown(R.id.duration));

        waitForQuiet();
        detail.findViewById(R.id.call_detail_up).performClick();
        waitFor("back", () -> "01632 960222".equals(shown(R.id.contact_number_or_name)));
        waitForQuiet();
        detail.findViewById(R.id.call_detail_up).performClick();
        // Two steps up from position 1 reach position 0, where previous is disabled and next stays
        // enabled.
        waitFor("first call", () -> "07700 900111".equals(shown(R.id.contact_number_or_name)));
        waitForQuiet();
        assertTrue(!detail.isPreviousButtonEnabled() && detail.isNextButtonEnabled());
        // Opening the first call marked it read on the server as well.
        assertTrue(serverCall("ea9238eb-f9f3-465b-80f1-de02ce359204").get("Read").getAsBoolean());

        // With the next-call endpoint failing with 500, the down tap ends in the error dialog and
        // no new call is shown.
        server.failPath("/mobile/v1/Calls/Next", 500);
        detail.findViewById(R.id.call_details_down).performClick();
        waitFor("error", () -> "Call not found".equals(dialogText()));
    }

    @Test
    public void addsToContactsAndDeletesFromTheDetail() {
        synchronized (server.state) {
            // Changed under the lock, before the screen is opened and loads its settings.
            server.state.settings.addProperty("PackageType", 1);
        }
        openCall(0);
        waitFor("call", () -> "07700 900111".equals(shown(R.id.contact_number_or_name)));

        detail.findViewById(R.id.action_add_to).performClick();
        idle();
        choose("VIPs");
        choose("Blocked callers");
        assertTrue(dialog().isShowing());
        choose("Contacts");
        // The number handed to the contacts app has its spaces removed: 07700 900111 on screen is
        // sent as 07700900111.
        assertEquals("07700900111", shadowOf(detail).getNextStartedActivity()
                .getStringExtra(android.provider.ContactsContract.Intents.Insert.PHONE));

        detail.findViewById(R.id.action_delete).performClick();
        idle();
        assertEquals("Are you sure you want to delete this call?", dialogText());
        confirm();
        // Confirming closes the screen, after which the server holds no call with that id, so
        // serverCall returns null.
        waitFor("closed", () -> detail.isFinishing());
        assertEquals(null, serverCall("ea9238eb-f9f3-465b-80f1-de02ce359204"));
    }

    @Test
    public void callsTheOtherPartyOfAnOutboundCallThroughTheServiceOnceAllowed() {
        // This is the mobile the service is asked to connect, which calledThroughTheService checks
        // at the end.
        app.getComponent().preferencesHelper().setMobileNumber("07700900123");
        openTab(2);
        dash.findViewById(R.id.action_calls_filter).performClick();
        choosePopup(dash, "Outbound");
        RecyclerView list = fragment(CallsFragment.class).getView().findViewById(R.id.calls_list);
        // Both the count and a bound first row are needed before the row can be clicked.
        waitFor("outbound calls", () -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_row).performClick();
        detail = next(dash, CallDetailActivity.class);
        waitFor("call", () -> "07700 900555".equals(shown(R.id.contact_number_or_name)));

        detail.findViewById(R.id.action_call).performClick();
        idle();
        choose("Call from my business number");
        // Choosing the business number first raises the system's permission prompt; allowAsked
        // grants it and passes the result back, after which the screen can dial.
        allowAsked(detail);
        // Passes only when the dial went to the service's outbound number and the server recorded
        // 07700900123 to be connected to 07700900555.
        calledThroughTheService(detail, "07700900123", "07700900555");
    }
}
