/*
 * Id and name pair returned by the category, brand and product lookups.
 */
package com.qualador.opt.matchesbuy.net

import androidx.annotation.Keep

@Keep
data class FilterItem(val id:Int=0, val name:String="")
