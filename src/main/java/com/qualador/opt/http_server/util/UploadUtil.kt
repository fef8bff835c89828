/*
 * Wraps the callback-based thumbnail upload of one shared VideoUploader in a blocking call that
 * returns the uploaded URL, or null on failure. The uploader is built lazily from the server
 * manager's application context on first use.
 */
package com.qualador.opt.http_server.util

import com.qualador.opt.http_server.EvidenceServerManager
import com.qualador.opt.http_server.service.uploader.CompletedCallBack
import com.qualador.opt.http_server.service.uploader.VideoUploader

class UploadUtil private constructor() {

    private val videoUploader by lazy {
        VideoUploader(EvidenceServerManager.get().applicationContext)
    }

    /**
     * Synchronized because each call replaces the uploader's single completedCallBack, so
     * overlapping calls would overwrite each other's callback and result.
     */
    @Synchronized
    fun uploadSync(filePath: String, id: Any?): String? {
        var data: String? = null
        async2sync {
            videoUploader.completedCallBack = object : CompletedCallBack {
                override fun onSucceed(o: Any?, url: String) {
                    data = url
                    it.countDown()
                }

                // Counts down without setting data, so a failed upload returns null.
                override fun onFailed(o: Any?, e: Exception) {
                    it.countDown()
                }
            }
            videoUploader.uploadThumbnail(filePath, id)
        }
        return data
    }

    companion object {

        private val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UploadUtil() }

        fun get() = INSTANCE
    }
}
