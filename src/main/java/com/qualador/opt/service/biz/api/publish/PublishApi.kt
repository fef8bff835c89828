/*
 * Declares the publish repair route: an annotated, parameterless method returning an OptRouter.
 */
package com.qualador.opt.service.biz.api.publish

import com.qualador.opt.service.base.OptPathURL
import com.qualador.opt.service.biz.provider.opt_router.OptRouter

/**
* desc   :  发布模块路由接口
*/
interface PublishApi {

    @OptPathURL("phtapp://arouter/publish/repair")
    fun getPublishRepair(): OptRouter
}
