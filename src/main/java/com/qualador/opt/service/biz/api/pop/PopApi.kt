/*
 * Declares one annotated route in the pop module that turns a SelectProductModel into an
 * OptRouter.
 */
package com.qualador.opt.service.biz.api.pop

import com.qualador.opt.service.base.OptPathURL
import com.qualador.opt.service.bean.SelectProductModel
import com.qualador.opt.service.biz.provider.opt_router.OptRouter

/**
*desc   :pop模块
*/
interface PopApi {
    @OptPathURL("phtapp://arouter/popmodule/category")
    fun getSelectProductRouter(model: SelectProductModel): OptRouter

}
