/*
 * Shows order-delivery pickup addresses as a RecyclerView list. setData flattens the given
 * DeliverOperationalCentreAddress groups into newDataList as title rows, centre rows and an
 * optional "more" row, and getItemViewType and onCreateViewHolder pick a layout for each row by
 * its class. In collapsed mode only the first group's title and its first centre are listed,
 * followed by a more row; tapping that row calls setData again with showMore true on the stored
 * addressList. Tapping a centre row makes it the only checked centre among the listed rows,
 * reports it through the callback and redraws every row, and getSelectItem reads that checked flag
 * back. Each centre row can hold a nested task list whose bound TaskModel objects are shared
 * through taskCache.
 */
package com.qualador.opt.seller.order.orderdelivery.vm.logistics

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.net.model.task.TaskModel
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.PjtDivider
import com.qualador.opt.optpublic.widget.dealtask.SellerTaskBar
import com.qualador.opt.optpublic.widget.dealtask.TaskInfo
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdelivery.model.DeliverOperationalCentre
import com.qualador.opt.seller.order.orderdelivery.model.DeliverOperationalCentreAddress
import com.qualador.pjt.bubbleview.tips.Builder
import com.freddy.silhouette.widget.layout.SleLinearLayout
import com.zhy.view.flowlayout.FlowLayout

/**
 * When checkedOnlyOne is true, binding a centre row sets its checkbox visibility and left padding
 * from onlyOneCenter; when it is false, both keep whatever the row layout and earlier bindings
 * left.
 */
@Suppress("UNCHECKED_CAST")
class PlatformAddressAdapterV2(
    val checkedOnlyOne: Boolean = false,
    val hasTag: Boolean = true//是否有tag
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IPlatformAddressAdapter {
    /**
     * Rows in display order: positions index straight into this list, and each row's view type
     * comes only from its runtime class.
     */
    private val newDataList = ArrayList<IPlatformAddressItem>()
    /**
     * Last list passed to setData, kept so the more row can re-expand it; before any setData,
     * expanding uses an empty list.
     */
    private var addressList: List<DeliverOperationalCentreAddress>? = null;
    private var callback: ((DeliverOperationalCentre) -> Unit)? = null
    /**
     * Set by setData to true only when it received exactly one group holding exactly one centre;
     * that centre is then auto-checked, and its checkbox, tags and tips are hidden.
     */
    var onlyOneCenter = false //只有一个地址库
        private set
    /**
     * Shared by the nested task adapters of all centre rows, keyed by activityPlanId, and never
     * cleared by setData.
     */
    private val taskCache: HashMap<Int?, TaskModel> = HashMap() // 任务缓存
    override fun setAddressSelectCallback(callback: ((DeliverOperationalCentre) -> Unit)?) {
        this.callback = callback
    }

    /**
     * The numbers 1, 2 and 3 must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = newDataList[position]
        return when {
            item is DeliverOperationalCentreAddress -> 1 // 标题
            item is PlatformAddressMoreItem -> 3 // 更多
            else -> 2 // 地址
        }
    }

    override fun getSelectItem(): DeliverOperationalCentre? {
        // Only centres currently in newDataList are searched, so in collapsed mode the hidden
        // centres are never returned; yields null when no listed centre is checked.
        return newDataList.firstOrNull { it is DeliverOperationalCentre && it.checked } as? DeliverOperationalCentre
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = newDataList[position]
        when (item) {
            is DeliverOperationalCentreAddress -> {
                item.let { address ->
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_title).text =
                        address.title
                    // 有帮助说明时显示帮助图标，点击弹出提示
                    holder.itemView.findViewById<AppCompatImageView>(R.id.iv_help)
                        .visibility = if (address.helpDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // The tap listener covers the whole title row, but the tip is anchored to the
                    // help icon.
                    if (!address.helpDescription.isNullOrEmpty()) {
                        holder.itemView.setOnClickListener {
                            Builder().apply {
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                                boundOffsetX = dp2px(12f).toInt()
                                gravity = Gravity.TOP
                            }.build().showTip(
                                holder.itemView.findViewById<AppCompatImageView>(R.id.iv_help),
                                item.helpDescription
                                    ?: ""
                            )
                        }
                    } else {
                        // Holders are recycled, so the listener is cleared here; otherwise a
                        // listener from an earlier title with help text would stay attached.
                        holder.itemView.setOnClickListener(null)
                    }
                }
            }
            is PlatformAddressMoreItem -> {
                // 更多
                holder.itemView.setOnClickListener {
                    // Rebuilds every row in expanded mode, which adds no more row and recomputes
                    // onlyOneCenter.
                    setData((addressList?: arrayListOf()), true)
                }
            }
            else -> {
                (item as DeliverOperationalCentre).let {
                    val mainContentLayout =
                        holder.itemView.findViewById<LinearLayoutCompat>(R.id.main_content_layout)
                    val checkBox = holder.itemView.findViewById<CheckBox>(R.id.iv_checked)
                    checkBox.isChecked = it.checked
                    if (checkedOnlyOne) {
                        // The checked flag is written while binding, so getSelectItem finds this
                        // centre once its row has been bound.
                        if (onlyOneCenter) { // 如果只有一个地址库，直接选中生效
                            item.checked = true
                            checkBox.gone()
                            mainContentLayout.setPadding(0, 0, 0, 0) // 内容居左边统一
                        } else {
                            checkBox.visible()
                            mainContentLayout.setPadding(dp2px(12f).toInt(), 0, 0, 0)
                        }
                    }
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_address_detail).text =
                        it.operationalCentreAddress
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_person_info).text =
                        "${it.operationalCentreContactName.orEmpty()} ${it.operationalCentreContactPhone.orEmpty()}"
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_copy_info).setOnClickListener { _ ->
                        item.copy2clipboard(holder.itemView.context)
                    }
                    // Recycled views keep their earlier tags, so the layout is emptied before
                    // ShowLogisticsExtraInfo refills it in the branch below.
                    holder.itemView.findViewById<FlowLayout>(R.id.tag_layout).removeAllViews()
                    // 显示关联的任务
                    holder.itemView.findViewById<RecyclerView>(R.id.tasks).apply {
                        if (!item.activityDetails.isNullOrEmpty()) {
                            visible()
                            // A new layout manager and adapter are built on every bind, each
                            // reading this centre's activityDetails.
                            layoutManager = LinearLayoutManager(context)
                            adapter = object : RecyclerView.Adapter<TaskViewHolder>() {
                                override fun getItemCount(): Int {
                                    return item.activityDetails.size
                                }

                                override fun onBindViewHolder(
                                    holder: TaskViewHolder,
                                    position: Int
                                ) {
                                    // 回收复用缓存
                                    if (holder.sellTaskBar.task != null) {
                                        // Before the bar is reused, the TaskModel it currently
                                        // shows is stored under its plan id. Example: a bar
                                        // showing plan 7 is rebound for plan 9; plan 7's model is
                                        // saved, and any later bind for plan 7 uses that saved
                                        // object instead of the entry from activityDetails.
                                        taskCache[holder.sellTaskBar.task!!.activityPlanId] = holder.sellTaskBar.task!!
                                    }
                                    val taskModel = item.activityDetails[position].let {
                                        // 缓存有值则取用缓存数据
                                        if (taskCache[it.activityPlanId] != null) {
                                            taskCache[it.activityPlanId]!!
                                        } else {
                                            it
                                        }
                                    }
                                    // joinActivityStatus counts as joined only when it equals 1.
                                    holder.sellTaskBar.setTaskInfo(TaskInfo(
                                        taskModel.activityPlanId,
                                        taskModel.activityPlanName,
                                        taskModel.levelDisplayFarthest,
                                        taskModel.levelDisplayClosest,
                                        taskModel.activityPlanDetailUrl,
                                        taskModel.progressClosest,
                                        taskModel.joinActivityStatus == 1
                                    ))
                                }

                                override fun onCreateViewHolder(
                                    parent: ViewGroup,
                                    viewType: Int
                                ): TaskViewHolder {
                                    // The parent is used only for its context; the row view is
                                    // inflated without a parent.
                                    return TaskViewHolder(parent.context)
                                }
                            }
                        } else {
                            gone()
                        }
                    }
                    // With a single centre, tags and tips are hidden, and the extra-info helper is
                    // not called.
                    if (onlyOneCenter) {
                        holder.itemView.findViewById<FlowLayout>(R.id.tag_layout).gone()
                        holder.itemView.findViewById<SleLinearLayout>(R.id.tv_tips_layout).gone()
                    } else {
                        // Fills the tag layout, the tips layout, the tip text view and the
                        // influence tip view for this centre.
                        ShowLogisticsExtraInfo().show(
                            holder.itemView.context, item, !onlyOneCenter,
                            holder.itemView.findViewById(R.id.tag_layout),            // 地址库tag
                            holder.itemView.findViewById(R.id.tv_tips_layout),        // 地址库下方提示
                            holder.itemView.findViewById(R.id.America_covid_19_influence_tip_tv),
                            holder.itemView.findViewById(R.id.tv_tips)
                        )
                    }
                    // Every centre in newDataList gets checked set to whether it equals the tapped
                    // one, so exactly one listed centre stays checked. The callback then runs
                    // before the full redraw.
                    holder.itemView.setOnClickListener {
                        newDataList.forEach { data ->
                            (data as? DeliverOperationalCentre)?.let { center ->
                                center.checked = center == item
                            }
                        }
                        callback?.invoke(item)
                        // 选中其中一个时，刷新所有条目的状态
                        notifyDataSetChanged()
                    }
                    // 普通条目分割线
                    holder.itemView.findViewById<PjtDivider>(R.id.divider).visibility =
                        if (position >= newDataList.size - 1) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Any view type other than 1 or 3 falls through to the centre-row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                PlatformAddressTitleViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.recycler_item_platform_receive_address_title, parent, false)
                )
            }
            3 -> {
                PlatformAddressMoreViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.recycler_item_platform_receive_address_more,parent,false)
                )
            }
            else -> {
                PlatformAddressViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.recycler_item_platform_receive_address, parent, false)
                )
            }
        }
    }

    /**
     * showMore false gives the collapsed list; true lists every group in full.
     */
    fun setData(datas: List<DeliverOperationalCentreAddress>,showMore:Boolean = false) {
        this.addressList = datas
        newDataList.clear()
        // 仅显示一条，其余隐藏到“查看更多”
       if (showMore){
           // Each group contributes a title row only when its title is non-empty and
           // warehouseCategory is not 3, followed by all of its centres.
           datas.forEach { address ->
               if (!address.title.isNullOrEmpty() && address.warehouseCategory != 3) {
                   newDataList.add(address)
               }
               address.deliverOperationalCentres.forEach { center ->
                   newDataList.add(center)
               }
               // Runs once per group, so the last group decides the flag; it can only be true when
               // datas has a single group.
               onlyOneCenter = address.deliverOperationalCentres.size == 1 && datas.size == 1 //只有一个地址库
           }
       }else{
           // An empty datas leaves the list empty and keeps onlyOneCenter from the previous call.
           val address = datas.firstOrNull()
           address?.let {
               if (!it.title.isNullOrEmpty() && it.warehouseCategory != 3) {
                   newDataList.add(it)
               }
               val realAddress: List<DeliverOperationalCentre> = it.deliverOperationalCentres
               if (realAddress.isNotEmpty()) {
                   newDataList.add(realAddress.first())
               }
               onlyOneCenter = it.deliverOperationalCentres.size == 1 && datas.size == 1 //只有一个地址库
               // Example: two groups with three centres each show a title, one centre and the more
               // row, which is 3 rows; expanding shows up to 2 titles and 6 centres.
               if(datas.size > 1 || it.deliverOperationalCentres.size > 1) newDataList.add(PlatformAddressMoreItem())
           }
       }
        // The whole list is replaced, so a full refresh is used.
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return newDataList.size
    }

    /**
     * 关联任务条目
     */
    private class TaskViewHolder(context: Context) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.repository_task_item, null)) {
        /**
         * Looked up on first access and then reused for the holder's lifetime.
         */
        val sellTaskBar: SellerTaskBar by lazy {
            itemView.findViewById(R.id.taskbar)
        }
    }
    
    inner class PlatformAddressTitleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    inner class PlatformAddressViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    inner class PlatformAddressMoreViewHolder(itemView: View):
        RecyclerView.ViewHolder(itemView)
}
