/*
 * Reads the filesystem type of the partition holding external storage; any error yields unknown.
 */
package com.qualador.mediarecoder.utils

import android.os.Environment
import java.io.File

object FileSystemUtils {

    /**
     * 外部存储所在分区的文件系统类型（如 ext4、f2fs、sdcardfs），从 /proc/mounts 中取挂载点最长匹配的一项，读不到时为 "unknown"。
     */
    fun getFileSystem(): String {
        return try {
            val path = Environment.getExternalStorageDirectory().absolutePath
            var bestMount = ""
            var type = "unknown"
            File("/proc/mounts").forEachLine { line ->
                val parts = line.split(" ")
                if (parts.size >= 3) {
                    val mount = parts[1]
                    // A mount matches when it equals the path, is a parent directory of it, or is
                    // root; trimming the slash keeps /stor from matching /storage. For
                    // /storage/emulated/0 with mounts /, /storage and /storage/emulated, the
                    // longest, /storage/emulated, wins.
                    if ((path == mount || path.startsWith(mount.trimEnd('/') + "/") || mount == "/") &&
                        mount.length > bestMount.length) {
                        bestMount = mount
                        type = parts[2]
                    }
                }
            }
            type
        } catch (e: Exception) {
            "unknown"
        }
    }
}
