/*
 * Singleton in-progress case of HttpResult with no data.
 */
package com.qualador.opt.http_client.model

object Loading : HttpResult<Nothing>()
