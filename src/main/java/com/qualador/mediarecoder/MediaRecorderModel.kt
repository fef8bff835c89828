package com.qualador.mediarecoder

import android.util.Size
import com.qualador.luban.kernel.utils.dp2px

/**
 * 录制配置
 */
data class MediaRecorderModel(
    var cameraType: CameraType = CameraType.CAMERAX,
    var floatViewWidth: Int = dp2px(150f).toInt(),
    var videoBitRate: Int = 1024 * 1024 * 2,
    var videoResolution: Size = Size(720, 1080),
    //最长录制时间，默认1个小时
    var maxTime: Int = 60 * 1000 * 60,
    //文件最大内存  默认4G
    var maxFileSize: Long = 4000000000L
)
