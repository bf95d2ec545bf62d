/*
 * Times the splash screen on Robolectric's main looper. It must start nothing for 1.4 s, then
 * exactly one screen by 1.5 s: the introduction without a session, and the dashboard with one.
 * Pausing and resuming restarts the wait, destroying the splash drops it, and a recreated splash
 * still navigates only once.
 */
package com.dalberia.pps.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.ui.introduction.IntroductionActivity;
import com.dalberia.pps.ui.login.LoginActivity;
import com.dalberia.pps.ui.maindash.MainDashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class SplashActivityTest extends AppTestBase {

    private ActivityController<SplashActivity> show() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Drains any starts queued during setup, so later checks see only the timed navigation.
        while (shadowOf(splash.get()).getNextStartedActivity() != null) {
        }
        return splash;
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Nothing opens for 1.4 s, then the splash's one navigation is due. */
    private static void waitOneAndAHalfSeconds(SplashActivity splash) {
        // 1400 ms of looper time must pass with no start. 100 ms more brings the total to 1500 ms,
        // when the single navigation is due.
        idleFor(1400);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleFor(100);
    }

    private SplashActivity launch() {
        SplashActivity splash = show().get();
        waitOneAndAHalfSeconds(splash);
        return splash;
    }

    private static void opensIntroductionOnce(SplashActivity splash) {
        waitOneAndAHalfSeconds(splash);
        assertEquals(IntroductionActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Any second start would still be queued here, so this checks that there is only one
        // navigation.
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void launcherOpensIntroductionWithoutSessionAndDashboardWithOne() {
        SplashActivity splash = launch();
        next(splash, IntroductionActivity.class);
        assertTrue(splash.isFinishing());

        // The session only: a dashboard opened here would go on loading and drawing while the
        // splash is timed, and every frame it draws moves Robolectric's clock on by 15 ms.
        LoginActivity login = enterLogin(USER, PASSWORD);
        // A started activity from the login screen shows that the session is stored.
        waitFor("session", () -> shadowOf(login).peekNextStartedActivity() != null);
        splash = launch();
        next(splash, MainDashActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leftOrTurnedSplashNavigatesOnce() {
        // The splash is paused 500 ms in and resumed 500 ms later. opensIntroductionOnce then
        // finds nothing for a further 1400 ms, which is 2400 ms since launch, so the wait restarts
        // on resume.
        ActivityController<SplashActivity> splash = show();
        idleFor(500);
        splash.pause();
        idleFor(500);
        splash.resume();
        opensIntroductionOnce(splash.get());
        splash.pause().stop().destroy();
        // After destroy, 1500 ms pass with nothing started.
        idleFor(1500);
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());

        splash = show();
        idleFor(500);
        // Recreated 500 ms in. The new instance waits its own 1.5 s and starts the introduction
        // once.
        splash.recreate();
        opensIntroductionOnce(splash.get());
    }
}
