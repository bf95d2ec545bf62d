/*
 * Checks the one-time overlays: the five-step Home tour and its end-tour shortcut, the Phone tab's
 * dialler guide, and the guides on the route-config and number-path screens. firstVisit marks only
 * the welcome and contacts screens as seen and opens the dashboard, so the guides are still due.
 * aSecondLater runs 1100 ms of main-looper time before each visibility check. Each test expects a
 * guide to show the first time and to stay hidden once dismissed.
 */
package com.dalberia.pps.ui.maindash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberia.pps.R;
import com.dalberia.pps.data.local.AppPrefHelper;
import com.dalberia.pps.ui.extension_route_config.ExtensionRouteConfigActivity;
import com.dalberia.pps.ui.number_call_path.NumberCallPathActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class FirstUseGuidesTest extends HomeTestBase {
    /**
     * Parallel arrays: the overlay TOUR[i] is closed by the button TOUR_OK[i].
     */
    private static final int[] TOUR = {R.id.home_guide_one_overlay, R.id.home_guide_two_overlay,
            R.id.home_guide_three_overlay, R.id.home_guide_four_overlay, R.id.home_guide_five_overlay};
    private static final int[] TOUR_OK = {R.id.home_guide_one_ok, R.id.home_guide_two_ok,
            R.id.home_guide_three_ok, R.id.home_guide_four_ok, R.id.home_guide_five_ok};

    /**
     * Set in firstVisit; the tests read showAnyHomeGuide from it after the guides are dismissed.
     */
    private AppPrefHelper flags;

    private MainDashActivity firstVisit() {
        flags = app.getComponent().appPrefHelper();
        flags.setSeenWelcomeScreen(true);
        flags.setSeenContactsRequest(true);
        return openDash();
    }

    private static void aSecondLater() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static int shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void homeTourStepsThroughItsFiveGuidesOnce() {
        MainDashActivity dash = firstVisit();
        aSecondLater();
        // Each OK hides its own overlay, and the next guide is expected to be visible at once,
        // with no further wait.
        for (int i = 0; i < 5; i++) {
            assertEquals("guide " + (i + 1), View.VISIBLE, shown(dash, TOUR[i]));
            click(dash, TOUR_OK[i]);
            assertEquals(View.GONE, shown(dash, TOUR[i]));
        }
        assertFalse(flags.showAnyHomeGuide());

        // A new dashboard reads the same stored flags, so after the delay none of the five
        // overlays shows.
        MainDashActivity again = Robolectric.buildActivity(MainDashActivity.class).setup().get();
        waitFor("home", () -> page(again) != null);
        aSecondLater();
        for (int overlay : TOUR) assertEquals(View.GONE, shown(again, overlay));
    }

    @Test
    public void endTourStopsItAndTheDiallerGuideShowsOnce() {
        MainDashActivity dash = firstVisit();
        aSecondLater();
        // Ending the tour from the first guide clears every Home guide, not only the first.
        click(dash, R.id.home_guide_one_overlay_end_tour);
        assertEquals(View.GONE, shown(dash, R.id.home_guide_one_overlay));
        assertFalse(flags.showAnyHomeGuide());

        TabLayout tabs = dash.findViewById(R.id.main_dash_tabs);
        tabs.getTabAt(3).select();
        aSecondLater();
        assertEquals(View.VISIBLE, shown(dash, R.id.guide_overlay));
        assertEquals("Phone", text(dash.findViewById(R.id.guide_overlay), R.id.guide_overlay_title));
        // The tabs are disabled while the dialler guide is up, so it must be dismissed first.
        assertFalse(tabs.isEnabled());
        click(dash, R.id.guide_ok);
        assertEquals(View.GONE, shown(dash, R.id.guide_overlay));

        // Leaving Phone and coming back must not bring the guide back.
        tabs.getTabAt(0).select();
        tabs.getTabAt(3).select();
        aSecondLater();
        assertEquals(View.GONE, shown(dash, R.id.guide_overlay));
    }

    @Test
    public void routeConfigAndNumberPathGuidesShowOnce() {
        MainDashActivity dash = openHome();
        // Visit 0 expects both guides visible and dismisses them; visit 1 expects both hidden.
        for (int visit = 0; visit < 2; visit++) {
            page(dash).findViewById(R.id.extensions_edit_route).performClick();
            ExtensionRouteConfigActivity config = next(dash, ExtensionRouteConfigActivity.class);
            // The wait is on adapter items rather than child views, since the guide check only
            // needs the data loaded.
            waitFor("rows", () -> ((RecyclerView) config.findViewById(R.id.extension_route_config_extensions_list)).getAdapter().getItemCount() > 0);
            aSecondLater();
            assertEquals(visit == 0 ? View.VISIBLE : View.GONE, shown(config, R.id.guide_overlay));
            if (visit == 0) click(config, R.id.guide_ok);
            // Closing the screen and idling return control to the dashboard before the next button
            // is pressed.
            click(config, R.id.extension_route_close);
            idle();

            page(dash).findViewById(R.id.extensions_edit_numbers).performClick();
            NumberCallPathActivity numbers = next(dash, NumberCallPathActivity.class);
            waitFor("numbers", () -> ((View) numbers.findViewById(R.id.number_call_path_list)).isShown());
            aSecondLater();
            assertEquals(visit == 0 ? View.VISIBLE : View.GONE, shown(numbers, R.id.guide_overlay));
            if (visit == 0) click(numbers, R.id.guide_ok);
            click(numbers, R.id.number_call_path_close);
            idle();
        }
    }
}
