/*
 * Presenter for the send-feedback screen, built through its @Inject constructor from the data
 * manager and the @ApplicationContext-qualified Context. attachView only forwards to
 * BasePresenter, so attaching and detaching behave exactly as in the base class.
 */
package com.dalberia.pps.ui.settings_sendfeekback;

import android.content.Context;

import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.ui.base.BasePresenter;

import javax.inject.Inject;

@ConfigPersistent
public class SettingsSendFeedbackPresenter extends BasePresenter<SettingsSendFeedbackMvpView> {

    private final DataManager mDataManager;
    private final Context mContext;

    @Inject
    public SettingsSendFeedbackPresenter(DataManager mDataManager, @ApplicationContext Context mContext) {
        this.mDataManager = mDataManager;
        this.mContext = mContext;
    }

    @Override
    public void attachView(SettingsSendFeedbackMvpView mvpView) {
        super.attachView(mvpView);
    }
}
