package com.qualador.mediarecoder

/**
 * 录制预览页上的按钮
 */
abstract class MediaRecorderButton

/** 确认（上传）按钮 */
object MediaConfirmButton : MediaRecorderButton()

/** 删除视频按钮 */
object MediaDeleteButton : MediaRecorderButton()
