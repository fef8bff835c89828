/*
 * MVP contract that loads batch detail by numeric id. On success the view gets a flat list of
 * detail models, each reporting an item type for a multi-type list.
 */
package com.qualador.opt.pop.product.detail.contracts

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.pop.product.detail.models.BasePopProductDetailModel

interface PopProductDetailContract {

    interface View : BaseView {
        fun onLoadProductDetailSucceed(models: List<BasePopProductDetailModel>)
        fun onLoadProductDetailFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadBatchDetailData(id: Long)
    }
}
