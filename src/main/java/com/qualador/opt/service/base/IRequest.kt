/*
 * The contract an executor receives: a url string and an optional IParam payload.
 */
package com.qualador.opt.service.base

import com.qualador.opt.service.bean.IParam

interface IRequest {
    fun url(): String

    fun params(): IParam?
}
