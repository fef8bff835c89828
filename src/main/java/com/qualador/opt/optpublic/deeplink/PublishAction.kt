/*
 * Routes the user from a host activity into the publishing flows: quick price inquiry, batch
 * publishing and precise publishing. The batch and precise paths run in the activity's lifecycle
 * coroutine scope. They can first check the supplier contract, then ask the settlement view model
 * for permission before launching a deep link. A progress indicator is shown before each network
 * call, through the open loading hooks.
 */
package com.qualador.opt.optpublic.deeplink

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.qualador.libservice.ServiceManager
import com.qualador.libservice.lazyService
import com.qualador.opt.net.model.buyer.getContractInfoModel
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseErrorHandler
import com.qualador.opt.optpublic.base.viewmodel.SettlementViewModel
import com.qualador.opt.optpublic.home.main.publish.SensorInquiryFrom
import com.qualador.opt.optpublic.home.main.publish.SensorStartFrom
import com.qualador.opt.optpublic.home.main.publish.data.PublishViewModel
import com.qualador.opt.optpublic.switch_.SwitchService
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.showAskDialogSync
import com.qualador.opt.optpublic.base.extensionTransform
import com.qualador.opt.user.OptUserService
import kotlinx.coroutines.launch

open class PublishAction(val activity: AppCompatActivity)  {

    /**
     * Resolved lazily from the service registry; it supplies the merchant properties read by
     * quickAskPrice.
     */
    private val userService by lazyService(OptUserService::class.java)

    /**
     * Obtained through the activity's ViewModelProvider, so it is the same instance that other
     * code using this activity receives.
     */
    internal val settlementViewModel by lazy {
        ViewModelProvider(activity)[SettlementViewModel::class.java]
    }

    private val viewModel by lazy {
        ViewModelProvider(activity)[PublishViewModel::class.java]
    }

    /**
     * 检测供应商合同是否过期
     * @return -1：异常状态，不允许继续发布； 0：正常状态，允许发布； 1：合同过期，前往续签
     */
    internal suspend fun checkSupplierContract(): Int {
        // Paired with the hide call inside suspendResultAsSuccess, which runs for every response
        // type, so the indicator closes even when the request fails.
        showProgressLoading()
        val response = viewModel.getContractInfoSync().suspendResultAsSuccess() ?: return -1
        val signInfo = response.data.getContractInfoModel(2)
        // A status of 2 opens the dialog, where confirm yields 1 (renew) and cancel yields 0 (keep
        // ordering); any other status, or a missing model, yields 0.
        return if (signInfo?.status == 2) {
            // 合同过期
            val result = activity.showAskDialogSync(
                msg = "检测到您的合同将于${signInfo.signedInfo?.endDt}过期，请续签合同",
                cancel = "继续下单", confirm = "前往续签"
            )
            if (result) 1 else 0
        } else 0
    }

    /**
     * Hides the loading indicator first, then unwraps the result: Success gives its data, Error
     * goes to the shared error handler and gives null, and any other Result variant also gives
     * null, which callers treat as failure.
     */
    private fun <T> Result<T>.suspendResultAsSuccess(): T? {
        hideProgressLoading()
        return when (this) {
            is Result.Success -> return this.data
            is Result.Error -> {
                BaseErrorHandler.handleError(exception)
                return null
            }
            else -> null
        }
    }

    fun quickAskPrice() {
        // The infix `and` does not short-circuit, so the switch service is queried even when the
        // merchant is not pop.
        val isPopPublishEnable = userService.merchantProperties.isPop and ServiceManager.getService(SwitchService::class.java)
            .popPublishOpen()
        if (isPopPublishEnable) {
            // 开启 pop 发布，跳转到品类选择页面
            DeepLinkContract.intentToPopCategoryChoose(true).launch()
            return
        }
        DeepLinkContract.intentToPreciseDaiPaiActivity(
            1,
            sensorStartFrom = SensorStartFrom.BEGINNING,
            sensorInquiryFrom = SensorInquiryFrom.QUICK
        ).asUri()?.launch()
    }

    /**
     * 跳到批量发布页面，skipContract 为 true 时跳过合同检测
     */
    fun goToBatch(skipContract: Boolean = false) {
        activity.lifecycleScope.launch {
            // When the contract is checked, -1 stops silently and 1 opens the supplier-contract
            // renewal link instead of publishing; only 0 continues.
            if (skipContract.not()) {
                val contractResult = checkSupplierContract()
                if (contractResult == -1) {
                    return@launch
                }
                if (contractResult == 1) {
                    // 合同过期
                    ExtensionUtil.generateNativeUrlWithSignTypes(
                        sceneId = "resign_contract",
                        ExtensionUtil.SignType.SUPPLIER_CONTRACT.type
                    ).asUri()?.launch()
                    return@launch
                }
            }

            // Shown again because the contract check already hid its indicator; the permission
            // result goes to successBlock, and extensionBlock hands its model to checkSettled.
            showProgressLoading()
            settlementViewModel.optCanBatchPublishSync().extensionTransform(activity, successBlock = {
                if (it != true) {
                    activity.showAskDialog(
                        msg = "当前没有批量发布权限, 请稍候再试",
                        cancel = null,
                        confirm = "我知道了"
                    )
                } else {
                    "optseller://batchDaiPaiActivity".asUri()?.launch()
                }
            }, extensionBlock = {
                ExtensionUtil.checkSettled(
                    activity = activity,
                    model = it
                )
            })
        }
    }

    /**
     * 跳到精准发布页面，skipContract 为 true 时跳过合同检测
     */
    fun goToPrecise(skipContract: Boolean = false) {
        activity.lifecycleScope.launch {
            if (skipContract.not()) {
                // 检测合同过期
                val contractResult = checkSupplierContract()
                if (contractResult == -1) {
                    return@launch
                }
                if (contractResult == 1) {
                    // 合同过期
                    ExtensionUtil.generateNativeUrlWithSignTypes(
                        sceneId = "resign_contract",
                        ExtensionUtil.SignType.SUPPLIER_CONTRACT.type
                    ).asUri()?.launch()
                    return@launch
                }
            }

            showProgressLoading()
            // Same flow as goToBatch, but it checks precise-publish permission and opens the
            // precise page with the NORMAL inquiry source.
            settlementViewModel.optCanAccuratePublishSync().extensionTransform(activity, successBlock = {
                if (it != true) {
                    activity.showAskDialog(
                        msg = "当前没有发布权限, 请稍候再试",
                        cancel = null,
                        confirm = "我知道了"
                    )
                } else {
                    DeepLinkContract.intentToPreciseDaiPaiActivity(
                        sensorStartFrom = SensorStartFrom.BEGINNING,
                        sensorInquiryFrom = SensorInquiryFrom.NORMAL
                    ).asUri()?.launch()
                }
            }, extensionBlock = {
                ExtensionUtil.checkSettled(
                    activity = activity,
                    model = it
                )
            })
        }

    }

    open fun hideProgressLoading() {
        // Posted to the UI thread because it is called from coroutines; it does nothing when the
        // activity is not a BaseActivity.
        activity.runOnUiThread {
            (activity as? BaseActivity)?.hideProgressLoading()
        }
    }

    open fun showProgressLoading() {
        activity.runOnUiThread {
            (activity as? BaseActivity)?.showProgressLoading()
        }
    }
}
