/*
 * Lists the three publish flows, each tagged with an integer code from 0 to 2.
 */
package com.qualador.opt.pop.poppublish

/**
 * 上架流程
 */
enum class PublishTypeEnum(val type: Int) {
    FIRST_PUBLISH(0), DRAFT_PUBLISH(1), REMOVED_PUBLISH(2)
}
