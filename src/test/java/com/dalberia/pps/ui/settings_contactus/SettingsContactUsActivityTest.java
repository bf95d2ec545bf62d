/*
 * Opens contact details from the settings page and checks its title and that the phone number and
 * e-mail address appear in the main layout.
 */
package com.dalberia.pps.ui.settings_contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.SettingsTestBase;
import com.dalberia.pps.ui.maindash.MainDashActivity;

import org.junit.Test;

public class SettingsContactUsActivityTest extends SettingsTestBase {

    @Test
    public void settingsRowOpensContactDetails() {
        MainDashActivity dash = openSettings();
        tap(dash, R.id.contact_us_ripple);
        SettingsContactUsActivity contact = next(dash, SettingsContactUsActivity.class);
        assertEquals("Contact us", text(contact, R.id.toolbar_title));
        View content = contact.findViewById(R.id.main_layout);
        assertTrue(shows(content, "01632 960000"));
        assertTrue(shows(content, "support@company.example"));
    }
}
