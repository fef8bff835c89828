/*
 * Pairs a view that receives a list of loaded adverts with a presenter that loads adverts for a
 * given position.
 */
package com.qualador.opt.channelpackgage.channelhome.message.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface AdvertContract {

    interface View : BaseView {
        fun loadAdvertSuccess(adverts: MutableList<AdvertModel>)
    }

    interface Presenter : BasePresenter<View> {
        fun loadAdvert(position: Int)
    }
}
