/*
 * Every callback receives the recording's MediaInfoModel; start and success also get the file
 * path, and failure an error text.
 */
package com.qualador.mediarecoder

/**
 * 录制过程的回调
 */
interface MediaRecorderListener {
    fun onRecorderStart(path: String, model: MediaInfoModel)
    fun onRecorderCancel(model: MediaInfoModel)
    fun onRecorderSuccess(path: String, model: MediaInfoModel)
    fun onRecorderFail(error: String, model: MediaInfoModel)
    fun onRecorderClose(model: MediaInfoModel)
    /** 预览页按钮点击，id 为视频 id */
    fun onRecorderButtonClick(button: MediaRecorderButton, id: String)
}
