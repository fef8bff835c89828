/*
 * Holds process-wide mutable flags and update settings in one singleton that any code can read or
 * write, with no synchronization.
 */
package com.qualador.opt.optpublic

object AppStatus {
    var isMainAlive: Boolean = false //主Activity是否存活
    var isUserInteracting: Boolean = false
    /**
     * Starts true, so readers see the app as backgrounded until something sets it.
     */
    var isInBackground: Boolean = true
    var isCheckHuaweiAppMarketUpdate: Boolean = false

    /*是否正在弹出应用市场更新提示*/
    var isHuaweiUpdateTipShow = false
    /*是否正在弹出应用市场可用版本更新提示弹窗*/
    var isPopUpdateWindow = false
    /*是否正在请求华为应用商店更新接口 避免重复更新*/
    var isHuaweiAppMaketApiExcuting = false
    /*是否正在更新弹窗*/
    var isUpdateIng = false
    /*是否为市场马甲包*/
    var isVestBagForAuditors = false

    var updateModel = -1//更新模式
    var miniVersion = ""
    var updateVersion = ""
}
