/*
 * Shows one delivery product and lets the user type or scan an identifier for it, then binds that
 * identifier to the product within a shipment on the server. Callers open the screen through the
 * companion's start, which packs the product model and shipment number as intent extras that the
 * lazy properties read back on first use. For category 1 products a scan icon starts a scanner,
 * and its result comes back through onActivityResult into the same text field. On confirm, the
 * repository result drives the loading indicator, and success posts an event with the item number
 * and closes the screen.
 */
package com.qualador.opt.pop.delivery.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.imeiscanner.ImeiScanHelper
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.permission.getPermission
import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.events.BatchPublishProductPickingSucceedEvent
import com.qualador.opt.pop.delivery.models.DeliveryDetailProductModel
import com.qualador.opt.pop.delivery.repository.DeliveryRemoteRepository
import com.rensalia.button.widget.OptButton
import kotlinx.coroutines.launch

class BindProductIMEIActivity : BaseActivity() {

    /**
     * The cast throws if the extra is missing or of another type, so the activity must be opened
     * through start.
     */
    private val productModel: DeliveryDetailProductModel by lazy {
        intent.getParcelableExtra<Parcelable>(ARG_PRODUCT_MODEL) as DeliveryDetailProductModel
    }

    /**
     * A missing extra falls back to an empty string, which is passed unchanged to the bind
     * request.
     */
    private val shipmentNo: String by lazy {
        intent.getStringExtra(ARG_SHIPMENT_NO) ?: ""
    }

    companion object {
        private const val ARG_PRODUCT_MODEL = "ARG_PRODUCT_MODEL"
        private const val ARG_SHIPMENT_NO = "ARG_SHIPMENT_NO"

        /**
         * Both extras must be set under these keys because the lazy properties read them back by
         * the same keys.
         */
        fun start(context: Context, shipmentNo: String, item: DeliveryDetailProductModel) {
            val intent = Intent(context, BindProductIMEIActivity::class.java)
            intent.putExtra(ARG_PRODUCT_MODEL, item)
            intent.putExtra(ARG_SHIPMENT_NO, shipmentNo)
            context.startActivity(intent)
        }
    }

    /**
     * Any returned intent that carries a SCAN_RESULT string overwrites the field, whatever the
     * request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.getStringExtra("SCAN_RESULT")?.run {
            findViewById<EditText>(R.id.et_imei).setText(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_p_delivery_activity_bind_product_imei)

        findViewById<TextView>(R.id.tv_product_name).setSkuLevelAndProduct(productModel.levelName, productModel.productName, maxLines = 1)
        findViewById<TextView>(R.id.tv_product_sku).text = productModel.skuName
        findViewById<TextView>(R.id.tv_product_no).text = "物品编号：" + productModel.itemNo

        // Category 1 products are bound by IMEI (scannable); all others by serial number
        if (productModel.categoryId == 1) {
            findViewById<TextView>(R.id.tv_imei_title).setText(R.string.imei_num)
            findViewById<EditText>(R.id.et_imei).setHint(R.string.imei_num_input_hint)
            findViewById<ImageView>(R.id.iv_scan).visible()
            findViewById<ImageView>(R.id.iv_scan).setOnClickListener {
                openImeiCamera()
            }
            findViewById<TextView>(R.id.tv_imei_hint).visible()
        } else {
            findViewById<TextView>(R.id.tv_imei_title).setText(R.string.serial_num)
            findViewById<EditText>(R.id.et_imei).setHint(R.string.serial_num_input_hint)
            findViewById<ImageView>(R.id.iv_scan).gone()
            findViewById<TextView>(R.id.tv_imei_hint).gone()
        }

        findViewById<OptButton>(R.id.btn_confirm).setOptClick {
            // The text is read at tap time, so a scanned value placed by onActivityResult is what
            // gets sent, and it is not checked for emptiness here.
            val imei = findViewById<EditText>(R.id.et_imei).text.toString()
            uiScope.launch {
                // Each branch handles one returned Result: Loading only shows the indicator, while
                // Success and Error hide it before acting.
                when (val result = DeliveryRemoteRepository().popBatchProductBindImei(shipmentNo, productModel.itemNo, imei)) {
                    is Result.Success -> {
                        hideProgressLoading()
                        // The event is posted before finish so that subscribers learn which item
                        // number was bound.
                        EventBus.getDefault().post(BatchPublishProductPickingSucceedEvent(productModel.itemNo))
                        finish()
                    }
                    is Result.Loading -> showProgressLoading()
                    is Result.Error -> {
                        hideProgressLoading()
                        // The error code and message are wrapped in an ApiException for the base
                        // class's shared handling.
                        handleError(ApiException(result.code, result.msg))
                    }
                }
            }
        }
    }

    private fun openImeiCamera() {
        // The scanner is created and started inside the getPermission block, and its result
        // returns through onActivityResult.
        getPermission {
            val imeiHelper = ImeiScanHelper(this)
            imeiHelper.initiateScan()
        }
    }

}
