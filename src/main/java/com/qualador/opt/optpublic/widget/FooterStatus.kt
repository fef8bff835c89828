/*
 * Four footer states, each carrying the int code FooterView stores.
 */
package com.qualador.opt.optpublic.widget

enum class FooterStatus(val status : Int){
    LOADING(1), ERROR(2), COMPLETE(3), EMPTY(4)
}
