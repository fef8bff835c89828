/*
 * Declares an empty class with an empty companion object.
 */
package com.qualador.opt.net.core

class HttpStatusCode {
    companion object
}
