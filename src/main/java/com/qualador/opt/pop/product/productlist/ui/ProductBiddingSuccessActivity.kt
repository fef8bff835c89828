/*
 * Shows a result screen whose count text comes from an integer extra that callers build with
 * setArguments, and whose finish button just runs the back action.
 */
package com.qualador.opt.pop.product.productlist.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.pop.R

class ProductBiddingSuccessActivity : BaseActivity() {

    /**
     * Read lazily on first use in onCreate, and falls back to 0 when the extra is missing.
     */
    private val totalCount by lazy { intent.getIntExtra(KEY_PRODUCT_BIDDING_SUCCESS_COUNT, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.public_common_result_layout)
        findViewById<View>(R.id.tv_finish).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_count).text = String.format(resources.getString(R.string.product_bidding_description), totalCount)
    }

    companion object {
        const val KEY_PRODUCT_BIDDING_SUCCESS_COUNT = "KEY_PRODUCT_BIDDING_SUCCESS_COUNT"

        /**
         * Writes under the same key that totalCount reads, so the bundle must be added to the
         * launching intent's extras.
         */
        fun setArguments(count: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt(KEY_PRODUCT_BIDDING_SUCCESS_COUNT, count)
            return bundle
        }
    }
}
