/*
 * Names a function type that takes one value and returns nothing.
 */
package com.qualador.opt.http_server.service.delegate

typealias ValueCallback<T> = (T) -> Unit
