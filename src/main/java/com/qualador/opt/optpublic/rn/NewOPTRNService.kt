/*
 * Declares the native operations that rn code calls: setup from the Application, opening a page by
 * path with optional params and a module name that defaults to alita, and reading or replacing the
 * rn interface domain.
 */
package com.qualador.opt.optpublic.rn

import android.app.Application
import android.content.Context

import com.qualador.libservice.IService

/**
 *rn代码调用原生接口
 */
interface NewOPTRNService : IService {

    /**
     * Read-only flag; the interface gives no value, so each implementation supplies it.
     */
    val isAutoUpdateEnable: Boolean

    /**
     * 在application中调用
     */
    fun initRNConfig(application: Application)

    /**
     * 跳转指定页面
     */
    fun openMain(
        context: Context,
        path: String,
        params: HashMap<String, out Any?>? = null,
        moduleName: String = "alita"
    )

    /**
     * 更新rn接口域名地址
     */
    fun updateDomain(domain: String)

    /**
     * 获取当前rn接口域名地址
     */
    fun getDomain(): String
}
