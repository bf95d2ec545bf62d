/*
 * Drives the app from its launcher activity through the intro and login screens in one Robolectric
 * test, printing each activity's class as it appears. start prepares the server and the
 * environment, then alternates taps with follow, which waits for the current screen to start
 * another and builds that activity from its intent.
 */
package com.dalberia.pps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalberia.pps.core.constants.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.Socket;
import java.time.Duration;

import localserver.LocalServer;

/**
 * The app's start (README): the launcher activity of the manifest in the Dev environment, against
 * the local server (started here when nothing listens on its port), logged in with the seed
 * account. Prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Connecting probes the port: if it succeeds, a server is already there and the socket is
        // closed at once; a refused connection throws, and the local server is started instead.
        try (Socket ignored = new Socket("localhost", 8089)) {
            System.out.println("local server already listening on port 8089");
        } catch (java.io.IOException e) {
            LocalServer.start(8089);
        }
        PPSApplication app = (PPSApplication) RuntimeEnvironment.getApplication();
        // Set before any screen is built, so the first screen already reads the Dev setting.
        app.getComponent().preferencesHelper().setEnvironment(Environment.DEV);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest's launch intent, so the test follows whichever
        // activity the manifest declares as the launcher.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(screen);
        // Advances the main looper's clock by 1.5 s, so work the first screen posted with a delay
        // up to then runs before follow starts waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        screen = follow(screen);
        AppTestBase.click(screen, R.id.intro_button);
        screen = follow(screen);
        AppTestBase.type(screen, R.id.login_username, AppTestBase.USER);
        AppTestBase.type(screen, R.id.login_password, AppTestBase.PASSWORD);
        AppTestBase.click(screen, R.id.login_log_in_button);
        // The returned screen is not used; its printed name shows where login led.
        follow(screen);
    }

    private static Activity follow(Activity from) throws Exception {
        // The peek leaves the intent queued and the get below removes it, so each started intent
        // is followed only once.
        AppTestBase.waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // setup takes the screen through create, start, resume and visible, as the system does
        // when it opens an activity.
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        print(screen);
        return screen;
    }

    private static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName());
    }
}
