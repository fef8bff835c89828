/*
 * A mutable, parcelable holder of a description and two nullable ints, all null by default.
 */
package com.qualador.opt.net.model.aftersale

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PropertiesModel(
    var description: String? = null,
    var ppn: Int? = null,
    var ppv: Int? = null
) : Parcelable
