/*
 * Wraps the fragment's bottom-advert close as a no-argument function that can be handed to a view.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

class BottomTipsCloseAction(
    private val fragment: RecyclerHomeFragmentV2
) : () -> Unit {

    override fun invoke() {
        fragment.closeBottomAdvert()
    }
}
