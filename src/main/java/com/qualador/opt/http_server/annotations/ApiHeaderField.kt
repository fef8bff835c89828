/*
 * Runtime annotation for fields that binds them to a header name.
 */
package com.qualador.opt.http_server.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME) // RUNTIME: 运行时可用
annotation class ApiHeaderField(val name: String)
