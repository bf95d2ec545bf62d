/*
 * View animation helpers built on ViewPropertyAnimator: fades that report progress through a
 * listener, and an entry effect that makes the view visible and transparent, then animates it to
 * full opacity with a vertical shift.
 */
package com.dalberia.pps.util;

import android.animation.Animator;
import android.view.View;

public class AnimateUtil
{
    public static void animateIntoView(final View view)
    {
        view.animate().translationY(view.getHeight());
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0.0f);
        view.animate().translationY(-view.getHeight()).alpha(1.0f);
    }

    public static void fadeOut(final View view, Animator.AnimatorListener listener)
    {
        // fadeOut leaves the view VISIBLE at zero alpha. The listener stays on the view's
        // animator, so it also receives events from later animations on this view until it is
        // replaced.
        view.animate().alpha(0.0f).setListener(listener);
    }

    public static void fadeIn(final View view, Animator.AnimatorListener listener)
    {
        view.setVisibility(View.VISIBLE);
        // The view is made VISIBLE before fading, otherwise the rising alpha would not be drawn.
        view.animate().alpha(1.0f).setListener(listener);
    }
}
