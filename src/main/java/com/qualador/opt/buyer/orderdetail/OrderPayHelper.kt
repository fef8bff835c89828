/*
 * Starts each payment flow for a goods order from a host activity. Each request shows a progress
 * loader, calls the shared order-detail view model, and observes the returned LiveData with the
 * activity's safeResultObserver. On success it opens a cashier desk through WalletUrl with the
 * returned trade id or transaction code. Most flows first pass through checkBuyDefaultAddress,
 * which lets the payment go ahead only when the buyer has a default address. supportPaymentCheck
 * runs a server check first and then hands off to allPay or depositPay on the new-platform path.
 */
package com.qualador.opt.buyer.orderdetail

import android.content.Context
import android.widget.Toast
import androidx.activity.viewModels
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.orderdetail.data.GoodsOrderDetailViewModel
import com.qualador.opt.buyer.orderdetail.models.GoodsOrderReq
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseErrorHandler
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.wallet.WalletUrl
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.AccountBuyerAddressListModel
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor

class OrderPayHelper(val activity: BaseActivity) {

    /**
     * Resolved lazily from the activity's ViewModelStore, so the helper and its activity share one
     * view model instance.
     */
    private val viewModel by activity.viewModels<GoodsOrderDetailViewModel>()

    // 检查是否有默认收货地址
    private fun checkBuyDefaultAddress(success: () -> Unit){
        activity.showProgressLoading()
        // The success callback runs only if at least one loaded address has isDefault == 1. An
        // empty list takes the dialog branch, and the payment is not started.
        viewModel.loadAddressList().observe(activity, activity.safeResultObserver {
            if (it.data!!.any { address->address.isDefault == 1 }){
                success.invoke()
            }else{
                activity.showAskDialog(null, "因平台规则，请先维护默认收货地址后再进行支付",
                    confirm = "前往维护") {
                    // The executor is set on OptServiceGenerator before generateApi. The
                    // AccountApi router call that opens the buyer address list is then launched
                    // through it.
                    OptServiceGenerator.setNetExecutor(RouterExecutor())
                    OptServiceGenerator.generateApi(AccountApi::class.java)
                        .getAccountBuyerAddressListRouter(
                            AccountBuyerAddressListModel()).launch()
                }
            }
        })
    }

    // 直接付款
    fun payDirectPayment(orderNo: String) {
        activity.showProgressLoading()
        // Direct payment skips the default-address check, unlike the deposit and full-payment
        // flows.
        viewModel.payDirectPayment(GoodsOrderReq(orderNo)).observe(activity, activity.safeResultObserver {
            // A missing payTradeId becomes an empty string, and the cashier desk is still opened
            // with it.
            val payTradeId = it.data?.payTradeId ?: ""
            WalletUrl.startGoodsCashierDesk(orderNo, payTradeId, null, true)
        })
    }

    /**
     * Works the same way as payDirectPayment, but requests the final-payment trade, also without
     * the address check.
     */
    fun payFinalPayment(orderNo: String) {
        activity.showProgressLoading()
        viewModel.payFinalPayment(GoodsOrderReq(orderNo)).observe(activity, activity.safeResultObserver {
            val payTradeId = it.data?.payTradeId ?: ""
            WalletUrl.startGoodsCashierDesk(orderNo, payTradeId, null, true)
        })
    }

    /**
     * 存在尚未缴纳的罚款单时提示，并可跳转罚款列表
     */
    private fun showCancelPayJumpDialog() {
        // Only the confirm button acts: it opens the fine list through DeepLinkContract. Cancel
        // just dismisses the dialog.
        activity.showAskDialog(
            title = null,
            msg = "当前有尚未缴纳的罚款单，故无法进行支付",
            cancel = "取消",
            confirm = "前往支付罚款"
        ) {
            DeepLinkContract.toReactNativeFineList(true)
        }
    }

    // 全款
    fun allPay(orderNo: String, newPlatform: Boolean) {
        checkBuyDefaultAddress {
            activity.showProgressLoading()
            // On the new platform, the first lambda handles failures. Code 11725003 shows the
            // unpaid-fine dialog. Any other failure goes to BaseErrorHandler if it carries an
            // exception, and otherwise shows its message as a toast.
            if (newPlatform) viewModel.allPayNew(orderNo).observe(activity, activity.safeResultObserver(
                { res ->
                    when (res.code) {
                        // 此订单可能有尚未支付完成的赔偿单
                        11725003 -> {
                            showCancelPayJumpDialog()
                        }
                        else -> {
                            if (res.exception != null) {
                                BaseErrorHandler.handleError(res.exception)
                            } else {
                                ToastUtils.showToast(res.msg.toString())
                            }
                        }
                    }
                }) {
                // The new platform reads transactionPayOrderCode and opens the "New" cashier desk.
                // The old platform, below, reads payTransactionId and opens the older desk.
                val payTransactionOrderCode = it.data?.transactionPayOrderCode ?: ""
                WalletUrl.startAflGoodsCashierDeskNew(orderNo, payTransactionOrderCode, null, true)
            })
            else viewModel.allPay(orderNo).observe(activity, activity.safeResultObserver {
                val payTransactionId = it.data?.payTransactionId ?: ""
                WalletUrl.startAflGoodsCashierDesk(orderNo, payTransactionId, null, true)
            })
        }
    }

    // 定金双付
    fun depositPay(orderNo: String, isDeposit: Boolean = false, newPlatform: Boolean) {
        // Same branching and error handling as allPay. The only difference is that isDeposit is
        // forwarded to either cashier desk. It defaults to false.
        checkBuyDefaultAddress {
            activity.showProgressLoading()
            if (newPlatform) viewModel.depositPayNew(orderNo).observe(activity, activity.safeResultObserver(
                { res ->
                    when (res.code) {
                        // 此订单可能有尚未支付完成的赔偿单
                        11725003 -> {
                            showCancelPayJumpDialog()
                        }
                        else -> {
                            if (res.exception != null) {
                                BaseErrorHandler.handleError(res.exception)
                            } else {
                                ToastUtils.showToast(res.msg.toString())
                            }
                        }
                    }
                }) { val payTransactionOrderCode = it.data?.transactionPayOrderCode ?: ""
                // supportPaymentCheck calls this with isDeposit = true. A direct caller that omits
                // it opens the desk with false.
                WalletUrl.startAflGoodsCashierDeskNew(orderNo, payTransactionOrderCode, null, true, isDeposit)
            })
            else viewModel.depositPay(orderNo).observe(activity, activity.safeResultObserver {
                val payTransactionId = it.data?.payTransactionId ?: ""
                WalletUrl.startAflGoodsCashierDesk(orderNo, payTransactionId, null, true, isDeposit)
            })
        }
    }

    // 付定金
    fun payDeposit(orderNo: String) {
        // payDeposit, payQuanKuan and payYaJin share one shape: default-address check, then a
        // GoodsOrderReq request, then the cashier desk with payTradeId.
        checkBuyDefaultAddress {
            activity.showProgressLoading()
            viewModel.payDeposit(GoodsOrderReq(orderNo)).observe(activity, activity.safeResultObserver {
                val payTradeId = it.data?.payTradeId ?: ""
                WalletUrl.startGoodsCashierDesk(orderNo, payTradeId, null, true)
            })
        }
    }

    // 付全款
    fun payQuanKuan(orderNo: String) {
        checkBuyDefaultAddress {
            activity.showProgressLoading()
            viewModel.payQuanKuan(GoodsOrderReq(orderNo)).observe(activity, activity.safeResultObserver {
                val payTradeId = it.data?.payTradeId ?: ""
                WalletUrl.startGoodsCashierDesk(orderNo, payTradeId, null, true)
            })
        }
    }

    // 付押金
    fun payYaJin(orderNo: String) {
        checkBuyDefaultAddress {
            activity.showProgressLoading()
            viewModel.payYaJin(GoodsOrderReq(orderNo)).observe(activity, activity.safeResultObserver {
                val payTradeId = it.data?.payTradeId ?: ""
                WalletUrl.startGoodsCashierDesk(orderNo, payTradeId, null, true)
            })
        }
    }

    /**
     * 支付之前校验是否允许支付
     * [businessScene]    业务场景，1- 定金双付，2- 全款支付
     */
    fun supportPaymentCheck(context: Context?, orderNo: String, businessScene: Int) {
        // The address check runs here and runs again inside allPay or depositPay, so a passing
        // order loads the address list twice before payment.
        checkBuyDefaultAddress {
            activity.showProgressLoading()
            viewModel.supportPaymentCheck(orderNo, businessScene).observe(activity, activity.safeResultObserver {
                // When the check returns true, scene 2 goes to allPay and scene 1 to depositPay
                // with isDeposit = true, both with newPlatform = true. Any other scene value does
                // nothing. A false result shows the failure toast.
                when (it.data!!) {
                    true -> {
                        when (businessScene) {
                            2 -> {
                                allPay(orderNo, true)
                            }
                            1 -> {
                                depositPay(orderNo, true, true)
                            }
                        }
                    }
                    else -> {
                        // With a null context, the failure is silently dropped and no toast
                        // appears.
                        context?.let { Toast.makeText(it, "唤起收银台失败，请联系销售顾问", Toast.LENGTH_SHORT).show() }
                    }
                }
            })
        }
    }
}
