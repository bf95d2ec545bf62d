/*
 * Exercises the route choice on the Home page against the local server. Each tap must move the
 * tick and the route the server stores for SARAH to the same value, and a freshly built
 * MainDashActivity must show the stored route. When the server rejects a change, an error dialog
 * appears and both the tick and the stored route stay at 0.
 */
package com.dalberia.pps.ui.maindash.maindash_home;

import static org.junit.Assert.assertEquals;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.extension_route_config.ExtensionRouteConfigActivity;
import com.dalberia.pps.ui.maindash.HomeTestBase;
import com.dalberia.pps.ui.maindash.MainDashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RouteChangeTest extends HomeTestBase {
    @Test
    public void oneTapMovesTheTickAndTheServerRoute() {
        MainDashActivity dash = openHome();
        page(dash).findViewById(R.id.frag_extensions_straight_to_voicemail).performClick();
        waitFor("voicemail ticked", () -> tickedRoute(page(dash)) == 2);
        assertEquals(2, serverRoute(SARAH));

        page(dash).findViewById(R.id.frag_extensions_straight_to_dalberia).performClick();
        waitFor("Dalberia ticked", () -> tickedRoute(page(dash)) == 3);
        assertEquals(3, serverRoute(SARAH));

        // A second activity built from scratch must also tick 3, so the tick comes from stored
        // state and not only from the first activity's views.
        MainDashActivity reopened = Robolectric.buildActivity(MainDashActivity.class).setup().get();
        waitFor("Home after a reload", () -> page(reopened) != null && tickedRoute(page(reopened)) == 3);
    }

    @Test
    public void failedChangeShowsAnErrorAndNoTargetOpensTheChoice() {
        MainDashActivity dash = openHome();
        server.failPath("/mobile/v1/recipients/active", 500);
        page(dash).findViewById(R.id.frag_extensions_straight_to_voicemail).performClick();
        waitFor("error", () -> dialogText().equals("There was a error while updating route."));
        assertEquals(0, serverRoute(SARAH));
        assertEquals(0, tickedRoute(page(dash)));

        page(dash).findViewById(R.id.frag_extensions_straight_to).performClick();
        next(dash, ExtensionRouteConfigActivity.class);
        // The single POST counted is the failed voicemail change; opening the choice screen sends
        // none.
        assertEquals(1, requests("POST /mobile/v1/recipients/active"));
    }
}
