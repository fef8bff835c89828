/*
 * Wraps a single content child and switches between content, loading, empty and error views by
 * toggling their visibility. XML attributes decide whether a loading view exists and which layout
 * it inflates. onFinishInflate then takes the first child as the content, adds the loading view
 * and applies the starting status. Empty and error views arrive later through setters, and each
 * setter reapplies the current status. The on* methods are the public way to switch, and all of
 * them go through changeStatus, which also records the new status.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.qualador.opt.optpublic.R

class StatusLayout @JvmOverloads constructor(
    private val mContext: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {
    /**
     * Status codes compared in changeStatus; any value not matched there falls into the content
     * branch.
     */
    companion object {
        // view status
        private const val STATUS_CONTENT = 1
        private const val STATUS_LOADING = 2
        private const val STATUS_EMPTY = 3
        private const val STATUS_ERROR = 4
    }

    // loading
    private var loadingView: View? = null
        get() {
            // Inflated lazily on first read and cached. It returns null whenever loading is
            // disabled, so the safe calls in changeStatus skip it.
            if (!showLoading) {
                return null
            }
            //不为空时，直接返回
            if (field != null) return field
            // Inflated with attachToRoot false so that onFinishInflate can add it with its own
            // match-parent params.
            field = LayoutInflater.from(context).inflate(loadingLayoutId, this, false)
            return field
        }

    // error
    private var errorView: View? = null

    // empty
    private var emptyView: View? = null

    // content
    private var contentView: View? = null

    private var loadingLayoutId = R.layout.loading_view

    private var status = STATUS_CONTENT

    private var showLoading = false

    init {
        //获取属性
        val array = context.obtainStyledAttributes(attrs, R.styleable.StatusLayout)
        loadingLayoutId = array.getResourceId(R.styleable.StatusLayout_status_loading_layout_id, loadingLayoutId)
        showLoading = array.getBoolean(R.styleable.StatusLayout_status_show_loading, showLoading) //默认不显示loading
        array.recycle()
        // With loading enabled the layout starts in the loading state, so the content stays hidden
        // until onContent or another on* call.
        if (showLoading)
            status = STATUS_LOADING
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        //获得View；
        contentView = getChildAt(0)!!
        if (showLoading)//只有showLoading 才加载loading View
            addView(loadingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Applies the starting status now that the content and loading views are in place.
        changeStatus(status)


    }

    fun setEmptyView(view: TipsView, lp: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) {
        emptyView?.let {
            removeView(emptyView)
        }
        emptyView = view
        addView(emptyView, lp)
        // Reapplies the current status so the new view gets the right visibility; for example, if
        // it is added while the content shows, it becomes GONE.
        changeStatus(status)
    }

    fun setErrorView(view: TipsView, lp: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) {
        errorView?.let {
            removeView(errorView)
        }
        errorView = view
        addView(errorView, lp)
        changeStatus(status)
    }

    private fun setStatus(status: Int) {
        changeStatus(status)
    }

    fun onContent() {
        setStatus(STATUS_CONTENT)
    }

    fun onLoading() {
        // Ignored when loading is disabled, leaving the current view showing.
        if (showLoading)
            setStatus(STATUS_LOADING)
    }

    fun onEmpty() {
        setStatus(STATUS_EMPTY)
    }

    fun onError() {
        setStatus(STATUS_ERROR)
    }

    // the status is only stored once the views have been switched
    private fun changeStatus(status: Int) {
        when (status) {
            STATUS_LOADING -> {
                // Returns before the status is stored, so a loading request with loading disabled
                // leaves the previous status in place.
                if (!showLoading)
                    return
                loadingView?.visibility = View.VISIBLE
                emptyView?.visibility = View.GONE
                errorView?.visibility = View.GONE
                contentView?.visibility = View.GONE
            }
            STATUS_EMPTY -> {
                loadingView?.visibility = View.GONE
                emptyView?.visibility = View.VISIBLE
                errorView?.visibility = View.GONE
                contentView?.visibility = View.GONE
            }
            STATUS_ERROR -> {
                loadingView?.visibility = View.GONE
                emptyView?.visibility = View.GONE
                errorView?.visibility = View.VISIBLE
                contentView?.visibility = View.GONE
            }
            else -> {
                loadingView?.visibility = View.GONE
                emptyView?.visibility = View.GONE
                errorView?.visibility = View.GONE
                contentView?.visibility = View.VISIBLE
            }
        }
        this.status = status
    }
}
