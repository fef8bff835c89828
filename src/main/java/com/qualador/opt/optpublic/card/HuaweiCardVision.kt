/*
 * Recognizes card pictures through a vision detector service, keeping one detector in
 * cardDetector. checkSupport must run first: it connects to the service, waiting at most 2
 * seconds, and keeps the detector only when q() returns 0. recognition then runs that stored
 * detector on the file off the main thread within a 6-second limit and copies the name and id into
 * a CardResult.
 */
package com.qualador.opt.optpublic.card

import android.content.Context
import android.net.Uri
import com.huawei.hiai.vision.visionkit.text.config.c_2
import gg.d_2
import gg.f_2
import ig.a_2
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import app.card.result.e_2
import timber.log.Timber
import kotlinx.coroutines.Dispatchers

class HuaweiCardVision(val context: Context) : CardRecognition {

    /**
     * Only a missing detector triggers init, so a failed or timed-out connection is retried on the
     * next call; the result is true only for a stored detector whose q() returns 0.
     */
    suspend fun checkSupport() = run {
        if (cardDetector == null) {
            cardDetector = init()
        }
        cardDetector != null && (cardDetector?.q() == 0)
    }

    private var cardDetector: a_2? = null

    /**
     * Yields null when no service callback resumes within 2000 ms.
     */
    private suspend fun init() = withTimeoutOrNull(2000) {
        Timber.i("HuaweiCardVision init")
        suspendCancellableCoroutine<a_2?> { cot ->
            d_2.p(context, object : gg.a_2 {
                override fun onServiceConnect() {
                    Timber.i("HuaweiCardVision onServiceConnect")
                    val cardDetector = a_2(context)
                    if (cardDetector.q() == 0) {
                        cot.resume(cardDetector)
                    } else {
                        cot.resume(null)
                    }
                }

                override fun onServiceDisconnect() {
                    // Resumes with null only if the connection was still being awaited.
                    if (cot.isActive) cot.resume(null)
                }
            })
        }
    }

    override suspend fun recognition(path: String): CardResult? = withTimeout(6000) {
        // Calling this before checkSupport has stored a detector throws IllegalStateException, and
        // running past 6000 ms throws a timeout cancellation.
        val detector = checkNotNull(cardDetector) { "CardDetector is null" }
        // configure the detector and run it on the picture file off the main thread
        val card = withContext(Dispatchers.IO) {
            val config = c_2.a_2().h(0).g()
            detector.H(config)
            val frame = f_2.c(context, Uri.fromFile(File(path)))
            val result = e_2()
            detector.A(frame, result, null)
            return@withContext result
        }
        // Only the name and id of the filled result object are carried into the returned
        // CardResult.
        CardResult(card.name, card.id)
    }
}
