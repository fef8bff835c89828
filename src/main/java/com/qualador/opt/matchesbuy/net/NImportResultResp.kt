/*
 * Import outcome; flag defaults to 0 and msg to empty.
 */
package com.qualador.opt.matchesbuy.net

import androidx.annotation.Keep

@Keep
data class NImportResultResp(val flag:Int=0, val msg:String="")
