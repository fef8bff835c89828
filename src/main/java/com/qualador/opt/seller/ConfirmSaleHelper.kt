/*
 * Decides whether a seller's confirm-sale action may go ahead, through a chain of view-model
 * LiveData lookups observed on the activity. afterSaleToBeConfirmCheck fetches confirm-sale info
 * and confirms at once unless the product has an after-sale item awaiting confirmation. In that
 * case, needFullInspectionCheck asks whether a full re-inspection is required. When it is, the
 * user is prompted, and on confirming, fullInspection is requested and the refresh callback runs
 * on success. Each request failure shows its error message as a toast.
 */
package com.qualador.opt.seller

import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.seller.resetprice.data.OptConfirmSaleV2ViewModel
import com.qualador.opt.seller.resetprice.data.PricingSceneType

class ConfirmSaleHelper(val activity: BaseActivity) {

    /**
     * Created on first use from the activity's ViewModelProvider, so it lives in the activity's
     * scope.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity).get(OptConfirmSaleV2ViewModel::class.java)
    }

    private fun needFullInspectionCheck(
        goodNo: String?,
        productNo: String?,
        productSerialNo: String?,
        confirmSale: () -> Unit,
        refresh: () -> Unit
    ) {
        // A blank goods number returns silently, so neither confirmSale nor refresh is called.
        if (goodNo.isNullOrBlank()) return
        viewModel.needFullInspection(goodNo).observe(activity, activity.safeResultObserver({ error ->
            ToastUtils.showToast(error.msg)
        }, {
            // True means re-inspection comes first; false goes straight to confirmSale.
            if (it.data!!) {
                activity.showAskDialog(
                    null,
                    msg = "当前物品上拍需进行一次重新验货", cancel = "取消",
                    confirm = "确认",
                    confirmColor = R.color.black9E, click = {},
                    clickConfirm = {
                        fullInspection(productNo, refresh)
                    })
            } else {
                confirmSale()
            }
        }))
    }


    internal fun fullInspection(productSerialNo: String?, refresh: () -> Unit) {
        // A blank serial returns without any request or refresh.
        if (productSerialNo.isNullOrBlank()) return
        viewModel.fullInspection(productSerialNo).observe(activity, activity.safeResultObserver({ error ->
            ToastUtils.showToast(error.msg)
        }, {
            //全面验货成功 刷新页面
            if (it.data == true) {
                refresh()
            }
        }))
    }

    /**
     * 售后待确认弹窗提示
     */
    fun afterSaleToBeConfirmCheck(
        productSerialNo: String,
        confirmSale: () -> Unit,
        refresh: () -> Unit
    ) {
        activity.showProgressLoading()
        viewModel.getConfirmSaleInfo(PricingSceneType.CONFIRM.type, productSerialNo)
            .observe(activity, activity.safeResultObserver({ error ->
                ToastUtils.showToast(error.msg)
            }, {
                val confirmShowModel = it.data
                val productInfo = confirmShowModel?.productInfo
                // A null response or product info also takes the else branch and confirms
                // directly.
                if (productInfo?.hasAfterSaleToBeConfirm == true) {
                    needFullInspectionCheck(
                        productInfo?.goodNo, productInfo?.productNo, productSerialNo, confirmSale, refresh
                    )
                } else {
                    confirmSale()
                }
            }))
    }


}
