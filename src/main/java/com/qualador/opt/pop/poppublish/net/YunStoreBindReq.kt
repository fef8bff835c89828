/*
 * Request body for bindYunPersonnel, carrying a single ciphertext string.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

@Keep
data class YunStoreBindReq(
    val ciphertext: String
)
