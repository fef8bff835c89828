package com.qualador.opt.http_server.server

import android.content.Context

import com.qualador.opt.ahs_kernel.util.NetworkUtil

import fi.iki.elonen.NanoHTTPD

import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.LinkedList
import java.util.Locale

open class SimpleWebServer(val port: Int) : NanoHTTPD(port) {

    /**
     * Get IP address from first non-localhost interface
     *
     * @param useIPv4  true=return ipv4, false=return ipv6
     * @return address or empty string
     */
    private fun getIPAddress(useIPv4: Boolean): String? {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            // addFirst reverses the enumeration order, so the last address found is tried first.
            val addrs = LinkedList<InetAddress>()
            while (interfaces.hasMoreElements()) {
                val intf = interfaces.nextElement()
                if (intf.isUp && !intf.isLoopback) {
                    val addresses: Enumeration<InetAddress> = intf.inetAddresses
                    while (addresses.hasMoreElements()) {
                        addrs.addFirst(addresses.nextElement())
                    }
                }
            }
            for (addr in addrs) {
                if (!addr.isLoopbackAddress) {
                    // A null host address ends the search at once with "", even if later addresses
                    // would qualify.
                    val sAddr = addr.hostAddress ?: return ""
                    val isIPv4 = sAddr.indexOf(':') < 0
                    if (useIPv4) {
                        if (isIPv4) return sAddr
                    } else {
                        // For example, fe80::1%wlan0 comes back as FE80::1.
                        if (!isIPv4) {
                            val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                            return if (delim < 0) sAddr.uppercase(Locale.getDefault()) else sAddr.substring(
                                0,
                                delim
                            ).uppercase(Locale.getDefault())
                        }
                    }
                }
            }
        } catch (ignored: SocketException) {
            ignored.printStackTrace()
        }
        // Also reached when no address of the requested family exists or enumeration throws, so ""
        // means absent.
        return ""
    }

    /**
     * 获取域名
     */
    fun getDomainName(context: Context): String? {
        var ip: String? = getIPAddress(true)
        if (ip.isNullOrEmpty()) {
            try {
                ip = NetworkUtil.getSimCardIPAddress()
            } catch (ignored: Exception) {
                // no address available, handled below
            }
        }
        return if (ip.isNullOrEmpty()) {
            null
        } else {
            "http://$ip:$port"
        }
    }

}
