/*
 * Throwable subclass with no message, cause or fields of its own.
 */
package com.qualador.opt.http_client.error

class DisconnectException : Throwable() {
}
