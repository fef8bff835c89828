/*
 * Routes the per-product actions raised by the product list adapter (appeal, return, cancel
 * return, delete, modify start price, confirm sell, sell immediately) to a dialog, a presenter, an
 * activity launch or a caller-supplied callback. It serves as the View for four presenters, which
 * are created lazily and attached and started when the owning lifecycle reaches ON_START.
 * Presenter results come back through the contract callbacks. deleteItem and cancelReturnItem hold
 * the item between a request and its argument-less success callback. Loading and toast requests
 * are forwarded to mvpView when one is given.
 */
package com.qualador.opt.seller.order.productlist.adapter

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.qualador.framelibrary.extension.toBoolean
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.model.supplyorder.NJudgeReturnRspModel
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.ProductSellConfirmReq
import com.qualador.opt.net.model.supplyorder.SupplyPricingMethod
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.optpublic.confirmsale.AppointmentMethod
import com.qualador.opt.seller.R
import com.qualador.opt.seller.event.RemoveOrderItem
import com.qualador.opt.seller.order.appeal.ProductAppealSheetUtils
import com.qualador.opt.seller.order.appeal.models.ProductAppealApplyModel
import com.qualador.opt.seller.order.orderdetails.contract.PreciseOrderDeleteProductContract
import com.qualador.opt.seller.order.orderdetails.presenter.PreciseOrderDeleteProductPresenter
import com.qualador.opt.seller.order.productdetails.contract.SupplySellProductContract
import com.qualador.opt.seller.order.productdetails.presenter.SupplySellProductPresenter
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.CancelReturnGoodsContract
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.JudgeReturnGoodsContract
import com.qualador.opt.seller.order.returngoods.applyreturn.dialog.ReturnDialogHelper
import com.qualador.opt.seller.order.returngoods.applyreturn.presenter.CancelReturnGoodsPresenter
import com.qualador.opt.seller.order.returngoods.applyreturn.presenter.JudgeReturnGoodsPresenter
import com.qualador.opt.seller.resetprice.data.PricingSceneType
import com.qualador.opt.seller.resetprice.ui.OptConfirmSaleV2Activity
import org.greenrobot.eventbus.EventBus

/**
 * productCount only chooses the delete-confirmation message. The callback parameters default to
 * no-ops, except applyReturnClickListener, which may be null and is then skipped.
 */
class DefaultProductOperationListener(
    val context: Context, val mvpView: BaseView?,
    var productCount: Int = 0,
    val needCheckBuyerConfirmationWhenModifyStartPrice: Boolean = true,
    val showDialogWhenJudgeReturnGoodsFail: Boolean = true,
    val cancelReturnSuccessCB: (item: ProductItem?) -> Unit = {},
    val deleteProductSuccessCB: (item: ProductItem?) -> Unit = {},
    val sellProductByInstantly: (item: ProductItem) -> Unit = {},
    val applyReturnClickListener: ((item: ProductItem) -> Unit)? = null,
    val confirmSellClickListener: ((item: ProductItem) -> Unit) = {}
) : ProductListAdapter.ProductOperateListener, ProductListAdapter.ProductDeleteListener,
    ProductListAdapter.SellImmediatelyListener, LifecycleObserver, JudgeReturnGoodsContract.View,
    CancelReturnGoodsContract.View, SupplySellProductContract.View,
    PreciseOrderDeleteProductContract.View {

    // The lazy presenters are built on first access, normally during onStart when the lifecycle
    // registration in init succeeded.
    private val judgeReturnPresenter: JudgeReturnGoodsPresenter by lazy {
        JudgeReturnGoodsPresenter()
    }

    private val cancelReturnPresenter: CancelReturnGoodsPresenter by lazy {
        CancelReturnGoodsPresenter()
    }

    private val supplySellProductPresenter: SupplySellProductPresenter by lazy {
        SupplySellProductPresenter()
    }

    private val deletePresenter: PreciseOrderDeleteProductPresenter by lazy {
        PreciseOrderDeleteProductPresenter()
    }


    // The dialog helper is bound to the constructor context and is stopped together with the
    // presenters in onStop.
    private val returnDialogHelper: ReturnDialogHelper by lazy {
        ReturnDialogHelper(context)
    }

    // mvpView's lifecycle takes priority. If mvpView is non-null but not a LifecycleOwner, the
    // context is not tried, so no observer is added and onStart never attaches the presenters.
    init {
        if (mvpView != null) {
            if (mvpView is LifecycleOwner) {
                (mvpView as LifecycleOwner).lifecycle.addObserver(this)
            }
        } else {
            if (context is LifecycleOwner) {
                context.lifecycle.addObserver(this)
            }
        }
    }

    // Errors are shown only when the context is a BaseActivity; otherwise they are dropped without
    // feedback.
    private fun handleError(throwable: Throwable) {
        if (context is BaseActivity) {
            context.handleExceptionToast(throwable)
        }
    }

    // The appeal sheet opens only for a FragmentActivity context, because it needs its
    // supportFragmentManager. The item's canRecheck and canRePhoto are converted with the
    // toBoolean extension.
    override fun applyAppeal(itemModel: ProductItem) {
        if (context is FragmentActivity) {
            val child = context.supportFragmentManager
            ProductAppealSheetUtils.showBottomSheet(
                context, child, ProductAppealApplyModel(
                    itemModel.productSerialNo,
                    itemModel.productName,
                    itemModel.skuName,
                    itemModel.levelName,
                    itemModel.canRecheck.toBoolean(),
                    itemModel.canRePhoto.toBoolean()
                )
            )
        }
    }

    // The click listener is notified first. The judge request is sent only if the dialog helper
    // runs the lambda, and its outcome arrives in judgeReturnGoodsSuccess or
    // judgeReturnGoodsFailed.
    override fun applyReturns(itemModel: ProductItem) {
        applyReturnClickListener?.invoke(itemModel)
        returnDialogHelper.beforeReturnDialog(itemModel) {
            judgeReturnPresenter.judgeReturnGoods(itemModel.productSerialNo, itemModel)
        }
    }

    // Posting RemoveOrderItem with the serial number lets other EventBus subscribers drop that
    // row. The callback still runs, with null, if no item was remembered.
    override fun cancelReturnGoodsSuccess() {
        cancelReturnItem?.let {
            EventBus.getDefault().post(RemoveOrderItem(it.productSerialNo))
        }
        cancelReturnSuccessCB.invoke(cancelReturnItem)
    }

    override fun cancelReturnGoodsFailed(it: Throwable) {
        ToastUtils.showToast(it.message)
    }

    // The item is stored before the request because cancelReturnGoodsSuccess receives no
    // arguments. A second cancel started before the first reports back replaces it.
    override fun cancelReturns(itemModel: ProductItem) {
        cancelReturnItem = itemModel
        cancelReturnPresenter.cancelReturnGoods(itemModel.productSerialNo)
    }

    override fun confirmSell(itemModel: ProductItem) {
        confirmSellClickListener(itemModel)
    }

    override fun confirmSellPricingMethodsFail(throwable: Throwable) {
    }

    // When productCount is 1, the dialog shows the last-product message instead of the usual one.
    // Deletion runs only from the positive button and is keyed by orderItemNo, not
    // productSerialNo.
    override fun deleteProduct(itemModel: ProductItem, position: Int) {
        AlertDialog.Builder(context)
            .setTitle(R.string.confirm_delete_title)
            .setMessage(if (productCount == 1) R.string.delete_last_product_msg else R.string.confirm_delete_msg)
            .setPositiveButton(R.string.delete) { dialog, _ ->
                deleteItem = itemModel
                deletePresenter.deleteProduct(itemModel.orderItemNo)
                dialog.dismiss()
            }.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    override fun deleteProductFailed(it: Throwable) {
        handleError(it)
    }

    // Set in the delete dialog's positive-button handler and read back in deleteProductSuccess.
    var deleteItem: ProductItem? = null

    // Hands the item remembered in deleteProduct to the caller, or null if none was set.
    override fun deleteProductSuccess() {
        deleteProductSuccessCB(deleteItem)
    }

    override fun hideLoading() {
        mvpView?.hideLoading()
    }

    // Holds the item from cancelReturns until cancelReturnGoodsSuccess reads it.
    private var cancelReturnItem: ProductItem? = null

    // With the flag set, the failure message appears in the refuse-return dialog; otherwise it
    // goes through handleError, which shows nothing outside a BaseActivity.
    override fun judgeReturnGoodsFailed(it: Throwable) {
        if (showDialogWhenJudgeReturnGoodsFail) {
            returnDialogHelper.showRefuseReturnDialog(it.message)
        } else {
            handleError(it)
        }
    }

    // Every value from the judge result is passed unchanged to the dialog helper, which presents
    // the can-return dialog.
    override fun judgeReturnGoodsSuccess(
        productSerialNo: String, isCompleteness: Boolean,
        buyPrice: Double, todayPrice: Double,
        data: NJudgeReturnRspModel,
        productItem: ProductItem
    ) {
        returnDialogHelper.showCanReturnDialog(
            productSerialNo,
            isCompleteness,
            buyPrice,
            todayPrice,
            data,
            productItem
        )
    }

    override fun modifyProductStartPriceFail(throwable: Throwable) {
    }

    // Opens the confirm-sale screen in the MODIFY pricing scene with a null third argument. The
    // appointment method depends on needAppointmentOperator: true gives CHANGE_APPOINTMENT, false
    // gives NO_APPOINTMENT.
    override fun modifyStartPrice(itemModel: ProductItem) {
        if (needCheckBuyerConfirmationWhenModifyStartPrice) {
            context.startActivity(
                Intent(
                    context,
                    OptConfirmSaleV2Activity::class.java
                ).apply {
                    putExtras(
                        OptConfirmSaleV2Activity.setArgument(
                            itemModel.productSerialNo,
                            PricingSceneType.MODIFY.type,null,
                            if (itemModel.needAppointmentOperator) AppointmentMethod.CHANGE_APPOINTMENT.type else
                                AppointmentMethod.NO_APPOINTMENT.type
                        )
                    )
                })
        } else {
            context.startActivity(
                Intent(
                    context,
                    OptConfirmSaleV2Activity::class.java
                ).apply {
                    putExtras(
                        OptConfirmSaleV2Activity.setArgument(
                            itemModel.productSerialNo,
                            PricingSceneType.MODIFY.type,null,
                            if (itemModel.needAppointmentOperator) AppointmentMethod.CHANGE_APPOINTMENT.type else
                                AppointmentMethod.NO_APPOINTMENT.type
                        )
                    )
                })
        }
    }

    // This does nothing when the response has a null or empty method list. The presenter's
    // productItem must already be set, since both reads of its serial number use !!.
    override fun modifyStartPricePricingMethodsSuccess(productPriceMethodsRsp: SupplyPricingMethod) {
        val pricingMethods = productPriceMethodsRsp.pricingMethods
        if (pricingMethods.isNullOrEmpty()) return
        val productItem = supplySellProductPresenter.productItem
        ProductSellConfirmReq().apply {
            pricingMethod = pricingMethods[0]
            productSerialNo = productItem?.productSerialNo!!
            startPrice = productPriceMethodsRsp?.referencePrice?.toInt()
        }

        context.startActivity(Intent(context, OptConfirmSaleV2Activity::class.java).apply {
            putExtras(
                OptConfirmSaleV2Activity.setArgument(
                    productItem!!.productSerialNo,
                    PricingSceneType.MODIFY.type,null,
                    if (productItem.needAppointmentOperator) AppointmentMethod.CHANGE_APPOINTMENT.type else
                        AppointmentMethod.NO_APPOINTMENT.type
                )
            )
        })
    }

    override fun modifyStartPricePricingMethodsFail(throwable: Throwable) {
        handleError(throwable)
    }

    // All four views are attached before any presenter is started, so results that arrive during
    // start find a view to call.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        cancelReturnPresenter.attachView(this)
        judgeReturnPresenter.attachView(this)
        supplySellProductPresenter.attachView(this)
        deletePresenter.attachView(this)
        cancelReturnPresenter.onStart()
        judgeReturnPresenter.onStart()
        supplySellProductPresenter.onStart()
        deletePresenter.onStart()
    }

    // Runs on ON_DESTROY. It stops the dialog helper first and then each presenter.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onStop() {
        returnDialogHelper.onStop()
        cancelReturnPresenter.onStop()
        judgeReturnPresenter.onStop()
        supplySellProductPresenter.onStop()
        deletePresenter.onStop()
    }

    override fun productConfirmSellFail(throwable: Throwable) {
    }

    override fun productConfirmSellSuccess(isInsurance: Boolean) {
    }

    // The call resolves to the constructor lambda property of the same name, not to this override,
    // so it forwards rather than recursing.
    override fun sellProductByInstantly(itemModel: ProductItem) {
        sellProductByInstantly.invoke(itemModel)
    }

    // Loading, hide-loading and toast calls do nothing when mvpView is null.
    override fun showLoading() {
        mvpView?.showLoading()
    }

    override fun toastMsg(message: String?) {
        mvpView?.toastMsg(message)
    }

}
