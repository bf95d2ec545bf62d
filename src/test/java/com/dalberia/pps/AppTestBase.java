package com.dalberia.pps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.core.constants.Environment;
import com.dalberia.pps.data.local.AppPrefHelper;
import com.dalberia.pps.ui.login.LoginActivity;
import com.dalberia.pps.ui.maindash.MainDashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/**
 * Runs the app as its manifest does, in the Dev environment, against the local server of
 * stubs/server (started once, reset before each test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String USER = "anna.reed@example.com";
    public static final String PASSWORD = "Passw0rd!";
    protected static LocalServer server;

    protected PPSApplication app;

    @Before
    public void startApp() throws Exception {
        if (server == null) {
            server = LocalServer.start(8089);
        }
        server.reset();
        app = (PPSApplication) RuntimeEnvironment.getApplication();
        app.getComponent().preferencesHelper().setEnvironment(Environment.DEV);
    }

    /**
     * Runs what a last tap left queued, such as ButterKnife's re-enabling of clicks, and lets the
     * screens' loads land: an answer still on its way would reach the main looper during the next
     * test's set-up, where Robolectric runs it with no application.
     */
    @After
    public void settle() {
        waitForQuiet();
    }

    /** Runs the main looper until the condition holds, while the server answers on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the app has sent the server nothing new for a while (loads started together have landed). */
    public static void waitForQuiet() {
        int[] seen = {-1};
        long[] since = {0};
        waitFor("the app's requests to settle", () -> {
            int count;
            synchronized (server.state) {
                count = server.state.requests.size();
            }
            if (count != seen[0]) {
                seen[0] = count;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 300;
        });
    }

    /** Waits for the activity to start the given screen, and starts it as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        waitFor(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The user allows what the screen asked for at the system's prompt, the screen's last start. */
    public static void allowAsked(Activity screen) {
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen dialled the company's outbound number once the server was to connect the mobile to the number; the dial intent. */
    public static Intent calledThroughTheService(Activity screen, String mobile, String number) {
        waitFor("outbound number dialled", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals("tel:08081570000", call.getDataString());
        synchronized (server.state) {
            assertEquals(number, server.state.outbound.get("08081570000").get(mobile));
        }
        return call;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }

    /** The text of the dialog shown last. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return ((MaterialDialog) dialog).getContentView().getText().toString();
    }

    /** Logs in with the given details on the login screen and presses log in. */
    public static LoginActivity enterLogin(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_username, user);
        type(login, R.id.login_password, password);
        click(login, R.id.login_log_in_button);
        return login;
    }

    /** Marks the first-visit screens (welcome, contacts request, home tour) seen through the app's own flags. */
    public static AppPrefHelper returningUser() {
        AppPrefHelper flags = ((PPSApplication) RuntimeEnvironment.getApplication()).getComponent().appPrefHelper();
        flags.setSeenWelcomeScreen(true);
        flags.setSeenContactsRequest(true);
        flags.setShowAnyHomeGuide(false);
        return flags;
    }

    /** Logs in with the seed account and opens the dashboard it leads to. */
    public static MainDashActivity logIn() {
        return next(enterLogin(USER, PASSWORD), MainDashActivity.class);
    }
}
