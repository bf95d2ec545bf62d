package com.dalberia.pps.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.ui.introduction.IntroductionActivity;
import com.dalberia.pps.ui.maindash.MainDashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SplashActivityTest extends AppTestBase {

    private SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        while (shadowOf(splash).getNextStartedActivity() != null) {
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return splash;
    }

    @Test
    public void launcherOpensIntroductionWithoutSessionAndDashboardWithOne() {
        SplashActivity splash = launch();
        next(splash, IntroductionActivity.class);
        assertTrue(splash.isFinishing());

        logIn();
        splash = launch();
        next(splash, MainDashActivity.class);
        assertTrue(splash.isFinishing());
    }
}
