/*
 * Declares the udesk assistant route as an annotated method that takes a UdeskAssistModel and
 * returns an OptRouter.
 */
package com.qualador.opt.service.biz.api.udesk

import com.qualador.opt.service.base.OptPathURL
import com.qualador.opt.service.bean.UdeskAssistModel
import com.qualador.opt.service.biz.provider.opt_router.OptRouter

/**
* desc   :udesk请求接口
*/
interface UdeskApi {
    @OptPathURL("phtapp://arouter/udesk/assistant")
    fun getAssistantRouter(model: UdeskAssistModel): OptRouter
}
