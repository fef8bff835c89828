package com.qualador.opt.channelpackgage.channelhome

/**
 * Tab positions of the channel home, passed as "KEY_ARG_DEFAULT_TAB_POSITION".
 */
object MainTabEnum {
    const val SECOND_HAND = 0
    const val NEW_DEVICE = 1
    const val MESSAGE = 2
    const val MINE = 3
}
