/*
 * Marker view type that adds no methods to MvpView; SettingsBriefMyPaWebsitePresenter is typed on
 * it.
 */
package com.dalberia.pps.ui.templates_not_used.settings_briefmypa_website;

import com.dalberia.pps.ui.base.MvpView;

public interface SettingsBriefMyPaWebsiteMvpView extends MvpView
{
}
