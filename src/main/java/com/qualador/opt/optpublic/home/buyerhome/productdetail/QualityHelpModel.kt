/*
 * Holds a help entry's title, names, image resource id, prompt and url; @Keep exempts it from code
 * shrinking.
 */
package com.qualador.opt.optpublic.home.buyerhome.productdetail

import androidx.annotation.Keep

@Keep
data class QualityHelpModel(
    val title: String,
    val names: List<String>,
    val imgResource: Int,
    val prompt: String,
    val url: String,
)
