package com.qualador.opt.optpublic.widget.recyclerview.common

import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.widget.recyclerview.core.AbsFooterCell

/**
 * List footer that shows nothing in any state, for lists loaded in one page.
 */
class EmptyFooterCell : AbsFooterCell() {

    override val layoutId: Int = R.layout.footer_empty

    override fun onLoading() = Unit

    override fun onFailed() = Unit

    override fun onFinish() = Unit
}
