/*
 * Shows a parcel's tracking timeline as a list that can collapse to its first entry.
 * setNewDataCache keeps the full list in currentList and calls notifyExpandData, which hands the
 * base adapter either every entry or only the first, depending on expand. After changing expand,
 * callers must call notifyExpandData again. convert binds each row and decides the bottom
 * connector from currentList, not from the rows on screen; getLatestTrackNodeIcon supplies the red
 * icon for the top row.
 */
package com.qualador.opt.optpublic.expressview.adapter

import android.view.View
import android.view.ViewGroup
import com.qualador.luban.component.packageview.getTrackNodeIcon
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.expressview.model.ExpressTimelineModel
import com.qualador.pjt.bubbleview.dp2px
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ExpressTimelineAdapter(layoutResId: Int) :
    BaseQuickAdapter<ExpressTimelineModel, BaseViewHolder>(layoutResId),
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Full timeline as last passed to setNewDataCache; the adapter's displayed data may hold only
     * its first element.
     */
    var currentList:List<ExpressTimelineModel> = emptyList()
    var expand = false // 是否展开


    /**
     * getTrackNodeIcon returns 0 for a node it has no icon for, and that case falls back to the
     * gray dot.
     */
    private fun getTrackNodeRes(trackNode: String): Int {
        val icon = getTrackNodeIcon(trackNode)
        return if (icon == 0) R.drawable.ic_delivery_timeline_gray else icon
    }


    /**
     * Collapsed with entries [a, b, c], the adapter shows [a]; an empty list is given an empty
     * ArrayList instead of subList(0, 1), which would throw on it.
     */
    fun notifyExpandData() {
        if (expand) {
            setNewData(currentList)
        } else {
            if (currentList.isEmpty()) {
                setNewData(ArrayList())
            } else {
                setNewData(currentList.subList(0, 1))
            }
        }
    }

    fun setNewDataCache(list: List<ExpressTimelineModel>) {
        currentList = list
        notifyExpandData()
    }


    override fun convert(helper: BaseViewHolder, item: ExpressTimelineModel?) {
        item ?: return
        // Rows with a node name show the node icon and label and hide the plain dot; rows without
        // one do the reverse.
        if (item.trackNode != null) {
            helper.setGone(R.id.order_package_express_timeline_indicator, false)
            helper.setGone(R.id.order_package_express_timeline_icon, true)

            // Row 0 is the newest entry, so it gets the red status icon and no connector above it.
            if (helper.adapterPosition == 0) {
                // 设置第一个
                helper.setImageResource(
                    R.id.order_package_express_timeline_icon,
                    getLatestTrackNodeIcon(item.trackNode ?: ""))
                helper.setVisible(R.id.order_package_express_timeline_divider_vertical_top, false)
            } else {
                helper.setImageResource(
                    R.id.order_package_express_timeline_icon,
                    getTrackNodeRes(item.trackNode ?: ""))

                helper.setVisible(R.id.order_package_express_timeline_divider_vertical_top, true)
            }
            helper.setText(R.id.node, item.trackNode)
            helper.setGone(R.id.node, true)
        } else {
            helper.setGone(R.id.order_package_express_timeline_indicator, true)
            helper.setGone(R.id.order_package_express_timeline_icon, false)
            helper.setGone(R.id.node, false)

            if (helper.adapterPosition == 0) {
                helper.setImageResource(R.id.order_package_express_timeline_indicator,
                    R.drawable.ic_delivery_timeline_red)

                helper.setVisible(R.id.order_package_express_timeline_divider_vertical_top, false)
            } else {
                helper.setImageResource(R.id.order_package_express_timeline_indicator,
                    R.drawable.ic_delivery_timeline_gray)


                helper.setVisible(R.id.order_package_express_timeline_divider_vertical_top, true)
            }
        }

        // The bottom connector hides only at the last index of currentList; collapsed with 3
        // entries, row 0 is compared against 2 and keeps its connector.
        helper.setVisible(R.id.order_package_express_timeline_divider_vertical_bottom,
            currentList.size - 1 != helper.adapterPosition)

        val bottom = helper.getView<View>(R.id.order_package_express_timeline_divider_vertical_bottom)
        val params = bottom.layoutParams as? ViewGroup.MarginLayoutParams
        // In that collapsed case the connector gets a 12dp bottom margin; every other row resets
        // it to 0, because recycled holders keep the margin from their last bind.
        if (helper.bindingAdapterPosition == 0 && currentList.size > 1 && !expand) {
            params?.bottomMargin = dp2px(12)
        } else {
            params?.bottomMargin = 0
        }
        bottom.layoutParams = params

        helper.setText(R.id.tv_content, item.content.trim())
        helper.setText(R.id.tv_date, item.date.trim())
        helper.setText(R.id.tv_time, item.time.trim())

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Passes child clicks on to whatever listener was registered on this adapter.
        getOnItemChildClickListener()?.onItemChildClick(adapter, view, position)
    }

}


/**
 * 获取最新物流节点对应图标
 */
fun getLatestTrackNodeIcon(logisticsNode: String): Int {
    // Matches the exact status text; an unmatched or empty node gets the generic red dot.
    return when (logisticsNode) {
        "待揽件" -> R.drawable.dailanshouo_red
        // 已揽件 派送中 运输中
        "已揽件", "派送中", "运输中" -> R.drawable.yunshuzhong_red
        //签收
        "已签收" -> R.drawable.yiqianshou_red
        // 已取消 已拒收
        "已取消", "已拒收" -> R.drawable.yiquxiao_red
        "拣货中" ->R.drawable.jianhuozhong_red
        else -> R.drawable.ic_delivery_timeline_red
    }
}
