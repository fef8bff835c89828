/*
 * Sealed base of the Success, Error and Loading cases, covariant so Nothing-typed cases fit.
 */
package com.qualador.opt.http_client.model

sealed class HttpResult<out T> {


}
