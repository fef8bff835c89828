/*
 * Holds one advert's image, link and text as non-null strings.
 */
package com.qualador.opt.channelpackgage.channelhome.message.contract

import androidx.annotation.Keep

@Keep
data class AdvertModel(val image: String, val link: String, val text: String)
