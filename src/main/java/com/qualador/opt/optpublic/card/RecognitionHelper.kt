/*
 * Picks a card recognizer once and then runs it for each photo, reporting through a callback.
 * initRecognition must run first. It prefers the Huawei vision engine when the device brand
 * contains huawei, ignoring case, and that engine reports support, and otherwise uses the network
 * recognizer. recognition runs off the main thread and delivers its Result on the main thread.
 */
package com.qualador.opt.optpublic.card

import android.content.Context
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class RecognitionHelper(
    private val context: Context,
    private val scope: CoroutineScope
) {

    private val defaultRecognition by lazy { NetworkRecognition(context) }

    /**
     * Stays null until initRecognition runs, so calling recognition before then yields a failure
     * result.
     */
    private var recognition: CardRecognition? = null

    suspend fun initRecognition() {
        if (Build.BRAND.contains("huawei", true)) {
            val huawei = HuaweiCardVision(context)
            val support = huawei.checkSupport()
            if (support) {
                Timber.d("HuaweiCardVision recognition as support")
                recognition = huawei
            }
        }

        if (recognition == null) recognition = defaultRecognition
    }

    fun recognition(path: String, listener: (Result<CardResult>) -> Unit) {
        scope.launch {
            val res = withContext(Dispatchers.IO) {
                val card: CardResult? = try {
                    recognition?.recognition(path)
                } catch (e: Exception) {
                    // A network timeout is caught here too, because it surfaces as an exception.
                    // Only a failing non-default engine gets one retry through the network path.
                    if (recognition != defaultRecognition) {
                        Timber.e("recognition fail, fallback to default")
                        try {
                            defaultRecognition.recognition(path)
                        } catch (e2: Exception) {
                            Timber.e(e2, "default recognition fail")
                            null
                        }
                    } else null
                }

                if (card == null) Result.failure(Throwable("识别失败，请重试或者手动输入"))
                else Result.success(card)
            }

            withContext(Dispatchers.Main) {
                listener.invoke(res)
            }
        }
    }
}
