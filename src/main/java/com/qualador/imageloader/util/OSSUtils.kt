package com.qualador.imageloader.util

import android.net.Uri
import com.qualador.imageloader.core.ImageOptions

/**
 * Builds Aliyun OSS image-processing urls (x-oss-process): resize, crop, webp and video
 * snapshots. Actions are appended to an existing image process, otherwise a new query parameter
 * is added.
 */
object OSSUtils {

    private const val PROCESS_KEY = "x-oss-process"
    private const val IMAGE_PROCESS = "$PROCESS_KEY=image"
    private val VIDEO_EXTENSIONS = setOf("mp4", "mov", "3gp", "avi", "m3u8")

    /** True for an http(s) url on an OSS host that is not a video or gif. */
    @JvmStatic
    fun isOSSImageUrl(res: Any?): Boolean {
        val url = (res as? String) ?: (res as? Uri)?.toString() ?: return false
        if (!url.startsWith("http")) return false
        if (url.contains("$PROCESS_KEY=video")) return false
        val uri = Uri.parse(url)
        val host = uri.host ?: return false
        if (!host.contains("oss") && !host.contains("aliyuncs")) return false
        val extension = uri.lastPathSegment?.substringAfterLast('.', "")?.lowercase() ?: ""
        return extension != "gif" && extension !in VIDEO_EXTENSIONS
    }

    /** Whether the load has to wait for the view's size to build the OSS resize url. */
    @JvmStatic
    fun isOSSResizeByView(options: ImageOptions): Boolean =
        options.ossUrlResize && options.ossUrlWidth == -1 && options.ossUrlHeight == -1 &&
            isOSSImageUrl(options.res)

    /**
     * Scales the image to fit inside [width] x [height] (m_lfit); a value <= 0 leaves that side
     * free, and with both <= 0 the url is returned unchanged.
     */
    @JvmStatic
    @JvmOverloads
    fun ossUrlResize(url: String, width: Int, height: Int = -1): String {
        val params = StringBuilder("resize,m_lfit")
        if (width > 0) params.append(",w_").append(width)
        if (height > 0) params.append(",h_").append(height)
        if (width <= 0 && height <= 0) return url
        return appendImageAction(url, params.toString())
    }

    /** Converts the image to webp. */
    @JvmStatic
    fun ossUrlFormatWebp(url: String): String = appendImageAction(url, "format,webp")

    /** Crops [width] x [height] around [point] (center when null); sizes <= 0 are left out. */
    @JvmStatic
    fun ossUrlCrop(url: String, width: Int, height: Int, point: ImageOptions.CropPoint?): String {
        val params = StringBuilder("crop")
        if (width > 0) params.append(",w_").append(width)
        if (height > 0) params.append(",h_").append(height)
        params.append(",g_").append((point ?: ImageOptions.CropPoint.CENTER).value)
        return appendImageAction(url, params.toString())
    }

    /** First frame of an OSS video as a jpg [width] pixels wide, height by aspect ratio. */
    @JvmStatic
    fun ossVideoSnapshot(url: String, width: Int): String {
        if (url.isEmpty() || url.contains(PROCESS_KEY)) return url
        val action = "$PROCESS_KEY=video/snapshot,t_0,f_jpg,w_$width,m_fast,ar_auto"
        return if (url.contains('?')) "$url&$action" else "$url?$action"
    }

    private fun appendImageAction(url: String, action: String): String {
        if (url.isEmpty()) return url
        val index = url.indexOf(IMAGE_PROCESS)
        if (index >= 0) {
            // Insert after the existing image process, before any following query parameter.
            val end = url.indexOf('&', index).let { if (it < 0) url.length else it }
            return url.substring(0, end) + "/" + action + url.substring(end)
        }
        val separator = if (url.contains('?')) {
            if (url.endsWith("?") || url.endsWith("&")) "" else "&"
        } else {
            "?"
        }
        return "$url$separator$IMAGE_PROCESS/$action"
    }
}
