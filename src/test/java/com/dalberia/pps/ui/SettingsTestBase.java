package com.dalberia.pps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Opens the dashboard's Settings tab as a user reaches it, and drives its rows and dialogs. */
public abstract class SettingsTestBase extends AppTestBase {

    /** Logs in with the first-visit screens marked seen through the app's own flags, then taps Settings. */
    protected MainDashActivity openSettings() {
        returningUser();
        MainDashActivity dash = logIn();
        TabLayout tabs = dash.findViewById(R.id.main_dash_tabs);
        waitFor("tabs", () -> tabs.getTabCount() == 5);
        tabs.getTabAt(4).select();
        RecyclerView recipients = dash.findViewById(R.id.voicemail_and_notifications_recycler_view);
        waitFor("details and recipients", () -> text(dash, R.id.user_fullName).length() > 0
                && recipients.getAdapter().getItemCount() == 2);
        waitForQuiet();
        return dash;
    }

    /** Leaves the seed account with its user claim only. */
    protected void notAdmin() {
        JsonArray claims = new JsonArray();
        claims.add(server.state.account.getAsJsonArray("Claims").get(0));
        server.state.account.add("Claims", claims);
    }

    /** As next(), but hands back the controller, so the test can take the screen through its lifecycle. */
    public static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) {
        waitFor(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    public static MenuItem menu(Activity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.my_toolbar)).getMenu().findItem(id);
    }

    /** Taps a toolbar item, which must be showing. */
    public static void clickMenu(Activity activity, int id) {
        assertTrue(menu(activity, id).isVisible());
        activity.onOptionsItemSelected(menu(activity, id));
    }

    /** Taps a MaterialRippleLayout row (the ripple hands its click listener to its child). */
    public static void tap(Activity activity, int rippleId) {
        ((ViewGroup) activity.findViewById(rippleId)).getChildAt(0).performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    public static void awaitDialog(String text) {
        waitFor(text, () -> dialog() != null && dialog().isShowing() && dialogText().equals(text));
    }

    public static void press(DialogAction action) {
        dialog().getActionButton(action).performClick();
        waitFor("dialog button", () -> true);
    }

    /** Taps the row with the given label in the list of the latest dialog. */
    public static void choose(String label) {
        row(dialog().getRecyclerView(), label).performClick();
    }

    /** The row of a list that shows the given text. */
    public static View row(ViewGroup list, String label) {
        View row = find(list, label);
        if (row == null) throw new AssertionError("no row " + label);
        return row;
    }

    /** The row that shows the given text, or null; the list is laid out first, as on screen. */
    public static View find(ViewGroup list, String label) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), label)) return list.getChildAt(i);
        }
        return null;
    }

    public static boolean shows(View v, String label) {
        if (v instanceof TextView) return ((TextView) v).getText().toString().equals(label);
        if (!(v instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), label)) return true;
        }
        return false;
    }
}
