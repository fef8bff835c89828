package com.qualador.opt.channelpackgage.channelhome

/**
 * A tab page that scrolls back when its already selected tab is chosen again.
 */
interface IRefreshTab {
    fun scroll()
}
