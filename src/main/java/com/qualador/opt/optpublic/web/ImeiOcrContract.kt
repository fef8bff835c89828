/*
 * Pairs a presenter that sends an image file for IMEI recognition with a view that receives the
 * recognised list or the failure.
 */
package com.qualador.opt.optpublic.web

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import java.io.File

interface ImeiOcrContract {
    interface Presenter : BasePresenter<View> {
        fun imeiOcrV2(file: File)
    }

    interface View : BaseView {
        fun imeiOrcV2Succeed(imeiList: List<String>?)
        fun imeiOcrV2Failed(throwable: Throwable?)
    }
}
