package com.dalberia.pps.ui.settings_contactus;

import com.dalberia.pps.injection.ConfigPersistent;
import com.dalberia.pps.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * The contact details come from resources, so this presenter needs no dependencies.
 */
@ConfigPersistent
public class SettingsContactUsPresenter extends BasePresenter<SettingsContactUsMvpView> {

    @Inject
    public SettingsContactUsPresenter() {
    }

    @Override
    public void attachView(SettingsContactUsMvpView mvpView) {
        super.attachView(mvpView);
    }
}
