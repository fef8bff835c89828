/*
 * Runtime exception with an integer code and the error body as message.
 */
package com.qualador.opt.net.exceptions

class HttpException(val code: Int, errorBody: String) : RuntimeException(errorBody) {
}
