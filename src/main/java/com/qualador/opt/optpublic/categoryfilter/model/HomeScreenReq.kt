/*
 * Home screen request where categoryId is required and gameRoundDocument defaults to 1101.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class HomeScreenReq(
        val categoryId : Int,
        val gameRoundDocument : Int = 1101
)
