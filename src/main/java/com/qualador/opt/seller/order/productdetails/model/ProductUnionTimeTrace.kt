/*
 * Describes one timed trace entry with an optional title, remark, detail flags and free-form extra
 * data, and sorts entries latest time first by parsing the time as hours:minutes:seconds. Only
 * highLight is mutable, so it can change after the entry is built.
 */
package com.qualador.opt.seller.order.productdetails.model

import androidx.annotation.Keep

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
data class ProductUnionTimeTrace(
    val time:String,//时间
    val title:String? = null,//标题
    val showViewDetail:Boolean = false,//是否显示查看详情部分
    val viewDetailType:Int? = null,//查看详情的类型
    val remark:String? = null,//备注
    var highLight:Boolean = false,//是否高亮
    val extra: Any? = null, //扩展数据
):Comparable<ProductUnionTimeTrace> {
    override fun compareTo(other: ProductUnionTimeTrace): Int {
        val sdf = SimpleDateFormat("HH:mm:ss",Locale.getDefault())
        var date:Date? = null
        var otherDate:Date? = null
        try {
            date = sdf.parse(time)
        }catch (e:Exception){}
        try {
            otherDate = sdf.parse(other.time)
        }catch (e:Exception){}
        // A time that fails to parse makes the pair compare as equal, so a stable sort keeps their
        // existing relative order.
        if(date != null && otherDate != null){
            return otherDate.compareTo(date);
        }
        return 0;
    }
}
