/*
 * Marks the FAQ screen's view type; it adds no methods to MvpView.
 */
package com.dalberia.pps.ui.settings_faq;

import com.dalberia.pps.ui.base.MvpView;

public interface SettingsFAQMvpView extends MvpView {
}
