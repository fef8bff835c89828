/*
 * Describes one picture requirement group by type and ids, with sort order, strategy type, its
 * placeholder slots and a capture flag.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

@Keep
data class FillPicRequirement(
    val type: Int,
    val ppvId: Int,
    val ruleId: Int,
    val contentSort: Int,
    val name: String?,
    val pictureStrategyType: String?,
    val placeholders: List<FillPicPlaceholder>?,
    val needTakePicture: Boolean
)
