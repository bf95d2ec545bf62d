/*
 * Drives the introduction screen. On each resume it has the view set up the pager and video, and
 * while started it advances the text every 4000 ms, wrapping around. onCreate must run before
 * onStart, because onStart posts the runnable built in onCreate. A touch on the pager stops the
 * loop until the next onStart clears the flag, and onStop removes any pending post.
 */
package com.dalberia.pps.ui.introduction

import android.content.Context
import android.net.Uri
import android.os.Handler

import com.dalberia.pps.R
import com.dalberia.pps.data.DataManager
import com.dalberia.pps.injection.ApplicationContext
import com.dalberia.pps.ui.base.BasePresenter

import javax.inject.Inject

class IntroductionPresenter @Inject constructor(val mDataManager: DataManager,
                                                @param:ApplicationContext val mContext: Context) : BasePresenter<IntroductionMvpView>() {

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * presenter.
     */
    private val handler = Handler()
    /**
     * Stays null until onCreate assigns it.
     */
    private var runnable: Runnable? = null
    private var started: Boolean = false
    private var swiped: Boolean = false

    override fun attachView(mvpView: IntroductionMvpView) {
        super.attachView(mvpView)
    }

    override fun detachView() {
        super.detachView()
    }

    fun onIntroductionResume() {
        mvpView.setIntroductionFragmentAdapter()

        // Background video bundled as a raw resource, addressed by its resource id
        val uri = Uri.parse("android.resource://" + mContext.packageName + "/" + R.raw.intro_video)

        mvpView.setVideoUri(uri)
        mvpView.playBackgroundVideo()
    }

    fun onCreate() {
        // Advances the intro text every few seconds until the user swipes
        runnable = Runnable {

            var introPosition = mvpView.getIntroTextPosition()

            if (!swiped) {
                // Position 4 is the last of the five slides, so the text wraps to 0; otherwise it
                // steps forward, for example from 2 to 3.
                if (introPosition == 4) {
                    mvpView.setIntroTextPosition(0)
                } else {
                    mvpView.setIntroTextPosition(++introPosition)
                }
            }
            // The timer reschedules itself only while started and not swiped, so a swipe or onStop
            // ends the chain after the current tick.
            if (started && !swiped) {
                runAutoTextScroll()
            }
        }
    }

    fun onSignUpClick() {
        // The sign-up address is read from a string resource.
        mvpView.navigateToSignUp(mContext.getString(R.string.intro_signup_url))
    }

    fun onContinueClick() {
        mvpView.navigateToLogin()
    }

    fun onSwipedIntroText() {
        swiped = true
    }

    fun onStart() {
        // A new start clears any earlier swipe, so auto-scrolling resumes every time the screen
        // becomes visible.
        swiped = false
        started = true
        runAutoTextScroll()
    }

    fun onStop() {
        started = false
        // Drops the pending tick so that no view calls run while the screen is stopped.
        handler.removeCallbacks(runnable)
    }

    fun runAutoTextScroll() {
        // Posts one tick 4000 ms ahead; each tick posts the next while the conditions above still
        // hold.
        handler.postDelayed(runnable, 4000)
    }
}
