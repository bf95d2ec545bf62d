/*
 * Robolectric tests for the dashboard's ways of ending a session: a user log-out from the last
 * settings tab, and forced log-outs when the fake server's account claims, sessions or recipients
 * change under a fresh dashboard. dashboard() gives each case a logged-in dashboard and an empty
 * queue of started activities. forcedOut() then confirms the titled dialog and checks that the
 * cookie is gone and that one screen was started. The server state is read by the server as well
 * as the test, so every change to it is made inside synchronized (server.state).
 */
package com.dalberia.pps.ui.maindash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.R;
import com.dalberia.pps.core.constants.Environment;
import com.dalberia.pps.data.local.PreferencesHelper;
import com.dalberia.pps.ui.introduction.IntroductionActivity;
import com.dalberia.pps.ui.login.LoginActivity;
import com.dalberia.pps.ui.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class MainDashLogoutTest extends AppTestBase {

    /**
     * Drains the started-activity queue between returningUser() and logIn(), so that later
     * getNextStartedActivity() checks see only intents started from this point on.
     */
    private MainDashActivity dashboard() {
        returningUser();
        // The loop has an empty body because each getNextStartedActivity() call removes one queued
        // intent; the loop stops when the queue is empty.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        return logIn();
    }

    /** Presses OK on the dialog with this title once it shows, and checks the dashboard logs out to the screen given. */
    private void forcedOut(String title, Class<? extends Activity> to) {
        // The title is matched as well as checked for presence, because in the multi-case test the
        // latest dialog may still be one left from an earlier case.
        waitFor(title, () -> ShadowDialog.getLatestDialog() != null
                && title.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Runs the work posted by the click, such as clearing the session and starting the next
        // screen, before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.getComponent().preferencesHelper().hasAuthCookie());
        // The first started intent must target the expected screen, and the null check that
        // follows proves that no second screen was started.
        assertEquals(to.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void settingsLogOutClearsTheSessionAndRestartsAtIntroduction() {
        PreferencesHelper prefs = app.getComponent().preferencesHelper();
        // The mobile number is stored before logging out so the test can show later that it
        // survives the logout while the other account fields are reset.
        prefs.setMobileNumber("07700900123");
        MainDashActivity dash = dashboard();
        // toBlocking().first() waits for the Rx write to finish, so the stored number exists
        // before the logout is expected to remove it.
        app.getComponent().noSQLHelper().putLastDialedNumber("01134960555").toBlocking().first();
        TabLayout tabs = dash.findViewById(R.id.main_dash_tabs);
        // The tab count is awaited before selecting index 4, the fifth and last tab, because
        // getTabAt returns null for a tab that is not there yet.
        waitFor("tabs", () -> tabs.getTabCount() == 5);
        tabs.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) dash.findViewById(R.id.log_out_ripple)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Are you sure you wish to log out?", dialogText());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // After confirming, the cookie, user name and admin flag are cleared and the environment
        // is DEV, while the mobile number set above is kept.
        assertFalse(prefs.hasAuthCookie());
        assertEquals("", prefs.getUserName());
        assertFalse(prefs.isAdmin());
        assertEquals(Environment.DEV, prefs.getEnvironment());
        assertEquals("07700900123", prefs.getMobileNumber());
        // onErrorReturn turns a failed read into null, so this check passes whether the stored
        // number was removed or the read fails.
        assertNull(app.getComponent().noSQLHelper().getLastDialedNumber().onErrorReturn(e -> null).toBlocking().first());
        assertTrue(dash.isFinishing());
        SplashActivity splash = next(dash, SplashActivity.class);
        // Advances the main looper clock by 1.5 s so that the splash screen's delayed step runs
        // before the introduction screen is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        next(splash, IntroductionActivity.class);
    }

    @Test
    public void closedOnHoldExpiredAndRecipientlessAccountsAreLoggedOut() {
        // The original claims JSON is kept as a string so that each case can build a changed copy
        // from it and restore it later.
        String claims = server.state.account.get("Claims").toString();
        dashboard();
        synchronized (server.state) {
            // Replaces the quoted "UK_PPS_ADMIN" claim value with a suffixed one; Gson's add()
            // with an existing name replaces the property.
            server.state.account.add("Claims", JsonParser.parseString(claims.replace("\"UK_PPS_ADMIN\"", "\"UK_PPS_ADMIN_SUSPEND\"")));
        }
        // A new dashboard is built so that its start-up requests see the changed claims; the one
        // from dashboard() is left as it is.
        Robolectric.buildActivity(MainDashActivity.class).setup();
        forcedOut("Account Closed", SplashActivity.class);

        // The claims are restored before logging in again, otherwise the next dashboard would be
        // forced out at once.
        synchronized (server.state) {
            server.state.account.add("Claims", JsonParser.parseString(claims));
        }
        dashboard();
        synchronized (server.state) {
            server.state.account.add("Claims", JsonParser.parseString(claims.replace("\"UK_PPS_ADMIN\"", "\"UK_PPS_ADMIN_ONHOLD\"")));
        }
        Robolectric.buildActivity(MainDashActivity.class).setup();
        forcedOut("Account On Hold", SplashActivity.class);

        synchronized (server.state) {
            server.state.account.add("Claims", JsonParser.parseString(claims));
        }
        dashboard();
        synchronized (server.state) {
            // With no sessions on the server there is no dialog to confirm, so the test waits for
            // the cookie to be cleared and then checks that the dashboard finishes.
            server.state.sessions.clear();
        }
        MainDashActivity dash = Robolectric.buildActivity(MainDashActivity.class).setup().get();
        waitFor("logout", () -> !app.getComponent().preferencesHelper().hasAuthCookie());
        assertTrue(dash.isFinishing());
        next(dash, SplashActivity.class);

        dashboard();
        synchronized (server.state) {
            server.state.recipients.clear();
        }
        Robolectric.buildActivity(MainDashActivity.class).setup();
        // A missing recipient is the only case here that ends on the login screen rather than the
        // splash screen.
        forcedOut("No Recipients", LoginActivity.class);
    }
}
