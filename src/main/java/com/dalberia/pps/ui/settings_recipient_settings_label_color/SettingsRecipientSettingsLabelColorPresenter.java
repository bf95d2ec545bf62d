/*
 * Presenter for the screen. The activity attaches itself in onCreate and detaches in onDestroy. A
 * back press becomes a closeScreen call on the attached view. Rx subscriptions are collected in
 * one CompositeSubscription, which is cleared on detach so none keep running after the view is
 * gone.
 */
package com.dalberia.pps.ui.settings_recipient_settings_label_color;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

@ConfigPersistent
public class SettingsRecipientSettingsLabelColorPresenter extends BasePresenter<SettingsRecipientSettingsLabelColorMvpView> {

    private final DataManager mDataManager;
    private final Context mContext;
    private final PPSApplication mPPSApplication;

    private CompositeSubscription mSubscriptions;

    @Inject
    public SettingsRecipientSettingsLabelColorPresenter(DataManager dataManager, @ApplicationContext Context context, PPSApplication ppsApplication) {
        this.mContext = context;
        this.mDataManager = dataManager;
        this.mPPSApplication = ppsApplication;
        this.mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void attachView(SettingsRecipientSettingsLabelColorMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear unsubscribes every held subscription but keeps the composite usable, so the same
        // presenter can be attached again and add new subscriptions.
        mSubscriptions.clear();
    }

    public void onResumed() {

    }

    public void onPressedBack() {
        // The activity calls this from onBackPressed, before onDestroy has detached the view.
        getMvpView().closeScreen();
    }
}
