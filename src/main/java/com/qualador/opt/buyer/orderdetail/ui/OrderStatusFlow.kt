/*
 * Draws a vertical status timeline of OrderStatusFlowItem rows in a RecyclerView. attach must run
 * first: it registers a view-binding cell that styles each row and builds the helper, whose
 * request emits whatever list holds when it runs. show therefore assigns list before asking the
 * helper to refresh. Each row's icon, connector lines, fonts, colors and extra note depend on its
 * position, userStressColor, flagType and extraInfo.
 */
package com.qualador.opt.buyer.orderdetail.ui

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.databinding.OrderStatusFlowItemBinding
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerDataBinderHelper
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerviewDataBinderHelperBuilder
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.IBaseViewBindingCell
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.PjtViewBindingViewHolder
import com.qualador.pjt.resource.extension.formatSpannableString
import com.qualador.pjt.resource.extension.priceFormat
import kotlinx.coroutines.flow.flow

class OrderStatusFlow {
    /**
     * Assigned only in attach; calling show before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerDataBinderHelper: RecyclerDataBinderHelper<Unit, OrderStatusFlowItem, Unit>

    /**
     * Read by the request flow each time it is collected, so it must hold the rows to display
     * before refresh.
     */
    var list: List<OrderStatusFlowItem> = listOf()
    fun attach(recyclerview: RecyclerView) {
        val builder = RecyclerviewDataBinderHelperBuilder<Unit, OrderStatusFlowItem, Unit>()
        builder.recyclerView = recyclerview
        builder.buildList {
            buildAdapter {
                // The cell is keyed by the item class, so every row of this list uses
                // OrderStatusFlowItemBinding.
                viewBindingCellManager.registerViewHolderCreator(
                    OrderStatusFlowItem::class.java,
                    object :
                        IBaseViewBindingCell<OrderStatusFlowItem> {
                        override fun onCreateCell(
                            layoutInflater: LayoutInflater,
                            parent: ViewGroup,
                            canUseDataBindingUtil: Boolean
                        ): ViewBinding =
                            OrderStatusFlowItemBinding.inflate(
                                layoutInflater,
                                parent,
                                canUseDataBindingUtil
                            )

                        override fun onBindingCell(
                            viewHolder: PjtViewBindingViewHolder,
                            item: OrderStatusFlowItem,
                            position: Int
                        ) {
                            // The cast holds because the only registered cell inflates this
                            // binding type.
                            val binding = viewHolder.viewBinding as OrderStatusFlowItemBinding
                            // Emphasized items and items with flagType 0 get the current-status
                            // icon; otherwise flagType 1 gives flow_normal and any other value
                            // gray_point_icon, e.g. userStressColor false with flagType 2 shows
                            // the gray point.
                            binding.statusImgv.setImageResource(
                                if (!item.userStressColor && item.flagType != 0) {
                                    if (item.flagType == 1) R.drawable.flow_normal else R.drawable.gray_point_icon
                                } else {
                                    R.drawable.flow_cur_status
                                }
                            )
                            item.let {
                                // The first row hides its top line and the last hides its bottom
                                // line, joining the dots into one line; a single row matches the
                                // first branch. invisible keeps the space, so the layout does not
                                // shift.
                                if (position == 0) {
                                    binding.bottomLine.visible()
                                    binding.topLine.invisible()
                                } else if (position == this@buildList.dataSize - 1) {
                                    binding.bottomLine.invisible()
                                    binding.topLine.visible()
                                } else {
                                    binding.bottomLine.visible()
                                    binding.topLine.visible()
                                }
                                binding.titleTv.text = it.title
                                binding.statusTv.text = it.status
                                // Both branches set typeface and both colors because recycled
                                // views keep the styling of the previous item; emphasis also uses
                                // the larger priceFormat sizes (18f and 14f instead of 14f and
                                // 12f).
                                if (it.userStressColor) {
                                    binding.titleTv.typeface = Typeface.DEFAULT_BOLD
                                    binding.statusTv.setTextColor(Color.parseColor("#FF9634"))
                                    binding.priceTv.setTextColor(Color.parseColor("#333333"))
                                    binding.priceTv.text = it.price?.toDouble().priceFormat(18f, 14f, true)
                                } else {
                                    binding.titleTv.typeface = Typeface.DEFAULT
                                    binding.statusTv.setTextColor(Color.parseColor("#666666"))
                                    binding.priceTv.setTextColor(Color.parseColor("#666666"))
                                    binding.priceTv.text = it.price?.toDouble().priceFormat(14f, 12f, true)
                                }
                                // With P as the formatMoney result, the note reads exInfo followed
                                // by "¥P", and "¥P" is passed as the part to style with the bold
                                // span.
                                it.extraInfo?.let { exInfo ->
                                    binding.extraLayout.visible()
                                    val price = it.price?.toDouble().formatMoney()
                                    binding.extraTv.text =
                                        formatSpannableString(
                                            arrayOf(StyleSpan(Typeface.BOLD)),
                                            "$exInfo¥$price", "¥$price"
                                        )
                                } ?: run {
                                    // Hiding is needed so a recycled row does not keep the note of
                                    // an earlier item.
                                    binding.extraLayout.gone()
                                }
                            }
                        }
                    })
            }
            // Both request arguments are ignored, and a single Success carrying the whole list is
            // emitted.
            buildRequest { _, _ ->
                flow {
                    emit(Result.Success(list))
                }
            }
        }
        recyclerDataBinderHelper = builder.build()
    }

    fun show(list: List<OrderStatusFlowItem>) {
        this.list = list
        // Assigning list first is required because refresh goes through the request, which reads
        // list.
        recyclerDataBinderHelper.refresh()
    }


}
