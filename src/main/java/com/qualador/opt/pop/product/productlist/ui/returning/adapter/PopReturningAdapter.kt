/*
 * Binds a list of after-sale goods items into RecyclerView rows, each showing a product header and
 * a column of optional return and fine detail rows. onCreateViewHolder inflates one layout per
 * row, and onBindViewHolder first calls bindHeader for the product header, then fills each detail
 * container from nullable item fields. Because rows are recycled, every optional view has its
 * visibility set both ways on each bind, and click listeners are reassigned so they point at the
 * current item. The divider lines are set last, since they read the visibility the earlier steps
 * left on each container.
 */
package com.qualador.opt.pop.product.productlist.ui.returning.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.formatIntegerMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.pop.R
import com.qualador.pjt.bubbleview.dp2px
import com.qualador.pjt.bubbleview.tips.Builder
import com.alibaba.android.arouter.launcher.ARouter
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Displays the list handed in at construction, with one row per element.
 */
class PopReturningAdapter(val data: List<AfterSaleGoodsItem>) :
    RecyclerView.Adapter<PopReturningAdapter.ViewHolder>() {

    /**
     * Shared across all binds for the return-count value, for example 3.456 becomes "3.46" and 2.0
     * becomes "2".
     */
    private val decimalFormat = DecimalFormat("#.##")
    /**
     * Formats epoch milliseconds in the device's default locale and time zone, for example "03/07
     * 14:05".
     */
    private val format = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
    /**
     * Views are looked up lazily on first access; the IMEI block and flag are looked up and hidden
     * once when the holder is created, and nothing in the binding shows them again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon by lazy { itemView.findViewById<ImageView>(R.id.iv_icon) }
        val tvSkuName by lazy { itemView.findViewById<TextView>(R.id.tv_sku_name) }
        val tvTitle by lazy { itemView.findViewById<TextView>(R.id.tv_title) }
        private val imeiContainer by lazy { itemView.findViewById<View>(R.id.imei_extra_info) }

        // 两个东西，不展示的，隐藏了。默认认为不展示。
        private val ivFlag by lazy { itemView.findViewById<View>(R.id.iv_flag) }

        init {
            imeiContainer.gone()
            ivFlag.gone()
        }

    }


    /**
     * Fills the top part of the row (status tag, item number, IMEI, status text, picture, title
     * and SKU name) and installs the two copy-to-clipboard listeners for this item.
     */
    private fun bindHeader(holder: ViewHolder, item: AfterSaleGoodsItem) =
        holder.itemView.run {
            // A weightTag equal to Int 0 picks the no-return icon; any other non-null value picks
            // the in-return icon.
            this.findViewById<ImageView>(R.id.iv_status_tag)
                .setImageResource(if (item.weightTag?.equals(0) == true) R.drawable.ic_pop_no_return else R.drawable.ic_pop_in_return)

            // A null weightTag hides the tag entirely, whatever icon was set just above.
            this.findViewById<ImageView>(R.id.iv_status_tag).visibility =
                if (item.weightTag == null) View.GONE else View.VISIBLE

            this.findViewById<TextView>(R.id.tv_product_no).apply {
                text = "编号 ${item.itemNo}"
            }

            this.findViewById<ImageView>(R.id.iv_copy_product).apply {
                setOnClickListener {
                    item.itemNo.clipboard(it.context)
                    ToastUtils.showToast("复制成功")
                }
            }
            // IMEI
            this.findViewById<TextView>(R.id.tv_imei).apply {
                text = "IMEI " + item.imei
            }

            this.findViewById<ImageView>(R.id.iv_copy_imei).apply {
                setOnClickListener {
                    item.imei.clipboard(it.context)
                    ToastUtils.showToast("复制成功")
                }
            }

            //售后状态
            this.findViewById<TextView>(R.id.tv_header_status).apply {
                // Status text is hidden when null or empty, so a recycled row never keeps the
                // previous item's status.
                text = item.statusName
                visibility = if (item.statusName.isNullOrEmpty()) View.GONE else View.VISIBLE
            }


            GlideLoader.load(context, holder.ivIcon, item.picture)

            // The title uses at most one line and combines the grade with the product name.
            holder.tvTitle.setSkuLevelAndProduct(item.level, item.productName, maxLines = 1)

            holder.tvSkuName.text = item.skuName
        }

    /**
     * Runs the steps in a fixed order: header, click routing, cloud-store badge, each detail row,
     * and finally the dividers, which depend on the rows' visibility.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        bindHeader(holder, item)
        holder.itemView.run {
            this.findViewById<View>(R.id.sku_container)
                .setOnClickListener {
                    // Opens the product detail screen by router path, passing this item's itemNo
                    // as the only argument.
                    ARouter.getInstance()
                        .build("/product/pop/PopProductDetail")
                        .withString("args_key_product_item_no", item.itemNo)
                        .navigation()
                }
            val quantityText =
                this.findViewById<View>(R.id.sku_container)
                    .findViewById<TextView>(R.id.tv_item_transition_hint)
            // Only an exact value of 1 shows the badge; null or any other value hides it.
            if (item.isCloudStore == 1) {
                quantityText.text = "云仓"
                quantityText.visible()
                quantityText.setTextColor(Color.parseColor("#FF542A"))
                quantityText.setBackgroundResource(R.drawable.cloud_store_bg)
            } else {
                quantityText.gone()
            }

           this.findViewById<View>(R.id.return_punch_container)
                .visibility =  View.VISIBLE

            //退货数量容器
            val weightContainer = this.findViewById<View>(R.id.return_number_container).apply {
                // Each detail container reuses the same child ids (tv_line_name, iv_question,
                // tv_line_desc), so child lookups must go through the container and not through
                // itemView.
                this.visibility = if (item.weightType == null) View.GONE else View.VISIBLE
            }
            this.findViewById<View>(R.id.header_line_3)
                .visibility = if (item.weightType == null) View.GONE else View.VISIBLE
            weightContainer.run {

                this.findViewById<TextView>(R.id.tv_line_name)
                    .text = "考核退货数量"
                this.findViewById<ImageView>(R.id.iv_question)
                    .visibility = View.GONE
                // A null weightType falls back to 0, although in that case the container is
                // already hidden.
                this.findViewById<TextView>(R.id.tv_line_desc)
                    .text = decimalFormat.format(item.weightType ?: 0)

                // This is the only row whose question icon ends up visible; every other row hides
                // its own icon.
                this.findViewById<ImageView>(R.id.iv_question)
                    .apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            // The tip text comes from a remote case key; when it is missing or
                            // empty the click does nothing and no tracking event is sent.
                            val value = OptCaseManager.getKeyValue("btb_12126_return_tip_android")?.value
                            if (value.isNullOrEmpty()) return@setOnClickListener
                            SensorsDataTrackUtils2.trackCustomDefinedClick(it, emptyArray(), clickName =  "查看考核退货数量说明")
                            // The tip floats 4dp from the anchor, keeps a 12dp horizontal margin
                            // from the screen edge, and opens below the question icon.
                            val build = Builder()
                                .apply {
                                    floatOffset = dp2px(4)
                                    boundOffsetX = ScreenUtils.dip2px(12f)
                                    gravity = Gravity.BOTTOM
                                }
                                .build()
                            build.showTip(
                                weightContainer.findViewById<ImageView>(R.id.iv_question),
                                value
                            )
                        }
                    }
            }
            // A null, zero or negative completeTime becomes 0, which hides the finish-time row,
            // for example null gives 0 and the row is GONE.
            val rejectTime = item.completeTime?.takeIf { it > 0 } ?: 0L

            this.findViewById<View>(R.id.return_finish_container).apply {
                visibility = if (rejectTime > 0) View.VISIBLE else View.GONE
            }.run {
                if (rejectTime > 0) {
                    this.findViewById<TextView>(R.id.tv_line_name)
                        .text = "审核完成时间"
                    this.findViewById<ImageView>(R.id.iv_question)
                        .visibility = View.GONE
                    // The Long is formatted as milliseconds since the epoch.
                    this.findViewById<TextView>(R.id.tv_line_desc)
                        .text = format.format(rejectTime)
                }
            }
            this.findViewById<View>(R.id.need_fine_container).apply {
                visibility =
                    if (item.productOriginalFinePrice == null) View.GONE else View.VISIBLE
            }.run {
                // The row's text is only written when the price exists; a hidden row keeps
                // whatever text it last held.
                if (item.productOriginalFinePrice != null) {
                    this.findViewById<TextView>(R.id.tv_line_name)
                        .text = "应罚金额"
                    this.findViewById<ImageView>(R.id.iv_question)
                        .visibility = View.GONE
                    this.findViewById<TextView>(R.id.tv_line_desc)
                        .text =
                        "¥${item.productOriginalFinePrice.formatIntegerMoney()}"
                }
            }

            this.findViewById<View>(R.id.fine_deduction_ratio_container).apply {
                visibility = if (item.productFineDeductionRatio == null) View.GONE else View.VISIBLE
            }.run {
                // The ratio is shown with one decimal and a percent sign, for example 12.34 gives
                // "12.3%" and 50 gives "50.0%".
                item.productFineDeductionRatio?.let {
                    this.findViewById<TextView>(R.id.tv_line_name)
                        .text = "减免比例"
                    this.findViewById<ImageView>(R.id.iv_question)
                        .visibility = View.GONE
                    this.findViewById<TextView>(R.id.tv_line_desc)
                        .text =
                        "${it.toDouble().obtain1Digits()}%"
                }
            }

            // Visibility here depends only on returnFine being non-null, and it replaces the
            // VISIBLE set earlier in this method.
            this.findViewById<View>(R.id.return_punch_container).apply {
                visibility =
                    if (item.returnFine == null) View.GONE else View.VISIBLE
            }.run {
                this.findViewById<TextView>(R.id.tv_line_name)
                    .text = "实罚金额"
                this.findViewById<ImageView>(R.id.iv_question)
                    .visibility = View.GONE
                this.findViewById<TextView>(R.id.tv_line_desc)
                    .apply {
                        // Builds "¥" followed by the formatted amount, with one bold span from
                        // index 0 to the end, so both the symbol and the digits are bold.
                        val spannableStringBuilder = SpannableStringBuilder()
                        val spanSuper = StyleSpan(Typeface.BOLD)
                        val substituteString = "¥"
                        val start = spannableStringBuilder.length
                        spannableStringBuilder.append(substituteString)
                        spannableStringBuilder.append(item.returnFine.formatIntegerMoney())
                        spannableStringBuilder.setSpan(
                            spanSuper,
                            start,
                            spannableStringBuilder.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // Wraps the builder in an immutable SpannedString before it is handed to
                        // the TextView.
                        text = SpannedString(spannableStringBuilder)
                    }
            }

            // Inside this block this is still itemView, and each divider copies the visibility of
            // its paired container; for example, completeTime 0 hides return_finish_container, so
            // header_line_3 is hidden too. This replaces the value given to header_line_3 earlier
            // from weightType.
            run {
                this.findViewById<View>(R.id.header_line_2).visibility =
                    if (this.findViewById<View>(R.id.return_number_container).visibility == View.VISIBLE) View.VISIBLE else View.GONE

                this.findViewById<View>(R.id.header_line_3).visibility =
                    if (this.findViewById<View>(R.id.return_finish_container).visibility == View.VISIBLE) View.VISIBLE else View.GONE

                this.findViewById<View>(R.id.header_line_4).visibility =
                    if (this.findViewById<View>(R.id.need_fine_container).visibility == View.VISIBLE) View.VISIBLE else View.GONE

                this.findViewById<View>(R.id.header_line_5).visibility =
                    if (this.findViewById<View>(R.id.fine_deduction_ratio_container).visibility == View.VISIBLE) View.VISIBLE else View.GONE

                this.findViewById<View>(R.id.header_line_6).visibility =
                    if (this.findViewById<View>(R.id.return_punch_container).visibility == View.VISIBLE) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Uses the default locale, so the decimal separator can differ by device.
     */
    private fun Double.obtain1Digits() = "%.1f".format(this)

    override fun getItemCount() = data.size

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the returned view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_pop_returning, parent, false)
        )
    }
}
