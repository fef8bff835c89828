/*
 * Keeps the current publish flow in a process-wide singleton that starts as FIRST_PUBLISH. The
 * three checks compare against it, so it must be set before a flow reads them.
 */
package com.qualador.opt.pop.poppublish

object PublishHelper {
    /**
     * 当前上架流程类型
     */
    var publishType: PublishTypeEnum = PublishTypeEnum.FIRST_PUBLISH

    /**
     * 是否为草稿上架
     */
    fun isDraftPublish() = publishType == PublishTypeEnum.DRAFT_PUBLISH

    /**
     * 是否为首次上架
     */
    fun isFirstPublish() = publishType == PublishTypeEnum.FIRST_PUBLISH

    /**
     * 是否为下架上架
     */
    fun isRemovedPublish() = publishType == PublishTypeEnum.REMOVED_PUBLISH

}
