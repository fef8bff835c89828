/*
 * Lets the user pick a start and end time and returns them to the caller as an activity result.
 * Initial times arrive as Long extras under the keys that setArguments writes. The label
 * tvClearStartEndTime doubles as the screen's state: SelectDateListener callbacks change its text
 * and store the picked range. Its click handler compares that text with string resources to decide
 * what to return. Clicking either clears the range or confirms it, both with result code 1001.
 */
package com.qualador.opt.optpublic.date

import android.content.Intent
import android.os.Bundle
import com.qualador.framelibrary.view.SelectDateView
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.databinding.ActivitySelelctBillDateBinding

/**
 * 选择日期时间Activity
 */
class SelectBillDateActivity : BaseActivity() {
    var selectStartTime: Long = 0
    var selectEndTime: Long = 0
    private lateinit var binding: ActivitySelelctBillDateBinding
    /**
     * Zero stands for no time, both when the extra is missing and when the intent is null.
     */
    private val startTime by lazy { intent?.getLongExtra(START_TIME_CODE, 0) ?: 0L }
    private val endTime by lazy { intent?.getLongExtra(END_TIME_CODE, 0) ?: 0L }

    private fun initData() {
        // A range is preloaded only when both ends are set; with just one end set, the screen
        // starts as if neither was given.
        if (startTime != 0L && endTime != 0L) {
            binding.tvClearStartEndTime.text = getString(R.string.clear_start_end_time)
            binding.selectView.setStartAndEndTime(startTime, endTime)
        } else {
            binding.tvClearStartEndTime.text = getString(R.string.please_select_start_time)
        }
    }

    private fun initListener() {
        binding.selectView.setListener(object : SelectDateView.SelectDateListener {
            override fun selectSuccess(startTime: Long, endTime: Long) {
                selectStartTime = startTime
                selectEndTime = endTime
            }

            override fun selectEndTime() {
                binding.tvClearStartEndTime.text = getString(R.string.confirm_start_and_end_time)
            }

            override fun selectStartTime() {
                binding.tvClearStartEndTime.text = getString(R.string.please_select_the_end_time)
            }
        })
        binding.tvClearStartEndTime.setOnClickListener {
            val intent = Intent()
            // Only the clear and confirm labels act on a click; while the label still asks for a
            // start or end time, a click does nothing.
            when (binding.tvClearStartEndTime.text) {
                getString(R.string.clear_start_end_time) -> {
                    intent.putExtra(START_TIME_CODE, 0)
                    intent.putExtra(END_TIME_CODE, 0)
                    setResult(1001, intent)
                    finish()
                }
                getString(R.string.confirm_start_and_end_time) -> {
                    intent.putExtra(START_TIME_CODE, selectStartTime)
                    intent.putExtra(END_TIME_CODE, selectEndTime)
                    setResult(1001, intent)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelelctBillDateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
    }

    companion object {
        private const val START_TIME_CODE = "START_TIME_CODE"
        private const val END_TIME_CODE = "END_TIME_CODE"

        @JvmStatic
        fun setArguments(startTime: Long?, endTime: Long?): Bundle {
            val bundle = Bundle()
            bundle.putLong(START_TIME_CODE, startTime ?: 0)
            bundle.putLong(END_TIME_CODE, endTime ?: 0)
            return bundle
        }
    }
}
