/*
 * Walks from the settings page to app settings and changes the outbound caller number. The chooser
 * screen loads its list from the fake server, and picking a row ticks it. The choice then shows on
 * the app settings screen after a pause and resume, and on the dialer tab. A failing purchased
 * number request leaves the chooser showing its retry layout.
 */
package com.dalberia.pps.ui.settings_appsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.SettingsTestBase;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.ui.settings_appsettings_set_outbound_number.SettingsAppSettingsSetOutBoundNumberActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SettingsAppSettingsActivityTest extends SettingsTestBase {

    @Test
    public void choosesOutboundNumber() {
        MainDashActivity dash = openSettings();
        tap(dash, R.id.app_settings_ripple);
        ActivityController<SettingsAppSettingsActivity> settings = open(dash, SettingsAppSettingsActivity.class);
        assertEquals("0808 157 0000", text(settings.get(), R.id.current_outbound_number));

        tap(settings.get(), R.id.current_outbound_number_selection_area);
        SettingsAppSettingsSetOutBoundNumberActivity numbers = next(settings.get(), SettingsAppSettingsSetOutBoundNumberActivity.class);
        ListView list = numbers.findViewById(R.id.outbound_number_list);
        // Only two numbers are offered, and 020 7946 0999 is checked below as not being among
        // them.
        waitFor("numbers", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertNull(find(list, "020 7946 0999"));
        row(list, "0113 496 0555").performClick();
        waitFor("ticked", () -> row(list, "0113 496 0555").findViewById(R.id.listview_my_details_select_row_tick).getVisibility() == View.VISIBLE);
        numbers.onBackPressed();

        // Pausing and resuming makes the app settings screen show the newly chosen number.
        settings.pause().resume();
        waitFor("chosen", () -> text(settings.get(), R.id.current_outbound_number).equals("0113 496 0555"));

        ((TabLayout) dash.findViewById(R.id.main_dash_tabs)).getTabAt(3).select();
        waitForQuiet();
        assertEquals("From 0113 496 0555", text(dash, R.id.dialer_phone_ring_from_display));

        // Further requests to the purchased number endpoint answer 500.
        server.failPath("/mobile/v1/purchasednumber", 500);
        tap(settings.get(), R.id.current_outbound_number_selection_area);
        SettingsAppSettingsSetOutBoundNumberActivity failed = next(settings.get(), SettingsAppSettingsSetOutBoundNumberActivity.class);
        waitFor("retry", () -> failed.findViewById(R.id.retry_layout).isShown());
    }
}
