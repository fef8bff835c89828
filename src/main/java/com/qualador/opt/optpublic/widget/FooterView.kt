/*
 * Shows a list footer in one of four states: a spinner with loading tips, tappable error tips,
 * completion tips, or nothing. The state is kept as an int code. It is first read from the
 * footer_default_status attribute, defaulting to EMPTY, together with optional tip texts, and
 * applied once the layout is inflated. changeStatus switches visibility and text, and getStatus
 * maps the code back to the enum.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.qualador.opt.optpublic.R

class FooterView @JvmOverloads constructor(
    private val mContext: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    private var statusCode = FooterStatus.EMPTY.status// 默认值

    private var loadingTips = "加载中，请稍候..."// 加载中文字

    private var errorTips = "加载出错，点此重新加载"// 加载出错文字

    private var completeTips = "~已经到底了~"// 加载完成文字

    /**
     * When true, tapping the error footer switches it to LOADING before onErrorClickListener runs.
     */
    private var refreshWhenErrorClick: Boolean = true

    init {
        mContext.obtainStyledAttributes(attrs, R.styleable.FooterView).apply {
            statusCode =
                getInteger(R.styleable.FooterView_footer_default_status, statusCode)
            getString(R.styleable.FooterView_footer_loading_tips)?.let {
                loadingTips = it
            }
            getString(R.styleable.FooterView_footer_error_tips)?.let {
                errorTips = it
            }
            getString(R.styleable.FooterView_footer_complete_tips)?.let {
                completeTips = it
            }
            refreshWhenErrorClick =
                getBoolean(R.styleable.FooterView_footer_error_click_refresh, true)
            recycle()
        }

        // Must come before changeStatus, which looks up the inflated children by id.
        LayoutInflater.from(mContext).inflate(R.layout.public_custom_footer, this, true)
        changeStatus(statusCode)

    }

    /**
     * Any code other than ERROR, COMPLETE or EMPTY, LOADING included, shows the spinner and the
     * loading tips. EMPTY hides only the container and leaves its children as they were.
     */
    private fun changeStatus(status: Int) {
        statusCode = status
        when (status) {
            FooterStatus.ERROR.status -> {
                findViewById<LinearLayout>(R.id.ll_footer).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.pgb_footer).visibility = View.GONE
                findViewById<TextView>(R.id.tv_footer_tips).text = errorTips
                // Set again each time ERROR is applied, replacing the container's previous click
                // listener; the callback is read at click time, so a listener set later is still
                // used.
                findViewById<LinearLayout>(R.id.ll_footer).setOnClickListener {
                    if (refreshWhenErrorClick) {
                        changeStatus(FooterStatus.LOADING.status)
                    }
                    onErrorClickListener?.invoke()
                }
            }
            FooterStatus.COMPLETE.status -> {
                findViewById<LinearLayout>(R.id.ll_footer).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.pgb_footer).visibility = View.GONE
                findViewById<TextView>(R.id.tv_footer_tips).text = completeTips
            }
            FooterStatus.EMPTY.status -> {
                findViewById<LinearLayout>(R.id.ll_footer).visibility = View.GONE
            }
            else -> {
                findViewById<LinearLayout>(R.id.ll_footer).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.pgb_footer).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_footer_tips).text = loadingTips
            }
        }
    }

    /**
     * Codes outside LOADING, ERROR and COMPLETE map to EMPTY, so an unknown code that displays as
     * loading is reported as EMPTY.
     */
    fun getStatus(): FooterStatus {
        return when (statusCode) {
            FooterStatus.LOADING.status -> FooterStatus.LOADING
            FooterStatus.ERROR.status -> FooterStatus.ERROR
            FooterStatus.COMPLETE.status -> FooterStatus.COMPLETE
            else -> FooterStatus.EMPTY
        }
    }

    fun setVerticalPadding(top: Int, bottom: Int) {
        // Left padding is reset to 0, while the current right padding is kept.
        findViewById<LinearLayout>(R.id.ll_footer).apply { setPadding(0, top, paddingRight, bottom) }
    }

    fun changeStatus(status: FooterStatus) {
        changeStatus(status.status)
    }

    private var onErrorClickListener: (() -> Unit)? = null

    fun setOnErrorClickListener(onErrorClickListener: (() -> Unit)?) {
        this.onErrorClickListener = onErrorClickListener
    }

    companion object {

    }
}
