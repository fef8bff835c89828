/*
 * Classifies the active network with ConnectivityManager and TelephonyManager into the codes
 * listed in the comment above, checking the roaming state for UMTS.
 */
package com.qualador.opt.optpublic.utils

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/**
 * 获取当前网络类型
 * 0x00 无网
 * 0x01 WiFi
 * 0x02 移动网络 UMTS 且未漫游
 * 0x03 其他移动网络
 */
object NetWorkInfoUtils {

    fun getAPNType(context: Context): Int {
        // 结果返回值
        var netType = 0x00
        // 获取手机所有连接管理对象
        val manager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // 获取NetworkInfo对象
        val networkInfo = manager.activeNetworkInfo ?: return netType
        // NetworkInfo对象为空 则代表没有网络
        if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
            netType = 0x01
        } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
            // The subtype is only checked for mobile connections.
            val nSubType: Int = networkInfo.subtype
            var mTelephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // NETWORK_TYPE_UMTS 3G
            if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS && !mTelephony.isNetworkRoaming) {
                netType = 0x02
            } else {
                // Any other mobile subtype, or UMTS while roaming, ends here.
                netType = 0x03
            }
        }
        // Active types other than Wi-Fi and mobile, such as Ethernet, also return 0x00, the same
        // as no network.
        return netType
    }
}
