/*
 * Presenter typed to the FAQ view, adding nothing to BasePresenter.
 */
package com.dalberia.pps.ui.settings_faq;

import com.dalberia.pps.ui.base.BasePresenter;

public class SettingsFAQPresenter extends BasePresenter<SettingsFAQMvpView> {
}
