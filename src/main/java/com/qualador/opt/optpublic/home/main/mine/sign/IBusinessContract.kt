/*
 * Gives each contract-list entry an itemType, one of the four row constants below.
 */
package com.qualador.opt.optpublic.home.main.mine.sign

interface IBusinessContract {

    companion object {
        const val TITLE = 1
        const val EXPIRES = 2
        const val SIGNED = 3
        const val NOT_SIGNED = 4
    }

    val itemType: Int

}
