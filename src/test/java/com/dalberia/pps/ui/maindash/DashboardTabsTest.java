/*
 * Checks the dashboard's tab bar and its failure view. The first test gives the badge intent a
 * resolving launcher and expects five titled tabs, unread counts of 5 on Messages and 6 on Calls,
 * and no mark on Home. It then expects a broadcast badge of 11 and that selecting Calls moves the
 * pager and swaps its icon. The second test makes the purchased-number request fail so the retry
 * view replaces the main layout, then clears the failure and retries.
 */
package com.dalberia.pps.ui.maindash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalberia.pps.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

public class DashboardTabsTest extends HomeTestBase {
    @Test
    public void showsFiveTabsWithUnreadBadges() {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "launcher";
        launcher.activityInfo.name = "Launcher";
        // In the shadow package manager, a query for the badge action now resolves to one launcher
        // activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);

        MainDashActivity dash = openHome();
        TabLayout tabs = dash.findViewById(R.id.main_dash_tabs);
        String[] titles = {"Home", "Messages", "Calls", "Phone", "Settings"};
        for (int i = 0; i < 5; i++) assertEquals(titles[i], text(tabs.getTabAt(i).getCustomView(), R.id.custom_tab_text));
        // The counts arrive after loading, so the Calls mark is polled before the Messages mark is
        // read.
        waitFor("badges", () -> text(tabs.getTabAt(2).getCustomView(), R.id.custom_tab_notification_mark).equals("6"));
        assertEquals("5", text(tabs.getTabAt(1).getCustomView(), R.id.custom_tab_notification_mark));
        assertEquals(View.GONE, tabs.getTabAt(0).getCustomView().findViewById(R.id.custom_tab_notification_mark).getVisibility());
        // 11 is the sum of the two tab counts, 5 plus 6.
        waitFor("launcher badge", () -> launcherBadge() == 11);

        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, ((ViewPager) dash.findViewById(R.id.main_dash_container)).getCurrentItem());
        assertEquals(R.drawable.nav_calls_on, drawable(tabs.getTabAt(2).getCustomView(), R.id.custom_tab_icon));
    }

    /**
     * Returns the badge_count extra of the last badge broadcast sent, or -1 when no such broadcast
     * was sent or it has no extra.
     */
    private int launcherBadge() {
        int count = -1;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (i.getAction().equals("android.intent.action.BADGE_COUNT_UPDATE")) count = i.getIntExtra("badge_count", -1);
        }
        return count;
    }

    @Test
    public void retryViewWhenTheServerFails() {
        server.failPath("/mobile/v1/PurchasedNumber", 500);
        MainDashActivity dash = logIn();
        waitFor("retry view", () -> dash.findViewById(R.id.retry_layout).isShown());
        // The retry view replaces the main layout rather than sitting over it.
        assertEquals(View.GONE, dash.findViewById(R.id.main_layout).getVisibility());

        server.clearFailures();
        // With the failure cleared, the retry loads the full dashboard, including all five tabs.
        click(dash, R.id.retry_button);
        waitFor("dashboard", () -> dash.findViewById(R.id.main_layout).isShown());
        assertEquals(5, ((TabLayout) dash.findViewById(R.id.main_dash_tabs)).getTabCount());
    }
}
