/*
 * Opens the evidence entrance and the fine list page. Before opening the evidence entrance,
 * go2EvidenceEntrance checks a configured minimum version. If the app version is new enough, it
 * hands off to real2evidenceEntrance. If not, it shows an upgrade alert whose button opens the
 * about-us route. Every route first installs a RouterExecutor on OptServiceGenerator and then
 * generates the API whose router is launched.
 */
package com.qualador.opt.optpublic.base

import android.app.Activity
import com.qualador.framelibrary.FrameCore
import com.qualador.opt.optpublic.base.alert.AlertButton
import com.qualador.opt.optpublic.base.alert.AlertWindowData
import com.qualador.opt.optpublic.base.alert.show
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.AppInfoUtil
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.RequestCodeModel
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.api.evidence.EvidenceApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.vdurmont.semver4j.Semver

object CommonRouter {

    /**
     * 取证入口，当前版本低于配置的最低版本时提示升级
     */
    fun go2EvidenceEntrance(integer: Int? = null, activity: Activity? = null) {
        // A missing key or null value falls back to "0.0.0", the lowest version, so the check does
        // not block.
        val value = OptCaseManager.getKeyValue("camera_min_version_android")?.value ?: "0.0.0"
        // For example, a minimum of "2.3.0" with app version "2.2.9" gives false, and the upgrade
        // alert is shown.
        val currentVersionIsOkay = Semver(value, Semver.SemverType.LOOSE)
            .isLowerThanOrEqualTo(AppInfoUtil.getVersionName(FrameCore.getContext()))

        // An explicit activity wins over the top activity. If both are null, the alert is skipped
        // silently.
        val atiActivity = activity ?: ActivityController.getTopActivity()

        if (currentVersionIsOkay) {
            real2evidenceEntrance(integer, atiActivity)
        } else atiActivity?.let {
            AlertWindowData(
                title = "温馨提示",
                message = "当前版本过低， 请升级至最新版本以使用视频取证功能",
                positiveButton = AlertButton(
                    isPositive = true,
                    buttonText = "去更新",
                    callback = {
                        OptServiceGenerator.setNetExecutor(RouterExecutor())
                        OptServiceGenerator.generateApi(AccountApi::class.java)
                            .getAboutUsRouter().launch()
                    })
            ).show(it)
        }
    }

    /**
     * 取证入口
     */
    fun real2evidenceEntrance(integer: Int? = null, activity: Activity? = null) {
        // Without a code, the route is launched with no activity. With a code, the code is wrapped
        // in a RequestCodeModel and launched from the given activity.
        if (integer == null) {
            OptServiceGenerator.setNetExecutor(RouterExecutor())
            OptServiceGenerator.generateApi(EvidenceApi::class.java)
                .getEntranceRouter().launch()
        } else {
            OptServiceGenerator.setNetExecutor(RouterExecutor())
            OptServiceGenerator.generateApi(EvidenceApi::class.java)
                .getEntranceRouter(RequestCodeModel(integer)).launch(activity)
        }
    }

    /**
     * 精品区列表页
     */
    fun go2fineList(showToList: Boolean) {
        DeepLinkContract.toReactNativeFineList(showToList)
    }
}
