package com.qualador.opt.pop.product.detail.contracts

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.pop.product.detail.models.PopRecheckInfoProductBaseInfoModel
import com.qualador.opt.seller.net.ProductAppealAttrRespModel

interface PopAppealAttrContract {

    interface View : BaseView {
        /**
         * Passes the item identity, its base info, every appeal attribute and, separately, the
         * subset marked selected.
         */
        fun onLoadPopAppealAttrsSucceed(
            itemNo: String,
            itemName: String,
            baseInfo: PopRecheckInfoProductBaseInfoModel,
            attrList: List<ProductAppealAttrRespModel.AppealItemModel>,
            selectedAttrList: List<ProductAppealAttrRespModel.AppealItemModel>
        )

        fun onLoadPopAppealAttrsFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadPopAppealAttrs(guaranteedSaleNo: String)
    }
}
