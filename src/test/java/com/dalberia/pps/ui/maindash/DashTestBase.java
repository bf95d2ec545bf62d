/*
 * Base for dashboard tests. openTab logs in as a returning user, waits for the five tabs, selects
 * one and keeps the activity in dash for fragment(). The static helpers find views by walking the
 * view hierarchy. choose scrolls a list dialog one position at a time, since RecyclerView only has
 * views for rows near its viewport. choosePopup takes the last window in Robolectric's window
 * manager, where the popup sits, and looks for its ListView. Each action runs the main looper
 * afterwards so its effects are in place for the next assertion.
 */
package com.dalberia.pps.ui.maindash;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.R;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The dashboard after the seed account's log-in, with helpers for its lists, dialogs and popups. */
public abstract class DashTestBase extends AppTestBase {
    /**
     * Set by openTab and read by fragment(), so fragment() must come after openTab.
     */
    protected MainDashActivity dash;

    /** Logs in with the first-visit screens marked seen (the app's own flags) and taps a tab. */
    protected MainDashActivity openTab(int position) {
        // Also marks the dialler guide as seen, so that no overlay covers the chosen tab.
        returningUser().setSeenDiallerGuide(true);
        dash = logIn();
        TabLayout tabs = dash.findViewById(R.id.main_dash_tabs);
        waitFor("tabs", () -> tabs.getTabCount() == 5);
        tabs.getTabAt(position).select();
        waitForQuiet();
        return dash;
    }

    /**
     * Returns the first fragment of the type among the activity's top-level fragments, without
     * searching nested child fragments, and throws AssertionError when none matches.
     */
    protected <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : dash.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static MaterialDialog dialog() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** Taps the row showing the given text in the list dialog shown last. */
    public static void choose(String label) {
        RecyclerView list = dialog().getRecyclerView();
        // The loop runs over the adapter's count rather than the list's children, because rows off
        // screen have no view until the list is scrolled to them; idling lets the scroll lay out
        // position i before its holder is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // A row matches when any TextView inside it has exactly this text.
            if (hasText(row, label)) {
                row.performClick();
                idle();
                return;
            }
        }
        // Reached only when no position in the adapter matched.
        fail("no row " + label);
    }

    /** Presses the positive button of the dialog shown last. */
    public static void confirm() {
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** Taps the item with the given title in the popup menu open on the activity. */
    public static void choosePopup(Activity activity, String title) {
        idle();
        // The popup is the window added last, so the search starts from the end of the window
        // list.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        // When no ListView is found, find returns null and the loop below fails on it.
        ListView list = find(windows.get(windows.size() - 1), ListView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), title)) {
                // performItemClick with the position and id goes through the ListView's item-click
                // listener, as a real tap on the item would.
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                idle();
                return;
            }
        }
        fail("no popup item " + title);
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares by characters, so styled text in the view still matches a plain
        // String.
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search that checks the view itself first and then its children in order,
     * returning the first match, or null when none exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
