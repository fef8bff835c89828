/*
 * Drives the operation buttons on one product-list row. setData binds the row view, its
 * ProductItem and a parser. onStart then hides both button containers and all of their children.
 * The show methods each reveal one button and attach its click handling, and onLast re-shows a
 * container only when at least one of its children was made visible. Every other method reads the
 * three lateinit fields, so setData must run first. Button clicks record a tracking event, then
 * open a screen or call an optional listener; when that listener is null, the click only tracks.
 */
package com.qualador.opt.seller.order.productlist.adapter

import android.content.Intent
import android.graphics.Color
import android.view.View

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.toBoolean
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.imeiscanner.util.NiceClickListener
import com.qualador.opt.net.enums.OperationCenterRemindType
import com.qualador.opt.net.enums.ReturnStatusEnum
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.remind.OperationCenterRemind
import com.qualador.opt.optpublic.remind.OperationCenterRemindParam
import com.qualador.opt.optpublic.remind.RemindClickCallback
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.appeal.ui.ProductAppealDetailActivity
import com.qualador.opt.seller.order.productdetails.ProductReturnHelper
import com.qualador.opt.seller.order.returngoods.returndetail.ReturnDetailActivity
import com.qualador.opt.seller.order.sellerenum.ProductStatusEnum
import kotlinx.android.synthetic.main.item_product_item_v3.view.*

class ProductListAdapterOperationButtonsLogic : IProductOperationButtonLogic {

    lateinit var itemView: View
    lateinit var itemParser: ProductItemParser
    lateinit var itemModel: ProductItem
    // Passed as the screen argument to the tracking calls for the auction and return-goods
    // buttons.
    private val screenName =
        "com.qualador.opt.seller.order.waitconfirm.ui.WaitConfirmProductListFragment"
    private val productReturnHelper: ProductReturnHelper by lazy { ProductReturnHelper() }
    var remindClickCallback: RemindClickCallback? = null
    // Receives the sell, price, return, cancel-return and appeal actions. When it is null, those
    // clicks record tracking and do nothing else.
    var productOperateListener: ProductListAdapter.ProductOperateListener? = null
    var productDeleteListener: ProductListAdapter.ProductDeleteListener? = null
    var sellImmediatelyListener: ProductListAdapter.SellImmediatelyListener? = null

    // The let blocks only assign their non-null parameters. The view is replaced as well, so a
    // view set up for one item can be rebound to another, and onStart is needed to clear what it
    // showed before.
    fun setData(itemView: View, itemModel: ProductItem, itemParser: ProductItemParser) {
        itemParser.let {
            this.itemParser = itemParser
        }
        itemModel.let {
            this.itemModel = itemModel
        }
        this.itemView = itemView
    }

    // Resets the row so that only buttons explicitly shown after this call become visible. Without
    // it, buttons shown for an earlier item would stay visible.
    override fun onStart() {
        val childCount = itemView.fl_operate.childCount
        for (index in 0 until childCount) {
            val childView = itemView.fl_operate.getChildAt(index)
            childView.gone()
        }
        itemView.fl_operate.gone()

        itemView.ll_operate.gone()
        val operateChildCount = itemView.ll_operate.childCount
        for (i in 0 until operateChildCount) {
            val child = itemView.ll_operate.getChildAt(i)
            child.gone()
        }
    }

    // Each container is made visible as soon as one visible child is found. If every child is
    // gone, the container stays hidden from onStart, so a row with no buttons takes no space.
    override fun onLast() {
        val operateChildCount = itemView.ll_operate.childCount
        for (i in 0 until operateChildCount) {
            val child = itemView.ll_operate.getChildAt(i)
            if (child.visibility == View.VISIBLE) {
                itemView.ll_operate.visible()
                break
            }
        }

        val childCount = itemView.fl_operate.childCount
        for (index in 0 until childCount) {
            val childView = itemView.fl_operate.getChildAt(index)
            if (childView.visibility == View.VISIBLE) {
                itemView.fl_operate.visible()
                break
            }
        }
    }

    // Reuses the tv_apply_returns view that showReturnGoodsButton also uses. Whichever of the two
    // runs last sets the text and click handler.
    override fun showCancelReturnGoodsButton() {
        itemView.tv_apply_returns.visible()
        itemView.tv_apply_returns.text = itemView.context.getString(R.string.cancel_return)
        itemView.tv_apply_returns.setOnClickListener(object : NiceClickListener() {
            override fun onNiceClick(v: View?) {
                SensorSet.track(v!!, "取消退货")
                // The listener is called only from the dialog's confirm callback, so dismissing
                // the dialog leaves the return in place.
                productReturnHelper.showCancelReturnDialog(
                    itemView.context,
                    { productOperateListener?.cancelReturns(itemModel) })
            }
        })
    }

    override fun showReturnGoodsDetailButton() {
        itemView.tv_return_detail.visible()
        itemView.tv_return_detail.setOnClickListener {
            SensorSet.track(it, "退货详情")
            itemView.context.startActivity(
                Intent(itemView.context, ReturnDetailActivity::class.java).apply {
                    putExtras(ReturnDetailActivity.setArguments(itemModel.productSerialNo))
                }
            )
        }
    }

    // Chooses the remind type: an item whose status equals STATUS_IN_INSPECT uses CHECK_DELIVERY,
    // and any other item maps its returnStatus through ReturnStatusEnum.
    override fun showRemindCheckGoodsButton() {
        val operationCenterRemindType =
            if (ProductStatusEnum.STATUS_IN_INSPECT.status == itemModel.status) {
                OperationCenterRemindType.CHECK_DELIVERY
            } else {
                ReturnStatusEnum.valueOfInt(itemModel.returnStatus).getOperationCenterRemindType()
            }
        OperationCenterRemind.remindOperation(
            itemView.tv_remind_inspection,
            OperationCenterRemindParam(
                false,
                operationCenterRemindType = operationCenterRemindType,
                orderNo = itemModel.supplyOrderNo,
                productNo = itemModel.productSerialNo,
                disableClick = itemModel.disableRemindClick,
                hasException = itemModel.operationExceptionInfo != null,
                clickCallback = remindClickCallback
            )
        )
        // rl_return_content copies whatever visibility tv_remind_inspection has after
        // remindOperation. bottom_line then copies rl_return_content, so these two assignments
        // must stay in this order.
        itemView.rl_return_content.visibility =
            if (itemView.tv_remind_inspection.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        itemView.bottom_line.visibility =
            if (itemView.rl_return_content.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    override fun isShowReturnStatus(): Boolean {
        return !itemModel.returnStatusName.isNullOrBlank()
    }

    // tv_confirm_sell is shared with showModifyPriceButton. Each call overwrites the colour,
    // background, text and click handler, so the later call decides what the button is.
    override fun showAuctionButton() {
        itemView.tv_confirm_sell.visible()
        itemView.tv_confirm_sell.setTextColor(Color.parseColor("#ffffff"))
        itemView.tv_confirm_sell.setBackgroundResource(R.drawable.public_shape_list_item_button_highlight)
        itemView.tv_confirm_sell.text = "上拍"
        itemView.tv_confirm_sell.setOnClickListener {
            SensorSet.trackCellBidClick(itemView.tv_confirm_sell, "OPT", screenName)
            productOperateListener?.confirmSell(itemModel)
        }
    }

    // Only the visibility and label are set here. No click handler is attached in this method.
    override fun showDeleteButton() {
        itemView.tv_delete.visible()
        itemView.tv_delete.text = "删除"
    }

    override fun showModifyPriceButton() {
        itemView.tv_confirm_sell.visible()
        itemView.tv_confirm_sell.setTextColor(itemView.context.resources.getColor(R.color.selector_btn_main_process))
        itemView.tv_confirm_sell.setBackgroundResource(R.drawable.public_shape_list_item_button_normal)
        itemView.tv_confirm_sell.text = "修改价格"
        itemView.tv_confirm_sell.setOnClickListener {
            SensorSet.trackPopProductModifyPrice(it)
            productOperateListener?.modifyStartPrice(itemModel)
        }
    }

    override fun showReturnGoodsButton() {
        itemView.tv_apply_returns.visible()
        itemView.tv_apply_returns.text = itemView.context.getString(R.string.apply_returns)
        itemView.tv_apply_returns.setOnClickListener(object : NiceClickListener() {
            override fun onNiceClick(v: View?) {
                SensorSet.trackCellReturnGoodsClick(v!!, "OPT", screenName)
                productOperateListener?.applyReturns(itemModel)
            }
        })
    }

    // The tracking label is read from the button's current text at click time.
    override fun showAppealButton() {
        itemView.tv_apply_appeal.visible()
        itemView.tv_apply_appeal.setOnClickListener {
            SensorSet.track(
                it,
                itemView.tv_apply_appeal.text.toString()
            )
            productOperateListener?.applyAppeal(itemModel)
        }
    }

    override fun showAfterSaleButton() {
        itemView.tv_after_sales_details.visible()
        itemView.tv_after_sales_details.setOnClickListener {
            SensorSet.trackPopProductAfterSaleDetailClick(it)
            // Opens the after-sale detail through DeepLinkContract using the product serial
            // number, rather than starting an activity with an Intent as the detail buttons above
            // do.
            DeepLinkContract.intentToOptSalerAfterSaleDetail(itemModel.productSerialNo)
        }
    }

    override fun showAppealDetailButton() {
        itemView.tv_appeal_detail.visible()
        itemView.tv_appeal_detail.setOnClickListener {
            SensorSet.track(it, itemView.tv_appeal_detail.text.toString())
            itemView.context.startActivity(
                Intent(itemView.context, ProductAppealDetailActivity::class.java)
                    .apply {
                        putExtras(ProductAppealDetailActivity.setArguments(itemModel.productSerialNo))
                    }
            )
        }
    }

    // This hide lasts only if it runs after onLast, or if no child of fl_operate is visible.
    // Otherwise onLast makes the container visible again.
    override fun showOperateButtonWhenInstantlySellInTrading() {
        itemView.fl_operate.gone()
    }


    override fun isShowAfterSaleButton(): Boolean {
        return itemModel.hasAfterSaleButton
    }

    // True when either the re-photo flag or the recheck flag converts to true.
    override fun isShowAppeal(): Boolean {
        return itemModel.canRePhoto.toBoolean() || itemModel.canRecheck.toBoolean()
    }

    // True for any non-blank appeal status name, so an empty or whitespace-only name hides the
    // appeal detail button.
    override fun isShowAppealDetail(): Boolean {
        return !itemModel.appealStatusName.isNullOrBlank()
    }
}
