/*
 * Base for Home-tab tests. openDash logs in, takes the intent the login screen started, and builds
 * the dashboard from it through a controller kept in dashController, so that backToDash can pause
 * and resume it. page() finds the Home pager's current fragment by the tag FragmentPagerAdapter
 * gives its pages. The other helpers read view state and the local server's recipients and
 * requests, or drive MaterialDialog rows and buttons. Reads of server.state hold its monitor.
 */
package com.dalberia.pps.ui.maindash;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The Home tab of the seed account, reached as a returning user (first-use screens seen). */
public abstract class HomeTestBase extends AppTestBase {
    /**
     * Recipient ids as the server state stores them under "Id" and "OtherRecipientId".
     */
    public static final String SARAH = "14a03569-d26b-4496-92e5-dfe8cb1855fe";
    public static final String TOM = "096d3737-42f9-4039-8320-a4737c2b3abe";
    /**
     * tickedRoute returns an index into this array, so the order of the icons sets the meaning of
     * its result.
     */
    private static final int[] ROUTE_ICONS = {R.id.extensions_numbers_icon, R.id.extensions_route_icon,
            R.id.extensions_voicemail_icon, R.id.extensions_staight_to_dalberia_icon};

    protected ActivityController<MainDashActivity> dashController;

    protected MainDashActivity openHome() {
        returningUser();
        return openDash();
    }

    /** Logs in and opens the dashboard it leads to, keeping its lifecycle at hand. */
    protected MainDashActivity openDash() {
        LoginActivity login = enterLogin(USER, PASSWORD);
        // Login starts the dashboard only after its requests finish; peek leaves the intent in
        // place so getNextStartedActivity can take it below.
        waitFor("dashboard", () -> shadowOf(login).peekNextStartedActivity() != null);
        // Building from that intent gives the dashboard the same extras the login screen passed.
        dashController = Robolectric.buildActivity(MainDashActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        MainDashActivity dash = dashController.get();
        // Home counts as loaded once its current page exists and shows a non-empty name.
        waitFor("home page", () -> page(dash) != null && text(page(dash), R.id.frag_extensions_name).length() > 0);
        waitForQuiet();
        return dash;
    }

    /** The user comes back to the dashboard from a screen it opened. */
    protected void backToDash() {
        // Pause then resume runs the same callbacks as returning from another screen.
        dashController.pause().resume();
        idle();
    }

    /** The recipient page Home shows now. */
    public static View page(MainDashActivity dash) {
        ViewPager pager = dash.findViewById(R.id.frag_extensions);
        // Null when the Home pager is not in the current layout.
        if (pager == null) return null;
        // The pages are child fragments of the fragment holding the pager; for current item 1 the
        // tag is "android:switcher:" plus the pager id plus ":1".
        Fragment f = FragmentManager.findFragment(pager).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.frag_extensions + ":" + pager.getCurrentItem());
        // Null until the page fragment and its view are created.
        return f == null ? null : f.getView();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static int drawable(View parent, int id) {
        // Robolectric records the resource a drawable was loaded from, so callers compare the
        // result with R.drawable ids.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The route type whose row carries the tick on the page, or -1. */
    public static int tickedRoute(View page) {
        for (int i = 0; i < ROUTE_ICONS.length; i++) {
            // The first icon showing the tick wins; -1 means no row is ticked.
            if (drawable(page, ROUTE_ICONS[i]) == R.drawable.call_settings_tick) return i;
        }
        return -1;
    }

    protected int serverRoute(String recipient) {
        synchronized (server.state) {
            for (JsonObject r : server.state.recipients) {
                if (r.get("Id").getAsString().equals(recipient)) return r.get("ActiveRouteType").getAsInt();
            }
        }
        // Reached only when no recipient in the server state has this id.
        throw new AssertionError("no recipient " + recipient);
    }

    protected int requests(String prefix) {
        synchronized (server.state) {
            // Counts prefix matches, so a request whose text continues past the given prefix is
            // also counted.
            return (int) server.state.requests.stream().filter(r -> r.startsWith(prefix)).count();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row with the given text in the list dialog shown last. */
    public static void choose(String label) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // A label that is not among the items gives -1, and the holder lookup below then finds
        // nothing to click.
        int index = dialog.getItems().indexOf(label);
        RecyclerView rows = dialog.getRecyclerView();
        // Scrolling then idling makes the list lay out that position, so its view holder exists.
        rows.scrollToPosition(index);
        idle();
        rows.findViewHolderForAdapterPosition(index).itemView.performClick();
        idle();
    }

    /** Presses the positive button of the dialog shown last. */
    public static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }
}
