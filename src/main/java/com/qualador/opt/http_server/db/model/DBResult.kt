/*
 * Sealed result of a database operation, either Success or Error.
 */
package com.qualador.opt.http_server.db.model

sealed class DBResult<out T>
