/*
 * Asks the user to let the app read contacts and hands every tap and the back press to the
 * presenter, which decides whether to close, request READ_CONTACTS or open the app's settings
 * page. onCreate must inject, inflate and bind, then attach the view before initialize uses the
 * presenter. The system's answer comes back through onRequestPermissionsResult, where a grant
 * closes the screen and a refusal leads to settings.
 */
package com.dalberia.pps.ui.request_contacts;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.base.BaseActivity;
import com.dalberia.pps.ui.components.CustomButton;
import com.dalberia.pps.ui.components.CustomTextView;

import javax.inject.Inject;

public class RequestContactsPermissionActivity extends BaseActivity implements RequestContactsPermissionMvpView {

    @Inject
    RequestContactsPermissionPresenter requestContactsPermissionPresenter;

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.allow_access_button)
    CustomButton allowAccessButton;
    @BindView(R.id.skip_for_now)
    CustomTextView skipForNow;

    /**
     * Request code sent with requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Must run first, because the presenter field stays null until this call.
        activityComponent().inject( this );
        setContentView( R.layout.activity_request_contacts_permission );
        // Needs the views inflated by setContentView, and also wires the close and allow-access
        // taps to onClick.
        ButterKnife.bind( this );

        requestContactsPermissionPresenter.attachView( this );

        initialize();
    }

    private void initialize()
    {
        skipForNow.setOnClickListener( v -> requestContactsPermissionPresenter.onSkipForNow() );

        // Records true in preferences on every creation, before the user has answered.
        requestContactsPermissionPresenter.markSeenContactRequest();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        requestContactsPermissionPresenter.detachView();
    }

    @Override
    public void close()
    {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        requestContactsPermissionPresenter.onPressBack();
    }

    @OnClick( { R.id.close, R.id.allow_access_button } )
    public void onClick( View view )
    {
        // Only close and allow_access_button reach here, because skip_for_now has its own listener
        // set in initialize.
        switch( view.getId() )
        {
            case R.id.close:
                requestContactsPermissionPresenter.onCloseRequest();
                break;

            case R.id.allow_access_button:
                requestContactsPermissionPresenter.onRequestReadContacts();
                break;
        }
    }

    @Override
    public void requestPermission()
    {
        // The result arrives later in onRequestPermissionsResult.
        ActivityCompat.requestPermissions( this,
                new String[]{ Manifest.permission.READ_CONTACTS },
                MY_PERMISSIONS_REQUEST_READ_CONTACTS );
    }

    @Override
    public void navigateToAppSettings()
    {
        try
        {
            Intent intent = new Intent();
            intent.setAction( Settings.ACTION_APPLICATION_DETAILS_SETTINGS );
            intent.addCategory( Intent.CATEGORY_DEFAULT );
            // The package: URI opens the details screen on this app's own entry, and the flags
            // keep that screen in its own task and out of history and recents.
            intent.setData( Uri.parse( "package:" + getPackageName() ) );
            intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
            intent.addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY );
            intent.addFlags( Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS );
            startActivity( intent );
        }
        catch( Exception e )
        {

        }
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults )
    {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        switch( requestCode )
        {
            case MY_PERMISSIONS_REQUEST_READ_CONTACTS:
            {
                // An empty array means the request was interrupted, so it counts as a refusal;
                // only the first entry is read because one permission is requested.
                if( grantResults.length > 0 && grantResults[ 0 ] == PackageManager.PERMISSION_GRANTED )
                {
                    requestContactsPermissionPresenter.onCloseRequest();
                }
                else
                {
                    requestContactsPermissionPresenter.onPermissionDeniedRequestAccess();
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void showLoadingView()
    {

    }

    @Override
    public void showRetryView()
    {

    }

    @Override
    public void showView()
    {

    }
}
