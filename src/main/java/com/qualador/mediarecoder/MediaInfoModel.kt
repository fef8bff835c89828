package com.qualador.mediarecoder

/**
 * 当前录制视频的信息：页面上显示的物品编号和视频类型，视频 id，以及录制结束后的时长。
 */
data class MediaInfoModel(
    var productNo: String = "",
    var videoType: String = "",
    var videoId: String = ""
) {
    /** 视频文件的时长（毫秒） */
    var durationMillis: Long = 0L
    /** 按计时得到的录制时长（毫秒） */
    var recordTimeDuration: Long = 0L
}
