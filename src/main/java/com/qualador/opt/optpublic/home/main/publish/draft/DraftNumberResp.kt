/*
 * Holds a draft count and whether any unsubmitted draft exists.
 */
package com.qualador.opt.optpublic.home.main.publish.draft

import androidx.annotation.Keep

@Keep
data class DraftNumberResp(
    val draftNum: Int = 0,//草稿数量
    val isHaveDraft: Boolean = false,//是否有未提交草稿
)
