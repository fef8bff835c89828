/*
 * Declares the view and presenter pair for looking up a package number from a scanned delivery
 * number, with three view callbacks for failure, success and a text tip.
 */
package com.qualador.opt.optpublic.home.main.mine.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

/**
 * 扫码获取包裹详情
 */
interface QrCode2PackageDetailContract {
    interface View : BaseView {
        /**
         * 获取包裹号失败
         */
        fun onObtainPkgNoFailed(throwable: Throwable)
        fun onObtainPkgNoSucceed(pkgNo: String)
        /**
         * Carries a plain message rather than a Throwable, unlike the failure callback.
         */
        fun onObtainPkgNoTip(tip: String)
    }

    interface Presenter : BasePresenter<View> {
        fun obtainPkgNoByDeliveryNo(deliveryNo: String)
    }
}
