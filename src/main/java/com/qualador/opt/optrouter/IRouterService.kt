/*
 * Navigation contract extending IService: a path plus extras given as a Bundle or an IParam, with
 * a Context-taking overload for navigation that can return a result.
 */
package com.qualador.opt.optrouter

import android.content.Context
import android.os.Bundle
import com.qualador.libservice.IService
import com.qualador.opt.service.bean.IParam

interface IRouterService: IService {
    /**
     * 跳转路由
     * 如果带回调，请使用context处理
     */
    fun intentTo(path: String, bundle: Bundle?)


    /**
     * 跳转路由
     * 如果带回调，请使用context处理
     * 参数请使用IParam去实现
     */
    fun intentTo(path: String, param: IParam?)

    /**
     * 跳转路由，携带context
     */
    fun intentTo(context: Context, path: String, param: IParam?)


}
