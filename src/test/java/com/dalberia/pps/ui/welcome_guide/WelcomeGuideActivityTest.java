/*
 * Checks that the welcome guide opens over each new dashboard until Get started is pressed, and
 * that it shows the user's name once loaded.
 */
package com.dalberia.pps.ui.welcome_guide;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.maindash.MainDashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WelcomeGuideActivityTest extends AppTestBase {

    @Test
    public void firstDashboardVisitsGreetByNameUntilGetStarted() {
        // Only the contacts request is marked seen, so the welcome guide is the screen the
        // dashboard starts.
        app.getComponent().appPrefHelper().setSeenContactsRequest(true);
        MainDashActivity dash = logIn();
        WelcomeGuideActivity welcome = next(dash, WelcomeGuideActivity.class);
        TextView name = welcome.findViewById(R.id.welcome_screen_top_text);
        waitFor("name", () -> "Anna Reed".equals(name.getText().toString()));

        // Left without "Get started": the next dashboard visit opens it again.
        dash = Robolectric.buildActivity(MainDashActivity.class).setup().get();
        welcome = next(dash, WelcomeGuideActivity.class);
        click(welcome, R.id.welcome_screen_get_started);
        assertTrue(welcome.isFinishing());
        // After Get started, a fresh dashboard starts nothing.
        dash = Robolectric.buildActivity(MainDashActivity.class).setup().get();
        assertNull(shadowOf(dash).getNextStartedActivity());
    }
}
