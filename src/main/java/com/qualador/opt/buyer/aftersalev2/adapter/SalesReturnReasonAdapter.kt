/*
 * Shows a list of after-sale attribute groups (ppn), each with a nested list of its options (ppv),
 * and keeps at most one chosen property per group in a map keyed by ppnId. The map starts from
 * lastProperties and changes as rows bind or the user picks an option. getPropertiesModels returns
 * a snapshot of the map. Only one row is expanded at a time, and a tap on a row rebinds the whole
 * list. A first-time help bubble shows only while a shared preference flag is still true.
 */
package com.qualador.opt.buyer.aftersalev2.adapter

import android.content.Context
import android.graphics.Color
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.widget.actionlayout.EditLimitLengthHelper
import com.qualador.luban.widget.actionlayout.PjtEditText
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev2.IAfterSaleView
import com.qualador.opt.buyer.aftersalev2.ui.PpnPpvDescShowHelper
import com.qualador.opt.net.model.aftersale.AfterSalePpnGroupResp.AfterSalePpn
import com.qualador.opt.net.model.aftersale.AfterSalePpnGroupResp.AfterSalePpv
import com.qualador.opt.net.model.aftersale.PropertiesModel
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.getSharedPreferenceValue
import com.qualador.opt.optpublic.utils.setSharedPreferenceValue
import com.qualador.pjt.bubbleview.tips.BubbleTips
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.pjt.bubbleview.tips.OnOkClickLisetner

class SalesReturnReasonAdapter(
    val scrollview: IAfterSaleView?,
    val data: MutableList<AfterSalePpn>,
    val lastProperties: List<PropertiesModel>?,
    val hasDelivery: Boolean,
    val ppnPpvHelper: PpnPpvDescShowHelper,
    var showFirstPPVTipListener: IShowFirstTipListener
) :
    RecyclerView.Adapter<SalesReturnReasonAdapter.PpnViewHolder>() {

    /**
     * Holds the bubble returned by showOkTip so a dismiss listener can be attached to it
     * afterwards.
     */
    private var ppvPopUp: PopupWindow? = null

    /**
     * Set to true after every bind and every selection change, and never set back to false here,
     * so observers treat each emission as a cue to re-read the selection.
     */
    var checkValid = MutableLiveData(false)

    var needShowFirstPpnTip: Boolean = true

    init {
        // The preference defaults to true until the bubble's dismiss listener writes false.
        needShowFirstPpnTip = "show_ppn_first_tips".getSharedPreferenceValue<Boolean>(true)
    }

    private var selectPropertiesDic: HashMap<String, PropertiesModel> = hashMapOf()

    /**
     * Rebuilds the same list instance from the map values on each call, so a list a caller kept
     * earlier changes on the next call; its order follows HashMap iteration, not the order of
     * data.
     */
    fun getPropertiesModels(): MutableList<PropertiesModel> {
        selectPropertiesList.clear()
        selectPropertiesList.addAll(selectPropertiesDic.values)
        return selectPropertiesList
    }

    /**
     * One nested ppv adapter per row position, created on first bind and reused afterwards so the
     * selection survives rebinding.
     */
    private val adapterSparseArray = SparseArray<SalesReturnReasonPpvAdapter>()

    /**
     * -1 means no row is expanded; otherwise it holds the single expanded position.
     */
    private var extendPosition = -1

    private var selectPropertiesList = arrayListOf<PropertiesModel>()

    override fun getItemCount() = data.size

    /**
     * Seeds the map with the first earlier property whose numeric ppn, as a string, equals the
     * group's ppnId; for example, ppnId "12" takes the first property with ppn 12.
     */
    init {
        lastProperties?.let { properties ->
            data.forEach { ppn ->
                for (index in properties.indices) {
                    if (ppn.ppnId == properties[index].ppn?.toString()) {
                        selectPropertiesDic[ppn.ppnId] = properties[index]
                        break
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: PpnViewHolder, position: Int) {
        val ppn = data[position]
        // A group with no options gets one synthetic option with no ppvId that stands for the
        // group itself. It is added to data, so later binds skip this step, and the first-tip mark
        // moves from the group to that option.
        if (ppn.ppvs.isNullOrEmpty()) {
            val item = AfterSalePpv(
                ppvName = ppn.ppnName,
                ppnId = ppn.ppnId,
                ppnName = ppn.ppnName,
                showPpnDes = ppn.showPpnDes,
                isFirstShowPpnDesItem = ppn.isFirstShowPpnDesItem,
                description = ppn.description,
                lastSelected = ppn.lastSelected
            )
            ppn.isFirstShowPpnDesItem = false
            ppn.ppvs.add(item)
        }
        // Read again on each bind so that rows bound after the bubble is dismissed no longer show
        // it.
        needShowFirstPpnTip = "show_ppn_first_tips".getSharedPreferenceValue<Boolean>(true)
        viewHolder.titleTv.text = data[position].ppnName
        //帮助文字
        viewHolder.ivPpnHelp.setOnClickListener {
            ppnPpvHelper.ppnHelpClick(ppn.ppnId, ppn.ppnName)
        }
        viewHolder.flIcHelp.isVisible = data[position].showPpnDes
        // The bubble needs both the unset preference and a group that is marked first and has a
        // description.
        if (needShowFirstPpnTip) {
            if (data[position].isFirstShowPpnDesItem
                && ppn.showPpnDes
            ) {
                showPpnHelpTips(viewHolder.ivPpnHelp)
            }
        }
        //初始化 ppv 适配器
        if (adapterSparseArray[position] == null) {
            adapterSparseArray.put(
                position,
                SalesReturnReasonPpvAdapter(
                    scrollview, ppn, data.size == 1, data[position].ppvs, hasDelivery, ppnPpvHelper,
                    showFirstPPVTipListener
                )
            )

            //检测默认选中的
            if (selectPropertiesDic[data[position].ppnId] != null) {
                // Preselects options for the stored property: a blank ppvId (the synthetic option)
                // or a matching ppv number matches, and the stored description is copied onto that
                // option. If several options match, the last one wins.
                data.forEach { ppn ->
                    if (selectPropertiesDic[data[position].ppnId]?.ppn == ppn.ppnId.toInt()) {
                        ppn.ppvs.forEach { ppv ->
                            val ppnId = ppv.ppvId
                            if (ppnId.isNullOrBlank() ||
                                selectPropertiesDic[data[position].ppnId]?.ppv == ppnId.toInt()
                            ) {
                                ppv.description =
                                    selectPropertiesDic[data[position].ppnId]?.description
                                adapterSparseArray[position].selectPpv = ppv
                            }
                        }
                    }
                }
            }
        }

        // Reassigned on every bind so the callback uses the current holder. setSelectPpvView
        // refreshes the label and returns the nested adapter's current choice.
        adapterSparseArray[position].selectPpvClick = { ppv, reasonEdt: PjtEditText ->
            val selectPpv = setSelectPpvView(viewHolder, position)
            val item = data[position]
            //选中原始属性项，删除
            if (selectPpv?.originSelected == true) {
                // Going back to the originally selected option removes the entry, so
                // getPropertiesModels no longer reports this group.
                selectPropertiesDic.remove(item.ppnId)
            } else if (selectPpv != null) {
                //切换选中属性项，加
                val property = selectPropertiesDic[item.ppnId] ?: PropertiesModel()
                property.ppn = item.ppnId.toInt()
                property.ppv = if (selectPpv.isAsPPn()) null else selectPpv.ppvId?.toInt()
                //输入描述
                property.description = reasonEdt.editText.text?.toString()
                // Keeps the property's and the selected option's description in step with the text
                // field, and shows a toast once the length reaches the limit.
                reasonEdt.setOnInputListener(object : EditLimitLengthHelper.OnInputListener {
                    override fun onInput(inputTextLength: Int, lengthLimit: Int) {
                        if (inputTextLength == lengthLimit) {
                            ToastUtils.showToastLong("已超过填写字数限制")
                        }
                        property.description = reasonEdt.editText.text?.toString()
                        adapterSparseArray[position].selectPpv?.description =
                            property.description
                    }
                })
                selectPropertiesDic[item.ppnId] = property
            } else {
                //切换未选中属性项，删除
                selectPropertiesDic.remove(item.ppnId)
            }
            checkValid.value = true
        }
        viewHolder.recyclerView.run {
            layoutManager = LinearLayoutManager(viewHolder.itemView.context)
            adapter = adapterSparseArray[position]
        }
        // This must run after the nested adapter is attached, because setSelectPpvView casts
        // recyclerView.adapter.
        checkValid.value = true
        setSelectPpvView(viewHolder, position)
        viewHolder.itemView.setOnClickListener {
            // Tapping the expanded row collapses it; tapping any other row expands that row
            // instead. notifyDataSetChanged rebinds every row so the arrows and nested lists
            // update.
            extendPosition = if (extendPosition == position) {
                -1
            } else {
                position
            }
            if (ppn.isFirstShowPpnDesItem) {
                val iPpv =
                    ppn.ppvs.firstOrNull { it.isFirstShowPpvDesItem && it.showPpvDes }
                if (iPpv != null) {
                    "show_ppv_first_tips".setSharedPreferenceValue(false)
                }
            }
            notifyDataSetChanged()
        }
        setPpvRcvExtendView(viewHolder, position)
        // This runs after setPpvRcvExtendView so that groups without real options always show
        // their nested list with the header hidden, whatever the expanded state.
        if (hasNoPPV(ppn)) {
            //没有二三级ppv
            viewHolder.ppnContent.gone()
            viewHolder.recyclerView.visible()
        } else {
            viewHolder.ppnContent.visible()
        }
    }


    class PpnViewHolder(context: Context) :
        ViewHolderBase(
            context,
            R.layout.item_sales_return_reason
        ) {
        val ppnContent: View = getView(R.id.ppn_content)
        val titleTv: TextView = getView(R.id.ppn_title_tv)
        val descTv = getView<TextView>(R.id.ppn_desc_tv)
        val expendFlag = getView<ImageView>(R.id.ppn_item_arrow_flag)
        val recyclerView =
            getView<RecyclerView>(R.id.item_sales_return_rcv)
        val ivPpnHelp: AppCompatImageView = getView(R.id.iv_ppn_help)
        val flIcHelp = getView<FrameLayout>(R.id.fl_ic_help)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PpnViewHolder {
        return PpnViewHolder(parent.context)
    }

    /**
     * Shows the arrow only for groups with real options, and rotates it 180 degrees while the row
     * is expanded.
     */
    private fun setPpvRcvExtendView(holder: PpnViewHolder, position: Int) {
        val ppn = data[position]
        //设置打开图片
        if (!hasNoPPV(ppn)) {
            holder.expendFlag.visibility = View.VISIBLE
        } else {
            holder.expendFlag.visibility = View.GONE
        }
        //规格列表展开
        val recyclerView = holder.recyclerView
        if (extendPosition != position) {
            holder.expendFlag.rotation = 0F
            recyclerView.gone()
        } else {
            holder.expendFlag.rotation = 180F
            recyclerView.visible()
        }
    }

    /**
     * Shows the chosen option's name in grey if it was the original selection and in orange if
     * not. A non-original choice is also written into the map, so preselected options are recorded
     * there at bind time. It returns the choice, or null with an empty label.
     */
    private fun setSelectPpvView(
        holder: PpnViewHolder,
        position: Int
    ): AfterSalePpv? {
        var recyclerView = holder.recyclerView
        val adapter = recyclerView.adapter as SalesReturnReasonPpvAdapter
        val iPpv = adapter.selectPpv
        //设置ppn选中的ppv描述
        if (iPpv != null) {
            holder.descTv.text = iPpv.ppvName
            val ppn = data[position]
            if (iPpv.originSelected) {
                holder.descTv.setTextColor(Color.parseColor("#333333"))
            } else {
                holder.descTv.setTextColor(Color.parseColor("#ff542a"))
                val property = selectPropertiesDic[ppn.ppnId] ?: PropertiesModel()
                property.ppn = data[position].ppnId.toInt()
                property.ppv = if (iPpv.isAsPPn()) null else iPpv.ppvId?.toInt()
                property.description = iPpv.description
                selectPropertiesDic[ppn.ppnId] = property
            }
        } else {
            holder.descTv.text = ""
        }
        return iPpv
    }

    private fun hasNoPPV(ppn: AfterSalePpn): Boolean {
        // Only the first option is checked; a blank ppvId there marks the synthetic ppn-as-option
        // entry.
        return ppn.ppvs.isNullOrEmpty() || ppn.ppvs[0].ppvId.isNullOrBlank()
    }

    /**
     * ppvId 为空表示以 ppn 自身作为选项
     */
    private fun AfterSalePpv.isAsPPn(): Boolean = this@isAsPPn.ppvId.isNullOrBlank()

    private fun showPpnHelpTips(view: View) {
        // The listener's shared showing flag stops a second bubble while one is open, and it is
        // set before the post so that later binds in the same pass return early.
        if (showFirstPPVTipListener.isTipShowing()) return
        showFirstPPVTipListener.setShowing(true)
        // Posting defers building the bubble until after the current bind pass, when the anchor
        // view is in the layout.
        view.post {

            ppvPopUp = Builder().apply {
                gravity = Gravity.BOTTOM
                width = dp2px(306f).toInt()
                floatOffset = dp2px(4f).toInt()
                boundOffsetX = dp2px(12f).toInt()
            }.build()
                .showOkTip(view,
                    R.drawable.home_icon_robot,
                    "点击属性项后面的问号可查看具体的属性项定义，以提高售后成功率",
                    "知道了",
                    object : OnOkClickLisetner {
                        override fun onClickOk(view: View, bubbleTips: BubbleTips) {
                            bubbleTips.dismiss()
                        }
                    })
            // Dismissing the bubble writes the preference false, so no later bind shows it again,
            // and frees the shared showing flag.
            ppvPopUp?.setOnDismissListener {
                "show_ppn_first_tips".setSharedPreferenceValue(false)
                showFirstPPVTipListener.setShowing(false)
            }
        }
    }

    companion object

}
