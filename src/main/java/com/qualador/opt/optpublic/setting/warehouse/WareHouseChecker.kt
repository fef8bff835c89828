/*
 * Gates an action on the seller having a warehouse record. It fetches the record through
 * WareHouseViewModel. When the fetch fails or returns no warehouse id, it shows an alert whose
 * button routes to the address screen instead of running the callback.
 */
package com.qualador.opt.optpublic.setting.warehouse

import androidx.lifecycle.ViewModelProvider
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.alert.AlertButton
import com.qualador.opt.optpublic.base.alert.AlertWindowData
import com.qualador.opt.optpublic.base.alert.show
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.WareHouseModel
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor

class WareHouseChecker(val activity: BaseActivity) {
    /**
     * Lazy so the provider is only asked once the checker is used; scoped to the activity, so
     * repeated checks share one view model.
     */
    private val viewModel: WareHouseViewModel by lazy {
        ViewModelProvider(activity)[WareHouseViewModel::class.java]
    }

    fun checkWareHouse(onContinue: () -> Unit) {
        activity.showProgressLoading()
        viewModel.getWareHouseInfo().observe(
            activity,
            activity.safeResultObserver(
                errorBlock = {
                    showEmptyAlert()
                },
                block = {

                    val data = it.data
                    if (data?.warehouseId == null) {
                        // A null data body and a record without warehouseId are both treated as
                        // incomplete.
                        showEmptyAlert()
                    } else {
                        onContinue()
                    }
                })
        )
    }

    fun showEmptyAlert() {
        AlertWindowData(
            "温馨提示",
            "你的发货地址信息不完善，请在我的资料中补充完整后再发布物品，如有问题，请与客服联系",
            AlertButton("前往") {
                // The executor is installed before generateApi, so the generated AccountApi call
                // runs through RouterExecutor.
                OptServiceGenerator.setNetExecutor(RouterExecutor())
                OptServiceGenerator.generateApi(AccountApi::class.java)
                    .getAccountSellerWarehouseAddressRouter(WareHouseModel()).launch()
            }
        ).show(activity)
    }
}
