/*
 * Shows the introduction screen: a pager of text slides with a page indicator over a muted,
 * looping background video, plus sign-up and continue controls. The injected presenter drives it
 * and is told of create, start, resume and stop, so it can run its auto-scroll timer. On each
 * resume the presenter calls back into this view to set the adapter, the video URI and the
 * playback listener. Touching the logo enough times opens an environment picker that saves the
 * choice through PreferencesHelper and ends the process.
 */
package com.dalberia.pps.ui.introduction

import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.VideoView

import com.afollestad.materialdialogs.MaterialDialog
import com.dalberia.pps.R
import com.dalberia.pps.core.constants.Environment
import com.dalberia.pps.data.local.PreferencesHelper
import com.dalberia.pps.ui.base.BaseActivity
import com.dalberia.pps.ui.components.CirclePageIndicator
import com.dalberia.pps.ui.components.CustomButton
import com.dalberia.pps.ui.components.CustomTextView
import com.dalberia.pps.ui.components.MPViewPager
import com.dalberia.pps.ui.login.LoginActivity
import com.dalberia.pps.util.DialogFactory

import javax.inject.Inject

class IntroductionActivity : BaseActivity(), IntroductionMvpView {

    @Inject lateinit var introductionPresenter: IntroductionPresenter
    /**
     * Used only by the environment picker to store the chosen environment.
     */
    @Inject lateinit var preferencesHelper: PreferencesHelper

    /**
     * Counts logo touch events, not taps, and survives across resumes; it is reset to 0 each time
     * it reaches 20.
     */
    private var onDalberiaTapCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first, because the lateinit fields below throw if they are read
        // before they are set.
        activityComponent().inject(this)
        setContentView(R.layout.activity_introduction)
        // The view is attached before presenter.onCreate, so that the runnable built there can
        // call back into this activity.
        introductionPresenter.attachView(this)

        initialize()

        introductionPresenter.onCreate()
    }

    private fun initialize() {
        val introSignUp = findViewById<CustomTextView>(R.id.intro_sign_up)
        introSignUp.setOnClickListener { introductionPresenter.onSignUpClick() }
        val introButton = findViewById<CustomButton>(R.id.intro_button)
        introButton.setOnClickListener { introductionPresenter.onContinueClick() }
    }

    override fun onDestroy() {
        super.onDestroy()
        introductionPresenter.detachView()
    }

    override fun onResume() {
        super.onResume()

        introductionPresenter.onIntroductionResume()

        // The touch listener is set again on every resume, replacing the earlier one, while the
        // counter keeps its value.
        val topLogo = findViewById<ImageView>(R.id.intro_top_logo)

        // Hidden environment switcher: opens after 20 touches on the logo
        topLogo.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Every MotionEvent counts, so a plain tap (down plus up) adds 2, and ten such
                // taps reach 20.
                onDalberiaTapCount++
                if (onDalberiaTapCount == 20) {
                    onDalberiaTapCount = 0
                    showEnvDialog()
                }
                // Returning false leaves the touch unconsumed.
                return false
            }
        })
    }

    private fun showEnvDialog() {
        // The picked index is looked up in Environment.all(), so the display-name list is read as
        // being in the same order.
        var envs = Environment.allDisplayNames().toTypedArray()
        DialogFactory.createCustomMaterialDialogListChoice(this, envs, object : MaterialDialog.ListCallback {
            override fun onSelection(dialog: MaterialDialog, itemView: View?, which: Int, text: CharSequence?) {
                dialog.hide()
                val env = Environment.all()[which]
                preferencesHelper.setEnvironment(env)
                val nextDialog = DialogFactory.createOkMaterialDialog(this@IntroductionActivity,
                        "The environment will be set to ${env.displayName} when you next start the app",
                        object : DialogInterface.OnDismissListener {
                            // Quit so the new environment is used on the next start
                            override fun onDismiss(dialog: DialogInterface) {
                                System.exit(-1)
                            }
                        })
                // The !! throws if the factory returns null, before the dialog is shown.
                nextDialog!!.show()
            }
        }).show()
    }

    override fun onStart() {
        super.onStart()
        introductionPresenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        introductionPresenter.onStop()
    }

    /**
     * Called by the presenter on every resume, so each resume builds and installs a new adapter.
     */
    override fun setIntroductionFragmentAdapter() {
        val fmAdapter = IntroductionFragmentAdapter(supportFragmentManager)

        findViewById<MPViewPager>(R.id.intro_pager).adapter = fmAdapter
        // The indicator is bound to the same pager so its dots follow the current page.
        findViewById<CirclePageIndicator>(R.id.into_indicator).setViewPager(findViewById(R.id.intro_pager))

        // Any touch on the pager, even one that does not change page, marks the text as swiped and
        // stops the auto-scroll until the next onStart.
        findViewById<MPViewPager>(R.id.intro_pager).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                introductionPresenter.onSwipedIntroText()
                // Returning false lets the pager still handle the swipe itself.
                return false
            }
        })
    }

    override fun setVideoUri(uri: Uri) {
        findViewById<VideoView>(R.id.intro_video).setVideoURI(uri)
    }

    override fun playBackgroundVideo() {
        // Only a listener is set here; playback begins once the video reports it is prepared.
        findViewById<VideoView>(R.id.intro_video).setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer?) {
                // Loops the clip and mutes both channels before starting it.
                mp!!.isLooping = true
                mp.setVolume(0f, 0f)

                findViewById<VideoView>(R.id.intro_video).start()
            }
        })
    }

    /**
     * The loading, content and retry states do nothing on this screen.
     */
    override fun showLoadingView() {
    }

    override fun showView() {
    }

    override fun showRetryView() {
    }

    /**
     * Opens the URL in whichever app handles ACTION_VIEW for it.
     */
    override fun navigateToSignUp(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun navigateToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        // Finishing removes this screen from the back stack, so Back from login does not return
        // here.
        finish()
    }

    override fun getIntroTextPosition(): Int {
        return findViewById<MPViewPager>(R.id.intro_pager).currentItem
    }

    override fun setIntroTextPosition(pos: Int) {
        // The second argument makes the pager animate to the new page.
        findViewById<MPViewPager>(R.id.intro_pager).setCurrentItem(pos, true)
    }
}
