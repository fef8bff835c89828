/*
 * Binds appeal attribute rows in one of two layouts, chosen by the layout id given at
 * construction: a selectable row with a checkbox, or a read-only name/value row. Selection is kept
 * in a set inside the adapter. The host handles the checkbox child click and calls selectItem, and
 * the rebind that follows reads the set back into the row's selected and checked states.
 * selectedAttrs exposes the set so the final choice can be read.
 */
package com.qualador.opt.seller.adapters

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import com.qualador.opt.optpublic.utils.CenteredImageSpan
import com.qualador.opt.seller.R
import com.qualador.opt.seller.net.ProductAppealAttrRespModel.AppealItemModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ProductAppealAttrAdapter(
    private val layoutResId: Int
) : BaseQuickAdapter<AppealItemModel, BaseViewHolder>(
    layoutResId
) {

    /**
     * 选中的申述项数据
     */
    private val mSelectedAttrs = HashSet<AppealItemModel>()

    /**
     * Null items, and layout ids other than the two known ones, bind nothing.
     */
    override fun convert(helper: BaseViewHolder, item: AppealItemModel?) {
        if (item != null) when (layoutResId) {
            R.layout.product_appeal_attr_item_layout -> inflateSelectableAttrs(helper, item)
            R.layout.product_appeal_perfect_attr_item_layout -> inflatePerfectAttrs(helper, item)
        }
    }

    private fun inflateSelectableAttrs(helper: BaseViewHolder, item: AppealItemModel) {
        helper.setText(R.id.product_appeal_attr_product_name_check_title, item.propertyName)
        // Items with images show a picture icon after the value instead of plain text.
        if (item.images.isEmpty()) {
            helper.setText(R.id.product_appeal_attr_product_check_name, item.propertyValue)
        } else {
            val span = SpannableStringBuilder()
            // Full-width parentheses are changed to ASCII ones before display.
            span.append(
                item.propertyValue.replace("（","(")
                    .replace("）",")")
            )
            // Three spaces are appended and the icon span covers only the last one, leaving the
            // other two as a gap; for the value "A" the text is "A   ", length 4, and the span
            // covers index 3 to 4.
            span.append("   ")
            span.setSpan(
                CenteredImageSpan(mContext, R.drawable.icon_img),
                span.length - 1,
                span.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            helper.setText(R.id.product_appeal_attr_product_check_name, span)
        }
        // setGone takes a visible flag here, so the error marker shows only for items of type 1.
        helper.setGone(R.id.product_appeal_attr_error, item.type == 1)
        // Membership depends on AppealItemModel's equals and hashCode.
        val isChecked = mSelectedAttrs.contains(item)

        helper.getView<RelativeLayout>(R.id.product_appeal_attr_wrapper)?.isSelected = isChecked
        helper.getView<TextView>(R.id.product_appeal_attr_product_name_check_title)?.isSelected =
            isChecked
        helper.getView<TextView>(R.id.product_appeal_attr_product_check_name)?.isSelected =
            isChecked
        helper.getView<CheckBox>(R.id.product_appeal_attr_product_name_check)?.isChecked =
            isChecked


        // This only registers the click; the state changes when the host's child-click handler
        // calls selectItem.
        helper.addOnClickListener(R.id.product_appeal_attr_product_name_check)

    }

    private fun inflatePerfectAttrs(helper: BaseViewHolder, item: AppealItemModel) {
        helper.setText(R.id.product_appeal_perfect_attr_title, item.propertyName)
        helper.setText(R.id.product_appeal_perfect_attr_content, item.propertyValue)
    }

    fun selectItem(item: AppealItemModel, isSelect: Boolean, position: Int) {
        if (isSelect) {
            mSelectedAttrs.add(item)
        } else {
            mSelectedAttrs.remove(item)
        }

        // Rebinding this row makes convert read the updated set.
        notifyItemChanged(position)
    }

    /**
     * Returns the live set itself, so later selectItem calls change what callers already hold.
     */
    val selectedAttrs get() = mSelectedAttrs
}
