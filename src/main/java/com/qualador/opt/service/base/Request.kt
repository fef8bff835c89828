/*
 * A mutable holder for a url and optional params; OptServiceGenerator builds one for each proxied
 * call.
 */
package com.qualador.opt.service.base

import com.qualador.opt.service.bean.IParam

class Request(
    var url: String,
    var params: IParam?
) : IRequest {
    override fun url(): String {
        return url
    }

    override fun params(): IParam? {
        return params
    }
}
