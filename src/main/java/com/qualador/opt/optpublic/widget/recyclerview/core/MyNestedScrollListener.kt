/*
 * Receives current and previous scroll offsets whenever MyNestedScrollView scrolls.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core

interface MyNestedScrollListener {
    
    fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    
}
