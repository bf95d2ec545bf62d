package com.dalberia.pps.ui.welcome_guide;

import com.dalberia.pps.ui.base.MvpView;

/**
 * Marker type for the welcome screen. It adds no methods to MvpView.
 */
public interface WelcomeGuideMvpView extends MvpView
{
}
