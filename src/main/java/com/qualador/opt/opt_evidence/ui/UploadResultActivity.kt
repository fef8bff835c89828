/*
 * Shows an upload-finished prompt whose title and description come from the launching intent. Each
 * one falls back to a fixed default when it is absent. Two buttons just close the screen; the
 * third opens UploadActivity and then closes this one.
 */
package com.qualador.opt.opt_evidence.ui

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.qualador.opt.opt_evidence.R

class UploadResultActivity : BaseEvidenceActivity() {


    companion object {
        /**
         * The keys match those read below, so the bundle only takes effect if it is placed in the
         * intent's extras, for example via putExtras.
         */
        fun setArguments(title: String, desc: String): Bundle {
            val bundle = Bundle()
            bundle.putString("KEY_PROMPT_TITLE", title)
            bundle.putString("KEY_PROMPT_DESC", desc)
            return bundle
        }
    }

    private val promptTitle: String by lazy {
        intent.getStringExtra("KEY_PROMPT_TITLE") ?: "视频正在上传中"
    }

    private val promptDesc: String by lazy {
        intent.getStringExtra("KEY_PROMPT_DESC") ?: "视频已在后台为您上传，您可同时录制其他视频"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.evidence_activity_upload_result)
        findViewById<TextView>(R.id.tv_main_tips).text = promptTitle
        findViewById<TextView>(R.id.tv_second_tips).text = promptDesc

        findViewById<TextView>(R.id.tv_finish).setOnClickListener { finish() }
        findViewById<TextView>(R.id.btn_record_next).setOnClickListener { finish() }
        findViewById<TextView>(R.id.btn_view).setOnClickListener {
            startActivity(Intent(this, UploadActivity::class.java))
            finish()
        }

    }

}
