/*
 * Resolves hostnames for OkHttp through InetAddress, falling back to the system resolver for empty
 * names or when no address text was kept.
 */
package com.velsavik.rn.sdk.net

import android.text.TextUtils
import android.util.Log
import com.velsavik.rn.sdk.log.RNLogManager
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns
import kotlin.collections.toList

class HttpDns : Dns {
    /**
     * Kept on the instance across lookups. Each resolved address overwrites it, so after a lookup
     * it holds the last address's text.
     */
    private var mIpString: String? = null

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        RNLogManager.logDebug("hostname----:$hostname")

        if (TextUtils.isEmpty(hostname)) {
            return Dns.SYSTEM.lookup(hostname)
        }

        // getAllByName throws UnknownHostException when the name cannot be resolved, and that
        // exception propagates to OkHttp.
        val inetAddressArray = InetAddress.getAllByName(hostname)
        for (inetAddress in inetAddressArray) {
            mIpString = inetAddress.hostAddress
            Log.d("OkHttpDNS", "mIpString----:" + mIpString)
        }


        // Returns every resolved address as the result. Only when no
        // address was kept does the system resolver answer.
        if (mIpString != null && !TextUtils.isEmpty(mIpString)) {
            return inetAddressArray.toList()
        }
        return Dns.SYSTEM.lookup(hostname)
    }
}
