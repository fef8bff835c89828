/*
 * Shows the outcome of a delivery cancellation from three intent extras: item number, success flag
 * and penalty fee. start packs them under private keys, and onCreate sets the layout, then fills
 * it once through inflateUi. On success it posts a DeliveryCancelSucceedEvent and offers a finish
 * button and a product-detail link. On failure it puts the fee in the tip and offers a button to
 * an account screen reached by route. Each button closes this screen after it navigates.
 */
package com.qualador.opt.pop.delivery.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.events.DeliveryCancelSucceedEvent
import com.qualador.opt.pop.product.detail.ui.PopProductDetailActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus

//取消交货结果
class DeliveryCancelResultActivity : BaseActivity() {

    /**
     * Lazy, so the intent is read the first time inflateUi uses it; a missing extra becomes an
     * empty string.
     */
    private val mItemNo by lazy {
        intent.getStringExtra(ARGS_KEY_ITEM_NO) ?: ""
    }

    /**
     * A missing flag counts as success, so a launch without this extra takes the success branch.
     */
    private val mCancelSucceed by lazy {
        intent.getBooleanExtra(ARGS_KEY_CANCEL_SUCCEED, true)
    }

    /**
     * The penalty fee text goes unchanged into both the event and the failure tip; it is empty
     * when the extra is absent.
     */
    private val mPunishFee by lazy {
        intent.getStringExtra(ARGS_KEY_PUNISH_FEE) ?: ""
    }

    companion object{
        private const val ARGS_KEY_ITEM_NO:String = "args_key_item_no"
        private const val ARGS_KEY_CANCEL_SUCCEED:String = "args_key_cancel_succeed"
        private const val ARGS_KEY_PUNISH_FEE:String = "args_key_punish_fee"

        /**
         * The keys are private, so callers set the extras through this method.
         */
        @JvmStatic
        fun start(context:Context,itemNo:String,cancelSucceed:Boolean,punishFee:String) = context.startActivity(
            Intent(context,DeliveryCancelResultActivity::class.java).apply {
                putExtra(ARGS_KEY_ITEM_NO,itemNo)
                putExtra(ARGS_KEY_CANCEL_SUCCEED,cancelSucceed)
                putExtra(ARGS_KEY_PUNISH_FEE,punishFee)
            }
        )
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_cancel_result)
        inflateUi()
    }

    private fun inflateUi(){
        if(mCancelSucceed){
            // Posted each time the success view is built, before any view is touched, and carries
            // the item number and fee for subscribers.
            EventBus.getDefault().post(DeliveryCancelSucceedEvent(mItemNo,mPunishFee))
            findViewById<ImageView>(R.id.delivery_cancel_result_img)?.apply {
                setImageResource(R.drawable.p_delivery_ic_cancel_succeed)
            }
            findViewById<TextView>(R.id.delivery_cancel_result_state_name )?.apply{
                text = getString(R.string.p_delivery_cancelled)
            }
            findViewById<TextView>(R.id.delivery_cancel_result_tip)?.apply {
                text = getString(R.string.p_delivery_cancel_succeed_tip)
            }
            findViewById<TextView>(R.id.delivery_cancel_result_operation_btn)?.apply{
                text = getString(R.string.p_delivery_complete)
                setTextColor(Color.parseColor("#333333"))
                background = ContextCompat.getDrawable(this@DeliveryCancelResultActivity,R.drawable.bg_shape_corner_black3_solid_white)
                setOnClickListener {
                    // If asUri returns null the launch is skipped, but finish still runs and the
                    // screen closes.
                    DeepLinkContract.intentToDeliveryManagement(0).asUri()?.launch()
                    finish()
                }
            }

            // The product-detail link exists only on success; the failure branch hides it.
            findViewById<TextView>(R.id.delivery_cancel_result_good_detail).visible()
            findViewById<TextView>(R.id.delivery_cancel_result_good_detail).setOnClickListener {
                PopProductDetailActivity.start(this@DeliveryCancelResultActivity, mItemNo)
                finish()

            }

        } else {
            findViewById<TextView>(R.id.delivery_cancel_result_good_detail).gone()
            findViewById<ImageView>(R.id.delivery_cancel_result_img)?.apply {
                setImageResource(R.drawable.p_delivery_ic_cancel_failed)
            }
            findViewById<TextView>(R.id.delivery_cancel_result_state_name)?.apply {
                text = getString(R.string.p_delivery_cancel_failed)
            }
            findViewById<TextView>(R.id.delivery_cancel_result_tip)?.apply {
                // The fee fills a placeholder in the failure tip; an absent fee inserts an empty
                // string.
                text = getString(R.string.p_delivery_cancel_failed_tip, mPunishFee)
            }
            findViewById<TextView>(R.id.delivery_cancel_result_operation_btn)?.apply {
                text = getString(R.string.to_fuiou_recharge)
                setTextColor(Color.WHITE)
                background = ContextCompat.getDrawable(this@DeliveryCancelResultActivity,R.drawable.bg_shape_gradient_red)
                setOnClickListener {
                    // Navigates by ARouter path to the account screen, then closes this result
                    // screen.
                    ARouter.getInstance().build("/pay_module/fuiou_account_activity").navigation()
                    finish()
                }
            }
        }
    }

}
