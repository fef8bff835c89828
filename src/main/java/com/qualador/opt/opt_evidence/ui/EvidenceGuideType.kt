/*
 * Lists three evidence guide stages; their declaration order fixes each ordinal.
 */
package com.qualador.opt.opt_evidence.ui

enum class EvidenceGuideType {

    /**
     * 准备、准备开拍提醒
     */
    START,


    /**
     * 选择录屏方式
     */
    CHOOSE_RECORD_TYPE,

    /**
     * 录制入口
     */
    PRODUCT_RECORD_LIST
}
