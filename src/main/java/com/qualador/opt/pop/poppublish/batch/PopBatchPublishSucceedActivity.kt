/*
 * Shows the screen after a batch product is published. The caller builds the intent extras with
 * setArguments, and onCreate reads them lazily to fill the level, product and SKU text and to wire
 * three buttons. The edit flag decides what the finish button does: in edit mode it posts an
 * EventBus event and closes, and otherwise it opens a main-tab deep link.
 */
package com.qualador.opt.pop.poppublish.batch

import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import android.widget.TextView
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.pop.R
import com.qualador.opt.pop.poppublish.batch.data.PopBatchPublishSuccModel
import com.qualador.opt.pop.product.detail.ui.PopBatchDetailActivity
import org.greenrobot.eventbus.EventBus

class PopBatchPublishSucceedActivity : BaseActivity() {
    /**
     * super finishes the screen first, and then the tab-1 deep link is opened.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        DeepLinkContract.mainTab(1).asUri()?.launch()
    }

    companion object {
        /**
         * These keys must match the ones read by respData and isEdit, and data must be a
         * PopBatchPublishSuccModel or the cast in respData fails.
         */
        fun setArguments(isEdit: Boolean = false, data: Parcelable): Bundle {
            return Bundle().apply {
                putBoolean(KEY_ARG_BOOL_IS_EDIT, isEdit)
                putParcelable(KEY_ARG_DATA, data)
            }
        }

        private const val KEY_ARG_BOOL_IS_EDIT = "KEY_ARG_BOOL_IS_EDIT"
        private const val KEY_ARG_DATA = "KEY_ARG_DATA"

    }

    /**
     * The cast throws on first access in onCreate if the extra is missing or of another type.
     */
    private val respData: PopBatchPublishSuccModel by lazy { intent.getParcelableExtra<Parcelable>(KEY_ARG_DATA) as PopBatchPublishSuccModel }
    private val isEdit: Boolean by lazy { intent.getBooleanExtra(KEY_ARG_BOOL_IS_EDIT, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_activity_batch_publish_succeed)

        findViewById<TextView>(R.id.tv_product_name).setSkuLevelAndProduct(respData.levelName,respData.productName)
        findViewById<TextView>(R.id.tv_sku_name).text=respData.skuName
        findViewById<TextView>(R.id.tv_finish).setOnClickListener {
            if (isEdit) {
                EventBus.getDefault().post("PopBatchProductFinishEvent")
                finish()
            } else {
                DeepLinkContract.mainTab(0).asUri()?.launch()
            }
        }
        findViewById<Button>(R.id.btn_view_detail).setOnClickListener { PopBatchDetailActivity.start(this, respData.itemBatchId.toLong()) }
        findViewById<Button>(R.id.btn_continue_publish).setOnClickListener {
            DeepLinkContract.mainTab(1).asUri()?.launch()
        }
    }
}
