/*
 * Callbacks the splash presenter drives: delayed scheduling and the two navigation targets.
 */
package com.dalberia.pps.ui.splash

import com.dalberia.pps.ui.base.MvpView

interface SplashMvpView:MvpView {
    fun navigateToIntro()
    fun navigateToDash()
    fun runHandler(delay:Int?)
}
