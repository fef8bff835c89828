/*
 * Maps the two scene kinds to the integer codes 60 and 70.
 */
package com.qualador.opt.net.model.recycler_api

import androidx.annotation.Keep

@Keep
enum class SceneType(val type: Int) {
    Beauty(60),
    NoBeauty(70)
}
