/*
 * Hosts the send-feedback settings screen. onCreate injects the presenter, sets the layout,
 * attaches itself to the presenter and then runs setUp. onDestroy detaches it again.
 */
package com.dalberia.pps.ui.settings_sendfeekback;

import android.os.Bundle;

import com.dalberia.pps.R;
import com.dalberia.pps.ui.base.BaseActivity;

import javax.inject.Inject;

public class SettingsSendFeedbackActivity extends BaseActivity implements SettingsSendFeedbackMvpView{

    @Inject
    SettingsSendFeedbackPresenter settingsSendFeedbackPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before attachView, because the presenter field stays null until
        // this call fills it.
        activityComponent().inject(this);

        setContentView(R.layout.activity_settings_send_feedback);
        settingsSendFeedbackPresenter.attachView(this);
        setUp();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        settingsSendFeedbackPresenter.detachView();
    }

    public void setUp() {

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
