/*
 * Shows a result screen stating how many items were confirmed for bidding. The count comes from
 * the extras that setArguments builds, and the finish button acts as Back.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.seller.R

class BatchConfirmSuccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.public_common_result_layout)

        findViewById<View>(R.id.tv_finish).setOnClickListener {
            onBackPressed()
        }

        // Without the extra, the count reads 0.
        val count = intent?.getIntExtra(KEY_COUNT, 0)
        findViewById<TextView>(R.id.tv_count).text = "共${count}件物品确认参加竞拍"
    }

    companion object {

        private const val KEY_COUNT = "key_count"

        /**
         * The caller must put this bundle into the launch intent's extras, since onCreate reads
         * the count from there.
         */
        fun setArguments(count: Int): Bundle {
            return bundleOf(
                    KEY_COUNT to count
            )
        }

    }
}
