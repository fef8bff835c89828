/*
 * Lets a host be told to show or hide a red dot.
 */
package com.qualador.opt.optpublic.home.main.mine

interface MineFragmentCallback {

    fun setRedDot(state: Boolean)

}
