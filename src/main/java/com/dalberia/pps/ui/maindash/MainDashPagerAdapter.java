/*
 * Supplies the five pages of the main dashboard pager (Home, Messages, Calls, Phone, Settings) and
 * builds a custom view for each tab. getTabView inflates a tab layout, binds it through
 * ButterKnife and, for the Messages and Calls positions, keeps that tab's badge view. The two
 * notification setters later write unread counts into those kept views. The title array, the icon
 * array, the cases in getItem and getCount must all stay in the same order and length.
 */
package com.dalberia.pps.ui.maindash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.maindash.maindash_calls.CallsFragment;
import com.dalberia.pps.ui.maindash.maindash_dialer.DialerFragment;
import com.dalberia.pps.ui.maindash.maindash_home.HomeFragment;
import com.dalberia.pps.ui.maindash.maindash_messages.MessagesFragment;
import com.dalberia.pps.ui.maindash.maindash_settings.SettingsFragment;

public class MainDashPagerAdapter extends IMainDashPagerAdapter {

    private Context mContext;

    /**
     * Rebound on every getTabView call, so after a loop over tabs these fields point at the views
     * of the last tab built.
     */
    @BindView(R.id.custom_tab_icon)
    ImageView customTabIcon;
    @BindView(R.id.custom_tab_text)
    CustomTextView customTabText;
    @BindView(R.id.custom_tab_notification_mark)
    CustomTextView customTabNotificationMark;

    @BindView(R.id.custom_tab_layout)
    LinearLayout customTabLayout;

    /**
     * Hold the badge views of the Messages and Calls tabs; they stay null until getTabView has run
     * for positions 1 and 2.
     */
    private CustomTextView mCallsNotification, mMessagesNotification;


    private String[] mainTabTitles = new String[]{"Home", "Messages", "Calls", "Phone", "Settings"};

    private int[] imageResId = {
            R.drawable.nav_home_on,
            R.drawable.nav_messages,
            R.drawable.nav_calls,
            R.drawable.nav_phone,
            R.drawable.nav_settings
    };

    public MainDashPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public View getTabView(int position) {
        // Inflated with no parent; the caller attaches the view to its tab.
        View v = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_view, null);
        ButterKnife.bind(this, v);
        customTabText.setText(mainTabTitles[position]);
        customTabIcon.setImageResource(imageResId[position]);

        // Matches by title text, so position 1 ("Messages") and position 2 ("Calls") keep their
        // badge views.
        if (mainTabTitles[position].equals(mainTabTitles[1])) mMessagesNotification = customTabNotificationMark;
        if (mainTabTitles[position].equals(mainTabTitles[2])) mCallsNotification = customTabNotificationMark;

        return v;
    }

    @Override
    public void setCallNotification(String value) {
        // Before the Calls tab view exists the update is dropped, not queued.
        if (mCallsNotification == null) return;

        int cnt = 0;
        // Non-numeric text and null both raise NumberFormatException here, leaving cnt at 0, which
        // hides the badge.
        try {
            cnt = Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
        }

        if (cnt == 0) {
            mCallsNotification.setText("");
            mCallsNotification.setVisibility(View.GONE);
            return;
        }

        // Caps the shown count at 99: "7" shows "7", "150" shows "99+". A negative value such as
        // "-3" is not 0, so it shows "-3".
        mCallsNotification.setText(String.format("%s%s", Math.min(99, cnt), cnt > 99 ? "+" : ""));
        mCallsNotification.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMessagesNotification(String value) {
        // Same logic as the Calls badge, but for the Messages tab view captured at position 1.
        if (mMessagesNotification == null) return;

        int cnt = 0;
        try {
            cnt = Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
        }

        if (cnt == 0) {
            mMessagesNotification.setText("");
            mMessagesNotification.setVisibility(View.GONE);
            return;
        }

        mMessagesNotification.setText(String.format("%s%s", Math.min(99, cnt), cnt > 99 ? "+" : ""));
        mMessagesNotification.setVisibility(View.VISIBLE);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {

            case 0:
                return new HomeFragment();

            case 1:
                return new MessagesFragment();

            case 2:
                return new CallsFragment();

            case 3:
                return new DialerFragment();

            case 4:
                return new SettingsFragment();

        }
        // Positions outside 0–4 give no fragment.
        return null;
    }

    @Override
    public int getCount() {
        // Must equal the length of mainTabTitles and imageResId, or getTabView will index out of
        // range.
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // Every valid page has an empty title, since tabs show their own custom view;
                // other positions give null.
                return "";

            default:
                return null;
        }
    }

}
