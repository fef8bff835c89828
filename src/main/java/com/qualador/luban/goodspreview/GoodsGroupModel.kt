/*
 * Parcelable data for titled picture groups, plus child index, selection index and total size
 * fields. @Keep preserves these classes when code is shrunk.
 */
package com.qualador.luban.goodspreview

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GoodsGroupModel(
    var childIndex: Int = 0,
    var data: List<Data> = arrayListOf(),
    var selectIndex: Int = 0,
    var totalSize: Int = 0
) :
    Parcelable {

    @Keep
    @Parcelize
    data class Data(
        var title: String,
        var pictures: List<PicturesModel.Picture>
    ) :
        Parcelable
}
