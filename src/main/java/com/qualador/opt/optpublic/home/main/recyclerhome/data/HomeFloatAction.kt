/*
 * Holds one nullable floating-action advert, so a response may carry none.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import androidx.annotation.Keep

@Keep
data class HomeFloatAction (
    val floatActionAdvert:HomeFloatActionAdvert?
)
