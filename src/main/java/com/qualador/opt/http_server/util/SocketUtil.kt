/*
 * Finds a local TCP port that is free by trying to connect to it at the local host address, where
 * any exception counts as free. getBestPort tries the caller's preferred port first. It then
 * probes candidates, either random ones in 10000..65534 or sequential ones from 10000. Each probe
 * calls isPortInUse, which blocks the calling thread on a latch until a coroutine has made the
 * connect attempt.
 */
package com.qualador.opt.http_server.util

import java.net.InetAddress
import java.net.Socket
import java.util.concurrent.CountDownLatch
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SocketUtil {
    private fun isPortInUse(portNumber: Int): Boolean {
        var result = false
        val countDownLatch = CountDownLatch(1)
        GlobalScope.launch {
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    // a successful connection means something is already listening on the port
                    val localHost = InetAddress.getLocalHost()
                    Socket(localHost, portNumber).close()
                    result = true
                }
            }
            // This sits outside runCatching, so a refused or failed connect still releases the
            // latch and leaves result false.
            countDownLatch.countDown()
        }
        countDownLatch.await()
        return result
    }

    fun getBestPort(defaultPort: Int? = null, random: Boolean = true): Int {
        defaultPort?.run {
            if (this > 0 && !isPortInUse(this)) {
                return this
            }
        }
        var port = 10000
        while (true) {
            var p = if (random) {
                //represents 10000-65534
                Random.nextInt(10000, 65535)
            } else {
                port
            }
            if (!isPortInUse(p)) {
                return p
            }
            // port increments after every miss in both modes, so the search throws after 55,536
            // failed probes; in sequential mode those probes cover 10000 through 65535.
            if (port == 65535) {
                throw RuntimeException("暂时无法找到可用端口，请稍后重试")
            }
            port++
        }
    }
}
