/*
 * Activity that inflates the activity_settings_brief_my_pa_website layout when created and
 * implements SettingsBriefMyPaWebsiteMvpView, so it can be handed to code that works with that
 * view type.
 */
package com.dalberia.pps.ui.templates_not_used.settings_briefmypa_website;

import android.os.Bundle;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.base.BaseActivity;

public class SettingsBriefMyPaWebsiteActivity extends BaseActivity implements SettingsBriefMyPaWebsiteMvpView
{

    @Override
    public void showLoadingView()
    {

    }

    @Override
    public void showView()
    {

    }

    @Override
    public void showRetryView()
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_brief_my_pa_website);
    }
}
