/*
 * Shows a bottom sheet listing the delivery types the caller supplies, and each row shows the
 * type's name, description and checked state. Tapping a row clears every checked flag, checks that
 * row, passes it to onChangeView and dismisses the sheet. The extension properties test the type
 * code of a DeliveryType that may be null, and they return false for null.
 */
package com.qualador.opt.buyer.aftersalev1.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.widget.SelectDeliveryTypeBottomSheet.DeliveryType
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

inline val DeliveryType?.isJD: Boolean
    get() = this != null && type == 1

inline val DeliveryType?.isZiXingSongHuo
    get() = this != null && type == 3

inline val DeliveryType?.isZiJiaoWuLiu
    get() = this != null && type == 2

/**
 * 选择配送方式底部弹窗, 京东物流 （type = 1），自交物流 （type = 2）,自行送货（type = 3）
 */
class SelectDeliveryTypeBottomSheet {
    /**
     * The caller fills this list before calling show. Selecting a row changes the checked flags on
     * these same items, so the last choice appears checked again the next time the sheet is shown.
     */
    var deliveryTypes = mutableListOf<DeliveryType>()
    /**
     * Gets the tapped item and is called before the sheet is dismissed.
     */
    var onChangeView: ((DeliveryType?) -> Unit)? = null

    /**
     * Kept so the close button and row taps can dismiss the sheet currently shown. Each call to
     * show replaces it.
     */
    private var dialog: NiceBottomSheet? = null
    fun show(context: FragmentActivity) {
        val titleLay = LayoutInflater.from(context).inflate(R.layout.header_common_bottom_sheet, null)
        titleLay.findViewById<TextView>(R.id.bottom_sheet_title_tv)?.text = "请选择配送方式"

        titleLay.findViewById<View>(R.id.bottom_sheet_close_btn).setOnClickListener {
            dialog?.dismiss()
        }
        //设置上圆角背景
        titleLay.setBackgroundResource(R.drawable.shape_bottom_sheet_title_bg_corner_16dp)
        dialog = NiceBottomSheet.newInstance().setUpdateUIHandler {
            it.setTitleView(titleLay).run {
                setContentView(RecyclerView(context).apply {
                    layoutManager = LinearLayoutManager(context)
                    // The divider is 0.5dp, converted to pixels and truncated to an Int.
                    addItemDecoration(PjtDividerItemDecoration(0.5f.dp2px().toInt(),
                            ContextCompat.getColor(context, R.color.color_efefef)))
                    adapter = object : BaseQuickAdapter<DeliveryType, DeliveryTypeViewHolder>(R.layout.delivery_type_item) {
                        override fun convert(helper: DeliveryTypeViewHolder, type: DeliveryType?) {
                            helper.title?.text = type?.delivery
                            helper.desc?.text = type?.desc
                            // A null item is drawn unchecked.
                            helper.checkBox?.isChecked = type?.checked ?: false

                            helper.itemView.setOnClickListener {
                                // Every flag is cleared before the tapped item is checked, so only
                                // one type stays checked.
                                deliveryTypes.forEach { deliveryType -> deliveryType.checked = false }
                                type?.checked = true
                                onChangeView?.invoke(type)
                                dialog?.dismiss()
                            }
                        }
                    }.apply {
                        setNewData(deliveryTypes)
                    }
                })
            }
        }.showBySelfGrowthTag(context.supportFragmentManager)
    }

    companion object

    /**
     * 配送方式
     * @param delivery String 名称
     * @param desc String  描述
     * @param checked Boolean 是否被选中
     */
    class DeliveryType(val type: Int = 0, val delivery: String = "", var desc: String = "", var checked: Boolean = false)

    /**
     * Each view is looked up once per holder. It is null when the view is null or the id is not
     * found in the row layout, which is why the bindings above use safe calls.
     */
    private class DeliveryTypeViewHolder(view: View?) : BaseViewHolder(view) {
        val title: TextView? = view?.findViewById(R.id.delivery_type_title)
        val desc: TextView? = view?.findViewById(R.id.delivery_type_desc)
        val checkBox: CheckBox? = view?.findViewById(R.id.checkbox)
    }
}
