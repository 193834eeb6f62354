/*
 * Extension functions for RecyclerView. One slides a set of views away when the list scrolls down
 * and slides them back when it scrolls up. The other sets up the list's item animator and layout
 * manager. Each call to attachScrollAnimation makes its own pair of flags, shared by the scroll
 * listener and the helpers below. A new slide starts only when no slide is running and the views
 * sit in the opposite position. After the slide's duration, a delayed post on a Handler clears the
 * running flag and records the new position.
 */
package com.torvinor.ui.ktx

import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torvinor.ui.core.recyclerview.layoutmanager.LinearLayoutManagerPro
import kotlin.jvm.internal.Ref

/**
 * The views move along Y from 0 to distance and back. With the default distance of 0f they never
 * move, but the flags still toggle. Example: with distance 200f, a downward scroll step of 30 px
 * moves each view to translationY 200 over the given duration.
 */
fun RecyclerView.attachScrollAnimation(
    views: Array<View>, distance: Float = 0f, duration: Long = 200
) {
    // isViewGone becomes true only after a slide-out ends. isAnimationRun blocks overlapping
    // slides.
    val isViewGone = Ref.BooleanRef()
    val isAnimationRun = Ref.BooleanRef()

    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Small scroll steps are ignored. With dy = 15 nothing happens, and with dy = -25 the
            // views slide back in.
            if (Math.abs(dy) <= 20) return
            when {
                dy > 0 -> {
                    onScrolledDown(isAnimationRun, isViewGone, views, distance, duration)
                }
                else -> {
                    onScrolledUp(isAnimationRun, isViewGone, views, distance, duration)
                }
            }
        }
    })
}

private fun onScrolledUp(
    isAnimationRun: Ref.BooleanRef,
    isViewGone: Ref.BooleanRef,
    views: Array<View>,
    distance: Float,
    duration: Long
) {
    slideInViews(isAnimationRun, isViewGone, views, distance, duration)
}

private fun onScrolledDown(
    isAnimationRun: Ref.BooleanRef,
    isViewGone: Ref.BooleanRef,
    views: Array<View>,
    distance: Float,
    duration: Long
) {
    slideOutViews(isAnimationRun, isViewGone, views, distance, duration)
}

private fun slideInViews(
    isAnimationRun: Ref.BooleanRef,
    isViewGone: Ref.BooleanRef,
    views: Array<View>,
    distance: Float,
    duration: Long
) {

    // While a slide runs, or while the views are already in, repeated upward scroll events are
    // dropped.
    if (!isAnimationRun.element && isViewGone.element) {

        isAnimationRun.element = true

        views.forEach { view ->
            ObjectAnimator
                .ofFloat(view, "translationY", distance, 0f)
                .setDuration(duration)
                .apply {
                    interpolator = AccelerateInterpolator()
                    start()
                }
        }

        // The flags are reset by a timed post of the same length as the animation. Until it runs,
        // every scroll event is ignored.
        Handler().postDelayed({
            onSlideInFinished(isAnimationRun, isViewGone)
        }, duration)
    }
}

private fun onSlideInFinished(isAnimationRun: Ref.BooleanRef, isViewGone: Ref.BooleanRef) {
    isAnimationRun.element = false
    isViewGone.element = false
}

private fun slideOutViews(
    isAnimationRun: Ref.BooleanRef,
    isViewGone: Ref.BooleanRef,
    views: Array<View>,
    distance: Float,
    duration: Long
) {
    // A slide-out starts only when the views are in and no slide is running.
    if (!isAnimationRun.element && !isViewGone.element) {

        isAnimationRun.element = true

        views.forEach { view ->
            ObjectAnimator
                .ofFloat(view, "translationY", 0f, distance)
                .setDuration(duration)
                .apply {
                    interpolator = AccelerateInterpolator()
                    start()
                }
        }

        Handler().postDelayed({
            onSlideOutFinished(isAnimationRun, isViewGone)
        }, duration)
    }
}

private fun onSlideOutFinished(isAnimationRun: Ref.BooleanRef, isViewGone: Ref.BooleanRef) {
    isAnimationRun.element = false
    isViewGone.element = true
}

/**
 * Add and remove animations last 300 ms. Change animations are off, so rebinding an item shows no
 * crossfade. The list is vertical, not reversed, and items may draw into the padding. Returns the
 * same RecyclerView so calls can be chained.
 */
fun RecyclerView.setupRecyclerView(): RecyclerView {
    // DefaultItemAnimator is a SimpleItemAnimator, so the cast below succeeds because of this
    // assignment.
    itemAnimator = DefaultItemAnimator().apply {
        addDuration = 300
        removeDuration = 300
    }

    (itemAnimator as SimpleItemAnimator).apply {
        this.supportsChangeAnimations = false
        this.changeDuration = 0
    }

    layoutManager = LinearLayoutManagerPro(context, RecyclerView.VERTICAL, false)
    clipToPadding = false

    return this
}
