/*
 * Turns recorder events into tracking payloads and hands each to TrackManager.track, either
 * ready-made or as a lambda that builds a TrackEvent. Start, over, interrupt and fail become named
 * events. Exception reports wrap a Throwable in TrackExceptionData with VIDEO_SHOOT_ERROR log
 * info, and plain messages go to Logan data or LogUtils. Entries that need a video id read
 * MediaRecorderManager.videoInfo when the payload is built, so they report whichever video is
 * current then.
 */
package com.qualador.mediarecoder.utils

import android.content.Context
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.mediarecoder.ThrowableDecoration
import com.qualador.mediarecoder.exception.PostRecordErrorException
import com.qualador.mediarecoder.exception.RecordErrorException
import com.qualador.mediarecoder.exception.RecordInterruptException
import com.qualador.mediarecoder.model.RecordInterruptTrackData
import com.qualador.opt.ahs_kernel.tracking.EvidenceLogInfo
import com.qualador.opt.ahs_kernel.tracking.EvidenceLogType
import com.qualador.opt.ahs_kernel.tracking.EvidenceRecordInterruptEvent
import com.qualador.opt.ahs_kernel.tracking.EvidenceRecordOverEvent
import com.qualador.opt.ahs_kernel.tracking.MTLoganTrackData
import com.qualador.opt.ahs_kernel.tracking.MTLoganType
import com.qualador.opt.ahs_kernel.tracking.TrackExceptionData
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.qualador.opt.ahs_kernel.tracking.TrackEvent
import java.io.File

/**
 * Tracking of the video recorder: events, exceptions and Logan lines all go through TrackManager.
 */
object TrackUtils {

    /**
     * Also the page name of the interrupt and fail events.
     */
    private const val TAG = "MediaRecorder"

    fun recordLog(message: String) {
        LogUtils.d(message, TAG)
    }

    fun recordMTLogan(message: String, type: MTLoganType = MTLoganType.CUSTOM) {
        TrackManager.track(MTLoganTrackData(message, type))
    }

    fun customKey(pair: Pair<String, String>) {
        // Sent as custom Logan text, e.g. ("fs", "ext4") becomes "fs: ext4".
        recordMTLogan("${pair.first}: ${pair.second}")
    }

    fun recordStartEvent(context: Context, screenName: String) {
        TrackManager.track {
            TrackEvent("evidence_record_start", screenName)
                .pendingParam("videoId", MediaRecorderManager.videoInfo.videoId)
        }
    }

    fun recordOverEvent(
        context: Context,
        recordTime: Long,
        videoDuration: Long?,
        width: String?,
        height: String?,
        bitrate: String?,
        videoPath: String
    ) {
        TrackManager.track {
            // The page name is the simple class name of the context. The size is the file length
            // at build time, 0 for a missing file, and a resolution such as 1920x1080 is sent only
            // when both width and height are known.
            TrackEvent("evidence_record_over", context.javaClass.simpleName)
                .withParam(
                    EvidenceRecordOverEvent(
                        recordTime = recordTime,
                        recordSize = File(videoPath).length(),
                        video_duration = videoDuration?.toString(),
                        video_resolution = if (width != null && height != null) "${width}x$height" else null,
                        video_bitrate = bitrate,
                        video_path = videoPath
                    )
                )
        }
        // A completion log carrying the path follows the event.
        TrackManager.track(TrackExceptionData(EvidenceLogInfo(EvidenceLogType.VIDEO_SHOOT_COMPLETE, videoPath)))
    }

    fun recordInterruptEvent(recordTime: Long, videoDuration: Long?, videoPath: String, fileDamaged: Boolean) {
        // Sends screenStatus 0; recordPauseInterruptEvent differs only in sending 1.
        trackInterrupt(0, recordTime, videoDuration, videoPath, fileDamaged)
    }

    fun recordPauseInterruptEvent(recordTime: Long, videoDuration: Long?, videoPath: String, fileDamaged: Boolean) {
        trackInterrupt(1, recordTime, videoDuration, videoPath, fileDamaged)
    }

    private fun trackInterrupt(
        screenStatus: Int,
        recordTime: Long,
        videoDuration: Long?,
        videoPath: String,
        fileDamaged: Boolean
    ) {
        TrackManager.track {
            // Times and sizes go out as strings, and fileDamaged is inverted: true is sent as 0,
            // false as 1.
            TrackEvent("evidence_record_interrupt", TAG)
                .withParam(
                    EvidenceRecordInterruptEvent(
                        screenStatus,
                        recordTime.toString(),
                        File(videoPath).length().toString(),
                        videoDuration?.toString(),
                        if (fileDamaged) 0 else 1
                    )
                )
        }
    }

    fun recordInterruptException() {
        TrackManager.track(
            TrackExceptionData(
                EvidenceLogInfo(EvidenceLogType.VIDEO_SHOOT_ERROR),
                "视频录制被打断",
                RecordInterruptException()
            )
        )
    }

    /** Reports the interruption of the current video to the server. */
    fun reportInterruptedEvent(reason: String) {
        // The id comes from the current video info, not a parameter.
        TrackManager.track(RecordInterruptTrackData(MediaRecorderManager.videoInfo.videoId, reason))
    }

    fun recordFailedException(code: Int, message: String?, throwable: Throwable?) {
        // A null message becomes empty; code and cause stay on the RecordErrorException.
        recordFailedData(RecordErrorException(message ?: "", code, throwable))
    }

    fun recordFailedEvent(code: Int, message: String?, throwable: Throwable?) {
        TrackManager.track {
            // Each parameter may be null; cause carries only the throwable's message.
            TrackEvent("evidence_record_fail", TAG)
                .pendingParam("code", code)
                .pendingParam("message", message)
                .pendingParam("cause", throwable?.message)
        }
    }

    fun recordFailedData(code: Int, message: String?, throwable: Throwable?) {
        // The code prefixes the message in brackets: code 3 and "timeout" give "[3]timeout", and a
        // null message gives "[3]null".
        recordFailedData(ThrowableDecoration("[$code]$message", throwable))
    }

    fun recordFailedData(throwable: Throwable) {
        // The throwable's message serves as both log detail and text.
        TrackManager.track(
            TrackExceptionData(
                EvidenceLogInfo(EvidenceLogType.VIDEO_SHOOT_ERROR, throwable.message),
                throwable.message,
                throwable
            )
        )
    }

    fun recordPostErrorException(throwable: Throwable) {
        // Wrapped with code 0, and with an empty message when the original has none.
        recordFailedData(PostRecordErrorException(throwable.message ?: "", 0, throwable))
    }
}
