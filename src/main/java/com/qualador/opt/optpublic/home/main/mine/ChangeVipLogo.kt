/*
 * Contract for applying a logo change, given a type and a looping flag.
 */
package com.qualador.opt.optpublic.home.main.mine

interface ChangeVipLogo {
    fun doChange(type: Int, isLooping: Boolean)
}
