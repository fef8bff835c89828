/*
 * Declares the grading routes, both of which sit on a single OptPathURL path.
 */
package com.qualador.opt.service.biz.api.grading

import com.qualador.opt.service.base.OptPathURL
import com.qualador.opt.service.biz.provider.opt_router.OptRouter

interface StepGradingRoute {
    @OptPathURL("phtapp://arouter/grading/start")
    fun getReportRouter(model: StepGradingOptRouteModel): OptRouter

    /**
     * 重新估价
     */
    @OptPathURL("phtapp://arouter/grading/start")
    fun getReeditReportRouter(model: ReeditStepGradingOptRouteModel= ReeditStepGradingOptRouteModel()): OptRouter
}
