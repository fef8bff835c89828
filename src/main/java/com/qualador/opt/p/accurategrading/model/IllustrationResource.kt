/*
 * One illustration resource: text, numeric type and URL, defaulting to empty or zero.
 */
package com.qualador.opt.p.accurategrading.model

import androidx.annotation.Keep

@Keep
data class IllustrationResource(
    var resourceText:String = "",
    var resourceType:Int = 0,
    var resourceUrl:String = ""
) {

}
