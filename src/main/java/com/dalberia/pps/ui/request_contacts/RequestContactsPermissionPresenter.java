/*
 * Maps each user action on the contacts-permission screen to one command on the attached view.
 * Back, onCloseRequest (which the activity also uses after a grant) and skip all close the screen.
 * Allow-access asks for the permission, and a refusal opens app settings. Its only state change is
 * writing the seen-contacts-request flag through the DataManager's preference helper. Every
 * handler calls getMvpView(), so each one relies on a view having been attached.
 */
package com.dalberia.pps.ui.request_contacts;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.ui.base.BasePresenter;

import javax.inject.Inject;

@ConfigPersistent
public class RequestContactsPermissionPresenter extends BasePresenter<RequestContactsPermissionMvpView> {

    private final DataManager mDataManager;
    private final Context mContext;
    private final PPSApplication mPPSApplication;

    @Inject
    public RequestContactsPermissionPresenter( DataManager mDataManager , @ApplicationContext Context context , PPSApplication mPPSApplication )
    {
        this.mContext = context;
        this.mDataManager = mDataManager;
        this.mPPSApplication = mPPSApplication;
    }

    @Override
    public void attachView( RequestContactsPermissionMvpView mvpView )
    {
        super.attachView( mvpView );
    }

    public void onPressBack()
    {
        getMvpView().close();
    }

    public void onCloseRequest()
    {
        getMvpView().close();
    }

    public void onRequestReadContacts()
    {
        getMvpView().requestPermission();
    }

    public void onSkipForNow()
    {
        getMvpView().close();
    }

    public void onPermissionDeniedRequestAccess()
    {
        getMvpView().navigateToAppSettings();
    }

    public void markSeenContactRequest()
    {
        // Only ever sets the flag to true; nothing here clears it.
        mDataManager.getAppPrefHelper().setSeenContactsRequest(true);
    }
}
