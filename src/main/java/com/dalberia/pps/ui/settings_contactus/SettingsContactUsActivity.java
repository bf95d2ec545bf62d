/*
 * Injects the presenter, sets up a toolbar with an up arrow and attaches itself as the presenter's
 * view, detaching again in onDestroy. The three view callbacks are empty, so the screen only ever
 * shows its static layout.
 */
package com.dalberia.pps.ui.settings_contactus;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Shows the contact details held in the layout's string resources.
 */
public class SettingsContactUsActivity extends BaseActivity implements SettingsContactUsMvpView {

    @Inject
    SettingsContactUsPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the presenter is used, or mPresenter is still null.
        activityComponent().inject(this);

        setContentView(R.layout.activity_settings_contact_us);

        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        // getSupportActionBar is non-null only after setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The layout's toolbar_title shows the title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop its reference to the destroyed activity.
        mPresenter.detachView();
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
