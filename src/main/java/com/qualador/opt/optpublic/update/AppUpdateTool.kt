/*
 * Asks the update server for the newest app version for the current merchant and decides whether
 * an update applies. The request flow is turned into LiveData and observed on the given lifecycle
 * owner, or on the process owner if none is given, and the observers are removed after the first
 * delivered value. A remote-config key can force the update type to FORCE when it names the
 * installed version. The no-argument checkUpdate passes a newer response to ShowUpdateTip, which
 * opens UpdateActivity.
 */
package com.qualador.opt.optpublic.update

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.asLiveData
import android.util.Log
import com.qualador.framelibrary.FrameCore
import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.UpdateReq
import com.qualador.opt.net.model.UpdateRsp
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.UpdateApi
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.utils.AppInfoUtil
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.user.OptUserService

object AppUpdateTool {

    /**
     * Created on first use with the context from FrameCore, so it never holds an activity from the
     * caller.
     */
    private val showUpdateTip by lazy { ShowUpdateTip(FrameCore.getContext()) }

    /**
     * Mutable list of activity classes, seeded with UpdateActivity and changed only through
     * addLimitActivity and removeLimitActivity.
     */
    private val updateLimitActivities = arrayListOf<Class<*>>(
        UpdateActivity::class.java
    )

    internal val api =
        MyRetrofit.getClient().create(
            UpdateApi::class.java
        )

    internal fun checkBugForceUpdate(rsp: UpdateRsp?) {
        //若当前版本已有BUG，强制升级版本处理
        val versionName = OptCaseManager.getKeyValue("bug_force_update_version_android")?.value
        // The override applies only when the configured value equals the installed VERSION_NAME
        // exactly, for example config "3.2.0" and installed "3.2.0"; a null rsp leaves nothing to
        // change.
        if (ActivityController.VERSION_NAME == versionName) {
            rsp?.updatedType = UpdateType.FORCE.value
        }
    }

    private fun isNotLimit(): Boolean {
        val top = ActivityController.getTopActivity() ?: return false
        if (top !is BaseActivity) {
            return false
        }
        return !updateLimitActivities.contains(top::class.java)
    }

    private fun showUpdateActivity(rsp: UpdateRsp) {
        // Launches only when compareVersions ranks the server version above the installed one, and
        // passes source 1 to ShowUpdateTip.
        if (AppInfoUtil.compareVersions(rsp.appVersion, AppInfoUtil.getVersionName(FrameCore.getContext()).toString()) > 0) {
            showUpdateTip.showUpdate(
                rsp.updatedType,
                rsp.updatedUrl,
                rsp.updatedRemark,
                rsp.appVersion,
                rsp.updatedMd5,
                1,
                rsp.usedMinAppVersion,
                rsp.updatedRemarkUrl,
            )
        }
    }

    fun checkUpdate() {
        checkUpdate(onSuccess = {
            showUpdate(it)
        })
    }

    fun checkUpdate(
        lifecycleOwner: LifecycleOwner? = null,
        onFail: ((Throwable) -> Unit)? = null,
        onSuccess: ((UpdateRsp) -> Unit),
    ) {
        // The merchant id, as a string, identifies the user in the request body.
        val newUserKey =
            ServiceManager.getService(OptUserService::class.java).merchantBaseInfo.merchantId.toString()//newuserid

        Log.d("AppUpdateTool", "checkUpdatenewUserKey=$newUserKey")

        val url =
            WebApi.appUpdateHost + "/application-manager/application-version/newest"

        val updateReq = UpdateReq("YOUR_APP_KEY", newUserKey)

        val liveData = flowOfResult { api.updateVersion(url, updateReq) }.asLiveData()

        // With no owner given, the process lifecycle keeps the observer active without a visible
        // screen.
        val observerLifecycleOwner = lifecycleOwner ?: ProcessLifecycleOwner.get()
        liveData.observe(
            observerLifecycleOwner,
            { result ->
                when (result) {
                    is Result.Success -> {
                        // 更新app版本
                        val rsp = result.data.data
                        //若当前版本已有BUG，强制升级版本处理
                        checkBugForceUpdate(rsp)
                        // A null rsp becomes the string "null" in this comparison.
                        if (AppInfoUtil.compareVersions(rsp?.appVersion.toString(), AppInfoUtil.getVersionName(FrameCore.getContext()).toString()) > 0) {
                            onSuccess(rsp)
                        } else {
                            // If the request succeeds but offers no newer version, it is still
                            // reported through onFail, with the response code and message.
                            onFail?.invoke(ApiException(result.data.code, result.data.resultMessage))
                        }
                    }
                    is Result.Error -> {
                        // The carried exception comes first, and an ApiException built from code
                        // and msg is used only when it is null.
                        onFail?.invoke(result.exception ?: ApiException(result.code, result.msg))
                    }
                    Result.Loading -> {}
                }
                // This runs for whatever value arrived first, Loading included, so no later
                // emission reaches this observer.
                liveData.removeObservers(observerLifecycleOwner)
            }
        )
    }

    /**
     * 不进行自动检测版本更新的页面，传入该页面的类名
     */
    fun addLimitActivity(vararg java: Class<*>) {
        updateLimitActivities.addAll(java)
    }

    /**
     * 移除不进行自动检测版本更新的页面，传入该页面的类名
     */
    fun removeLimitActivity(java: Class<*>) {
        updateLimitActivities.remove(java)
    }

    fun showUpdate(it: UpdateRsp) {
        showUpdateActivity(it)
    }
}
