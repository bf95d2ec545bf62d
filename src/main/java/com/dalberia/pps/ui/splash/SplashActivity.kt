/*
 * Shows the splash layout, then opens the introduction or the main dashboard and finishes itself.
 * Control runs from onResume to the presenter's onStartApp and back into runHandler. runHandler
 * posts a callback that calls the presenter's navigateFromSplash, which picks the navigation
 * method.
 */
package com.dalberia.pps.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.dalberia.pps.R
import com.dalberia.pps.ui.base.BaseActivity
import com.dalberia.pps.ui.introduction.IntroductionActivity
import com.dalberia.pps.ui.maindash.MainDashActivity
import javax.inject.Inject

class SplashActivity : BaseActivity(), SplashMvpView {
    @Inject lateinit var splashPresenter:SplashPresenter
    private val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attachView below, since splashPresenter is lateinit and
        // reading it earlier would throw.
        activityComponent().inject(this)
        setContentView(R.layout.activity_splash)
        splashPresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume; onPause removes the post, so the splash navigates once, 1.5 s
        // after it was last shown.
        splashPresenter.onStartApp()
    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending callback and message on this handler, which cancels
        // the scheduled navigation.
        handler.removeCallbacksAndMessages(null)
    }

    override fun showLoadingView() {
    }

    override fun showRetryView() {

    }

    override fun showView() {
    }

    override fun onDestroy() {
        super.onDestroy()
        splashPresenter.detachView()
    }

    override fun navigateToIntro() {
        startActivity(Intent(this,IntroductionActivity::class.java))
        // Finishing keeps Back from returning to the splash.
        finish()
    }

    override fun navigateToDash() {
        startActivity(Intent(this,MainDashActivity::class.java))
        finish()
    }

    // Navigates away from the splash screen after the given delay in milliseconds
    override fun runHandler(delay: Int?) {
        try {
            // A null delay makes !! throw, the empty catch swallows it, and nothing is posted.
            handler.postDelayed({
                splashPresenter.navigateFromSplash()
            }, delay!!.toLong())
        }catch (e: Exception){}
    }
}
