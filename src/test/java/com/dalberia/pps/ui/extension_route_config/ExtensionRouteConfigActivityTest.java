/*
 * Drives the route-configuration screen from the Home tab of the seed account with real touch
 * events, and checks both what the screen lists and what the local server records. The first test
 * picks the one listed recipient and expects three things: the screen finishes, the server state
 * holds that recipient's id, and Home shows the choice once the dashboard resumes. The second test
 * moves to the second recipient's page first and makes the server fail the update, then expects
 * the screen to stay open. Reads of server.state hold its monitor, as the helpers in HomeTestBase
 * do.
 */
package com.dalberia.pps.ui.extension_route_config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.maindash.HomeTestBase;
import com.dalberia.pps.ui.maindash.MainDashActivity;

import org.junit.Test;

public class ExtensionRouteConfigActivityTest extends HomeTestBase {
    @Test
    public void choosingTheOtherRecipientShowsOnHome() {
        MainDashActivity dash = openHome();
        page(dash).findViewById(R.id.extensions_edit_route).performClick();
        ExtensionRouteConfigActivity config = next(dash, ExtensionRouteConfigActivity.class);
        RecyclerView list = config.findViewById(R.id.extension_route_config_extensions_list);
        // Exactly one row is expected, because the page's own recipient appears in the screen's
        // header and not in the list.
        waitFor("rows", () -> list.getChildCount() == 1);
        assertEquals("Sarah Collins", text(config.findViewById(android.R.id.content), R.id.extension_route_extension_name));
        assertEquals("Tom Hughes", text(list.getChildAt(0), R.id.extension_name));

        // The tap goes through the list's touch handling rather than performClick; the choice is
        // then sent and the screen closes, which the poll on isFinishing waits for.
        tap(list, 0);
        waitFor("screen closed", config::isFinishing);
        synchronized (server.state) {
            assertEquals(TOM, server.state.recipients.get(0).get("OtherRecipientId").getAsString());
        }
        // Pausing and resuming the dashboard is what makes Home refresh; the expected label joins
        // a fixed prefix and the chosen name with a newline.
        backToDash();
        waitFor("Home shows the choice", () -> text(page(dash), R.id.Other_Recipient_Name).equals("Straight to\nTom Hughes"));
    }

    @Test
    public void listsOnlyTheOthersWithTheChoiceTickedAndStaysOpenOnFailure() {
        MainDashActivity dash = openHome();
        click(dash, R.id.main_dash_home_right_arrow);
        waitFor("Tom's page", () -> text(page(dash), R.id.frag_extensions_name).equals("Tom Hughes"));
        page(dash).findViewById(R.id.extensions_edit_route).performClick();
        ExtensionRouteConfigActivity config = next(dash, ExtensionRouteConfigActivity.class);
        RecyclerView list = config.findViewById(R.id.extension_route_config_extensions_list);
        waitFor("rows", () -> list.getChildCount() == 1);
        assertEquals("Sarah Collins", text(list.getChildAt(0), R.id.extension_name));
        // The tick marks the recipient that is already the chosen other recipient for this page.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tick_icon).getVisibility());

        // From here the endpoint answers 500, and the request count proves the tap reached the
        // server before the screen's state is checked.
        server.failPath("/mobile/v1/recipients/otherRecipient", 500);
        tap(list, 0);
        waitFor("request", () -> requests("POST /mobile/v1/recipients/otherRecipient") == 1);
        // Running the queued main-thread work lets the failed response be handled before asserting
        // that the screen did not finish.
        idle();
        assertFalse(config.isFinishing());
    }

    /** A tap as the finger makes it: down and up on the row. */
    static void tap(RecyclerView list, int index) {
        View row = list.getChildAt(index);
        // Row edges are relative to the list, so this is the row's centre in the coordinates the
        // list's touch events use; for example, a row at top 0 that is 1080 wide and 100 high
        // gives x 540 and y 50.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // Both events share the down time t, and the up event is stamped 50 ms later, so the pair
        // reads as one gesture.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click handling the up event posts, so callers can assert straight after
        // the tap.
        idle();
    }
}
