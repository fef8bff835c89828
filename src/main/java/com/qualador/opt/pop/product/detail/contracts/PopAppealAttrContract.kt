package com.qualador.opt.pop.product.detail.contracts

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.pop.product.detail.models.PopRecheckInfoProductBaseInfoModel
import com.qualador.opt.seller.net.ProductAppealAttrRespModel

interface PopAppealAttrContract {

    interface View : BaseView {
        /**
         * Passes the product name and number, its base info (any of them may be null), the
         * selectable appeal attributes and, separately, the perfect ones.
         */
        fun onLoadPopAppealAttrsSucceed(
            productName: String?,
            productNo: String?,
            productBaseInfoModel: PopRecheckInfoProductBaseInfoModel?,
            selectableAttrs: List<ProductAppealAttrRespModel.AppealItemModel>,
            perfectAttrs: List<ProductAppealAttrRespModel.AppealItemModel>
        )

        fun onLoadPopAppealAttrsFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadPopAppealAttrs(guaranteedSaleNo: String)
    }
}
