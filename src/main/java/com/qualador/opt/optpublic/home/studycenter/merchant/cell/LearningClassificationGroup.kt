/*
 * Holds a list of channel icons as one ILearningChannel row, empty by default.
 */
package com.qualador.opt.optpublic.home.studycenter.merchant.cell

import com.qualador.opt.optpublic.home.studycenter.model.LearningChannelIcon

data class LearningClassificationGroup(val classfications: List<LearningChannelIcon> = listOf()) :
    ILearningChannel
