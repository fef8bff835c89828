/*
 * Returns a callback that forwards each received string to the fragment's getPackageNo.
 */
package com.qualador.opt.optpublic.home.main.mine

fun MineFragmentV3.getPackageNo(): (String) -> Unit = {
    getPackageNo(it)
}
