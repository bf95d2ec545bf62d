/*
 * Lists the calls the introduction presenter makes on its view: pager setup, page position,
 * navigation and background video.
 */
package com.dalberia.pps.ui.introduction

import android.net.Uri

import com.dalberia.pps.ui.base.MvpView

interface IntroductionMvpView : MvpView {
    fun setIntroductionFragmentAdapter()

    fun navigateToSignUp(url : String)

    fun getIntroTextPosition(): Int

    fun setIntroTextPosition(pos: Int)

    fun navigateToLogin()

    fun playBackgroundVideo()

    fun setVideoUri(uri : Uri)
}
