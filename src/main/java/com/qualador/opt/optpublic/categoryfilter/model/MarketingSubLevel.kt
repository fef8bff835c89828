/*
 * One entry of a marketing level's levelList, with a nullable id and name.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class MarketingSubLevel(val id : Int? = null, val name : String? = null)
