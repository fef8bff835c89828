/*
 * Contract for showing a recorded video preview and keeping it across activity state save and
 * restore.
 */
package com.qualador.mediarecoder.camerax.preview

import android.os.Bundle

interface IPreviewBehavior {

    /**
     * preview 文件
     */
    fun change2videoPreview(videoPath: String, confirmText: String? = null)

    /**
     * 保存页面状态
     */
    fun onSaveInstanceState(savedInstanceState: Bundle)

    /**
     * 从非法状态恢复
     */
    fun onCreate(savedInstanceState: Bundle?)
}
