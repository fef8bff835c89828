/*
 * Contract for loading a product's appeal attributes by serial number. On success the view gets
 * the product name and id plus the attributes split into two lists; otherwise it gets the error.
 */
package com.qualador.opt.seller.order.appeal.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.seller.net.ProductAppealAttrRespModel

interface ProductAppealAttrContract {
    interface View : BaseView {

        /**
         * ProductAppealAttrPresenter fills selectableAttrs with items of type 1 and 3, sorted by
         * type, and perfectAttrs with items of type 2.
         */
        fun onLoadProductAppealAttrsSucceed(
                productName: String,
                productId: Int,
                selectableAttrs: List<ProductAppealAttrRespModel.AppealItemModel>,
                perfectAttrs: List<ProductAppealAttrRespModel.AppealItemModel>
        )

        fun onLoadProductAppealAttrsFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadProductAppealAttrs(productSerialNo: String)
    }
}
