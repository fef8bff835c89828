/*
 * Holds one teaching video item and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel reads them
 * back positionally in that same order, so the two must always change together. The nullable
 * useful flag takes one or two ints, depending on whether it is present.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 教学视频
 */
@Keep
data class LearningVideoModel(
    val contentType : Int = ContentType.VIDEO.type,//内容类型
    val attachmentUrl : String? = "",           //视频连接
    val classificationId : Int = 0,             //资讯分类id
    val content : String? = "",                 //正文
    val id : Int = 0,                           //资讯id
    var learningStatus : Int = LearningStatus.NO_LEARNING.type,                  //学习状态
    val schoolChannelId : Int = 0,              //资讯所属频道id
    val sort : Int = 0,                         //顺序
    val thumbnail : String? = "",               //标识图
    val title : String? = "",                   //标题
    val useful : Boolean? = null,                //是否有用
    val iconDimension : Int = Ratio.LANDSCAPE.type,//图片尺寸(1横图，2竖图)
    val videoPlayType : Int = Ratio.LANDSCAPE.type,//视频播放类型
    val tipContent : String? = "",               //角标内容
    val tipStatus : Boolean = false,            //角标标识
    val publishTime : String? = ""               //发布时间
): Parcelable {

    /**
     * Nullable strings go through writeString and readString, which carry null across the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contentType)
        parcel.writeString(attachmentUrl)
        parcel.writeInt(classificationId)
        parcel.writeString(content)
        parcel.writeInt(id)
        parcel.writeInt(learningStatus)
        parcel.writeInt(schoolChannelId)
        parcel.writeInt(sort)
        parcel.writeString(thumbnail)
        parcel.writeString(title)
        // 可空布尔：先写是否存在标记，存在时再写值
        if (useful == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For false this writes 1 then 0. The reader sees presence 1 and value 0, so it
            // rebuilds false rather than null. A null writes only the single 0.
            parcel.writeInt(if (useful) 1 else 0)
        }
        parcel.writeInt(iconDimension)
        parcel.writeInt(videoPlayType)
        parcel.writeString(tipContent)
        // Written as 1 or 0 because the reader turns any nonzero int into true.
        parcel.writeInt(if(tipStatus) 1 else 0)
        parcel.writeString(publishTime)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
     * when unmarshalling.
     */
    companion object CREATOR : Parcelable.Creator<LearningVideoModel> {
        /**
         * The arguments are positional, so inserting or reordering a field here or in
         * writeToParcel shifts every later read. The useful argument reads the presence int first,
         * and reads a second int only when that first int is nonzero.
         */
        override fun createFromParcel(parcel: Parcel) = LearningVideoModel(
        parcel.readInt(),                       //contentType
        parcel.readString(),                    //attachmentUrl
        parcel.readInt(),                       //classificationId
        parcel.readString(),                    //content
        parcel.readInt(),                       //id
        parcel.readInt(),                       //learningStatus
        parcel.readInt(),                       //schoolChannelId
        parcel.readInt(),                       //sort
        parcel.readString(),                    //thumbnail
        parcel.readString(),                    //title
        if (parcel.readInt() != 0) (parcel.readInt() != 0) else null,
        parcel.readInt(),                        //iconDimension
        parcel.readInt(),                        //videoPlayType
        parcel.readString(),                     //tipContent
        (parcel.readInt() !=0),                  //tipStatus
        parcel.readString()                      //publishTime
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<LearningVideoModel>(size)
    }
}
