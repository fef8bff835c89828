/*
 * Parcelable property entry pairing a name id with its value list, so it can travel in a Bundle;
 * the mutable fields let selection state change in place.
 */
package com.qualador.opt.matches.publish.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MatchesPropertyListItem(
    var isAllSelect: Boolean = false,
    var index: Int = 0,
    var name: String? = "",
    var ppnId: Int = 0,
    var ppnName: String? = "",
    var ppvModels: List<PpvModel> = emptyList(),
) : Parcelable {

    /**
     * One value of the property; isEnable starts true, while the selection and update flags start
     * false.
     */
    @Keep
    @Parcelize
    data class PpvModel(
        val ppnId: Int = 0,
        val ppvId: Int = 0,
        val ppvName: String? = "",
        var isSelected: Boolean = false,
        var isUpdate: Boolean = false,
        var isEnable: Boolean = true
    ) : Parcelable
}
