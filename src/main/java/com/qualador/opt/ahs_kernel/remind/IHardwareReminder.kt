/*
 * Tag-keyed reminder contract: load sources by tag, then play, pause, resume or stop each tag,
 * finally release.
 */
package com.qualador.opt.ahs_kernel.remind

/**
 * <pre>
 *     desc  : 硬件提醒，如果你有其他实现，可以实现这个接口
 * </pre>
 */
interface IHardwareReminder {
    fun load(sourceMap: Map<String, HardwareReminderSource>)
    fun play(tag: String)
    fun pause(tag: String)
    fun resume(tag: String)
    fun stop(tag: String)
    fun release()

}
