/*
 * Shows the FAQ settings screen by inflating its layout; the loading, retry and content callbacks
 * from the view interface are empty, so calling them changes nothing on screen.
 */
package com.dalberia.pps.ui.settings_faq;

import android.os.Bundle;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.base.BaseActivity;

public class SettingsFAQActivity extends BaseActivity implements SettingsFAQMvpView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_faq);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showView() {

    }
}
