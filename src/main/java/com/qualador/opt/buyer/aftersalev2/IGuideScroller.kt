/*
 * Scrolling contract: move to an absolute position, or jump to top or bottom.
 */
package com.qualador.opt.buyer.aftersalev2

interface IGuideScroller {

    fun scrollTo(scrollX: Int, scrollY: Int)

    fun scroll2top()

    fun scroll2bottom()

}
