package com.qualador.opt.buyer.utils

import android.webkit.MimeTypeMap
import java.io.File

object FileUtils {

    /**
     * The MIME type for the file's extension, e.g. "video/mp4" for "a.mp4"; null when the
     * extension is unknown.
     */
    fun getMimeType(file: File): String? {
        val extension = file.extension.lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
}
