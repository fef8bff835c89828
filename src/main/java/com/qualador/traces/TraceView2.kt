/*
 * Renders a trace card as a LinearLayout that inflates one bound layout and fills its title,
 * service-fee, pickup-address, express and bottom-image sections from a TraceViewModel.
 * setTraceData calls the public setters in a fixed order. Each setter hides its section when its
 * input is null; otherwise it sets texts, visibility and click listeners. User actions leave the
 * view through nullable lambda properties, so an unset callback turns the click into a no-op. The
 * express section keeps shared state in maxCount, defaultTraceCount and isExpend, which the footer
 * listener reads to switch the trace list between its collapsed and full length.
 */
package com.qualador.traces

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.pjt.resource.extension.setMoneyTextValue
import com.qualador.traces.TraceViewModel.DeliveryService
import com.qualador.traces.TraceViewModel.EmptyAddress
import com.qualador.traces.TraceViewModel.ExpressInfo
import com.qualador.traces.TraceViewModel.TitleInfo
import com.qualador.traces.TraceViewModel.TraceAddress
import com.qualador.traces.adapter.TraceDealExpressAdapter
import com.qualador.traces.adapter.TraceDeliveryCodeAdapter
import com.qualador.traces.adapter.TraceServiceFeeDetailAdapter
import com.qualador.traces.databinding.LayoutTraceView2Binding
import java.math.BigDecimal

class TraceView2 : LinearLayout {
    /**
     * Number of express trace entries last passed in; the footer expands the list to this count.
     */
    private var maxCount = 0
    /**
     * Row count shown while collapsed; it stays 2 until setTraceDealExpressTrace copies the value
     * from ExpressInfo.
     */
    private var defaultTraceCount = 2
    /**
     * True while the trace list shows all maxCount rows; the footer click reads it to pick the
     * next count.
     */
    private var isExpend: Boolean = false

    /**
     * 需要额外显示背景
     */
    private var useDefaultBg: Boolean = false

    /**
     * Assigned in initView during construction, so every setter can use it; because it is
     * lateinit, reading it before that would throw.
     */
    lateinit var binding: LayoutTraceView2Binding

    constructor(context: Context) : this(context, null)
    /**
     * Only this constructor runs init; the one-argument form delegates here with null attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Without XML attributes useDefaultBg stays false; with them the PJTTraceView_useDefaultBg
        // value is read and the TypedArray is recycled right after.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.PJTTraceView)
            useDefaultBg = typedArray.getBoolean(R.styleable.PJTTraceView_useDefaultBg, false)
            typedArray.recycle()
        }

        // Runs after the attribute read so that initView applies the background chosen in XML.
        initView()
    }

    private fun initView() {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // the single child of this LinearLayout.
        binding = LayoutTraceView2Binding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        // Needs binding, which is why it comes after inflation.
        setTraceBackground(useDefaultBg)
    }

    /**
     * 设置伸缩
     */
    private fun setExpend(isExpend: Boolean) {
        // Stores the state the footer listener reads next; false shows the 物流详情 label with a down
        // arrow, true shows 收起 with an up arrow, both as end drawables.
        this.isExpend = isExpend
        if (!isExpend) {
            binding.layoutList.layoutFooter.tvFooter.text = "物流详情"
            binding.layoutList.layoutFooter.tvFooter.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_arrow_down,
                0
            )
        } else if (isExpend) {
            binding.layoutList.layoutFooter.tvFooter.text = "收起"
            binding.layoutList.layoutFooter.tvFooter.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_arrow_up,
                0
            )
        }
    }

    /**
     * 设置客户发货地址复制功能
     */
    private fun setListenerAddressCopy() {
        with(binding.layoutCustomer) {
            tvCustomerAddressCopy.setOnClickListener {
                // Reads the address from the view at click time, trimmed, so the latest bound text
                // is copied; blank text copies nothing.
                val address = tvCustomerAddress.text.trim().toString()
                if (address.isNotEmpty()) {
                    clipboard(address, context)
                }
            }
        }
    }

    /**
     * 成交单底部，点击展示和收起
     */
    private fun setListenerDealFooter() {
        // Toggles between the full and the collapsed list. With 5 traces and a default of 2, a
        // collapsed tap calls updateCount(5) and sets isExpend true, and the next tap calls
        // updateCount(2). The cast assumes rvTrace holds a TraceDealExpressAdapter.
        binding.layoutList.layoutFooter.root.setOnClickListener {
            val expend: Boolean
            if (!isExpend) {
                (binding.layoutList.rvTrace.adapter as TraceDealExpressAdapter).updateCount(
                    maxCount
                )
                expend = true
            } else {
                (binding.layoutList.rvTrace.adapter as TraceDealExpressAdapter).updateCount(
                    defaultTraceCount
                )
                expend = false
            }
            setExpend(expend)
        }
    }

    /**
     * 设置物流单号复制功能
     */
    private fun setListenerExpressCopy() {
        with(binding.layoutExpress) {
            tvExpressCopy.setOnClickListener {
                // Like the address copy, the number is taken from tvExpressNo at the moment of the
                // tap.
                val expressNo = tvExpressNo.text.trim().toString()
                if (expressNo.isNotEmpty()) {
                    clipboard(expressNo, context)
                }
            }
        }
    }

    /**
     * 设置物流单号修改功能
     */
    private fun setListenerExpressRevise() {
        // Registered only when ExpressInfo.isShowRevise is true; the tap is passed to
        // onClickExpressRevise if it is set.
        binding.layoutExpress.tvExpressRevise.setOnClickListener {
            onClickExpressRevise?.invoke(it)
        }
    }

    /**
     * Outgoing click callbacks. Each receives the tapped view, and a null value means the click is
     * ignored; onClickServiceShowDetail also gets the new checked state and onClickTraceAddresEdit
     * the bound TraceAddress.
     */
    var onClickServiceQuestion: ((view: View) -> Unit)? = null
    var onClickServiceShowDetail: ((view: View, isShow: Boolean) -> Unit)? = null
    var onClickServiceFeeShowDetail: ((view: View) -> Unit)? = null
    var onClickExpressRevise: ((view: View) -> Unit)? = null
    var onClickTraceAddresEdit: ((view: View, TraceAddress) -> Unit)? = null
    var onClickTitleQuestion: ((view: View) -> Unit)? = null
    var onClickTitleChangeType: ((view: View) -> Unit)? = null
    var onClickWhenAddressEmpty: ((view: View) -> Unit)? = null

    /**
     * 物流详情信息显示
     */
    private fun setTraceDealExpressTrace(expressInfo: ExpressInfo) {
        // Both counts are refreshed before the empty check, so the footer listener works from the
        // current ExpressInfo rather than an earlier one.
        this.defaultTraceCount = expressInfo.defaultTraceCount
        this.maxCount = expressInfo.expressTrace.size

        // An empty trace list hides the whole list section, even though setTraceDealExpress has
        // just made it visible.
        if (expressInfo.expressTrace.isEmpty()) {
            binding.layoutList.root.visibility = View.GONE
            return
        }
        // 不能滑动RV
        val layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }

        // Only lists longer than defaultTraceCount get the footer and a collapsed start. For
        // example, 3 traces with a default of 2 show 2 rows plus the footer, while 2 traces take
        // the else branch and get no footer.
        if (expressInfo.expressTrace.size > defaultTraceCount) {
            binding.layoutList.viewLineFoot.visibility = View.VISIBLE
            binding.layoutList.layoutFooter.root.visibility = View.VISIBLE
            // The adapter and layout manager are installed in a posted block, which runs on the UI
            // thread after this method returns; the collapsed count is applied right after the
            // adapter is created inside that block.
            binding.layoutList.rvTrace.post {
                with(binding.layoutList.rvTrace) {
                    isNestedScrollingEnabled = false
                    this.layoutManager = layoutManager
                    adapter =
                        TraceDealExpressAdapter(expressInfo.expressTrace.toMutableList())
                    (adapter as TraceDealExpressAdapter).updateCount(defaultTraceCount)
                    requestLayout()
                }
            }
            // Resets the footer to the collapsed label and registers its click listener.
            setTraceDealFooter()
        } else {
            binding.layoutList.viewLineFoot.visibility = View.GONE
            binding.layoutList.layoutFooter.root.visibility = View.GONE
            // No updateCount call is made here, so the adapter's own initial count decides how
            // many rows appear; the height is reset to wrap_content to fit them.
            binding.layoutList.rvTrace.post {
                with(binding.layoutList.rvTrace) {
                    isNestedScrollingEnabled = false
                    this.layoutManager = layoutManager
                    adapter =
                        TraceDealExpressAdapter(expressInfo.expressTrace.toMutableList())
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    requestLayout()
                }
            }
        }
    }

    /**
     * 物流底部
     */
    private fun setTraceDealFooter() {
        //设置伸缩
        setExpend(false)
        // setOnClickListener replaces any earlier listener, so calling this on every data bind
        // does not stack handlers.
        setListenerDealFooter()
    }

    /**
     * 支持加框
     */
    fun setTraceBackground(useDefaultBg: Boolean) {
        // The background and the bottom image are switched together; the method is public so
        // callers can override the value read from XML.
        if (useDefaultBg) {
            binding.clContent.setBackgroundResource(R.drawable.trace_bg_ffffff_rate_4)
            binding.ivBottom.setImageResource(R.mipmap.ic_trace_bottom_2)
        } else {
            binding.clContent.setBackgroundColor(Color.WHITE)
            binding.ivBottom.setImageResource(R.mipmap.ic_trace_bottom)
        }
    }

    /**
     * 设置底部图片
     */
    fun setTraceBottomIcon(isShow: Boolean) {
        // The core-ktx isVisible setter uses GONE when false, so the hidden image takes no space.
        binding.ivBottom.isVisible = isShow
    }


    /**
     * 设置数据
     */
    fun setTraceData(traceViewModel: TraceViewModel) {
        // Each setter hides its section when its part is null, so a ViewModel with null parts
        // still binds, with those sections hidden.
        setTraceTitle(traceViewModel.titleInfo)              //setTraceTitle--head
        setTraceDeliveryService(traceViewModel.deliveryService)//有店服务费
        setTraceDealAddress(traceViewModel.traceAddress, traceViewModel.emptyAddress)  //客户提货地址和没有地址
        setTraceDealExpress(traceViewModel.expressInfo)      //物流信息和物流列表
        setTraceBottomIcon(traceViewModel.isShowBottomIcon)  //底部的icon
    }

    /**
     * 客户提货地址，没有地址缺省
     */
    @SuppressLint("SetTextI18n")
    fun setTraceDealAddress(traceAddress: TraceAddress?, emptyAddress: EmptyAddress? = null) {
        // The outer frame shows when either an address or the empty-address prompt exists. The two
        // inner layouts below are mutually exclusive, and traceAddress takes precedence.
        binding.flCustomer.visibility =
            if (traceAddress == null && emptyAddress == null) View.GONE else View.VISIBLE
        with(binding.layoutCustomer) {
            if (traceAddress == null) {
                root.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
                viewLineFoot.visibility = if (traceAddress.isShowLineFoot) View.VISIBLE else View.GONE

                // Types other than NORMAL and PLATFORM get only the shared settings below, so
                // their text views keep whatever an earlier bind put in them.
                when (traceAddress.traceType) {
                    TraceType.NORMAL -> {
                        tvCustomerAddressTitle.text = traceAddress.addressDes
                        tvPlatformAddressTitle.visibility = View.GONE
                        tvCustomerAddressCopy.visibility = View.GONE
                        tvCustomerAddress.visibility = View.VISIBLE
                        tvCustomerAddress.text = traceAddress.address
                        // For NORMAL, an empty address with a placeholder shows that placeholder
                        // at 12sp in black9. Without a placeholder, the empty text keeps the 14sp
                        // black_333 style of a real address.
                        if (traceAddress.address.isEmpty()) {
                            if (traceAddress.emptyAddressPlaceholder.isNullOrEmpty()) {
                                tvCustomerAddress.textSize = 14f
                                tvCustomerAddress.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.black_333
                                    )
                                )
                            } else {
                                tvCustomerAddress.text = traceAddress.emptyAddressPlaceholder
                                tvCustomerAddress.textSize = 12f
                                tvCustomerAddress.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.black9
                                    )
                                )
                            }
                        } else {
                            tvCustomerAddress.textSize = 14f
                            tvCustomerAddress.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.black_333
                                )
                            )
                        }
                        // Name and phone are joined with one space. The line hides only when both
                        // are empty, so a whitespace-only pair is still shown.
                        tvCustomerNameTel.text = traceAddress.name + " " + traceAddress.phoneNo
                        tvCustomerNameTel.visibility =
                            if (traceAddress.name.isEmpty() && traceAddress.phoneNo.isEmpty()) View.GONE else View.VISIBLE
                    }

                    TraceType.PLATFORM -> {
                        tvCustomerAddressTitle.text = traceAddress.addressDes
                        // For PLATFORM, the second title shows only when addressPlatformDes is
                        // non-null. A blank address hides the address and its copy button, and a
                        // blank name and phone hide that line.
                        tvPlatformAddressTitle.visibility =
                            if (traceAddress.addressPlatformDes != null) View.VISIBLE else View.GONE
                        tvPlatformAddressTitle.text = traceAddress.addressPlatformDes
                        if (traceAddress.address.isBlank()) {
                            tvCustomerAddressCopy.visibility = View.GONE
                            tvCustomerAddress.visibility = View.GONE
                        } else {
                            tvCustomerAddressCopy.visibility = View.VISIBLE
                            tvCustomerAddress.visibility = View.VISIBLE
                            tvCustomerAddress.text = traceAddress.address
                        }
                        if (traceAddress.name.isBlank() && traceAddress.phoneNo.isBlank()) {
                            tvCustomerNameTel.visibility = View.GONE
                        } else {
                            tvCustomerNameTel.visibility = View.VISIBLE
                            tvCustomerNameTel.text = traceAddress.name + " " + traceAddress.phoneNo
                        }
                        // The copy button is wired only for PLATFORM, the only type that shows it.
                        setListenerAddressCopy()
                    }

                    else -> {
                    }
                }

                // The root always gets a listener, but it forwards to onClickTraceAddresEdit only
                // when canEditAddress is true, matching the edit label's visibility set next.
                root.setOnClickListener {
                    if (traceAddress.canEditAddress) {
                        onClickTraceAddresEdit?.invoke(it, traceAddress)
                    }
                }
                tvCustomerAddressEdit.visibility =
                    if (traceAddress.canEditAddress) View.VISIBLE else View.GONE
            }
        }

        with(binding.layoutCustomerEmpty) {
            // The prompt layout appears only when there is no address but an EmptyAddress is
            // given; its tap goes to onClickWhenAddressEmpty.
            if (emptyAddress == null || traceAddress != null) {
                root.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
                tvCustomerAddressTitleEmpty.text = emptyAddress.addressTitle
                tvCustomerAddressEmpty.text = emptyAddress.addressAddTips
                root.setOnClickListener {
                    onClickWhenAddressEmpty?.invoke(it)
                }
            }
        }

    }

    /**
     * 物流信息显示
     */
    fun setTraceDealExpress(expressInfo: ExpressInfo?) {
        // An ExpressInfo whose number and name are both blank counts as absent, and the trace list
        // is hidden with it even if it holds entries.
        if (expressInfo == null || (expressInfo.expressNo.isBlank() && expressInfo.expressName.isBlank())) {
            binding.layoutExpress.root.visibility = View.GONE
            binding.layoutList.root.visibility = View.GONE
            return
        }

        with(binding.layoutExpress) {
            root.visibility = View.VISIBLE
            tvExpressName.text = expressInfo.expressName
            tvExpressNo.text = expressInfo.expressNo

            // When revision is off, tvExpressRevise is hidden, so any listener it kept from an
            // earlier bind cannot be reached.
            if (!expressInfo.isShowRevise) {
                tvExpressRevise.visibility = View.GONE
            } else {
                tvExpressRevise.visibility = View.VISIBLE
                setListenerExpressRevise()
            }

            setListenerExpressCopy()
        }

        // The list section is shown here and may be hidden again by setTraceDealExpressTrace when
        // the trace list is empty.
        binding.layoutList.root.visibility = View.VISIBLE
        //设置数据
        setTraceDealExpressTrace(expressInfo)
    }


    /**
     * 有店服务费
     */
    @SuppressLint("SetTextI18n")
    fun setTraceDeliveryService(service: DeliveryService?) {
        with(binding.layoutService) {
            if (service == null) {
                root.visibility = View.GONE
                return@with
            }
            // The section is hidden when the price is missing or both prices are zero, unless some
            // fee entry also has both prices at zero. For example, servicePrice 0.0 and original
            // 0.0 with fees [(0.0, 0.0)] stays visible. The same prices with a null fee list are
            // hidden, because the any result is null, which is not true.
            if (service.servicePrice == null || (service.servicePrice == 0.0 && service.serviceOriginalPrice == 0.0)) {
                if (service.serviceFeeList?.any { it.feePrice == 0.0 && it.feeOriginalPrice == 0.0 } != true) {
                    root.visibility = View.GONE
                    return@with
                }
            }

            root.visibility = View.VISIBLE
            // A null or negative price is shown as 0 and converted through BigDecimal(Double).
            tvServicePrice.setMoneyTextValue(
                value = BigDecimal(service.servicePrice.let { if (it != null && it >= 0.0) it else 0.0 }),
                14f,
                null,
                color = R.color.color_4a90e2,
                0,
                1.0f,
                false,
                emptyTextRes = R.string.none_price,
                showDecimal = false
            )
            // The price tap area is wired each time the section is shown and forwards to
            // onClickServiceFeeShowDetail.
            viewClickPrice.setOnClickListener {
                onClickServiceFeeShowDetail?.invoke(it)
            }
            //原价
            if (service.serviceOriginalPrice == null) {
                tvServiceOriginalPrice.visibility = View.GONE
            } else {
                tvServiceOriginalPrice.visibility = View.VISIBLE
                // Negative original prices are clamped to 0 as well.
                tvServiceOriginalPrice.setMoneyTextValue(
                    value = BigDecimal(service.serviceOriginalPrice.let { if (it >= 0.0) it else 0.0 }),
                    14f,
                    null,
                    color = R.color.black9,
                    0,
                    1.0f,
                    false,
                    emptyTextRes = R.string.none_price,
                    showDecimal = false
                )
                // Assigning flags replaces every other paint flag with strike-through alone, so
                // anti-aliasing is switched back on right after.
                tvServiceOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                tvServiceOriginalPrice.paint.isAntiAlias = true
            }

            //问号
            if (!service.isShowServiceQuestion) {
                ivServiceQuestion.visibility = View.GONE
            } else {
                ivServiceQuestion.visibility = View.VISIBLE
                ivServiceQuestion.setOnClickListener {
                    onClickServiceQuestion?.invoke(it)
                }
            }

            //查看明细
            val serviceFeeList = service.serviceFeeList
            // With fee entries, the detail list starts collapsed and the checkbox unchecked.
            // Checking it shows the list, swaps the label to 收起明细 and reports the new state to
            // onClickServiceShowDetail.
            if (serviceFeeList.isNullOrEmpty()) {
                rvServiceFeeDetail.visibility = View.GONE
                cbServiceShowDetail.visibility = View.GONE
            } else {
                rvServiceFeeDetail.visibility = View.GONE
                cbServiceShowDetail.visibility = View.VISIBLE
                cbServiceShowDetail.isChecked = false
                cbServiceShowDetail.text = "查看明细"
                cbServiceShowDetail.setOnCheckedChangeListener { buttonView, isChecked ->
                    rvServiceFeeDetail.visibility =
                        if (isChecked) View.VISIBLE else View.GONE
                    cbServiceShowDetail.text = if (isChecked) "收起明细" else "查看明细"
                    onClickServiceShowDetail?.invoke(buttonView, isChecked)
                }
                // A new adapter is built from the fee list on every bind.
                rvServiceFeeDetail.layoutManager = LinearLayoutManager(context)
                rvServiceFeeDetail.adapter =
                    TraceServiceFeeDetailAdapter(serviceFeeList)
            }

            //是否显示过渡时间线
            viewLineFoot.visibility =
                if (!service.isShowLineFoot) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * 成交单状态 head
     */
    @SuppressLint("SetTextI18n")
    fun setTraceTitle(titleInfo: TitleInfo?) {
        with(binding.layoutTitle) {
            // A null TitleInfo hides the whole head section and skips the rest of the block.
            if (titleInfo == null) {
                root.visibility = View.GONE
                return@with
            }
            root.visibility = View.VISIBLE
            tvTitle.text = titleInfo.title

            //问号
            if (!titleInfo.isShowTitleQuestion) {
                ivTitleQuestion.visibility = View.GONE
            } else {
                ivTitleQuestion.visibility = View.VISIBLE
                ivTitleQuestion.setOnClickListener {
                    onClickTitleQuestion?.invoke(it)
                }
            }
            //更改回收方式
            if (titleInfo.changeType.isNullOrEmpty()) {
                tvChangeType.visibility = View.GONE
            } else {
                tvChangeType.visibility = View.VISIBLE
                tvChangeType.text = titleInfo.changeType
                tvChangeType.setOnClickListener {
                    onClickTitleChangeType?.invoke(it)
                }
            }
            //支持多个快递单号
            val deliveryCodeList = titleInfo.deliveryCodeList
            // A null deliveryCodeList leaves the change-type link as set above. An empty list
            // shows the generating notice, and a non-empty list shows the code list; both hide the
            // change-type link even when changeType has text.
            if (deliveryCodeList == null) {
                rvDeliveryCode.visibility = View.GONE
                tvDeliveryCodeGenerating.visibility = View.GONE
            } else if (deliveryCodeList.isEmpty()) {
                tvChangeType.visibility = View.GONE
                rvDeliveryCode.visibility = View.GONE
                tvDeliveryCodeGenerating.visibility = View.VISIBLE
            } else {
                tvChangeType.visibility = View.GONE
                rvDeliveryCode.visibility = View.VISIBLE
                tvDeliveryCodeGenerating.visibility = View.GONE
                rvDeliveryCode.layoutManager = LinearLayoutManager(context)
                // The cast requires the list object to be a MutableList at runtime.
                rvDeliveryCode.adapter =
                    TraceDeliveryCodeAdapter(deliveryCodeList as MutableList<String>)
            }
            //提货人身份证
            if (titleInfo.receiveId.isNullOrEmpty()) {
                tvReceiveId.visibility = View.GONE
            } else {
                tvReceiveId.visibility = View.VISIBLE
                // Masks the ID, keeping the first 3 and last 4 characters. In an 18-character ID,
                // positions 3 to 13 become 11 asterisks, giving 3 + 11 + 4 = 18 characters.
                tvReceiveId.text =
                    "提货人身份证：${titleInfo.receiveId.replaceRange(
                        3,
                        titleInfo.receiveId.length - 4,
                        "*".repeat(titleInfo.receiveId.length - 7)
                    )}"
            }

            //自提提示
            if (!titleInfo.isShowTakeBySelfDesc) {
                clTakebyselfDesc.visibility = View.GONE
            } else {
                // Each caution text is replaced only when its value is non-null, so a null keeps
                // the text from the layout or from an earlier bind.
                clTakebyselfDesc.visibility = View.VISIBLE
                titleInfo.descCautionTitle?.let { tvTitleCaution.text = it }
                titleInfo.descCaution1?.let { tvCaution1.text = it }
                titleInfo.descCaution2?.let { tvCaution2.text = it }
                titleInfo.descCaution3?.let { tvCaution3.text = it }
            }

            //是否显示过渡时间线
            viewLineFoot.visibility = if (!titleInfo.isShowLineFoot) View.GONE else View.VISIBLE
        }
    }

    /**
     * Copies plain text under the label "text" and confirms with a toast. A null context does
     * nothing, and any exception from the clipboard service is caught and reported with a failure
     * toast instead.
     */
    private fun clipboard(text: String, context: Context?) {
        if (context != null) {
            try {
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("text", text))
                Toast.makeText(context, "已成功复制到剪贴板", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Toast.makeText(context, "复制失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
