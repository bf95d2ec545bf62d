/*
 * Decides where the app goes after the splash, based on whether an auth cookie is stored.
 */
package com.dalberia.pps.ui.splash

import com.dalberia.pps.data.DataManager
import com.dalberia.pps.ui.base.BasePresenter
import javax.inject.Inject

class SplashPresenter @Inject constructor(val mDataManager: DataManager):BasePresenter<SplashMvpView>() {
    override fun attachView(mvpView: SplashMvpView) {
        super.attachView(mvpView)
    }

    fun onStartApp(){
        mvpView.runHandler(1500)
    }


    fun navigateFromSplash() {
        checkViewAttached()
        // A stored auth cookie leads to the dashboard, otherwise to the introduction. The !!
        // throws if hasAuthCookie returns null.
        if(mDataManager.prefHelper.hasAuthCookie()!!){
            mvpView.navigateToDash()
        }else{
            mvpView.navigateToIntro()
        }
    }
}
