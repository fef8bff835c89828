/*
 * Floating advert payload: floatUrl must always be supplied, while floatImage and name may be
 * omitted.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import androidx.annotation.Keep

@Keep
data class HomeFloatActionAdvert (
    val floatUrl:String,
    val floatImage:String = "",
    val name:String = ""
            )
