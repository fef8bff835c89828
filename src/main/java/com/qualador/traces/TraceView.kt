/*
 * Shows a shipment card with a title, an address header, and the courier name and number above a
 * list of tracking records that can be folded to a few rows. setTraceData is the only public
 * entry. It sets the title, then hands the address and express parts to dealAddress and
 * dealExpress, which switch the visibility of views in the inflated layout. dealExpressTrace fills
 * the RecyclerView in a posted runnable and stores the counts that the footer's click handler from
 * dealFooter later uses to switch the adapter between the short list and the full list.
 */
package com.qualador.traces

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.traces.adapter.TraceDealExpressAdapter

class TraceView : LinearLayout {

    /**
     * True while the list shows all maxCount records; dealFooter resets it to false on each
     * non-empty bind, and each footer click flips it.
     */
    private var isExpend: Boolean = false

    /**
     * Number of rows shown while folded; it is overwritten from ExpressInfo.defaultTraceCount on
     * each bind, so the value 2 only holds before the first bind.
     */
    private var defaultTraceCount = 2//快递展示时，默认展示的条数

    /**
     * Read from the useDefaultBg XML attribute in init before the layout is inflated; when true,
     * initView sets trace_bg_ffffff_rate_4 as the background.
     */
    private var useDefaultBg: Boolean = false

    /**
     * Total number of trace records in the current bind; the footer passes it to the adapter when
     * unfolding.
     */
    private var maxCount = 0//物流详情展示最大条数

    /**
     * Target height for collapseExpands when folding; it is zeroed on each bind and set inside the
     * posted runnable only when the records exceed the default count.
     */
    private var deliveryHeight: Int = 0//展开前物流详情高度

    /**
     * Target height for collapseExpands when unfolding; dealExpressTrace zeroes it on each bind.
     */
    private var deliveryFullHeight: Int = 0//展开后物流详情高度

    private var mExpandAnimator: ValueAnimator? = null

    private var mCollapseAnimator: ValueAnimator? = null

    /**
     * A view created in code has no attributes, so init skips the styled-attribute read and
     * useDefaultBg stays false.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context, attributeSet)
    }

    /**
     * 复制
     *
     * @param textContent 文本内容
     */
    private fun clipboard(textContent: String?, context: Context?) {
        // With a null context the copy does nothing and shows no toast; any exception from the
        // service lookup or from setPrimaryClip is caught and reported with the failure toast
        // instead.
        context?.let {
            try {
                val clipboardManager =
                    it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("text", textContent)
                clipboardManager.setPrimaryClip(clipData)
                Toast.makeText(it, "已成功复制到剪贴板", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Toast.makeText(it, "复制失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Animates view's height from its current value to deliveryHeight when collapse is true, or to
     * deliveryFullHeight otherwise, and returns the animator after it has already started.
     */
    private fun collapseExpands(
        view: View,
        collapse: Boolean,
        animDuration: Long = 300,
        animatorListener: Animator.AnimatorListener
    ): ValueAnimator {
        val collapseValueAnimator = if (collapse) {//关闭
            ValueAnimator.ofInt(view.measuredHeight, deliveryHeight)
        } else {//展开
            // The start value is the laid-out height; it is read before measure, which updates
            // only the measured size.
            val beginValue = view.height
            view.measure(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            ValueAnimator.ofInt(beginValue, deliveryFullHeight)
        }
        // Each frame writes the animated Int into layoutParams.height and requests a layout, so
        // going from 120 to 400 over 300 ms makes the view grow step by step instead of jumping.
        collapseValueAnimator.addUpdateListener {
            val valueAnimator = it as ValueAnimator
            val layoutParams = view.layoutParams
            layoutParams.height = valueAnimator.animatedValue as Int
            view.requestLayout()
        }
        // The listener is attached before start, so it also receives the start callback that start
        // fires.
        collapseValueAnimator.addListener(animatorListener)
        collapseValueAnimator.duration = animDuration
        collapseValueAnimator.start()
        return collapseValueAnimator
    }

    /**
     * 处理地址信息
     */
    private fun dealAddress(traceAddress: TraceViewModel.TraceAddress?) {
        // A non-null address picks a header from traceType; a null address hides both headers.
        traceAddress?.run {
            // Any traceType other than NORMAL or PLATFORM falls to the empty else, which leaves
            // both headers as the previous bind set them.
            when (traceType) {
                TraceType.NORMAL -> {
                    findViewById<View>(R.id.platform_header).visibility = View.GONE
                    findViewById<View>(R.id.customer_header).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_receive_address).text = addressDes
                    findViewById<TextView>(R.id.tv_customer_address).text = address
                    // Name and phone share one line, joined by a single space.
                    findViewById<TextView>(R.id.tv_customer_name_tel).text = name + " " + phoneNo
                }
                // The platform header has no name or phone line; only the description and the
                // address are set.
                TraceType.PLATFORM -> {
                    findViewById<View>(R.id.platform_header).visibility = View.VISIBLE
                    findViewById<View>(R.id.customer_header).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_plat_address).text = addressDes
                    findViewById<TextView>(R.id.tv_platform_address).text = address
                }
                else -> {

                }
            }
        } ?: run {
            findViewById<View>(R.id.platform_header).visibility = View.GONE
            findViewById<View>(R.id.customer_header).visibility = View.GONE
        }
    }

    /**
     * 处理物流信息
     */
    private fun dealExpress(expressInfo: TraceViewModel.ExpressInfo?) {
        // The return statements inside these run lambdas leave dealExpress itself, because run is
        // inline.
        expressInfo?.run {
            //判断物流单号是否存在
            if (expressNo.isNotBlank() || expressName.isNotBlank()) {
                findViewById<LinearLayout>(R.id.ll_express).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_express_empty).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_trace).visibility = View.VISIBLE
            } else {//不存在物流信息
                findViewById<LinearLayout>(R.id.ll_express).visibility = View.GONE
                findViewById<TextView>(R.id.tv_express_empty).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_trace).visibility = View.GONE
                return
            }

            // This call only posts the RecyclerView work, so the list is filled after setTraceData
            // returns, while the labels below are set at once.
            dealExpressTrace(expressInfo.defaultTraceCount, this)
            findViewById<TextView>(R.id.tv_express_name).text = expressName
            findViewById<TextView>(R.id.tv_express_no).text = expressNo
            // The copy action ignores a blank number, so a card that has only a courier name shows
            // the copy view but copies nothing.
            findViewById<TextView>(R.id.tv_express_copy).setOnClickListener {
                if (expressNo.isNotBlank()) {
                    clipboard(expressNo, context)
                }
            }

        } ?: run {//物流信息不存在
            // Unlike the blank case, a missing ExpressInfo hides the empty-state text as well, so
            // the whole express area disappears.
            findViewById<LinearLayout>(R.id.ll_express).visibility = View.GONE
            findViewById<TextView>(R.id.tv_express_empty).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_trace).visibility = View.GONE
            return
        }
    }

    /**
     * 处理物流详情
     */
    private fun dealExpressTrace(defaultTraceCont: Int, expressInfo: TraceViewModel.ExpressInfo) {
        // Heights are zeroed first so that collapseExpands never uses values from a previous bind.
        deliveryHeight = 0
        deliveryFullHeight = 0

        defaultTraceCount = defaultTraceCont
        // maxCount is taken before the empty check, so an empty list leaves maxCount at 0.
        maxCount = expressInfo.expressTrace.size

        if (expressInfo.expressTrace.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_trace).visibility = View.GONE
            return
        }
        // Vertical scrolling is turned off so the list never scrolls by itself; the rows shown
        // depend only on the adapter count.
        val layoutManagers = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // Example: 5 records with a default of 2 take this branch, the adapter is cut to 2 rows
        // and the footer is shown; 2 records with a default of 2 take the else branch, which shows
        // all rows and no footer.
        if (expressInfo.expressTrace.size > defaultTraceCont) {//超过默认展示条数，记录收起时的高度
            // The setup runs in a posted runnable on the UI thread after the current message, so
            // the adapter and deliveryHeight are assigned only then, not during setTraceData.
            findViewById<RecyclerView>(R.id.recyclerview)?.post(Runnable {
                findViewById<RecyclerView>(R.id.recyclerview)?.run {
                    isNestedScrollingEnabled = false
                    layoutManager = layoutManagers
                    adapter =
                        TraceDealExpressAdapter(expressInfo.expressTrace.toMutableList())
                    (adapter as TraceDealExpressAdapter).updateCount(defaultTraceCont)
                    requestLayout()
                    // requestLayout only schedules a pass, so the measuredHeight read here comes
                    // from the most recent completed measure.
                    deliveryHeight = measuredHeight
                }
            })
        } else {
            findViewById<RecyclerView>(R.id.recyclerview)?.post {
                findViewById<RecyclerView>(R.id.recyclerview)?.run {
                    isNestedScrollingEnabled = false
                    layoutManager = layoutManagers
                    adapter = TraceDealExpressAdapter(expressInfo.expressTrace.toMutableList())
                    // When there are no more records than the limit, WRAP_CONTENT lets the list's
                    // height fit all rows.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    requestLayout()
                }
            }
        }

        if (expressInfo.expressTrace.size <= defaultTraceCont) {//未超过默认展示条数，关闭展开收起
            findViewById<View>(R.id.line_foot).visibility = View.GONE
            findViewById<View>(R.id.footer).visibility = View.GONE
        } else {
            findViewById<View>(R.id.line_foot).visibility = View.VISIBLE
            findViewById<View>(R.id.footer).visibility = View.VISIBLE
        }
        // dealFooter runs on every non-empty bind, even when the footer is hidden, so the folded
        // label and the click handler are reset each time.
        dealFooter()
    }

    /**
     * Resets the footer to the folded label with a down arrow, then installs a toggle that
     * switches the adapter count between maxCount and defaultTraceCount and swaps the label and
     * arrow to match. The adapter is cast when the footer is clicked, so the click relies on the
     * posted setup in dealExpressTrace having installed a TraceDealExpressAdapter.
     */
    private fun dealFooter() {
        // The label and isExpend are reset to the collapsed state on every bind.
        isExpend = false
        findViewById<TextView>(R.id.tv_footer)?.run {
            text = "物流详情"
            setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                R.drawable.ic_arrow_down, 0
            )
        }
        findViewById<View>(R.id.footer).setOnClickListener {
            //展开 收起
            if (!isExpend) {//展开
                (findViewById<RecyclerView>(R.id.recyclerview)?.adapter as TraceDealExpressAdapter).updateCount(maxCount)
                isExpend = true
                findViewById<TextView>(R.id.tv_footer)?.run {
                    text = "收起"
                    setCompoundDrawablesWithIntrinsicBounds(
                        0, 0,
                        R.drawable.ic_arrow_up, 0
                    )
                }
            } else {//收起
                (findViewById<RecyclerView>(R.id.recyclerview)?.adapter as TraceDealExpressAdapter).updateCount(defaultTraceCount)
                isExpend = false
                findViewById<TextView>(R.id.tv_footer)?.run {
                    text = "物流详情"
                    setCompoundDrawablesWithIntrinsicBounds(
                        0, 0,
                        R.drawable.ic_arrow_down, 0
                    )
                }
            }
        }
    }

    /**
     * Attributes are read and the TypedArray is recycled before initView, because initView needs
     * useDefaultBg.
     */
    private fun init(context: Context, set: AttributeSet?) {
        set?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.PJTTraceView)
            useDefaultBg = typedArray.getBoolean(R.styleable.PJTTraceView_useDefaultBg, false)
            typedArray.recycle()
        }
        initView()
    }

    private fun initView() {
        // The layout is inflated with attachToRoot false and then added with addView, so its root
        // becomes this LinearLayout's only child and every findViewById call searches inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_trace_view, this, false)
        addView(view)
        if (useDefaultBg) setBackgroundResource(R.drawable.trace_bg_ffffff_rate_4)
    }

    /**
     * A missing titleInfo or title shows an empty title instead of keeping the previous one.
     */
    fun setTraceData(traceViewModel: TraceViewModel) {
        //设置标题
        findViewById<TextView>(R.id.tv_title).text = traceViewModel.titleInfo?.title ?: ""
        dealAddress(traceViewModel.traceAddress)
        dealExpress(traceViewModel.expressInfo)
    }
}
