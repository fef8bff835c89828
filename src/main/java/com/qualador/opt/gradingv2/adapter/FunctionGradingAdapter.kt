/*
 * Renders a flat list of FunctionModel entries as either group title rows or two-column rows of
 * selectable grading values. getItemViewType returns a layout id per variant, onCreateViewHolder
 * inflates that id directly, and onBindViewHolder dispatches back by variant to bindGroupTitle or
 * to the row-level bindChildItem. The row-level bindChildItem binds the left cell and, if present,
 * the right cell through the per-cell overload. Each cell's background, checkbox, tag,
 * illustration icon, risk warning and margins come from the GradingValueItem flags and a
 * GradingScope lookup. currentList is shared mutable state read by getItemCount and getItem, and
 * nothing here notifies the adapter when it changes.
 */
package com.qualador.opt.gradingv2.adapter

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.gradingv2.viewmodel.GradingScope
import com.qualador.opt.optpublic.drawableRes
import com.qualador.opt.optpublic.widget.span.drawableSpan
import com.qualador.opt.optpublic.widget.span.paddingSpan
import com.qualador.opt.p.accurategrading.R
import com.qualador.opt.p.accurategrading.model.Illustration
import com.google.android.material.textview.MaterialTextView

/**
 * Both callbacks default to no-ops. onItemClick fires only for enabled value cells.
 * illustrationClickListener gets the tapped icon, a title, a fixed hint string and the
 * Illustration.
 */
class FunctionGradingAdapter(
    private val onItemClick: (item: GradingItem2.GradingValueItem) -> Unit = {},
    private val illustrationClickListener: (view: View, title: String, text: String, Illustration) -> Unit = { _, _, _, _ -> }
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Whoever assigns or mutates this list must call the adapter's notify methods, since the
    // adapter never does.
    var currentList: MutableList<FunctionModel> = mutableListOf()

    /**
     * 绑定小标题
     */
    private fun bindGroupTitle(
        item: FunctionModel.TitleItem,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val view = holder.itemView

        // Padding
        view.setPadding(0, if (position == 0) ScreenUtils.dip2px(6f) else 0, 0, 0)

        // Title
        view.findViewById<TextView>(R.id.tv_group_title_name)?.text = item.title
        view.findViewById<TextView>(R.id.tv_title_desc)?.text =
            if (item.isMultiChoice) "(多选或不选)" else "(单选或不选)"

        // Illustration
        val imageView: ImageView = view.findViewById(R.id.ag_ground_item_imag)
        val illustration: Illustration? = item.illustration
        // This flag is true when there is nothing to show, so the icon is gone in that case. For
        // example, a null illustration gives null.isNullOrEmpty(), which is true, so the icon is
        // hidden.
        val visible: Boolean = illustration?.illustrationText.isNullOrEmpty()
        imageView.isGone = visible
        // item.illustration is read at click time, and the click does nothing if it is null.
        imageView.setOnClickListener { v ->
            item.illustration?.let {
                illustrationClickListener.invoke(v, item.title, "点击查看属性项注释", it)
            }
        }

    }

    /**
     * 获取不同类型的背景
     */
    private fun getBackgroundByItem(item: GradingItem2.GradingValueItem): Int {
        // Selection outranks enablement: a selected item gets the selected drawable whether or not
        // it is enabled. An unselected disabled item gets the disable drawable, and an unselected
        // enabled item gets the selector.
        return when {
            !item.isEnable -> {
                when {
                    item.isSelect -> R.drawable.bg_item_ppv_selected
                    else -> R.drawable.bg_item_ppv_disable
                }
            }
            else -> {
                when {
                    item.isSelect -> R.drawable.bg_item_ppv_selected
                    else -> R.drawable.selector_bg_item_ppv
                }
            }

        }

    }

    override fun getItemViewType(position: Int): Int {
        // Using the layout id as the view type lets onCreateViewHolder inflate viewType directly.
        // This when has no else branch, so it compiles only because TitleItem and DoubleItem cover
        // every FunctionModel subtype.
        return when (val item = getItem(position)) {
            is FunctionModel.TitleItem -> R.layout.grading_layout_function_title
            is FunctionModel.DoubleItem -> R.layout.seller_item_double_line_view
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is FunctionModel.DoubleItem -> {
                bindChildItem(item, holder, position)
            }
            is FunctionModel.TitleItem -> {
                bindGroupTitle(item, holder, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An unknown view type throws IllegalStateException through error().
        val containerView: View = when (viewType) {
            R.layout.grading_layout_function_title -> inflater.inflate(viewType, parent, false)
            R.layout.seller_item_double_line_view -> inflater.inflate(viewType, parent, false)
            else -> error("viewType doesn't exist $viewType")
        }
        // A bare anonymous holder is enough, because binding looks up child views on itemView at
        // every bind.
        return object : RecyclerView.ViewHolder(containerView) {}
    }

    private fun bindChildItem(
        item: FunctionModel.DoubleItem,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val view = holder.itemView

        val leftItem: GradingItem2.GradingValueItem = item.leftItem
        val rightItem: GradingItem2.GradingValueItem? = item.rightItem

        // INVISIBLE rather than GONE keeps the absent right cell occupying its layout space.
        view.findViewById<View>(R.id.right_item).isInvisible = rightItem == null

        val leftItemView: View = view.findViewById(R.id.left_item)
        val leftBackgroundItemView: View = view.findViewById(R.id.left_background)
        // The left cell is always bound, while the right cell is bound only when it exists.
        bindChildItem(leftItemView, leftBackgroundItemView, leftItem, position, true, item.title)

        if (rightItem != null) {
            val rightItemView: View = view.findViewById(R.id.right_item)
            val rightBackgroundItemView: View = view.findViewById(R.id.right_background)
            bindChildItem(
                rightItemView, rightBackgroundItemView, rightItem, position, false, item.title
            )
        }

        // Background taps are forwarded with performClick, so enabled and disabled handling stays
        // in the item view's listener.
        view.findViewById<View>(R.id.right_background).setOnClickListener {
            view.findViewById<View>(R.id.right_item).performClick()
        }

        view.findViewById<View>(R.id.left_background).setOnClickListener {
            view.findViewById<View>(R.id.left_item).performClick()

        }

        // Unlike right_item, the right background is made GONE when there is no right value.
        view.findViewById<View>(R.id.right_background).isVisible = rightItem != null

    }

    private fun bindChildItem(
        contentView: View,
        backgroundView: View,   //用来承载背景颜色
        item: GradingItem2.GradingValueItem,
        position: Int,
        isLeft: Boolean,
        title: String?,
    ) {
        // The background drawable is chosen by getBackgroundByItem from isEnable and isSelect.
        backgroundView.setBackgroundResource(getBackgroundByItem(item))

        //----------根据多选配置项，处理单多选UI样式-----------
        val fuctionItemCheckImg: ImageView = contentView.findViewById(R.id.fuction_cheack_item)
        // The checkbox shows only for multi-choice items, but its image is still updated so that
        // it tracks isSelect.
        fuctionItemCheckImg.isVisible = item.isMultiChoice
        val imgRes =
            if (item.isSelect) R.drawable.seller_ag_checkbox_selected else R.drawable.seller_selector_ag_checkbox
        fuctionItemCheckImg.setImageResource(imgRes)

        //--------- 配置项描述信息------------
        val ppvDesc = contentView.findViewById<MaterialTextView>(R.id.ag_sub_item_desc)
        ppvDesc.text = item.item.value
        // Only the first tag is shown. A null or empty tag list leaves the tag view hidden.
        val ppvTag = item.item.tags?.firstOrNull()
        val itemTagTv = contentView.findViewById<MaterialTextView>(R.id.opt_public_seller_item_hint)
        itemTagTv.text
        itemTagTv.text = ppvTag?.name
        itemTagTv.isVisible = ppvTag != null
        ppvDesc.isEnabled = item.isEnable

        // isSelected drives any state-list drawables inside the cell.
        contentView.isSelected = item.isSelect

        // Illustration
        val illustration = item.item.illustration
        // The icon is red when the item is selected and plain otherwise.
        val drawableId =
            if (item.isSelect) R.drawable.public_red_question_mark else R.drawable.public_icon_question_mark

        contentView.findViewById<ImageView>(R.id.ag_sub_item_imag).apply {
            setImageResource(drawableId)
            isGone = illustration?.illustrationText.isNullOrEmpty()
            setOnClickListener { v ->
                illustration?.let {
                    // A null group title is passed as an empty string.
                    illustrationClickListener.invoke(v, title ?: "", "点击查看属性值注释", it)
                }
            }
        }

        // A disabled cell gets an empty listener rather than keeping the old one. This overwrites
        // any handler left from a previous bind on a recycled view, so a disabled item never
        // triggers onItemClick.
        if (item.isEnable) {
            contentView.setOnClickListener {
                onItemClick(position, item)
            }
        } else {
            contentView.setOnClickListener {
                // 禁用项不响应点击
            }
        }
        //----------------处理风控配置-------------------
        val warnHighRateMsg = GradingScope.getPPvWarnHighRateMsg(item.item.id)
        //处理风险警告
        contentView.findViewById<LinearLayoutCompat>(R.id.ll_return_warn).apply {
            isVisible = !warnHighRateMsg.isNullOrEmpty()
            if (!warnHighRateMsg.isNullOrEmpty()) {
                contentView.findViewById<TextView>(R.id.tv_return_warn_mark).apply {
                    val spannableStringBuilder = SpannableStringBuilder()
                    val sizePx = ScreenUtils.dip2px(12f)
                    // The 12dp square mark icon and 6dp of padding are prepended only if the
                    // drawable resolves. The message text is appended after them either way.
                    context.drawableRes(R.drawable.public_ic_mark)?.let { drawable ->
                        spannableStringBuilder.drawableSpan(
                            drawable,
                            Size(sizePx, sizePx)
                        )
                        spannableStringBuilder.paddingSpan(
                            ScreenUtils.dip2px(6f)
                        )
                    }
                    spannableStringBuilder.append(warnHighRateMsg)
                    text = SpannedString(spannableStringBuilder)
                }
            }

        }
        // This reads the visibility set just above, so it must stay after the tag binding.
        val isTagShow = itemTagTv.isVisible //是否显示PPV标签
        val isRiskShow = warnHighRateMsg.isNullOrEmpty().not() //是否显示风控提示语
        //1、处理最底部间距,谁显示显示
        contentView.findViewById<View>(R.id.bottom_space).apply {
            // The bottom spacer shows when either the tag or the warning is visible.
            isVisible = isTagShow || isRiskShow
        }

        //2、处理 Item UI 布局的结构
        val defaultGap = ScreenUtils.dip2px(8f)
        // With no tag and no warning, the description gets 8dp top and bottom margins and the
        // container's top margin drops to 0. Otherwise the container's top margin is set to 8dp.
        if ((isRiskShow || isTagShow).not()) { //全都不显示，缩小布局改造
            //修改 item 先上下边距
            //修改Container 上下边距
            ppvDesc.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = defaultGap
                bottomMargin = defaultGap
            }
            contentView.findViewById<View>(R.id.ll_container).updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = 0
            }
        } else { //显示任意一个都按照正常的布局结构展示
            //修改Container 上下边距
            contentView.findViewById<View>(R.id.ll_container).updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = defaultGap
            }
        }

    }

    private fun onItemClick(position: Int, item: GradingItem2.GradingValueItem) {
        // Only the item is forwarded; position is not passed on.
        onItemClick.invoke(item)
    }

    override fun getItemCount(): Int = currentList.size

    // An out-of-range position throws IndexOutOfBoundsException from the list.
    fun getItem(position: Int): FunctionModel {
        return currentList[position]
    }
}
