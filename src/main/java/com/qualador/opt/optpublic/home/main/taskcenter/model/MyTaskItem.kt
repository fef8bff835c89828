/*
 * Sends a task's status, optional activity tag and title through an Android Parcel. writeToParcel
 * and Creator.createFromParcel must read and write the same fields in the same order: the status
 * int, then a 0/1 flag, then the tag only when the flag is 1, then the title.
 */
package com.qualador.opt.optpublic.home.main.taskcenter.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class MyTaskItem(val status: Int = 0, val activityTag: Int? = 0, val title: String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(status)
        // a leading flag tells whether activityTag follows
        if (activityTag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(activityTag)
        }
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyTaskItem> = Creator()
    }

    class Creator : Parcelable.Creator<MyTaskItem> {
        override fun createFromParcel(parcel: Parcel):
                MyTaskItem {
            val status = parcel.readInt()
            val tagIsNull = parcel.readInt() == 0
            val tag = if (tagIsNull) null else parcel.readInt()
            // The title is written from a non-null String, so reading a parcel that writeToParcel
            // produced never yields null here.
            return MyTaskItem(status, tag, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MyTaskItem?> {
            return arrayOfNulls(size)
        }

    }
}
