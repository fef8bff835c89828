/*
 * Renders a list footer as hidden, loading with a spinner, an error prompt or an end-of-list note.
 * Construction reads the start status, tip texts and error-click flag from XML attributes,
 * inflates the layout into this frame and applies that status. Callers then switch looks through
 * changeStatus and may register a callback for taps on the error footer.
 */
package com.qualador.opt.buyer.orderlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.qualador.opt.buyer.R
import kotlinx.android.synthetic.main.buyer_custom_footer.view.*

class FooterView @JvmOverloads constructor(
        private val mContext: Context,
        val attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        FrameLayout(mContext, attrs, defStyleAttr) {
    //当前footer状态
    private var status: Int = 4
    //正在加载提示
    private var loadingTips = "加载中，请稍候..."
    //加载出错提示
    private var errorTips = "加载出错，点此重新加载"
    //已经没有更多视图
    private var completeTips = "~已经到底了~"
    //当加载出错时，再次点击是否加载数据
    private var refreshWhenErrorClick: Boolean = false

    companion object {}

    // Forwards the enum's numeric code to the private overload, where any code other than 2, 3 or
    // 4 shows the loading look.
    fun changeStatus(status: FooterStatus) {
        changeStatus(status.status)
    }

    private fun changeStatus(status: Int) {
        when (status) {
            //隐藏footer
            4 -> {
                ll_footer.visibility = View.GONE
            }
            //加载出错
            2 -> {
                ll_footer.visibility = View.VISIBLE
                pgb_footer.visibility = View.GONE
                tv_footer_tips.text = errorTips;
                // The click listener is installed again on each switch to the error look. With
                // refresh enabled, a tap first shows the loading look (code 1 falls to the else
                // branch) and then calls the callback. The callback is read at tap time, so one
                // set after construction is still used.
                ll_footer.setOnClickListener {
                    if (refreshWhenErrorClick) {
                        changeStatus(1)
                    }
                    onErrorClickListener?.invoke()
                }
            }
            //已经到底
            3 -> {
                ll_footer.visibility = View.VISIBLE
                pgb_footer.visibility = View.GONE
                tv_footer_tips.text = completeTips;
            }
            //正在加载
            else -> {
                ll_footer.visibility = View.VISIBLE
                pgb_footer.visibility = View.VISIBLE
                tv_footer_tips.text = loadingTips;
            }
        }
    }

    init {
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.FooterView)
        status = typedArray.getInteger(R.styleable.FooterView_buyer_footer_default_status, status)
        loadingTips = typedArray.getString(R.styleable.FooterView_buyer_footer_loading_tips) ?: loadingTips
        errorTips = typedArray.getString(R.styleable.FooterView_buyer_footer_error_tips) ?: errorTips
        completeTips = typedArray.getString(R.styleable.FooterView_buyer_footer_complete_tips) ?: completeTips
        // An absent attribute yields true, not the field's initial false.
        refreshWhenErrorClick = typedArray.getBoolean(R.styleable.FooterView_buyer_footer_error_click_refresh, true)
        typedArray.recycle()
        LayoutInflater.from(mContext).inflate(R.layout.buyer_custom_footer, this, true)
        changeStatus(status)
    }

    private var onErrorClickListener: (() -> Unit)? = null

    fun setOnErrorClickListener(listener: (() -> Unit)?) {
        onErrorClickListener = listener
    }
}
