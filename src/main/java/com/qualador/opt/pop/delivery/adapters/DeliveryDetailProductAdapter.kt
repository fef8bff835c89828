/*
 * Shows a delivery's products as a RecyclerView list followed by one footer row, binding each row
 * from its model and from a delivery status that the host sets separately. The data lives in
 * mDatas: setData replaces it and addData appends to it, and either call, like setDeliveryStatus,
 * redraws every row. The cancelled tip, the cancel button, the pick-check button and the
 * sealing-bag update button each depend on the delivery status, the item's status, or both. The
 * button bar and its divider follow whether either button ended up visible. Taps are forwarded to
 * the listener given to setListener or open other activities.
 */
package com.qualador.opt.pop.delivery.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.imeiscanner.util.NiceClickListener
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.FooterView
import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.interfaces.OnCheckProductClickListener
import com.qualador.opt.pop.delivery.models.DeliveryDetailProductModel
import com.qualador.opt.pop.delivery.setAccessoryTag
import com.qualador.opt.pop.delivery.setDeliveryTag
import com.qualador.opt.pop.delivery.ui.activities.DeliveryCancelConfirmActivity
import com.qualador.opt.pop.product.detail.ui.PopProductDetailActivity
import com.qualador.pjt.resource.extension.dip2px

/**
 * footerStatus is read only when the footer row binds; assigning it does not notify, so the footer
 * shows a new status only after it is rebound.
 */
class DeliveryDetailProductAdapter(private val layoutResId: Int, var footerStatus: FooterStatus = FooterStatus.EMPTY) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	
	/**
	 * Stays -1 until setDeliveryStatus is called; no branch matches -1, so rows then hide the
	 * cancel button and keep the sealing-bag update button visible.
	 */
	private var mDeliveryStatus = -1
	private val mDatas = ArrayList<DeliveryDetailProductModel>()
	private var mListener: OnCheckProductClickListener? = null
	
	fun addData(data: List<DeliveryDetailProductModel>) {
		mDatas.addAll(data)
		notifyDataSetChanged()
	}
	
	fun getDataAt(index: Int): DeliveryDetailProductModel? {
		return if (index in mDatas.indices) {
			mDatas[index]
		} else {
			null
		}
	}
	
	/**
	 * Linear scan; returns -1 when no product has this itemNo, including on an empty list.
	 */
	fun index(itemNo: String): Int {
		for (m in mDatas) {
			if ((itemNo == m.itemNo)) {
				return mDatas.indexOf(m)
			}
		}
		return -1
	}
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The position just past the data is the footer, matching getItemViewType, so it is bound
		// by bindFooter and skips the product code.
		if (position == mDatas.size) {
			bindFooter(holder, position)
			return
		}
		// adapterPosition can differ from position, or be invalid, while the list is changing; an
		// index outside the data skips binding.
		val adapterPosition = holder.adapterPosition
		if (adapterPosition !in mDatas.indices) return
		val model = mDatas[adapterPosition]
		holder.itemView.run {
			findViewById<TextView>(R.id.p_delivery_detail_item_cancelled_tip)?.run {
				val tip = StringBuilder().append(context.getString(R.string.p_delivery_product_cancelled_tip_msg))
				if (model.prompt.isNotEmpty()) {
					tip.append("\n").append(model.prompt)
				}
				text = tip
				// Example: delivery status 2, item status 3 and a non-empty prompt show the tip,
				// with the fixed message and the prompt on a second line; delivery status 4 or 5,
				// or an empty prompt, hides it.
				val isReallyVisible = (mDeliveryStatus != 4) && (mDeliveryStatus != 5) && model.status == 3
				visibility = if (model.prompt.isNotEmpty() && isReallyVisible) View.VISIBLE else View.GONE
			}
			findViewById<TextView>(R.id.p_delivery_detail_item_product_no)?.run {
				text = context.getString(R.string.p_delivery_format_product_no_v2, model.itemNo)
			}
			findViewById<TextView>(R.id.p_delivery_detail_item_status_name)?.run {
				text = model.statusName
				setTextColor(if (model.status == 3) Color.parseColor("#9E9E9E") else Color.parseColor("#FF9634"))
			}
			findViewById<TextView>(R.id.p_delivery_detail_item_sku_name)?.run {
				text = model.skuName
			}
			findViewById<TextView>(R.id.p_delivery_detail_item_product_name)?.run {
				setSkuLevelAndProduct(
					model.levelName,
					model.productName
				)
			}
			findViewById<TextView>(R.id.tv_accessory)?.run {
				visibility = if (model.accessoryInfoList.isNullOrEmpty()) {
					View.GONE
				} else {
					View.VISIBLE
				}
			}
			// Each accessory becomes one line holding its name, a full-width colon, its quantity
			// and a unit suffix; a null list sets null text, and the view is already hidden above.
			findViewById<TextView>(R.id.tv_accessory)?.text = model.accessoryInfoList?.joinToString("\n") {
				"${it.name}：${it.quantity}个"
			}
			findViewById<View>(R.id.p_delivery_detail_item_divider1)?.run {
				// This divider visibility is provisional, because the end of the method sets it
				// again from the button bar.
				visibility = if (model.status == 3 || model.prompt.isNotEmpty()) View.GONE else View.VISIBLE
			}
			findViewById<TextView>(R.id.p_delivery_detail_item_pick_check)?.run {
				visibility = if (model.status == 1) View.VISIBLE else View.GONE
				setOnClickListener {
					mListener?.onCheckProductClicked(model, false)
				}
			}
			findViewById<RelativeLayout>(R.id.p_delivery_detail_product_detail).setOnClickListener {
				PopProductDetailActivity.start(it.context, model.itemNo)
			}
			// Cancel is offered only while the delivery status is 1 or 2 and the item itself is
			// not status 3.
			val deliveryStatusLimit = mDeliveryStatus == 1 || mDeliveryStatus == 2
			findViewById<TextView>(R.id.p_delivery_detail_cancel)?.run {
				visibility = if (deliveryStatusLimit && model.status != 3) View.VISIBLE else View.GONE
				setOnClickListener {
					DeliveryCancelConfirmActivity.start(context, model)
				}
			}
			// Tag input differs by item kind: one branch passes only whether accessories exist,
			// with a null list counting as none, and the other passes the two bagging flags.
			if (model.isPaipai) {
				findViewById<TextView>(R.id.tv_sealing_bag).setAccessoryTag(model.accessoryInfoList?.isNotEmpty() ?: false)
			} else {
				findViewById<TextView>(R.id.tv_sealing_bag).setDeliveryTag(
					model.needBagging,
					model.onlyNeedSelfBagging
				)
			}
			// Both branches rewrite the sku name's bottom margin because row views are recycled:
			// with a bag number the margin returns to the layout's value captured when the holder
			// was created, and without one it becomes 8dp.
			if (model.sealingBagNo.isNotEmpty()) {
				val bagLayout = findViewById<LinearLayout>(R.id.ll_sealing_bag)
				bagLayout.visibility = View.VISIBLE
				val skuNameView = findViewById<View>(R.id.p_delivery_detail_item_sku_name)
				(skuNameView?.layoutParams as? RelativeLayout.LayoutParams)?.let {
					it.bottomMargin = (holder as ViewHolder).skuBottomMargin
					skuNameView.layoutParams = it
				}
				bagLayout.findViewById<TextView>(R.id.tv_sealing_bag_id).text = "密封袋编号  ${model.sealingBagNo}"
				bagLayout.findViewById<TextView>(R.id.tv_sealing_bag_update).setOnClickListener(object : NiceClickListener() {
					override fun onNiceClick(v: View?) {
						mListener?.onUpdateSealingBagNoClicked(model)
					}
				})
				// The update button is hidden once the delivery status is 3, 4 or 5 and shown for
				// any other value, including -1.
				val bagLayoutLimit = (mDeliveryStatus == 3 || mDeliveryStatus == 4 || mDeliveryStatus == 5)
				if (bagLayoutLimit) {
					bagLayout.findViewById<TextView>(R.id.tv_sealing_bag_update).gone()
				} else {
					bagLayout.findViewById<TextView>(R.id.tv_sealing_bag_update).visible()
				}
			} else {
				findViewById<LinearLayout>(R.id.ll_sealing_bag).gone()
				with(findViewById<TextView>(R.id.p_delivery_detail_item_sku_name) as View) {
					with(layoutParams as RelativeLayout.LayoutParams) {
						bottomMargin = dp2px(8F).toInt()
						layoutParams = this
					}
				}
			}
			// The bar is shown when either the cancel or the pick-check button is visible, and
			// divider1 follows the bar; e.g. delivery status 3 with item status 2 hides both
			// buttons, the bar and the divider.
			val buttonBar = findViewById<LinearLayout>(R.id.ll_button_bar)
			buttonBar.visibility = if ((findViewById<TextView>(R.id.p_delivery_detail_cancel).visibility == View.VISIBLE
						|| findViewById<TextView>(R.id.p_delivery_detail_item_pick_check).visibility == View.VISIBLE)) {
				View.VISIBLE
			} else {
				View.GONE
			}
			findViewById<View>(R.id.p_delivery_detail_item_divider1).visibility = if(buttonBar.visibility != View.VISIBLE) View.GONE else View.VISIBLE
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
		// -10086 is the footer view type from getItemViewType; the footer gets 40dp of bottom
		// padding, and every other type inflates the product layout.
		return if (i == -10086) {
			val footer = LayoutInflater.from(parent.context).inflate(R.layout.public_include_list_footer_nomore, parent, false)
			footer.findViewById<FooterView>(R.id.footer_view).setPadding(0, 0, 0, 40F.dip2px(parent.context))
			FooterViewHolder(footer)
		} else {
			val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
			ViewHolder(view)
		}
	}
	
	fun setData(data: List<DeliveryDetailProductModel>) {
		mDatas.clear()
		mDatas.addAll(data)
		notifyDataSetChanged()
	}
	
	fun setDeliveryStatus(deliveryStatus: Int) {
		this.mDeliveryStatus = deliveryStatus
		notifyDataSetChanged()
	}
	
	private fun bindFooter(holder: RecyclerView.ViewHolder, position: Int) {
		holder as FooterViewHolder
		holder.footer.changeStatus(footerStatus)
	}
	
	/**
	 * One extra row for the footer, so an empty list still shows a single row, the footer.
	 */
	override fun getItemCount(): Int {
		return mDatas.size + 1
	}
	
	/**
	 * There are only two view types: the last position is the footer, and every other position is
	 * a product row.
	 */
	override fun getItemViewType(position: Int): Int {
		return if (position == mDatas.size) {
			-10086
		} else {
			222
		}
	}
	
	fun setListener(listener: OnCheckProductClickListener?) {
		mListener = listener
	}
	
	inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val footer: FooterView = itemView.findViewById(com.qualador.opt.optpublic.R.id.footer_view)
	}
	
	inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		/**
		 * Captured once per holder from the freshly inflated layout, before any binding changes
		 * it, so onBindViewHolder can restore it on recycled rows.
		 */
		val skuBottomMargin = (itemView.findViewById<View>(R.id.p_delivery_detail_item_sku_name)?.layoutParams
				as? RelativeLayout.LayoutParams)?.bottomMargin ?: 0
	}
	
}
