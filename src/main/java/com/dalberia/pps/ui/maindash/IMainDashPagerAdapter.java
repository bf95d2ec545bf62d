/*
 * Fragment pager base for the main dashboard that also makes subclasses supply a custom tab view
 * for each position and accept text labels for call and message notifications.
 */
package com.dalberia.pps.ui.maindash;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class IMainDashPagerAdapter extends FragmentPagerAdapter {
    public IMainDashPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract View getTabView(int pos);
    public abstract void setCallNotification(String label);
    public abstract void setMessagesNotification(String label);
}
