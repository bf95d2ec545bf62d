/*
 * Presenter typed on SettingsBriefMyPaWebsiteMvpView that adds nothing to what BasePresenter
 * provides.
 */
package com.dalberia.pps.ui.templates_not_used.settings_briefmypa_website;

import com.dalberia.pps.ui.base.BasePresenter;

public class SettingsBriefMyPaWebsitePresenter extends BasePresenter<SettingsBriefMyPaWebsiteMvpView>
{

}
