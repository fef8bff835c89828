/*
 * Shows the delivery items of one order as rows in a RecyclerView, each with a divider, product
 * and SKU names, item number, a tag and an optional sealing-bag number. setData replaces the whole
 * list, and onBindViewHolder then fills every row from its item. Each bind also builds a
 * DeliveryDetailProductModel for that item and gives it to two buttons. On a click, either button
 * creates a new DeliveryCollector and calls deliveryProduct with orderId; the bag-update button
 * passes true and the check button passes false. A successful result goes back to the caller
 * through packUpSuccess, and a click on the row itself calls onItemClick.
 */
package com.qualador.opt.pop.delivery.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.net.model.popdelivery.DeliveryManagementListRspModelV2
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.setAccessoryTag
import com.qualador.opt.pop.delivery.setDeliveryTag
import com.qualador.opt.pop.delivery.models.DeliveryDetailProductModel
import com.qualador.opt.pop.delivery.ui.activities.DeliveryCollector

import kotlinx.android.synthetic.main.p_delivery_management_item_product_item_layout.view.*

class DeliveryItemProductAdapter(val activity: BaseActivity,
                                 val orderId: String,
                                 val updateSealingBag: Boolean,
                                 val businessTagCode: Int,
                                 val onItemClick: () -> Unit,
                                 val packUpSuccess: (String, String?) -> Unit) : RecyclerView.Adapter<DeliveryItemProductAdapter.ViewHolder>() {

    private fun isDiaoBo() = businessTagCode == 2

    private fun isPaipai() = businessTagCode == 1

    // The adapter owns this list; setData copies the elements into it, so later changes to the
    // caller's list do not affect what is shown.
    private val dates = arrayListOf<DeliveryManagementListRspModelV2.Item>()

    // An empty list clears every row, and notifyDataSetChanged rebinds all visible rows.
    fun setData(data: List<DeliveryManagementListRspModelV2.Item>) {
        dates.apply {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.p_delivery_management_item_product_item_layout, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dates[position]

        with(holder.itemView) {

            // INVISIBLE hides the divider under the last row but keeps its layout space, so every
            // row stays the same height.
            if (position == dates.size - 1) {
                p_delivery_item_divider.visibility = View.INVISIBLE
            } else {
                p_delivery_item_divider.visible()
            }
            // The name is cleared when blank because a recycled view would otherwise keep the
            // previous row's text.
            if (!item.productName.isNullOrBlank()) {
                val productNameTextView = delivery_item_product_name
                productNameTextView?.setSkuLevelAndProduct(item.levelName, item.productName
                        ?: "")
            } else {
                delivery_item_product_name?.text = ""
            }
            p_delivery_item_sku_name.text = item.skuName
            p_delivery_item_product_no.text = "物品编号 ${item.itemNo}"

            // When businessTagCode is 1, the tag shows whether the item has accessories; for any
            // other code it shows the bagging flags.
            if (isPaipai()) {
                p_delivery_sealing_bag_tag.setAccessoryTag(!item.accessoryInfoList.isNullOrEmpty())
            } else {
                p_delivery_sealing_bag_tag.setDeliveryTag(item.needBagging, item.onlyNeedSelfBagging)
            }
            // The sealing-bag block shows only when a bag number exists, and it is hidden again
            // when a recycled row has none.
            if (!item.sealingBagNo.isNullOrBlank()) {
                p_delivery_sealing_bag.visible()
                p_delivery_sealing_bag_id.text = "密封袋号 ${item.sealingBagNo}"
            } else {
                p_delivery_sealing_bag.gone()
            }

            // Null strings become empty strings here, and both click listeners below capture this
            // model, so a click always acts on the item from the latest bind.
            val deliveryDetailProductModel = DeliveryDetailProductModel(brandId = item.brandId, categoryId = item.categoryId,
                    itemNo = item.itemNo ?: "",
                    status = item.status, statusName = item.statusName ?: "", levelName = item.levelName
                    ?: "",
                    productName = item.productName ?: "", skuName = item.skuName ?: "", sealingBagNo = item.sealingBagNo
                    ?: "",
                    isBatch = item.isBatch, prompt = item.prompt ?: "", accessoryInfoList = item.accessoryInfoList, needBagging = item.needBagging,
                    onlyNeedSelfBagging = item.onlyNeedSelfBagging, isPaipai = isPaipai())
            // The listener is replaced on each bind, and each click creates its own
            // DeliveryCollector, so no collector state carries over between clicks.
            p_delivery_update_sealing_bag_id.setOnClickListener {
                val deliveryCollector = DeliveryCollector(this@DeliveryItemProductAdapter.activity, item.needBagging, item.onlyNeedSelfBagging)
                deliveryCollector.showSuccessDialog = true
                deliveryCollector.setSuccessCallback { itemNo, sealingBagNo ->
                    packUpSuccess.invoke(itemNo, sealingBagNo)
                }
                deliveryCollector.deliveryProduct(orderId, deliveryDetailProductModel, true)
            }
            // If updateSealingBag is true, the bag-update button is hidden for every row.
            if (updateSealingBag) {
                p_delivery_update_sealing_bag_id.gone()
            } else {
                p_delivery_update_sealing_bag_id.visible()
            }
            // The check button shows only for items whose status is 1.
            if (item.status == 1) {
                tv_delivery_item_check.visible()
            } else {
                tv_delivery_item_check.gone()
            }
            tv_delivery_item_check.setOnClickListener {
                val deliveryCollector = DeliveryCollector(this@DeliveryItemProductAdapter.activity, item.needBagging, item.onlyNeedSelfBagging)
                deliveryCollector.showSuccessDialog = true
                deliveryCollector.setSuccessCallback { itemNo, sealingBagNo ->
                    packUpSuccess.invoke(itemNo, sealingBagNo)
                }
                deliveryCollector.deliveryProduct(orderId, deliveryDetailProductModel, false)
            }

            // A click on the whole row calls onItemClick and passes no item data.
            setOnClickListener {
                onItemClick.invoke()
            }
        }
    }

    override fun getItemCount(): Int = dates.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
