/*
 * Parcelable product preview holding pictures, price, quantity and names, which reports whether
 * its picture list is short enough to pass along.
 */
package com.qualador.opt.optpublic.home.buyerhome.productdetail

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PreloadModel(val pics: List<String>,
                        val price: Double,
                        val quantity: Int,
                        val productName: String,
                        val skuName: String,
                        val levelName: String
) : Parcelable {

    //pics数量少于20时才允许通过intent传递
    fun canDelivery2intent(): Boolean {
        // With 19 pictures this returns true; with exactly 20 it returns false.
        return pics.size < 20
    }


}
