package com.qualador.opt.buyer.orderproduct.models

import androidx.annotation.Keep
import kotlin.collections.last

@Keep
data class OrderDetailMediaResp(
    val detailImgMedias: List<String> = arrayListOf(),
    val mainImgMedias: List<String> = arrayListOf(),
    val videoMedias: List<String> = arrayListOf()
){
    /**
     * Uses main images when there are any, otherwise detail images; the last of the chosen list is
     * taken.
     */
    val mainPic: String
        get() = if (mainImgMedias.isNotEmpty()) mainImgMedias.last() else detailImgMedias.lastOrNull() ?: ""

    val imageCount: Int
        get() = detailImgMedias.size + mainImgMedias.size + videoMedias.size

    /**
     * Counts videos too, so a product with only a video still shows media.
     */
    fun showImage(): Boolean {
        return detailImgMedias.size + mainImgMedias.size + videoMedias.size > 0
    }

}
