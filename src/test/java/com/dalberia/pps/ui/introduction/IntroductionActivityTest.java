/*
 * Covers the introduction screen. Five slides advance every four seconds and wrap back to the
 * first until the pager is touched; sign-up opens a view intent for a URL; continue leads to
 * login. Twenty touch events on the logo open an environment picker. The second test stores the
 * choice and then builds a fresh component, showing that the services of the next start follow the
 * stored environment.
 */
package com.dalberia.pps.ui.introduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.R;
import com.dalberia.pps.core.constants.Environment;
import com.dalberia.pps.injection.component.DaggerApplicationComponent;
import com.dalberia.pps.injection.module.ApplicationModule;
import com.dalberia.pps.models.auth.AuthLoginModel;
import com.dalberia.pps.ui.components.MPViewPager;
import com.dalberia.pps.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class IntroductionActivityTest extends AppTestBase {

    @Test
    public void pagesAdvanceEveryFourSecondsUntilTouchedAndContinueOpensLogin() {
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        MPViewPager pager = intro.findViewById(R.id.intro_pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // The pager's child order need not match page order, so the visible first slide is taken
        // to be the child whose left edge is at 0.
        View first = pager.getChildAt(0).getLeft() == 0 ? pager.getChildAt(0) : pager.getChildAt(1);
        assertEquals(intro.getString(R.string.intro_header_1),
                ((TextView) first.findViewById(R.id.introduction_slider_text_title)).getText().toString());
        assertEquals(intro.getString(R.string.intro_text_1),
                ((TextView) first.findViewById(R.id.introduction_slider_text_description)).getText().toString());
        // Each idleFor advances the main looper clock by one 4000 ms period; after page 4 the
        // fifth step expects 0, which proves the wrap-around.
        for (int page : new int[]{1, 2, 3, 4, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
            assertEquals(page, pager.getCurrentItem());
        }

        // A single ACTION_DOWN counts as touching; two full periods then pass with the page still
        // at 0, so auto-advance has stopped.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        assertEquals(0, pager.getCurrentItem());

        click(intro, R.id.intro_sign_up);
        // Sign-up leaves the app: it is an ACTION_VIEW intent carrying the URL from resources, not
        // an in-app screen.
        Intent signUp = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, signUp.getAction());
        assertEquals(intro.getString(R.string.intro_signup_url), signUp.getDataString());

        click(intro, R.id.intro_button);
        next(intro, LoginActivity.class);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void twentyTouchesOnTheLogoChooseTheEnvironmentOfTheNextStart() throws Exception {
        // The environment starts at LIVE so that the later switch to DEV is observable.
        app.getComponent().preferencesHelper().setEnvironment(Environment.LIVE);
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        View logo = intro.findViewById(R.id.intro_top_logo);
        // Events for i from 0 to 18 alternate between down and up, giving nineteen events, and no
        // dialog may appear yet.
        for (int i = 0; i < 19; i++) {
            logo.dispatchTouchEvent(MotionEvent.obtain(0, 0, i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 0, 0, 0));
        }
        assertNull(ShadowDialog.getLatestDialog());
        // The twentieth event is an up; the picker only shows after the looper runs.
        logo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();

        MaterialDialog list = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The four environments appear in this order, so row index 3 is Dev.
        assertEquals("[Live, AsLive, Test, Dev]", list.getItems().toString());
        RecyclerView rows = list.getRecyclerView();
        assertEquals("Dev", ((TextView) rows.getChildAt(3).findViewById(R.id.md_title)).getText().toString());
        rows.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("The environment will be set to Dev when you next start the app", dialogText());
        assertEquals(Environment.DEV, app.getComponent().preferencesHelper().getEnvironment());
        // The next start builds its services from the stored choice: the local server answers.
        assertEquals(200, DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(app)).build()
                .DalberiaAuthService().loginCode(new AuthLoginModel(USER, PASSWORD)).execute().code());
    }
}
