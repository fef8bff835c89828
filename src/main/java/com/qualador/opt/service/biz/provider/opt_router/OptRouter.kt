/*
 * Pairs a route path with nullable IParam data, both read-only.
 */
package com.qualador.opt.service.biz.provider.opt_router

import com.qualador.opt.service.bean.IParam

class OptRouter(val path: String, val data: IParam?) {

}
