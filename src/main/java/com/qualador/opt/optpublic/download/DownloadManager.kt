/*
 * Downloads a URL into a file and reports the result as a LiveData stream of statuses. When bytes
 * are already on disk and peekHead reports range support, it resumes from them. A hidden
 * properties file next to the target remembers the expected total size, so a changed or complete
 * remote file can be spotted before any request is sent. The response body is wrapped in
 * ProgressResponseBody, which posts Downloading values into a MutableLiveData that download
 * forwards; the final Success or Error is emitted after that.
 */
package com.qualador.opt.optpublic.download

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.optpublic.utils.peekHead
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.net.URL
import java.util.Properties

object DownloadManager {

    fun download(url: String, savePath: String): LiveData<DownloadStatus> = liveData(Dispatchers.IO) {
        val progress = MutableLiveData<DownloadStatus.Downloading>()
        val file = File(savePath)
        val parentFile: File? = file.parentFile
        if (parentFile?.exists() == false) {
            parentFile.mkdirs()
        }

        // The bytes already on disk are the resume point, or 0 when there is no file yet.
        var fileOffset = if (file.exists()) file.length() else 0L
        // Sidecar name example: "a.apk" becomes ".a.apk.prop". It is created empty so that load
        // works on the first run.
        var tmpFile = File(parentFile, "." + file.name + ".prop")
        if (!tmpFile.exists()) {
            tmpFile.createNewFile()
        }
        val properties = Properties()
        FileInputStream(tmpFile).use { properties.load(it) }
        var total: Long = properties.getProperty("total")?.toLongOrNull() ?: -1
        // -1 means the server cannot serve byte ranges, which turns resuming off.
        val serverRes: Long = withContext(Dispatchers.IO) {
            URL(url).peekHead().run {
                if (!supportRange()) -1
                else contentLength()
            }
        }
        // Example: 400 bytes on disk, with both the stored total and serverRes at 1000. No reset
        // happens, and the request asks for bytes=400-. A different stored total means the remote
        // file changed, so the partial data is dropped.
        if (fileOffset > 0 && serverRes > 0) {
            if (total != serverRes) {
                file.delete()
                fileOffset = 0

            }
            if (fileOffset > serverRes) {
                file.delete()
                fileOffset = 0
            }
            // The file is already complete, so no request is made.
            if (fileOffset == serverRes) {
                emit(DownloadStatus.Success(file))
                return@liveData
            }
        } else {
            // With no partial file or no range support, no Range header is sent and the file is
            // truncated before writing.
            fileOffset = -1
        }

        // This is saved to the sidecar only after the response body is open, just before writing
        // starts.
        properties.put("total", serverRes.toString())
        // This forwards progress posted by ProgressResponseBody. A later emit drops this source,
        // so the final status replaces progress.
        emitSource(progress.map { it })

        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val originalResponse = chain.proceed(chain.request())
                // Every response body is wrapped, and the fileOffset read here is its value when
                // the request runs.
                originalResponse.newBuilder()
                    .body(ProgressResponseBody(originalResponse.body!!, progress, fileOffset))
                    .build()
            }.build()

        try {
            val responseBuilder = Request.Builder()
            if (fileOffset > 0) {
                responseBuilder.addHeader("RANGE", "bytes=$fileOffset-")
            }

            val execute = client.newCall(responseBuilder.url(url).get().build()).execute()
            if (!execute.isSuccessful) {
                // Closing the failed response releases its connection before the error is
                // reported.
                execute.close()
                emit(DownloadStatus.Error(execute.code, execute.message))
                return@liveData
            }
            execute.body?.also { body ->
                val randomAccess = RandomAccessFile(file, "rw")
                val stream = body.byteStream()
                try {
                    Timber.d("RandomAccessFile $fileOffset  total:$serverRes")
                    // A resume writes after the existing bytes. Otherwise old content is cleared
                    // so that no stale tail is left behind.
                    if (fileOffset > 0) {
                        randomAccess.seek(fileOffset)
                    } else {
                        randomAccess.setLength(0)
                    }

                    var len: Int
                    val buffer = ByteArray(4096)
                    FileOutputStream(tmpFile).use { properties.store(it, "update") }
                    while (stream.read(buffer).also { len = it } != -1) {
                        randomAccess.write(buffer, 0, len)
                    }
                } finally {
                    randomAccess.close()
                    stream.close()
                }
                // Success is emitted only after the stream has been read to its end and both
                // handles are closed.
                emit(DownloadStatus.Success(file))
            } ?: emit(DownloadStatus.Error(-1, "body is Empty"))

        } catch (e: Exception) {
            LogUtils.e(e.message)
            emit(DownloadStatus.Error(-1, e.message ?: ""))
        }

    }

    /**
     * Decorates a body so that each read reports cumulative progress, shifted by offset so that a
     * resumed download is measured against the whole file.
     */
    internal class ProgressResponseBody(
        private val body: ResponseBody,
        internal val progress: MutableLiveData<DownloadStatus.Downloading>,
        internal val offset: Long = 0
    ) : ResponseBody() {

        private fun source(delegate: Source) = object : ForwardingSource(delegate) {
            private var totalBytesRead: Long = 0
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                this@ProgressResponseBody.run {
                    // Example: contentLength 600 with offset 400 gives 1000. After 100 bytes are
                    // read, current is 500 and progress is 0.5.
                    val totalSize = contentLength() + offset
                    val current = totalBytesRead + offset
                    // postValue is used because reads run off the main thread. A value is posted
                    // on every read, including the one that returns -1.
                    progress.postValue(
                        DownloadStatus.Downloading(
                            current.toDouble() / totalSize,
                            current,
                            totalSize
                        )
                    )
                }
                return bytesRead
            }
        }

        private var bufferedSource: BufferedSource? = null

        /**
         * The source is built once and cached, so the byte count carries over between calls.
         */
        override fun source(): BufferedSource {
            if (bufferedSource == null) {
                // 包装
                bufferedSource = source(body.source()).buffer()
            }
            return bufferedSource!!
        }

        override fun contentLength(): Long {
            return body.contentLength()
        }

        override fun contentType(): MediaType? {
            return body.contentType()
        }


    }

    sealed class DownloadStatus {
        @Keep
        data class Error(val code: Int, val msg: String) : DownloadStatus()

        @Keep
        data class Downloading(val progress: Double, val currentSize: Long, val total: Long) :
            DownloadStatus()

        @Keep
        data class Success(val file: File) : DownloadStatus()
    }
}
