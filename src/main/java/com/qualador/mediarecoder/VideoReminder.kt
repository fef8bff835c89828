/*
 * Loads a set of voice prompt sounds, each under a string key, into a SoundPoolReminder, and plays
 * them by key during recording. All clips are registered in the constructor, so the play methods
 * only look up a key that is already loaded. Only the start prompt receives the autoStartRecord
 * flag.
 */
package com.qualador.mediarecoder

import android.content.Context
import com.qualador.opt.ahs_kernel.remind.HardwareReminderSource
import com.qualador.opt.ahs_kernel.remind.IHardwareReminder
import com.qualador.opt.ahs_kernel.remind.SoundPoolReminder
import java.util.HashMap

/**
 * Constructing an instance loads every sound right away, because init reads the lazy reminder.
 */
class VideoReminder(context: Context, autoStartRecord: Boolean = true) {

    companion object {
        /**
         * Keys shared by the load map and the play calls. A key missing from init would have no
         * sound to play.
         */
        const val REMIND_START_RECORD = "start_record"
        const val REMIND_VIDEO_LEFT_TEN_MINUTE = "left_ten_minute"
        const val REMIND_VIDEO_INTERRUPTED = "video_interrupted"
        const val REMIND_VIDEO_FINISH = "video_finish"
        const val REMIND_VIDEO_BACKGROUND = "video_background"
        const val REMIND_VIDEO_WILL_FINISH = "video_will_finish"
        const val REMIND_VIDEO_AUTO_INTERRUPT = "video_auto_interrupt"
    }

    /**
     * Built from the application context, not the passed context, and first created during init.
     */
    private val reminder: IHardwareReminder by lazy {
        SoundPoolReminder(context.applicationContext)
    }

    init {
        val sources = HashMap<String, HardwareReminderSource>()
        // The only source that is given autoStartRecord; every other source uses the default for
        // that argument.
        sources[REMIND_START_RECORD] =
            HardwareReminderSource(R.raw.audio_guide_start, autoStartRecord)
        sources[REMIND_VIDEO_LEFT_TEN_MINUTE] =
            HardwareReminderSource(R.raw.audio_guide_lefttenmin)
        sources[REMIND_VIDEO_INTERRUPTED] = HardwareReminderSource(R.raw.audio_guide_interrupt)
        sources[REMIND_VIDEO_FINISH] = HardwareReminderSource(R.raw.audio_guide_finish)
        sources[REMIND_VIDEO_BACKGROUND] = HardwareReminderSource(R.raw.audio_guide_background)
        sources[REMIND_VIDEO_WILL_FINISH] = HardwareReminderSource(R.raw.audio_guide_will_finish)
        sources[REMIND_VIDEO_AUTO_INTERRUPT] =
            HardwareReminderSource(R.raw.audio_guide_auto_interrupt)
        // All sources are loaded in a single call, after the map is fully built.
        reminder.load(sources)
    }

    fun remindStartRecord() {
        reminder.play(REMIND_START_RECORD)
    }

    //仅倒计时10分钟
    fun reminderOnlyTenMinute() {

        reminder.play(REMIND_VIDEO_LEFT_TEN_MINUTE)
    }

    //视频已被中断
    fun reminderVideoInterrupted() {

        reminder.play(REMIND_VIDEO_INTERRUPTED)
    }

    //视频录制即将结束
    fun reminderVideoWillFinish() {

        reminder.play(REMIND_VIDEO_WILL_FINISH)
    }

    //视频录制将被自动中断
    fun reminderVideoAutoInterrupt() {

        reminder.play(REMIND_VIDEO_AUTO_INTERRUPT)
    }

    //视频录制完成，请点击下一步
    fun reminderVideoFinish() {

        reminder.play(REMIND_VIDEO_FINISH)
    }

    //视频录制过程中切到后台
    fun reminderVideoBackground() {

        reminder.play(REMIND_VIDEO_BACKGROUND)
    }


    fun loadInterrupt() {
    }

    fun release() {
    }
}
