/*
 * Bundles an optional list of price property value ids with a product id. The nullable list is
 * parcelled behind a presence flag, so null and empty lists come back as distinct values.
 */
package com.qualador.opt.net.model.createbid

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LevelReqParam(val pricePropertyValueIds: List<Int>?, val productId: Int) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(pricePropertyValueIds == null){
            // Flag 0 means null and no count follows. Flag 1 is followed by the size and the ids,
            // so an empty list writes 1, 0 and null writes just 0.
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(pricePropertyValueIds.size)
            for(id in pricePropertyValueIds){
                dest.writeInt(id)
            }
        }
        dest.writeInt(productId)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<LevelReqParam> {
        override fun createFromParcel(parcel: Parcel): LevelReqParam {
            return LevelReqParam(if(parcel.readInt() == 0){
                null
            }else{
                val size = parcel.readInt()
                MutableList(size){
                    parcel.readInt()
                }
            },
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<LevelReqParam?> {
            return arrayOfNulls(size)
        }
    }
}
