/*
 * Shows the app-settings screen with a toolbar and the current outbound number, and opens the
 * screen for choosing a new number when that row is tapped. The presenter supplies the number each
 * time the activity resumes, so the row is refreshed on returning from the other screen. onCreate
 * injects, inflates, binds and sets up the toolbar before attaching the view, which must happen
 * before the first onResume.
 */
package com.dalberia.pps.ui.settings_appsettings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomTextView;
import com.dalberia.pps.ui.settings_appsettings_set_outbound_number.SettingsAppSettingsSetOutBoundNumberActivity;

import javax.inject.Inject;

public class SettingsAppSettingsActivity extends BaseActivity implements SettingsAppSettingsMvpView
{
    @BindView( R.id.toolbar_title )
    CustomTextView toolbarTitle;

    @Inject
    SettingsAppSettingsPresenter mAppSettingsPresenter;
    @BindView(R.id.current_outbound_number)
    CustomTextView currentOutboundNumber;
    @BindView(R.id.current_outbound_number_selection_area)
    MaterialRippleLayout currentOutboundNumberSelectionArea;
    @BindView( R.id.my_toolbar )
    Toolbar myToolbar;
    @BindView( R.id.main_layout )
    NestedScrollView mainLayout;
    @BindView( R.id.activity_settings_app_settings )
    RelativeLayout activitySettingsAppSettings;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        activityComponent().inject( this );
        setContentView( R.layout.activity_settings_app_settings );
        ButterKnife.bind( this );

        setSupportActionBar( myToolbar );

        // getSupportActionBar() is non-null only after setSupportActionBar above; the up arrow is
        // shown and the default title is hidden in favour of toolbarTitle.
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        getSupportActionBar().setDisplayShowTitleEnabled( false );

        toolbarTitle.setText( "App Settings" );

        mAppSettingsPresenter.attachView( this );

        initialize();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mAppSettingsPresenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate, and re-reads the
        // stored number.
        mAppSettingsPresenter.onAppSettingsResume();
    }

    private void initialize()
    {

    }

    @Override
    public void setCurrentOutboundNumber(String number)
    {
        currentOutboundNumber.setText(number);
    }

    @Override
    public void navToSetOutboundNumber()
    {
        // A plain start with no result expected; onResume picks up the new value when the user
        // comes back.
        Intent intent = new Intent(SettingsAppSettingsActivity.this, SettingsAppSettingsSetOutBoundNumberActivity.class);
        startActivity(intent);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showRetryView()
    {

    }

    @Override
    public void showView()
    {

    }

    @OnClick(R.id.current_outbound_number_selection_area)
    public void onClick() {
        //Open Activity to set current outbound number
        mAppSettingsPresenter.onCurrentOutboundNumberSelection();
    }

}
