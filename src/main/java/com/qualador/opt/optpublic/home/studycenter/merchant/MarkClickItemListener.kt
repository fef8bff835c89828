/*
 * Callback through which a list cell reports a clicked video item and its position.
 */
package com.qualador.opt.optpublic.home.studycenter.merchant

import com.qualador.opt.optpublic.home.studycenter.model.LearningVideoModel

interface MarkClickItemListener {

    fun onMarkClick(item: LearningVideoModel, position: Int)

}
