/*
 * Holds one operation record for the older trace path and derives its date and time parts from
 * operateDate. In PopProductTimelineModel's old path, dateStr is the grouping key and timeStr is
 * each entry's time.
 */
package com.qualador.opt.pop.product.detail.models

import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Locale

@Keep
data class PopProductTracesTimelineModel(
        val snapshotId: String,
        val isSnapshot: Boolean,
    /**
     * 操作人
     */
    val operator: String,
    /**
     * 操作描述
     */
    val operation: String,
    /**
     * 操作时间
     */
    val operateDate: String,

    val operationDesc: String,

    val financeType: Int,
    val type:Int,
    /**
     * 售后id
     */
    val afterSaleId: Long? = null,

    val afterSaleStatus: Int? = null,

    val appealId: Int? = null
) {

     /**
      * 获取日期
      */
     val dateStr:String get(){
         if (operateDate == null) {
             return ""
         }
         val fromServer = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault())
         // Both getters parse operateDate again on every access using the default locale; text
         // that cannot be parsed falls back to an empty string instead of throwing.
         val parse = try {
             fromServer.parse(operateDate)
         }catch (exception:Exception){
             null
         }
         if (parse == null) {
             return ""
         }
         // Zero-padded yyyy-MM-dd output keeps the TreeMap's string order in step with date order.
         return  SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()).format(parse)
     }

     /**
      * 获取时间
      */
    val timeStr:String get() {
        if (operateDate == null) {
            return ""
        }
        val fromServer = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault())
       val parse = try {
           fromServer.parse(operateDate)
       }catch (exception:Exception){
           null
       }
        if (parse == null) {
            return ""
        }
        // Only the clock part, down to the second, is kept for display.
        return  SimpleDateFormat("HH:mm:ss",Locale.getDefault()).format(parse)
    }
}
