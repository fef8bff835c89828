/*
 * Pairs a presenter whose getMerchantType takes no input with a view that receives either a
 * MerchantTypeResp or the Throwable that stopped the call.
 */
package com.qualador.opt.buyer.aftersale.contracts

import com.qualador.opt.net.model.aftersale.MerchantTypeResp
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface CheckApplyAfterSalePermissionContract {

    interface View : BaseView {

        fun getMerchantTypeSucceed(merchantTypeResp: MerchantTypeResp)

        fun getMerchantTypeFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {

        fun getMerchantType()
    }
}
