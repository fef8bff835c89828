/*
 * Callback interface with two no-argument methods, arriveTop and arriveUnder, which implementers
 * must both supply.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

interface HomeArriveListener {

    fun arriveTop()

    fun arriveUnder()
}
