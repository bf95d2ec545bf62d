/*
 * Tests the Home tab's recipient pager: one page per recipient, with arrows and dot indicator
 * shown for two recipients, and for one recipient without the HasDalberia setting a logo instead
 * of them and three route controls disabled. The tests change the fake server's recipients and
 * settings under its lock before or during the run, then read page texts, ticked routes,
 * visibility and arrow drawables.
 */
package com.dalberia.pps.ui.maindash.maindash_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.maindash.HomeTestBase;
import com.dalberia.pps.ui.maindash.MainDashActivity;

import org.junit.Test;

public class HomeRecipientsTest extends HomeTestBase {
    @Test
    public void pagesThroughRecipientsWithArrowsAndDots() {
        MainDashActivity dash = openHome();
        View page = page(dash);
        assertEquals("Sarah Collins", text(page, R.id.frag_extensions_name));
        // The first recipient starts with route 0 ticked, and its other-recipient option names no
        // one.
        assertEquals(0, tickedRoute(page));
        assertEquals("Straight to\nanother recipient", text(page, R.id.Other_Recipient_Name));
        assertEquals(View.VISIBLE, dash.findViewById(R.id.frag_home_indicator).getVisibility());
        assertEquals(View.VISIBLE, dash.findViewById(R.id.main_dash_home_right_arrow).getVisibility());
        assertEquals(View.GONE, dash.findViewById(R.id.dalberia_logo).getVisibility());

        synchronized (server.state) {
            // The second recipient's route is changed on the server before paging to it, and the
            // wait passes only once the page shows route 3.
            server.state.recipients.get(1).addProperty("ActiveRouteType", 3);
        }
        click(dash, R.id.main_dash_home_right_arrow);
        waitFor("Tom's page", () -> tickedRoute(page(dash)) == 3);
        assertEquals("Tom Hughes", text(page(dash), R.id.frag_extensions_name));
        // With two recipients, each page's straight-to option names the other recipient.
        assertEquals("Straight to\nSarah Collins", text(page(dash), R.id.Other_Recipient_Name));
        // On the last page the right arrow uses the grey drawable, and on the first page the left
        // arrow does.
        assertEquals(R.drawable.arrow_right_gray, drawable(page(dash).getRootView(), R.id.main_dash_home_right_arrow));

        click(dash, R.id.main_dash_home_left_arrow);
        idle();
        assertEquals("Sarah Collins", text(page(dash), R.id.frag_extensions_name));
        assertEquals(R.drawable.arrow_left_gray, drawable(page(dash).getRootView(), R.id.main_dash_home_left_arrow));
    }

    @Test
    public void oneRecipientWithoutDalberiaShowsTheLogoAndDisablesThoseRoutes() {
        synchronized (server.state) {
            // The second recipient is removed and HasDalberia is set to false before Home opens,
            // so the single page starts in this state.
            server.state.recipients.remove(1);
            server.state.settings.addProperty("HasDalberia", false);
        }
        MainDashActivity dash = openHome();
        assertEquals(View.VISIBLE, dash.findViewById(R.id.dalberia_logo).getVisibility());
        assertEquals(View.GONE, dash.findViewById(R.id.frag_home_indicator).getVisibility());
        assertEquals(View.GONE, dash.findViewById(R.id.main_dash_home_right_arrow).getVisibility());
        // All three route controls on that single page are disabled.
        assertFalse(page(dash).findViewById(R.id.frag_extensions_straight_to).isEnabled());
        assertFalse(page(dash).findViewById(R.id.extensions_edit_route).isEnabled());
        assertFalse(page(dash).findViewById(R.id.frag_extensions_straight_to_dalberia).isEnabled());
    }
}
