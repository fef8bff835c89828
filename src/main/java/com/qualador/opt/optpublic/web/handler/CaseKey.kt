package com.qualador.opt.optpublic.web.handler

/**
 * The case key that a page asks for with getAppCase ({"key": "..."}); the app's own cases are
 * stored under the key with an "_android" suffix.
 */
internal data class CaseKey(val key: String?) {
    fun getAndroidValue() = "${key}_android"
}
