/*
 * Argument model for the re-edit grading route; isReeditPPV defaults to true, so an instance built
 * with no arguments already sets it.
 */
package com.qualador.opt.service.biz.api.grading

import androidx.annotation.Keep

import com.qualador.opt.service.bean.IParam

@Keep
data class ReeditStepGradingOptRouteModel(val isReeditPPV:Boolean = true):IParam
