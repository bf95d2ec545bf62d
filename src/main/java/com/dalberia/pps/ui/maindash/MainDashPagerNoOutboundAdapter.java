/*
 * Supplies four dashboard pages (Home, Messages, Calls, Settings), leaving out the Phone page of
 * the five-page adapter. Tab views are built and bound the same way, keeping the Messages and
 * Calls badge views when positions 1 and 2 are inflated. The badge setters here do not parse a
 * count: they show the text as given and hide the badge only for an empty string. Titles, icons,
 * getItem cases and getCount must stay aligned at four entries.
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
import com.dalberia.pps.ui.maindash.maindash_home.HomeFragment;
import com.dalberia.pps.ui.maindash.maindash_messages.MessagesFragment;
import com.dalberia.pps.ui.maindash.maindash_settings.SettingsFragment;

public class MainDashPagerNoOutboundAdapter extends IMainDashPagerAdapter {

    private Context mContext;

    /**
     * Overwritten on every getTabView call, so they refer to the most recently inflated tab.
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
     * Package-private, unlike the other adapter's private badge fields; null until the matching
     * tab view is built.
     */
    CustomTextView messagesNotification;
    CustomTextView callsNotification;


    private String[] mainTabTitles = new String[]{"Home", "Messages", "Calls", "Settings"};

    private int[] imageResId = {
            R.drawable.nav_home_on,
            R.drawable.nav_messages,
            R.drawable.nav_calls,
            R.drawable.nav_settings
    };

    public MainDashPagerNoOutboundAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public View getTabView(int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_view, null);
        ButterKnife.bind(this, v);
        customTabText.setText(mainTabTitles[position]);
        customTabIcon.setImageResource(imageResId[position]);

        // Position 1 is Messages and position 2 is Calls in this four-entry array, the same
        // indexes as in the five-page adapter.
        if (mainTabTitles[position].equals(mainTabTitles[1])) {
            messagesNotification = customTabNotificationMark;
        }
        if (mainTabTitles[position].equals(mainTabTitles[2])) {
            callsNotification = customTabNotificationMark;
        }

        return v;
    }

    @Override
    public void setCallNotification(String value) {
        if (callsNotification != null) {
            // The text is shown verbatim, so "150" shows "150" with no cap. Only "" hides the
            // badge, and a null value throws NullPointerException at isEmpty.
            if (value.isEmpty()) {
                callsNotification.setText("");
                callsNotification.setVisibility(View.GONE);
            } else {
                callsNotification.setText(value);
                callsNotification.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void setMessagesNotification(String value) {
        // Follows the same rule as the Calls badge: empty hides, any other text is shown
        // unchanged.
        if (messagesNotification != null) {
            if (value.isEmpty()) {
                messagesNotification.setText("");
                messagesNotification.setVisibility(View.GONE);
            } else {
                messagesNotification.setText(value);
                messagesNotification.setVisibility(View.VISIBLE);
            }
        }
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
                return new SettingsFragment();

        }
        // Any position other than 0–3, including 4, gives no fragment.
        return null;
    }

    @Override
    public int getCount() {
        // Must match the four entries of mainTabTitles and imageResId.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // Positions 0–4 give an empty title, any other gives null.
                return "";

            default:
                return null;
        }
    }

}
