/*
 * Lays out a grid of action items inside this container. setActionItemData copies the data, cuts
 * it into rows of perRow with getSplitList, and builds one inflated row layout per row that holds
 * the items' own views with equal weights. Items are spaced by rightMargin within a row, and rows
 * by bottomMargin except after the last. Each item view is tagged with its index in the flat data
 * list, so a click can find the matching ActionStyleItem. setActionItemData inflates with the
 * stored mContext, which every constructor sets through initView.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.home.main.servicehome.bean.OptActionItemModel

class OptActionItemWrapper : LinearLayout {
    constructor(context: Context) : super(context){
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) :
            super(context, attributeSet){
        initView(context)
    }
    constructor(context: Context, attributeSet: AttributeSet,i:Int) :
            super(context, attributeSet,i){
        initView(context)
    }

    /**
     * Example: 7 items with perRow 3 give split 2, remain 1 and div 3, so the rows cover indexes
     * 0–3, 3–6 and 6–7, and only the last is short. A perRow of 1 or less returns the whole list
     * as one row, and an empty list gives no rows.
     */
    private fun getSplitList(perRow: Int, list: List<OptActionItemModel>): List<List<OptActionItemModel>> {
        if (perRow <= 1 ){
            return listOf(list)
        }
        var newList : MutableList<List<OptActionItemModel>> = mutableListOf()
        val size = list.size
        val split = size / perRow
        val remain = size % perRow
        val div = if(remain == 0) split else split + 1
        for (i in 0 until div){
            val rowStart = i * perRow
            val rowEnd = rowStart + perRow
            when{
                // Full rows take perRow items; only the final row can run past the end, and the
                // second branch clips it to the list size.
                rowEnd <= list.size -> {
                    newList.add(list.subList(rowStart,rowEnd))
                }
                rowEnd > list.size -> {
                    newList.add(list.subList(rowStart,list.size))
                }
                list.size < perRow -> {
                    newList.add(list.subList(0,list.size))
                }
            }
        }
        return newList
    }

    private lateinit var mContext : Context
    /**
     * Flat copy of the data; click handlers index into it with the view tag, so it must keep the
     * same order as itemList.
     */
    private var dataList : MutableList<OptActionItemModel> = mutableListOf()
    private val itemList : MutableList<List<OptActionItemModel>>  = mutableListOf()

    /**
     * ui构造实际逻辑
     *      横线的父容器布局为LinearLayout
     *
     * 1、进行分割数据集合，拍平为简单２维数组
     * 2、按行次序添加外层父容器LinearLayout
     * 3、按列次序添加内部LinearLayout父容器
     * 4、给内部LinearLayout设置外边距，设置item布局属性，rightmargin,设置为weight = 1
     * @param perRow Int
     * @param rightMargin Int
     * @param bottomMargin Int
     * @param data List<OptActionItemModel>
     */
    fun setActionItemData(perRow: Int,rightMargin : Int,bottomMargin : Int,data : List<OptActionItemModel>,onItemClick : (dataModel : ActionStyleItem) -> Unit){
        dataList?.clear()
        dataList?.addAll(data)
        itemList?.clear()
        itemList?.addAll(getSplitList(perRow,data))
        // Inflating with this as root attaches the layout and returns this wrapper, so
        // viewDeleteMain is the wrapper itself. removeAllViews then clears that inflated content
        // and any rows from an earlier call before the new rows are added.
        val delegatePackDeleteWrapperView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_action_wrapper, this)
        var viewDeleteMain = (delegatePackDeleteWrapperView as LinearLayout)
        removeAllViews()

        itemList?.forEachIndexed { listIndex, groupItem ->
            val groupItemView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_action_wrapper_item, null, false) as LinearLayout

            val lp = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

            // Every row but the last gets bottomMargin.
            if (listIndex < itemList.size - 1) {
                lp.bottomMargin = bottomMargin
            }

            groupItemView.layoutParams = lp

            groupItemView.removeAllViews()

            groupItem.forEachIndexed { order, child ->

                val innerView = child.itemView
                // Both measure specs are 0, which is UNSPECIFIED, so the view reports its natural
                // height; that height then replaces WRAP_CONTENT as a fixed value.
                innerView.measure(0,0)
                //宽度为0，按权重1均分
                val layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT,1f)
                layoutParams.height = innerView.measuredHeight

                //非行尾添加marginRight带来的宽度值
                if (order < groupItem.size -1){
                    layoutParams.rightMargin = rightMargin
                }

                innerView.layoutParams = layoutParams

                // The listener reads the tag at click time, so the tag set on the next line is in
                // effect by then. Example: perRow 3, row 1 and order 2 give tag 5, the sixth entry
                // of dataList.
                itemList.get(listIndex).get(order).itemView.setOnClickListener {
                    val tag = it.tag as Int
                    onItemClick.invoke(dataList.get(tag).itemData)
                }
                itemList.get(listIndex).get(order).itemView.tag = listIndex * perRow + order

                groupItemView.addView(innerView)
            }

            //添加子布局到外层父布局
            viewDeleteMain.addView(groupItemView)

            // The search covers only this row, so these margins go to the row just added.
            val subChildLinear = groupItemView.findViewById<LinearLayout>(R.id.ll_action_wrapper_item)
            //viewDeleteMain中的子布局位置调整在左侧
            subChildLinear.gravity = Gravity.START
            // The row's inner layout gets rightMargin on both sides and the same bottom margin
            // rule as the row itself.
            val subParams = subChildLinear.layoutParams as LayoutParams
            subParams.leftMargin = rightMargin
            subParams.rightMargin = rightMargin
            subParams.bottomMargin = if (listIndex < itemList.size - 1) bottomMargin else 0
            subChildLinear.layoutParams = subParams
        }
    }

    private fun initView(mContext: Context){
        this.mContext = mContext
    }
}
