/*
 * Failure case of DBResult, holding the thrown error.
 */
package com.qualador.opt.http_server.db.model

data class Error(val error: Throwable) : DBResult<Nothing>()
