/*
 * Defines the MVP contract for confirming a batch listing. The Presenter starts each request and
 * reports back through a matching success and failure callback on the View, for batch info,
 * start-price range, publish and edit. BasePresenter<View> ties each presenter to this View type.
 */
package com.qualador.opt.pop.poppublish.batch.data

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface PopConfirmBatchContract {
    interface View : BaseView {
        fun getItemBatchInfoSucc(resp: PictureStrategyResp)
        fun getItemBatchInfoFail(code: String)
        fun getStartPriceRangeSucceed(maxStartPrice: List<Int>)
        fun getStartPriceRangeFailed(codeInfoBase: Throwable)

        fun publishPopProductSucceed(data: BatchPublishResp)
        fun publishPopProductFailed(codeInfoBase: Throwable)

        fun publishEditPopProductSucceed(data: BatchPublishEditResp)
        fun publishEditPopProductFailed(codeInfoBase: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun getItemBatchInfo(itemBatchId: Int)
        fun getStartPriceRange(templateId: Int, categoryId: Int)
        fun publishPopProduct(skuId: Int, request: BatchPublishReq)
        fun editPopProduct(itemId: Int, skuId: Int, request: BatchPublishReq)
    }
}
