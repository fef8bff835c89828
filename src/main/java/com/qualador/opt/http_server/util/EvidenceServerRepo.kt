/*
 * Deletes stored video evidence and reports the outcome as LiveData. It looks the record up by id,
 * removes the database row and then deletes the file at the stored path on the IO dispatcher. The
 * result is true only when the row was removed and the file existed and was deleted. A single
 * lazily built instance is reached through get(). uploadVideoSuspend looks a video up the same way
 * and passes its path and id to UploadUtil, returning null when there is no record or no path.
 */
package com.qualador.opt.http_server.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.qualador.opt.http_server.db.EvidenceDBManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class EvidenceServerRepo private constructor() {

    companion object {
        /**
         * The instance is built under a lock on first use, so every caller of get() shares one
         * object.
         */
        private val INSTANCE: EvidenceServerRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EvidenceServerRepo()
        }

        fun get(): EvidenceServerRepo = INSTANCE
    }

    fun deleteVideo(videoId: String): LiveData<Boolean> {
        return flow {
            emit(deleteVideoSuspend(videoId))
        }.catch {
            emit(false)
        }.flowOn(Dispatchers.Main).asLiveData()
    }

    private suspend fun uploadVideoSuspend(videoId: String): String? = withContext(Dispatchers.IO) {
        val repo = EvidenceDBManager.get().repo
        val videoInfo = repo.queryVideoByIdSync(videoId)
        val path = videoInfo?.path
        if (videoInfo != null && !path.isNullOrEmpty()) {
            return@withContext UploadUtil.get().uploadSync(path, videoInfo.id)
        }
        return@withContext null
    }

    private suspend fun deleteVideoSuspend(videoId: String): Boolean = withContext(Dispatchers.IO) {
        val repo = EvidenceDBManager.get().repo
        // The record is read before the row is deleted because its path is needed afterwards to
        // find the file.
        val videoInfo = repo.queryVideoByIdSync(videoId)
        val deleteDbResult = repo.deleteVideoInfo(videoId) > 0
        val path = videoInfo?.path
        if (deleteDbResult && path != null) {
            val file = File(path)
            if (file.exists()) {
                return@withContext file.delete()
            }
        }
        return@withContext false
    }

}
