/*
 * Holds an optional item drafts number and an optional operate start and end time filter; every
 * field defaults to null.
 */
package com.qualador.opt.net.model.opt_presupply

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class InquiryOf3StepTrackingReq  (
    /**
     *	询价单号	String
     */
    val itemDraftsNo:String? = null,
    /**
     *	筛选截止日期	long
     */
    val operateEndTime:Long? = null,
    /**
     *	筛选开始日期	long
     */
    val operateStartTime:Long? = null

)
