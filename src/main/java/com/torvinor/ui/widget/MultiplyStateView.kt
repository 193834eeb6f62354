/*
 * A FrameLayout that holds a content view plus optional loading, empty and error views. It shows
 * the one matching the current state and sets the others to GONE. The state views come from XML
 * attributes during construction, or later through setViewForState and inflateViewForState. The
 * content view is the first other child added, tracked by overriding every addView and
 * addViewInLayout overload. Setting viewState calls updateVisibility, which throws if the view for
 * the requested state is missing. Attaching to a window requires a content view, and the
 * LayoutTransition animates the visibility swaps.
 */
package com.torvinor.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.torvinor.ui.R
import java.util.Objects

class MultiplyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var mContentView: View? = null
    var mLoadingView: View? = null
    var mEmptyView: View? = null
    var mErrorView: View? = null
    /**
     * Holds one of the companion constants. Any value other than 1, 2 or 3 falls through to the
     * content branch of updateVisibility.
     */
    var mViewState: Int = 0
    lateinit var mInflater: LayoutInflater

    /**
     * The setter refreshes only on a real change. It also refreshes before attachment, so setting
     * a state whose view is absent throws at once.
     */
    var viewState: Int
        get() = mViewState
        set(state) {
            if (state != mViewState) {
                mViewState = state
                updateVisibility()
            }
        }

    init {
        // Each state view is assigned to its field before addView is called. Because of that,
        // shouldBeContent rejects it and it is never taken as the content.
        mViewState = contentState
        mInflater = LayoutInflater.from(context)
        val a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateViewWM)
        // -1 marks an attribute that is not set.
        var resId = a.getResourceId(R.styleable.MultiStateViewWM_msv_loadingView, -1)
        if (resId > -1) {
            mLoadingView = mInflater.inflate(resId, this, false)
            addView(mLoadingView, mLoadingView?.layoutParams)
        }
        resId = a.getResourceId(R.styleable.MultiStateViewWM_msv_emptyView, -1)
        if (resId > -1) {
            mEmptyView = mInflater.inflate(resId, this, false)
            addView(mEmptyView, mEmptyView?.layoutParams)
        }
        resId = a.getResourceId(R.styleable.MultiStateViewWM_msv_errorView, -1)
        if (resId > -1) {
            mErrorView = mInflater.inflate(resId, this, false)
            addView(mErrorView, mErrorView?.layoutParams)
        }
        // An unrecognized value, say 5, leaves the content state set earlier.
        val viewState = a.getInt(R.styleable.MultiStateViewWM_msv_viewState, contentState)
        if (viewState == contentState) {
            mViewState = contentState
        } else if (viewState == errorState) {
            mViewState = errorState
        } else if (viewState == emptyState) {
            mViewState = emptyState
        } else if (viewState == loadingState) {
            mViewState = loadingState
        }
        a.recycle()
        // Animates children appearing and disappearing when updateVisibility changes their
        // visibility.
        layoutTransition = LayoutTransition()
    }

    /**
     * Every add overload applies the same rule, so any child added through it may become the
     * content view. Children declared in XML arrive this way.
     */
    override fun addView(child: View?) {
        if (shouldBeContent(child)) {
            mContentView = child
        }
        super.addView(child)
    }

    override fun addViewInLayout(child: View?, index: Int, params: ViewGroup.LayoutParams?): Boolean {
        if (shouldBeContent(child)) {
            mContentView = child
        }
        return super.addViewInLayout(child, index, params)
    }

    override fun addView(child: View?, index: Int) {
        if (shouldBeContent(child)) {
            mContentView = child
        }
        super.addView(child, index)
    }

    override fun addViewInLayout(
        child: View?,
        index: Int,
        params: ViewGroup.LayoutParams?,
        preventRequestLayout: Boolean
    ): Boolean {
        if (shouldBeContent(child)) {
            mContentView = child
        }
        return super.addViewInLayout(child, index, params, preventRequestLayout)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (shouldBeContent(child)) {
            mContentView = child
        }
        super.addView(child, params)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (shouldBeContent(child)) {
            mContentView = child
        }
        super.addView(child, index, params)
    }

    override fun addView(child: View?, width: Int, height: Int) {
        if (shouldBeContent(child)) {
            mContentView = child
        }
        super.addView(child, width, height)
    }

    /**
     * Throws if no child has become the content view by attach time. Otherwise it applies the
     * current state.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mContentView == null) {
            throw IllegalArgumentException("Content view is not defined")
        } else {
            updateVisibility()
        }
    }

    /**
     * Returns null for a state outside the four constants.
     */
    fun getViewByState(state: Int): View? {
        return if (state == loadingState)
            mLoadingView
        else if (state == contentState)
            mContentView
        else if (state == emptyState)
            mEmptyView
        else if (state == errorState)
            mErrorView
        else
            null
    }

    // A child is taken as content unless another content view is set or it is one of the state views.
    private fun shouldBeContent(v: View?): Boolean {
        // Re-adding the current content view keeps it. Example: with content A set, adding B
        // returns false, so B stays a child that the state logic never shows or hides.
        return if (mContentView != null && mContentView != v)
            false
        else v != mLoadingView && v != mErrorView && v != mEmptyView
    }

    /**
     * requireNonNull throws a NullPointerException with the given label when the view for the
     * active state is missing.
     */
    private fun updateVisibility() {
        if (mViewState == loadingState) {
            Objects.requireNonNull<View>(mLoadingView, "Loading View").apply { this?.visibility = View.VISIBLE }
            mContentView?.visibility = View.GONE
            mErrorView?.visibility = View.GONE
            mEmptyView?.visibility = View.GONE
        } else if (mViewState == emptyState) {
            Objects.requireNonNull<View>(mEmptyView, "Empty View").apply { this?.visibility = View.VISIBLE }
            mLoadingView?.visibility = View.GONE
            mErrorView?.visibility = View.GONE
            mContentView?.visibility = View.GONE
        } else if (mViewState == errorState) {
            Objects.requireNonNull<View>(mErrorView, "Error View").apply { this?.visibility = View.VISIBLE }
            mLoadingView?.visibility = View.GONE
            mContentView?.visibility = View.GONE
            mEmptyView?.visibility = View.GONE
        } else {
            Objects.requireNonNull<View>(mContentView, "Content View").apply { this?.visibility = View.VISIBLE }
            mLoadingView?.visibility = View.GONE
            mErrorView?.visibility = View.GONE
            mEmptyView?.visibility = View.GONE
        }
    }

    fun inflateViewForState(@LayoutRes layoutRes: Int, state: Int, changeState: Boolean) {
        // The view is inflated with this layout as parent only to get its layout params. It is not
        // attached here, so setViewForState adds it exactly once.
        mInflater = LayoutInflater.from(context)
        val view = mInflater.inflate(layoutRes, this, false)
        setViewForState(view, state, changeState)
    }

    fun setViewForState(view: View, state: Int, changeState: Boolean) {
        // The old view for the state is removed before the new one is stored and added. Storing
        // the field first keeps shouldBeContent from taking a new state view as content.
        if (state == loadingState) {
            if (mLoadingView != null) {
                removeView(mLoadingView)
            }
            mLoadingView = view
            addView(mLoadingView)
        } else if (state == emptyState) {
            if (mEmptyView != null) {
                removeView(mEmptyView)
            }
            mEmptyView = view
            addView(mEmptyView)
        } else if (state == errorState) {
            if (mErrorView != null) {
                removeView(mErrorView)
            }
            mErrorView = view
            addView(mErrorView)
        } else if (state == contentState) {
            if (mContentView != null) {
                removeView(mContentView)
            }
            mContentView = view
            addView(mContentView)
        }

        // Without a state change, visibility is refreshed only when attached, because
        // onAttachedToWindow refreshes anyway.
        if (changeState) {
            viewState = state
        } else if (isAttachedToWindow) {
            updateVisibility()
        }
    }

    /**
     * These overloads add the view but keep the current state.
     */
    fun inflateView(@LayoutRes layoutRes: Int, state: Int) {
        this.inflateViewForState(layoutRes, state, false)
    }

    fun setViewForState(view: View, state: Int) {
        this.setViewForState(view, state, false)
    }

    /**
     * Each show method goes through the viewState setter, so showing the current state again does
     * nothing.
     */
    fun showContent() {
        viewState = contentState
    }

    fun showEmpty() {
        viewState = emptyState
    }

    fun showError() {
        viewState = errorState
    }

    fun showLoading() {
        viewState = loadingState
    }

    /**
     * The state codes also match the msv_viewState attribute values that init compares against.
     */
    companion object {
        val contentState = 0
        val errorState = 1
        val emptyState = 2
        val loadingState = 3
    }

}
