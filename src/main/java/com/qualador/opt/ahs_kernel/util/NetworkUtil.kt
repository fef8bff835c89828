/*
 * Finds an IP address for the device and checks whether the active network is Wi-Fi. getIPAddress
 * tries the Wi-Fi address first and falls back to the local host address, which is looked up on a
 * worker thread while the caller blocks. A separate method walks every network interface for the
 * first address that is neither loopback nor link-local. Failures are printed and give null.
 */
package com.qualador.opt.ahs_kernel.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/**
 * @Description:    网络有关工具
 */
object NetworkUtil {
    /**
     * 获取IP地址，优先WiFi，否则取本机地址
     */
    fun getIPAddress(context: Context): String? {
        try {
            // A non-null Wi-Fi address is returned at once; null or an exception moves on to the
            // local host lookup.
            getWifiIPAddress(context)?.let { return it }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return getLocalHostIPAddress(context)
    }

    /**
     * 获取本机IP地址
     */
    fun getLocalHostIPAddress(context: Context): String? {
        val latch = CountDownLatch(1)
        var localHostIP: String? = null
        // The lookup runs on a new thread, and the caller waits on the latch below for it to
        // finish.
        thread {
            try {
                localHostIP = InetAddress.getLocalHost().hostAddress
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // countDown sits after the try/catch, so the latch opens even when the lookup throws,
            // leaving localHostIP null.
            latch.countDown()
        }
        // Blocks the calling thread with no timeout; the latch also makes the worker's write to
        // localHostIP visible once await returns.
        latch.await()
        return localHostIP
    }

    /**
     * 获取首个非回环、非链路本地的IP地址
     */
    fun getSimCardIPAddress(): String? {
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            // Interfaces and their addresses are visited in enumeration order and the first match
            // wins, which may be an IPv4 or an IPv6 address.
            for (inter in networkInterfaces) {
                val inetAddresses = inter.inetAddresses
                for (address in inetAddresses) {
                    if (!address.isLoopbackAddress
                        && !address.isLinkLocalAddress
                    ) {
                        return address.hostAddress.toString()
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取WiFi-IP
     */
    fun getWifiIPAddress(context: Context): String? {
        try {
            var ip: String? = null
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE)
            if (wifiManager != null) {
                val address = (wifiManager as WifiManager).connectionInfo.ipAddress
                // WifiManager reports 0 when there is no Wi-Fi address, and that case stays null.
                if (address != 0) ip = intIP2str(address)
            }
            return ip
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 是否是WiFi
     */
    fun isWifi(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 29 the active network's capabilities are checked for Wi-Fi transport; earlier
        // releases use the older NetworkInfo type, which also has to be connected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
        }
    }

    private fun intIP2str(ipAddress: Int): String {
        return ("${ipAddress and 0xFF}" + '.'.toString() + (ipAddress shr 8 and 0xFF) + '.'.toString() + (ipAddress shr 16 and 0xFF) + '.'.toString() + (ipAddress shr 24 and 0xFF))
    }
}
