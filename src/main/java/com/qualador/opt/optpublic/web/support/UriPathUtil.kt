/*
 * Turns a picked content Uri into a readable file path, and cuts URLs down to their origin.
 * getPath tries three ways in order: the plain path of a file Uri, then a `_data` lookup through
 * resolveDataColumn and queryDataColumn, and last a copy made by copyToCache, which takes its file
 * name from displayName. Each lookup catches its own exceptions and turns them into null. A
 * failing provider therefore sends the caller on to the next way rather than throwing.
 */
package com.qualador.opt.optpublic.web.support

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Uri helpers for the web pages: turning a picked file's content Uri into a readable file path,
 * and reducing a URL to its origin for cookie lookups.
 */
object UriPathUtil {

    /**
     * Absolute path of the file behind [uri], or null when it cannot be read.
     *
     * file:// Uris give their path. Documents / media / content Uris are resolved through the
     * provider's `_data` column where it still exists; when it does not (scoped storage, cloud
     * providers) the content is copied into `cacheDir/web_upload/` and that copy's path is
     * returned.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        // A file Uri needs no provider, so its path is returned as it is; canRead is checked only
        // for the `_data` result.
        if (ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        val direct = try {
            resolveDataColumn(context, uri)
        } catch (e: Exception) {
            null
        }
        // A `_data` path that exists but cannot be read, as under scoped storage, is not returned;
        // it falls through to the copy.
        if (!direct.isNullOrEmpty() && File(direct).canRead()) {
            return direct
        }
        return copyToCache(context, uri)
    }

    /**
     * "scheme://host[:port]" of [url], e.g. "https://a.example:8443/x?y" gives
     * "https://a.example:8443". Returns [url] unchanged when it has no scheme or host.
     */
    @JvmStatic
    fun getHostUrl(url: String): String {
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            return url
        }
        val scheme = uri.scheme
        val host = uri.host
        if (scheme.isNullOrEmpty() || host.isNullOrEmpty()) return url
        return if (uri.port != -1) "$scheme://$host:${uri.port}" else "$scheme://$host"
    }

    /**
     * Maps the three system document providers onto a `_data` lookup. Any other document authority
     * gives null, and a plain content Uri is queried directly.
     */
    private fun resolveDataColumn(context: Context, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    val split = docId.split(":")
                    // Only the primary volume is mapped: "primary:Download/a.pdf" gives the
                    // external storage directory plus "/Download/a.pdf". Any other volume id gives
                    // null and so falls to the copy.
                    if (split.size > 1 && "primary".equals(split[0], ignoreCase = true)) {
                        @Suppress("DEPRECATION")
                        return "${Environment.getExternalStorageDirectory()}/${split[1]}"
                    }
                    return null
                }
                "com.android.providers.downloads.documents" -> {
                    // Ids starting with "raw:" carry the path after the prefix. Numeric ids are
                    // looked up in public_downloads, and any other id that is not a Long gives
                    // null.
                    if (docId.startsWith("raw:")) return docId.removePrefix("raw:")
                    val id = docId.toLongOrNull() ?: return null
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id
                    )
                    return queryDataColumn(context, contentUri, null, null)
                }
                "com.android.providers.media.documents" -> {
                    val split = docId.split(":")
                    if (split.size < 2) return null
                    // A docId such as "image:42" picks the images collection and queries the row
                    // whose _id is 42. Unknown types use the generic external files collection.
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }
                    return queryDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                }
            }
            return null
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) {
            return queryDataColumn(context, uri, null, null)
        }
        return null
    }

    @Suppress("DEPRECATION")
    private fun queryDataColumn(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        val column = MediaStore.MediaColumns.DATA
        var cursor: Cursor? = null
        try {
            // Only `_data` is projected and only the first row is read; if the provider lacks the
            // column, the index is -1 and the result is null.
            cursor = context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(column)
                if (index >= 0) return cursor.getString(index)
            }
        } catch (e: Exception) {
            return null
        } finally {
            // Closes the cursor on every exit, including the return from inside try and the catch
            // path.
            cursor?.close()
        }
        return null
    }

    private fun displayName(context: Context, uri: Uri): String? {
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0) return cursor.getString(index)
            }
        } catch (e: Exception) {
            return null
        } finally {
            cursor?.close()
        }
        return null
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        return try {
            // Characters not allowed in file names become "_", so "a:b.pdf" becomes "a_b.pdf". A
            // missing or blank display name falls back to a time-stamped name.
            val name = displayName(context, uri)
                ?.replace(Regex("[\\\\/:*?\"<>|]"), "_")
                ?.takeIf { it.isNotBlank() }
                ?: "upload_${System.currentTimeMillis()}"
            // Each call gets its own random sub-folder, so two uploads with the same display name
            // do not overwrite each other.
            val dir = File(File(context.cacheDir, "web_upload"), UUID.randomUUID().toString()).apply { mkdirs() }
            val target = File(dir, name)
            val input = context.contentResolver.openInputStream(uri) ?: return null
            // use closes both streams even when copyTo throws; the exception is then caught and
            // the result is null.
            input.use { src -> FileOutputStream(target).use { dst -> src.copyTo(dst) } }
            target.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
