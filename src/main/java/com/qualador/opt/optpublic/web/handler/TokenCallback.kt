/*
 * Abstract receiver for a token string; autoRemove returns true unless overridden.
 */
package com.qualador.opt.optpublic.web.handler

abstract class TokenCallback {

    abstract  fun onCallback(token:String)

    open fun autoRemove():Boolean{
        return  true
    }
}
