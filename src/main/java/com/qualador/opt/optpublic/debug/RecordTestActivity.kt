/*
 * Debug screen for the video recording settings of MediaRecorderManager. It shows the current
 * videoConfig. On confirm, it replaces that config with a CameraX one at a fixed 2 MiB/s bitrate
 * and 720x1080 size, using the entered maximum length in minutes.
 */
package com.qualador.opt.optpublic.debug

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Size
import android.widget.Button
import android.widget.TextView
import com.qualador.mediarecoder.CameraType
import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.mediarecoder.MediaRecorderModel
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.toolbar.CommonToolbarActivity
import com.google.android.material.textfield.TextInputEditText

class RecordTestActivity : CommonToolbarActivity() {
    private val tvConfig by lazy { findViewById<TextView>(R.id.tv_config) }
    private val etMaxTime by lazy { findViewById<TextInputEditText>(R.id.et_max_time) }
    private val btConfirm by lazy { findViewById<Button>(R.id.bt_confirm) }

    private fun refreshConfigText() {
        MediaRecorderManager.videoConfig.apply {
            val resolution = videoResolution.toString()
            // Integer division rounds down, so 2 * 1024 * 1024 shows as 2, and 90,000 ms shows as
            // 1 minute.
            val birate = videoBitRate / 1024 / 1024
            val time = maxTime / 1000 / 60
            tvConfig.text = "分辨率:${resolution}\n码率:${birate}M/s\n最大时长:${time}分钟"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.public_activity_test_record)
        refreshConfigText()
        btConfirm.setOnClickListener {
            // Empty or non-numeric input falls back to 60 minutes, which becomes 3,600,000 ms
            // below; the Int product overflows above 35791 minutes.
            val maxTime = etMaxTime.text.toString().toIntOrNull() ?: 60
            MediaRecorderManager.videoConfig =
                MediaRecorderModel(
                    CameraType.CAMERAX,
                    videoBitRate = 2 * 1024 * 1024,
                    videoResolution = Size(720, 1080),
                    maxTime = maxTime * 60 * 1_000,
                    maxFileSize = 4_000_000_000L
                )
            refreshConfigText()
        }
    }

}
