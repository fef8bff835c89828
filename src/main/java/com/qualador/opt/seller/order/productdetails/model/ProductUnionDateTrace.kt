/*
 * Holds one day's trace entries and sorts days newest first by parsing the date string as
 * year-month-day in the default locale.
 */
package com.qualador.opt.seller.order.productdetails.model

import androidx.annotation.Keep

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
data class ProductUnionDateTrace(
    val date:String,
    val times:List<ProductUnionTimeTrace>
):Comparable<ProductUnionDateTrace> {
    override fun compareTo(other: ProductUnionDateTrace): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd",Locale.getDefault())
        var date:Date? = null
        var otherDate:Date? = null
        try {
            date = sdf.parse(this.date)
        }catch (e:Exception){}
        try {
            otherDate = sdf.parse(other.date)
        }catch (e:Exception){}

        // The order is reversed only when both dates parse, so the later day sorts first; if
        // either fails to parse, the pair counts as equal.
        if(date != null && otherDate != null){
            return otherDate.compareTo(date);
        }
        return 0;
    }
}
