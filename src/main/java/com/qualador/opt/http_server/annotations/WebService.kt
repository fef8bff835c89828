package com.qualador.opt.http_server.annotations

/**
 * 注解类
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME) // RUNTIME: 运行时可用
annotation class WebService (
    val needAuthHeader: Boolean = true,
    val needAuthStatus: Boolean = true,
    val path:String = ""
)
