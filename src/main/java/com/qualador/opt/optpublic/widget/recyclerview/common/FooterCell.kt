package com.qualador.opt.optpublic.widget.recyclerview.common

import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.FooterView
import com.qualador.opt.optpublic.widget.recyclerview.core.AbsFooterCell

/**
 * Default list footer: a [FooterView] showing loading, the retry tip on failure and the end tip.
 */
class FooterCell : AbsFooterCell() {

    override val layoutId: Int = R.layout.footer_products

    private val footerView: FooterView?
        get() = getView(R.id.footer_view)

    override fun onLoading() {
        footerView?.changeStatus(FooterStatus.LOADING)
    }

    override fun onFailed() {
        footerView?.changeStatus(FooterStatus.ERROR)
        // The error row takes the tap itself, so pass it on to the retry listener set on the item view.
        footerView?.setOnErrorClickListener { itemView.performClick() }
    }

    override fun onFinish() {
        footerView?.changeStatus(FooterStatus.COMPLETE)
    }
}
