package com.dalberia.pps.ui.maindash.maindash_messages;

import static com.dalberia.pps.AppTestBase.logIn;
import static com.dalberia.pps.AppTestBase.returningUser;
import static com.dalberia.pps.AppTestBase.waitFor;
import static com.dalberia.pps.AppTestBase.waitForQuiet;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import localserver.LocalServer;

/** Steps a user takes on the Messages tab and in the dialogs of the message screens. */
public final class MessagesTab {

    /** Logs in past the first-visit screens (as already seen) and opens the Messages tab. */
    public static MainDashActivity open() {
        // Robolectric's player plays any source; voicemails are 65 s long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
        returningUser();
        MainDashActivity dash = logIn();
        TabLayout tabs = dash.findViewById(R.id.main_dash_tabs);
        waitFor("tabs", () -> tabs.getTabCount() == 5);
        tabs.getTabAt(1).select();
        waitFor("message rows", () -> list(dash).getChildCount() > 0);
        waitForQuiet();
        return dash;
    }

    /** The Messages tab's own view (other tabs reuse some of its ids). */
    public static View tab(MainDashActivity dash) {
        for (Fragment f : dash.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessagesFragment) return f.getView();
        }
        throw new AssertionError("no Messages tab");
    }

    public static RecyclerView list(MainDashActivity dash) {
        return tab(dash).findViewById(R.id.messages_list);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The shown row whose main line is the given text. */
    public static View row(MainDashActivity dash, String name) {
        RecyclerView list = list(dash);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.row_main_description).equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /** Pulls the list down from its top; the spinner's end (an animation Robolectric doesn't draw) starts the refresh. */
    public static void pullToRefresh(MainDashActivity dash) {
        SwipeRefreshLayout layout = tab(dash).findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y < 1500; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, 1500, 0));
        assertTrue("spinner", layout.isRefreshing());
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the filter popup and returns its list. */
    public static ListView filters(MainDashActivity dash) {
        Shadows.shadowOf(dash).clickMenuItem(R.id.action_messages_filters);
        return (ListView) Shadows.shadowOf(dash.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks a filter: 0 All, 1 Messages, 2 Voicemails. */
    public static void filter(MainDashActivity dash, int item) {
        filters(dash).performItemClick(null, item, item);
    }

    /** The rows of the list dialog shown last. */
    public static RecyclerView dialogList() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        waitFor("dialog rows", () -> dialog.getRecyclerView().getChildCount() > 0);
        return dialog.getRecyclerView();
    }

    /** Presses the positive button of the dialog shown last. */
    public static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** The server's copy of a message, or null once deleted. */
    public static JsonObject serverMessage(LocalServer server, String id) {
        synchronized (server.state) {
            for (JsonObject m : server.state.messages) if (m.get("MessageId").getAsString().equals(id)) return m;
        }
        return null;
    }

    /** Taps the row of the list dialog shown last that reads the given label. */
    public static void pick(String label) {
        RecyclerView items = dialogList();
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            items.scrollToPosition(i);
            waitFor("dialog row", () -> true);
            for (int j = 0; j < items.getChildCount(); j++) {
                View item = items.getChildAt(j);
                if (find((ViewGroup) item, label)) {
                    item.performClick();
                    waitFor("tap", () -> true);
                    return;
                }
            }
        }
        throw new AssertionError("no dialog item " + label);
    }

    private static boolean find(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(label)) return true;
            if (v instanceof ViewGroup && find((ViewGroup) v, label)) return true;
        }
        return false;
    }
}
