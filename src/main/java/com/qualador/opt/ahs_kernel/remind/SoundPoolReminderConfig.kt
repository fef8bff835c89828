package com.qualador.opt.ahs_kernel.remind

import androidx.annotation.Keep

/**
 * <pre>
 *     desc  : [android.media.SoundPool]播放音频的辅助配置列表
 * </pre>
 */
@Keep
data class SoundPoolReminderConfig(val leftVolume: Float = 1.0f, val rightVolume: Float = 1.0f, val priority: Int = 1, val loop: Int = 0, val rate: Float = 1.0f) : HardwareReminderConfig()
