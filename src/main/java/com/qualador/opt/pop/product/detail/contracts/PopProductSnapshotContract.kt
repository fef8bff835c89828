/*
 * MVP contract that loads a product snapshot by string id. On success it delivers one collection
 * pairing the product detail model with its check report model.
 */
package com.qualador.opt.pop.product.detail.contracts

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.pop.product.detail.models.PopProductDetailModelCollection

interface PopProductSnapshotContract {

    interface View : BaseView {
        fun onLoadSnapshotSucceed(collection: PopProductDetailModelCollection)
        fun onLoadSnapshotFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadSnapshot(snapshotId: String)
    }
}
