/*
 * Each command takes no arguments and returns nothing; currentTime is the only value read back.
 */
package com.qualador.mediarecoder

/**
 * 录制器：由录制页面或录制服务实现，MediaRecorderManager 通过它启动、停止录制。
 */
interface IRecorder {
    fun startVideoRecorder()
    fun stopVideoRecorder()
    fun cancelVideoRecorder()
    fun toggleFlashLight()
    /** 本次录制已进行的时长（毫秒） */
    fun currentTime(): Long
}
