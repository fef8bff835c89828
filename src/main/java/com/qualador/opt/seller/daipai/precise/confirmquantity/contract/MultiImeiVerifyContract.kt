/*
 * Pairs a presenter that batch-verifies a product's IMEIs with a view that receives either a list
 * of indexes plus a message, or the error that ended the request.
 */
package com.qualador.opt.seller.daipai.precise.confirmquantity.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface MultiImeiVerifyContract {

    interface Presenter : BasePresenter<View> {
        /**
         * 批量校验imei
         */
        fun multiVerifyImei(
            imeiList: List<String>,
            productId: String
        )

    }

    interface View : BaseView {
        fun multiVerifyImeiSuccess(indexList: List<Int>, message: String)

        fun multiVerifyImeiFailed(throwable: Throwable)
    }
}
