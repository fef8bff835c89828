/*
 * Risk detection contract: the Presenter takes a parameter map, and its View receives either a
 * possibly null detection result or the thrown failure.
 */
package com.qualador.opt.seller.daipai.precise.category.contract

import com.qualador.opt.net.model.DetectModelRep
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

/**
 * 风险检测
 */

interface DetectContract {

  interface Presenter : BasePresenter<View> {
    fun riskDetect(params: Map<String, Any>)
  }

  interface View : BaseView {
    fun riskDetectSuccess(it: DetectModelRep?)

    fun riskDetectFailed(it: Throwable)
  }
}
