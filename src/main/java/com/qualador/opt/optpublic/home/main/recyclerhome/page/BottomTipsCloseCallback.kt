/*
 * Forwards a bottom-tip close flag to the fragment's onBottomTipClose as a plain function value.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

class BottomTipsCloseCallback(
    private val fragment: RecyclerHomeFragmentV2
) : (Boolean) -> Unit {

    override fun invoke(closed: Boolean) {
        fragment.onBottomTipClose(closed)
    }
}
