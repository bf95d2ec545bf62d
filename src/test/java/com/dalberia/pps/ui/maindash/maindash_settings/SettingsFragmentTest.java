/*
 * Checks the Settings page of the main dash: the user's initials, name, company and app version,
 * and the four general rows shown by default. The FAQ and terms rows must open ACTION_VIEW intents
 * whose data is the matching URL string resource. A non-admin loses only the business greeting
 * row, while PackageType 1 hides all four general rows.
 */
package com.dalberia.pps.ui.maindash.maindash_settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.SettingsTestBase;
import com.dalberia.pps.ui.maindash.MainDashActivity;

import org.junit.Test;

public class SettingsFragmentTest extends SettingsTestBase {

    @Test
    public void showsMyDetailsAndOpensWebPages() {
        MainDashActivity dash = openSettings();
        assertEquals("AR", text(dash, R.id.user_initials));
        assertEquals("Anna Reed", text(dash, R.id.user_fullName));
        assertEquals("Reed & Co Ltd", text(dash, R.id.user_company));
        assertEquals("1.0.5", text(dash, R.id.settings_version_number));
        // These four rows are the ones the later cases hide, checked here as shown by default.
        for (int id : new int[]{R.id.general_settings_header_area, R.id.record_greeting, R.id.vips, R.id.blocked_callers}) {
            assertEquals(View.VISIBLE, dash.findViewById(id).getVisibility());
        }

        tap(dash, R.id.faq_ripple);
        Intent web = shadowOf(dash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(dash.getString(R.string.faq_url), web.getDataString());
        tap(dash, R.id.terms_and_conditions_ripple);
        assertEquals(dash.getString(R.string.terms_and_conditions_url), shadowOf(dash).getNextStartedActivity().getDataString());
    }

    @Test
    public void nonAdminSeesNoBusinessGreeting() {
        notAdmin();
        MainDashActivity dash = openSettings();
        assertEquals(View.GONE, dash.findViewById(R.id.record_greeting).getVisibility());
        assertEquals(View.VISIBLE, dash.findViewById(R.id.vips).getVisibility());
    }

    @Test
    public void packageOneHidesGeneralRows() {
        // Set in the server state before openSettings, so the page is built with package type 1
        // from the start.
        server.state.settings.addProperty("PackageType", 1);
        MainDashActivity dash = openSettings();
        for (int id : new int[]{R.id.general_settings_header_area, R.id.record_greeting, R.id.vips, R.id.blocked_callers}) {
            assertEquals(View.GONE, dash.findViewById(id).getVisibility());
        }
    }
}
