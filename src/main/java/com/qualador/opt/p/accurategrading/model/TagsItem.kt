/*
 * Holds a tag's code and name, both required since neither has a default.
 */
package com.qualador.opt.p.accurategrading.model

import androidx.annotation.Keep

@Keep
 data class TagsItem(
        var code: String,
        var name: String
)
