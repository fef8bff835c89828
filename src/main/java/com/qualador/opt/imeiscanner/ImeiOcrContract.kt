/*
 * Pairs a presenter that runs OCR on an image file with a view that gets either the IMEIs found or
 * the error.
 */
package com.qualador.opt.imeiscanner

import com.qualador.opt.imeiscanner.base.BasePresenter
import com.qualador.opt.imeiscanner.base.BaseView

import java.io.File

interface ImeiOcrContract {
    interface View : BaseView {
        fun imeiOrcV2Succeed(imeiArray: List<String>)
        fun imeiOcrV2Failed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun imeiOcrV2(file: File)
    }
}
