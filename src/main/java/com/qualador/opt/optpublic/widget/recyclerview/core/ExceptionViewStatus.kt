/*
 * Holds the layout or view, clickability and show callback for an exception view.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core

import android.view.View

data class ExceptionViewStatus constructor(
    var layoutId : Int? = null ,
    var view  : View? = null ,
    var clickable : Boolean = true ,
    val onShow : ((View) -> Unit)? = null
)
