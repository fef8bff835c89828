/*
 * Opens the video picker preloaded with vodSelected and limits picks to nine slots minus
 * cloudVideos.
 */
package com.qualador.opt.buyer.aftersalev2.ui

internal class VideoChoiceAction(private val owner: ReApplyAfterSaleNextFragment) : () -> Unit {

    override fun invoke() {
        owner.mediaVideoPicker.obtainConfig().run {
            // Example: 3 cloud videos leave a capacity of 6.
            val capacity = 9 - owner.cloudVideos.size
            maxSelectNum = capacity
            owner.mediaVideoPicker.setConfig(this).withSelected(owner.vodSelected).pickVideo()
        }
    }
}
