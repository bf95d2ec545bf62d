/*
 * Feeds the outbound number to the settings screen and forwards taps on its row to navigation. On
 * resume it shows a fixed number at once. It then reads the stored OutboundNumberModel on an io
 * thread and replaces the text on the main thread with each value emitted.
 */
package com.dalberia.pps.ui.settings_appsettings;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.models.ui.OutboundNumberModel;
import com.dalberia.pps.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConfigPersistent
public class SettingsAppSettingsPresenter extends BasePresenter<SettingsAppSettingsMvpView> {

    private final DataManager mDataManager;
    private final Context mContext;
    private final PPSApplication mPPSApplication;

    @Inject
    public SettingsAppSettingsPresenter( DataManager mDataManager , @ApplicationContext Context context , PPSApplication mPPSApplication )
    {
        this.mContext = context;
        this.mDataManager = mDataManager;
        this.mPPSApplication = mPPSApplication;
    }

    @Override
    public void attachView( SettingsAppSettingsMvpView mvpView )
    {
        super.attachView( mvpView );
    }

    public void onAppSettingsResume() {
        // Shown immediately so the field has text before the read returns; it stays if the read
        // emits nothing or fails.
        getMvpView().setCurrentOutboundNumber("0808 157 0000");

        // subscribeOn puts the read on the io scheduler and observeOn moves the callbacks to the
        // main thread, which the view update in onNext needs.
        mDataManager.getNoSQLHelper().getOutboundNumber()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OutboundNumberModel>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(OutboundNumberModel model) {
                        // Each emission overwrites the text, so the last value emitted is the one
                        // shown.
                        getMvpView().setCurrentOutboundNumber(model.getNumber());
                    }
                });
    }

    public void onCurrentOutboundNumberSelection() {
        getMvpView().navToSetOutboundNumber();
    }
}
