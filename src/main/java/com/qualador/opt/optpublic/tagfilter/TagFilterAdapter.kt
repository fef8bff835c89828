/*
 * Shows a list of TagStatus entries as clickable tag labels and tracks which of them are selected.
 * In single mode the choice is held in selectedCode. In multi-select mode selectedCodes maps each
 * id to its TagStatus when chosen, or to null when not. A click goes through the listener set in
 * onBindViewHolder: it logs a SensorSet event for an unselected tag, updates the selection,
 * rebinds every row, then reports through onStatusClickCallback or onStatusMutableClickCallback.
 * attachRecyclerView sets up a horizontal list for this adapter and replaces
 * onStatusClickCallback, so any callback set before that call is dropped.
 */
package com.qualador.opt.optpublic.tagfilter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration

open class TagFilterAdapter(
    var datas: List<TagStatus>,
    val haveUseAll: Boolean = true,
    val wrap: Boolean = false, /* 是否根据文字决定item大小 */
    val supportMutableSelect: Boolean = false, /* 支持多选 */
    var supportUnCheckedInSingleMode: Boolean = false,/* 支持在单选状态下可透传无选中 */
    var customWidth: Int = -1, /* 直接使用宽度设置 */
    val selectStatusBold: Boolean = true, /* 选择状态变为粗体文本 */
    val layoutId: Int? = null
) :
    RecyclerView.Adapter<TagFilterAdapter.StatusViewHolder>() {
    var sensorScreenName: String? = null
    var sensorPrefix: String? = ""
    /**
     * The setter rebinds all rows only when the value really changes, so assigning the current
     * value does nothing.
     */
    var selectedCode: Int? = null
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    var onStatusClickCallback: ((TagStatus) -> Unit)? = null// 单选模式返回
    var onStatusMutableClickCallback: ((List<TagStatus?>) -> Unit)? = null// 多选模式返回

    /**
     * The linked map keeps insertion order, so the list passed to onStatusMutableClickCallback
     * follows the order in which ids were first added. An unselected id keeps its key with a null
     * value.
     */
    private val selectedCodes = linkedMapOf<Int?, TagStatus?>()

    /**
     * Seeds every non-null id with null, so from the start the multi-select result has one slot
     * per tag, in datas order. Tags brought in later through refreshData are not seeded.
     */
    init {
        if (supportMutableSelect) {
            datas.forEach {
                if (it.id != null) {
                    selectedCodes[it.id] = null
                }
            }
        }
    }

    fun attachRecyclerView(
        recyclerView: RecyclerView,
        callback: (Int?) -> Unit
    ) {
        attachRecyclerView(8f, recyclerView, callback)
    }

    fun attachRecyclerView(
        dp2PxWindow: Float,
        recyclerView: RecyclerView,
        callback: (Int?) -> Unit
    ) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addItemDecoration(
            PjtDividerItemDecoration(dp2px(dp2PxWindow).toInt(), orientation = RecyclerView.HORIZONTAL)
        )
        recyclerView.adapter = this
        // After a click the listener has already set selectedCode, so this assignment only matters
        // for direct calls. The caller receives the id, which is null for the 全部 tag.
        onStatusClickCallback = {
            selectedCode = it.id
            callback.invoke(it.id)
        }
    }

    open fun layoutResource(): Int {
        layoutId?.let {
            return it
        }
        return R.layout.common_tag_sort_item_layout_v2
    }

    /**
     * STATUS_ALL_ID is null, so the 全部 tag counts as selected whenever selectedCode is null, that
     * is, whenever nothing specific is chosen in single mode.
     */
    fun isSelected(sort: TagStatus): Boolean {
        return selectedCode == sort.id || selectedCodes[sort.id] != null
    }

    fun isSelected(code: Int): Boolean {
        return (selectedCode != null && selectedCode == code) || selectedCodes[code] != null
    }

    fun refreshData(datas: List<TagStatus>) {
        this.datas = datas
        notifyDataSetChanged()
    }

    /**
     * 设置选中状态，不触发外抛回调
     */
    fun setSelectNoAction(code: Int, selected: Boolean) {
        // Selecting takes effect only if code matches an id in datas. Deselecting stores null
        // instead of removing the key, so the tag keeps its slot in the multi-select result.
        if (selected) {
            for (status in datas) {
                val item = status.id
                if (item != null && item == code) {
                    selectedCodes[code] = status
                    notifyDataSetChanged()
                }
            }
        } else {
            selectedCodes[code] = null
            notifyDataSetChanged()
        }
    }

    /**
     * 更新第一个数据为全部
     */
    fun updateStatusDatas(sorts: List<TagStatus>, selectedModel: Int = 0): List<TagStatus> {
        val datas = mutableListOf<TagStatus>()
        val allStatus: TagStatus = TagStatus(STATUS_ALL_ID, "全部", true)
        // contains uses TagStatus.equals, which ignores isSelected, so a 全部 entry with a null id
        // that is already in sorts is not added a second time.
        if (!sorts.contains(allStatus) && haveUseAll) {
            datas.add(allStatus)
        }
        datas.addAll(sorts)
        refreshData(datas)
        return datas
    }

    // -----------------------------inner----------------------------------------------------
    inner class StatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(layoutResource(), parent, false)
        return StatusViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        when {
            // A positive customWidth sets a fixed width. Otherwise wrap leaves the inflated width
            // unchanged, and with neither set resetItem splits the screen into equal slots.
            !wrap && customWidth <= 0 -> {
                resetItem(holder)
            }

            customWidth > 0 -> {
                resetItemWidth(holder, customWidth)
            }

            else -> {

            }
        }
        val status = datas[position]
        holder.itemView.findViewById<TextView>(R.id.tv_sort_name).text = status.name
        holder.itemView.findViewById<TextView>(R.id.tv_sort_name).setTextColor(if (isSelected(status)) Color.parseColor("#FF542A") else Color.parseColor("#333333"))
        if (selectStatusBold) {
            holder.itemView.findViewById<TextView>(R.id.tv_sort_name).typeface = if (isSelected(status)) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        holder.itemView.setBackgroundResource(if (isSelected(status)) R.drawable.bg_common_tag_sort_item_selected else R.drawable.bg_common_tag_sort_item)
        holder.itemView.setOnClickListener {
            // The event name is sensorPrefix plus the first space-separated word of the name: "热门
            // 推荐" gives sensorPrefix + "热门".
            if (!isSelected(status)) {// 未选中才埋点
                try {
                    SensorSet.track(
                        holder.itemView,
                        sensorPrefix + (status.name ?: "").split(" ")[0],
                        sensorScreenName
                    )
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }
            if (supportMutableSelect) {
                toggleItem(status)
            } else {
                // Tapping a different tag selects it and reports it. Tapping the selected tag does
                // nothing unless supportUnCheckedInSingleMode is set; then the choice is cleared
                // and a placeholder TagStatus with a null id is reported.
                if (selectedCode != status.id) {
                    selectedCode = status.id
                    notifyDataSetChanged()
                    onStatusClickCallback?.invoke(datas[position])
                } else if (supportUnCheckedInSingleMode) {
                    //需要在单选状态下支持 反选
                    if (selectedCode == status.id) {
                        selectedCode = null
                    }
                    notifyDataSetChanged()
                    onStatusClickCallback?.invoke(TagStatus(null, "", false))
                }
            }
        }
    }

    /**
     * 重组item布局
     */
    private fun resetItem(holder: StatusViewHolder) {
        val leftPadding = dp2px(12f).toInt()
        val itemDistance = dp2px(8f).toInt()
        holder.itemView.layoutParams = holder.itemView.layoutParams.also {
            // With a 1080px screen and dp2px giving 36 for 12dp and 24 for 8dp: more than three
            // tags gives (1080-72-72)/4 = 234, and two tags give (1080-72-24)/2 = 492. This runs
            // only while binding, so datas.size is at least 1.
            it.width = if (datas.size > 3) {
                (ScreenUtils.getScreenWidth() - leftPadding * 2 - itemDistance * 3) / 4
            } else {
                (ScreenUtils.getScreenWidth() - leftPadding * 2 - itemDistance * if (datas.size > 1) datas.size - 1 else 1) / datas.size
            }
        }
    }

    /**
     * 重组item布局
     */
    private fun resetItemWidth(holder: StatusViewHolder, width: Int) {
        holder.itemView.layoutParams = holder.itemView.layoutParams.also {
            it.width = width
        }
    }

    private fun toggleItem(status: TagStatus) { // 多选逻辑处理
        // Tags with a null id, such as 全部, are ignored in multi-select mode and fire no callback.
        if (status.id == null) {
            return
        }
        toggleNoAction(status)
        val res = selectedCodes.values.toList()
        onStatusMutableClickCallback?.invoke(res)
    }

    private fun toggleNoAction(status: TagStatus) {
        if (status.id == null) {
            return
        }
        // A null value means unselected, so each toggle switches between storing the tag and
        // storing null.
        if (selectedCodes[status.id] == null) {
            selectedCodes[status.id] = status
        } else {
            selectedCodes[status.id] = null
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * A null id marks the 全部 entry, which is why that entry matches a null selectedCode.
         */
        private val STATUS_ALL_ID: Int? = null
    }

}
