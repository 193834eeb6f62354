/*
 * Starts one-off property animations on a View: a fade-in with end and cancel callbacks, and fixed
 * 500 ms scale, rotation and slide effects. Each effect starts at once and returns nothing, so
 * callers cannot cancel or chain it.
 */
package app.sms

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

object ViewAnimations {
    fun fadeIn(
        view: View, duration: Long,
        onEnd: ((animation: Animator) -> Unit)? = null,
        onCancel: ((animation: Animator) -> Unit)? = null,
    ) {
        // Alpha starts at 0.3, not the view's current value, so a fully visible view first drops
        // to 0.3.
        val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1f)
        fadeIn.duration = duration
        fadeIn.repeatCount = 0
        fadeIn.interpolator = AccelerateDecelerateInterpolator()
        // Only end and cancel are forwarded; when cancelled, Android calls onAnimationCancel and
        // then onAnimationEnd, so onEnd also runs.
        fadeIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                onCancel?.invoke(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        fadeIn.start()
    }


    fun pulse(view: View) {
        val scaleUp = AnimatorSet()

        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f)
        scaleX.duration = 500
        // repeatCount 1 with REVERSE plays 1 to 1.5 then back, so each effect lasts 1000 ms and
        // ends at its start value.
        scaleX.repeatCount = 1
        scaleX.repeatMode = ObjectAnimator.REVERSE
        scaleX.start()

        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f)
        scaleY.duration = 500
        scaleY.repeatCount = 1
        scaleY.repeatMode = ObjectAnimator.REVERSE

        scaleUp.playTogether(scaleX, scaleY)
        scaleUp.start()
    }

    fun spin(view: View) {
        val rotate = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        rotate.duration = 500
        rotate.repeatCount = 1
        rotate.repeatMode = ObjectAnimator.REVERSE
        rotate.start()
    }

    fun pulseX(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f)
        scaleX.duration = 500
        scaleX.repeatCount = 1
        scaleX.repeatMode = ObjectAnimator.REVERSE
        scaleX.start()

    }

    fun slideX(view: View) {

        // Moves 100 pixels right and back; translationX is in pixels, so the distance differs by
        // screen density.
        val slideRight = ObjectAnimator.ofFloat(view, "translationX", 0f, 100f)
        slideRight.duration = 500
        slideRight.repeatCount = 1
        slideRight.repeatMode = ObjectAnimator.REVERSE
        slideRight.start()
    }


}
