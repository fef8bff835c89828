/*
 * Shows the success screen after a delivery operation, built from a ShipOrReserveModel and a flag
 * that start puts into the launching Intent. onCreate fills in the tip text, carrier and tracking
 * number. When sampleMode is false, it then picks which info rows to show based on the model's
 * currentType, and it hides the address block when isBaoMai is set. The back press, the detail
 * link and the done button all go through sendDeliveryOperationEvent, which posts a
 * DeliveryOperationEvent on the default EventBus and finishes the screen; back and detail also
 * open DeliveryDetailActivity for the order first. Both lazy properties read the Intent on first
 * use, so they rely on the extras that start adds.
 */
package com.qualador.opt.pop.delivery.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.events.DeliveryOperationEvent
import com.qualador.opt.pop.delivery.models.ShipOrReserveModel
import org.greenrobot.eventbus.EventBus

/**
 * Intent extra keys shared by start and the lazy readers below; both sides must use these same
 * constants.
 */
private const val ARGS_KEY_SUCCEED_MODEL = "args_key_succeed_model"
private const val ARGS_KEY_BAOMAI = "ARGS_KEY_BAOMAI"

/**
 * @describe: 发货、预约、邮寄、上门取货成功
 */
class ShipOrReserveSucceedActivity : BaseActivity() {

    /**
     * Read once from the Intent on first access; the cast throws if the activity was launched
     * without this extra, so launching must go through start.
     */
    private val mSucceedModel: ShipOrReserveModel by lazy {
        intent.getParcelableExtra<ShipOrReserveModel>(ARGS_KEY_SUCCEED_MODEL) as ShipOrReserveModel
    }

    /**
     * Defaults to false when the extra is absent, which leaves the address block visible.
     */
    private val isBaoMai: Boolean by lazy {
        intent.getBooleanExtra(ARGS_KEY_BAOMAI, false)
    }

    /**
     * The default handling runs first, then the detail screen opens for the same order and the
     * operation event is posted through sendDeliveryOperationEvent.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        DeliveryDetailActivity.start(this, mSucceedModel.orderId)
        sendDeliveryOperationEvent()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_ship_or_reserve_succeed)

        // Types 95 and 98 share one plain tip, 99 gets a styled tip with the deadline, and every
        // other type, 96 included, falls to the else text; each variant includes productCount.
        findViewById<TextView>(R.id.tv_tips).text = when {
            mSucceedModel.currentType == 95
                    || mSucceedModel.currentType == 98 -> {
                "请确认包裹中${mSucceedModel.productCount}个物品信息正确，并将快递单号收货省份标注在包裹显眼处以便核对"
            }
            mSucceedModel.currentType == 99 -> {
                SpannableStringBuilder().run {
                    append("请于")
                    // the deadline is shown in bold
                    val start = length
                    append(mSucceedModel.deadline)
                    // INCLUSIVE_EXCLUSIVE keeps the text appended next from picking up the bold
                    // style.
                    setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append("前将物品"+mSucceedModel.deliveryName+"，否则订单将自动取消；请确认包裹中${mSucceedModel.productCount}个物品信息正确，并将发货单贴在包裹显眼处" )
                    // Copies the builder into an immutable SpannedString, which becomes the result
                    // of run and so the TextView text.
                    SpannedString(this)
                }
            }
            else -> {
                "请确保快递单号与实际发货包裹一致；请确认包裹中${mSucceedModel.productCount}个物品信息正确，并将订单号贴在包裹显眼处"
            }
        }
        findViewById<TextView>(R.id.tv_logistic_name).text = mSucceedModel.logisticsName

        // The ?. call skips this block when the layout has no such view; a tap copies the number
        // to the clipboard only when it is non-null.
        findViewById<TextView>(R.id.tv_logistic_no)?.run {
            text = mSucceedModel.logisticsNo
            setOnClickListener {
                mSucceedModel.logisticsNo?.clipboard(this@ShipOrReserveSucceedActivity)
            }
        }
        // Same exit path as the back press, plus a tracking call with the tapped view.
        findViewById<TextView>(R.id.tv_detail).setOnClickListener {
            SensorSet.trackCheckDetail(it)
            DeliveryDetailActivity.start(this@ShipOrReserveSucceedActivity, mSucceedModel.orderId)
            sendDeliveryOperationEvent()
        }
        // Done only tracks and posts the event, then finishes without opening the detail screen.
        findViewById<TextView>(R.id.p_delivery_ship_reserve_complete)?.apply {
            setOnClickListener {
                SensorSet.trackDone(it)
                sendDeliveryOperationEvent()
            }
        }
        // In sampleMode the whole other-info block is hidden and no per-type rows are filled.
        if (!mSucceedModel.sampleMode) {
            findViewById<LinearLayout>(R.id.ll_other_info).visible()
            // A type not listed here shows ll_other_info but leaves its rows at their layout
            // defaults.
            when (mSucceedModel.currentType) {
                95 -> {
                    findViewById<TextView>(R.id.p_delivery_tv_ship_reserve_succeed).text =
                        "预约成功"
                    // These three are shown first; the two cost rows are then re-evaluated just
                    // below.
                    findViewById<LinearLayout>(R.id.ll_pickup_time).visible()
                    findViewById<LinearLayout>(R.id.ll_logistics_cost).visible()
                    findViewById<LinearLayout>(R.id.ll_insured_cost).visible()

                    findViewById<TextView>(R.id.tv_delivery_pickup_time).text =
                        mSucceedModel.pickUpTime
                    val logisticsCost = mSucceedModel.logisticsCost
                    // The row stays only when the cost is non-null and its toInt() value is not 0.
                    if (logisticsCost == null || logisticsCost.toInt() == 0)
                        findViewById<LinearLayout>(R.id.ll_logistics_cost).gone()
                    else
                        findViewById<LinearLayout>(R.id.ll_logistics_cost).visible()

                    // The text is set even when the row is hidden; a null cost is formatted as 0.
                    findViewById<TextView>(R.id.tv_logistics_cost).text = getString(
                        R.string.yuan_fix_cn,
                        logisticsCost?.toString() ?: 0
                    )

                    val insuredCost = mSucceedModel.insuredCost
                    if (insuredCost == null || insuredCost.toInt() == 0)
                        findViewById<LinearLayout>(R.id.ll_insured_cost).gone()
                    else
                        findViewById<LinearLayout>(R.id.ll_insured_cost).visible()

                    findViewById<TextView>(R.id.tv_insured_cost).text = getString(
                        R.string.yuan_fix_cn,
                        insuredCost?.toString() ?: 0
                    )
                    findViewById<TextView>(R.id.tv_shipping_address).text =
                        mSucceedModel.shippingAddress
                    // For this type the receiver name is masked instead of taken from the model.
                    findViewById<TextView>(R.id.tv_shipping_receiver).text = "***"
                    findViewById<TextView>(R.id.tv_shipping_tel).text = mSucceedModel.shippingTel

                }
                96 -> {          // 提交成功
                    findViewById<TextView>(R.id.p_delivery_tv_ship_reserve_succeed).text =
                        "提交成功"
                    findViewById<LinearLayout>(R.id.ll_pickup_time).gone()
                    findViewById<LinearLayout>(R.id.ll_logistics_cost).gone()
                    findViewById<LinearLayout>(R.id.ll_insured_cost).gone()
                    findViewById<TextView>(R.id.tv_shipping_address).text =
                        mSucceedModel.shippingAddress
                    findViewById<TextView>(R.id.tv_shipping_receiver).text =
                        mSucceedModel.shippingReceiver
                    findViewById<TextView>(R.id.tv_shipping_tel).text = mSucceedModel.shippingTel
                }
                98 -> {
                    findViewById<TextView>(R.id.p_delivery_tv_ship_reserve_succeed).text =
                        "提交成功"
                    // Hides the content info group instead of filling the address fields.
                    findViewById<LinearLayout>(R.id.content_info).gone()
                }
                99->{
                    findViewById<TextView>(R.id.p_delivery_tv_ship_reserve_succeed).text =
                        "提交成功"
                    // Hides the carrier, tracking number, pickup and cost rows and the divider,
                    // leaving only the address fields filled.
                    findViewById<LinearLayout>(R.id.delivery_company).gone()
                    findViewById<LinearLayout>(R.id.delivery_no).gone()
                    findViewById<LinearLayout>(R.id.ll_pickup_time).gone()
                    findViewById<LinearLayout>(R.id.ll_logistics_cost).gone()
                    findViewById<LinearLayout>(R.id.ll_insured_cost).gone()
                    findViewById<View>(R.id.divider).gone()
                    findViewById<TextView>(R.id.tv_shipping_address).text =
                        mSucceedModel.shippingAddress
                    findViewById<TextView>(R.id.tv_shipping_receiver).text =
                        mSucceedModel.shippingReceiver
                    findViewById<TextView>(R.id.tv_shipping_tel).text = mSucceedModel.shippingTel
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_other_info).gone()
        }
        // The isBaoMai flag sets address visibility regardless of type or sampleMode.
        findViewById<LinearLayout>(R.id.address_layout).visibility =
            if (isBaoMai) View.GONE else View.VISIBLE
        // Assigning the params back makes the changed margin take effect: 208dp in sampleMode,
        // where ll_other_info is gone, and 24dp otherwise.
        findViewById<TextView>(R.id.tv_detail).layoutParams =
            (findViewById<TextView>(R.id.tv_detail).layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin =
                    if (mSucceedModel.sampleMode) dp2px(208F).toInt() else  dp2px(24F).toInt()
            }
    }

    /**
     * Posts currentType and orderId to subscribers of DeliveryOperationEvent, then closes this
     * screen.
     */
    private fun sendDeliveryOperationEvent() {
        EventBus.getDefault().post(DeliveryOperationEvent(mSucceedModel.currentType, mSucceedModel.orderId))
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    companion object {

        @JvmStatic
        fun start(context: Context, succeedModel: ShipOrReserveModel, isBaomai: Boolean = false) {
            val intent = Intent(context, ShipOrReserveSucceedActivity::class.java)
                .apply { putExtra(ARGS_KEY_SUCCEED_MODEL, succeedModel) }
                .apply { putExtra(ARGS_KEY_BAOMAI, isBaomai) }
            context.startActivity(intent)
        }
    }
}
