/*
 * Exercises login against the local server's seed account. A normal login stores the account
 * details in preferences after three requests in a fixed order, and login still works after the
 * activity is recreated. Empty or malformed input is refused without any request. Accounts whose
 * claims mark them closed, on hold or without the product get a refusal and no stored cookie.
 * claims() rewrites the server's claim list between attempts, under the state's monitor.
 */
package com.dalberia.pps.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.R;
import com.dalberia.pps.data.local.PreferencesHelper;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginActivityTest extends AppTestBase {

    private static void waitForDialog(String text) {
        // The null check keeps the condition false until some dialog exists; the refusal arrives
        // only after the server's reply.
        waitFor(text, () -> ShadowDialog.getLatestDialog() != null && text.equals(dialogText()));
    }

    /**
     * Replaces the account's whole "Claims" array in the server state with one claim per given
     * type, each with the same value "1001:2001".
     */
    private void claims(String... types) {
        JsonArray claims = new JsonArray();
        for (String type : types) {
            claims.add(JsonParser.parseString("{\"type\":\"" + type + "\",\"value\":\"1001:2001\"}"));
        }
        synchronized (server.state) {
            server.state.account.add("Claims", claims);
        }
    }

    @Test
    public void seedAccountLogsInAndStoresTheAccount() {
        logIn();
        PreferencesHelper prefs = app.getComponent().preferencesHelper();
        assertTrue(prefs.hasAuthCookie());
        assertEquals(USER, prefs.getUserName());
        assertEquals("1001", prefs.getEmpID());
        assertEquals("1001", prefs.getContactID());
        assertTrue(prefs.isAdmin());
        assertTrue(prefs.hasHasDalberia());
        assertEquals(2, prefs.getPackageType());
        // Only the first three requests are pinned, and in this order; any later requests are not
        // checked.
        assertEquals("[POST /Account/Login, GET /Account/GetAllClaims, GET /mobile/v1/AccountSettings]",
                server.state.requests.subList(0, 3).toString());
    }

    @Test
    public void logsInAfterTheScreenTurns() {
        // recreate() destroys and rebuilds the activity before any input, as a screen rotation
        // would.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().recreate().get();
        type(login, R.id.login_username, USER);
        type(login, R.id.login_password, PASSWORD);
        click(login, R.id.login_log_in_button);
        next(login, MainDashActivity.class);
    }

    @Test
    public void inputErrorsAndAWrongPasswordAreRefused() {
        // These three attempts fail checks made on the device, which is why the request list is
        // still empty below.
        enterLogin("", PASSWORD);
        assertEquals("Please enter your Pocket Phone System login details to continue.", dialogText());
        enterLogin(USER, "");
        assertEquals("Please enter your Pocket Phone System login details to continue.", dialogText());
        enterLogin("anna@example", PASSWORD);
        assertEquals("Sorry, that email address doesn't look right. Please check and try again.", dialogText());
        assertTrue(server.state.requests.isEmpty());

        // A wrong password reaches the server, so its refusal is waited for rather than read at
        // once.
        LoginActivity login = enterLogin(USER, "wrong");
        waitForDialog("Sorry, we couldn't find an account with those details. Please try again.");
        assertFalse(app.getComponent().preferencesHelper().hasAuthCookie());
        assertFalse(login.isFinishing());
    }

    @Test
    public void closedOnHoldAndNonPPSAccountsAreRefused() {
        // Suspend and on-hold claims together are expected to give the "Account Closed" title, so
        // suspend wins over on hold.
        claims("UK_PPS", "UK_PPS_ADMIN_SUSPEND", "UK_PPS_ADMIN_ONHOLD");
        enterLogin(USER, PASSWORD);
        waitFor("closed", () -> ShadowDialog.getLatestDialog() != null
                && "Account Closed".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        assertFalse(app.getComponent().preferencesHelper().hasAuthCookie());

        claims("UK_PPS", "UK_PPS_ADMIN_ONHOLD");
        enterLogin(USER, PASSWORD);
        waitForDialog("Your Pocket Phone System account is currently on hold. Please call us on 01632 960000 for more information.");
        assertFalse(app.getComponent().preferencesHelper().hasAuthCookie());

        claims("UK_OTHER_PRODUCT");
        LoginActivity login = enterLogin(USER, PASSWORD);
        waitForDialog("It looks like this Northwind account doesn't have Pocket Phone System. Please call us on 01632 960000 to find out more.");
        assertFalse(app.getComponent().preferencesHelper().hasAuthCookie());
        assertFalse(login.isFinishing());
        // contains compares whole entries, so this shows that no settings request was made for a
        // refused account.
        assertFalse(server.state.requests.contains("GET /mobile/v1/AccountSettings"));
    }
}
