/*
 * Shows a buyer the outcome of a payment, picked by an integer status code that goIntent packs
 * into the launching intent. The status property reads that code once, and initView uses it to set
 * the icon, status text and both buttons. onPostResume reads a stored preference flag each time it
 * runs and shows a one-time unboxing-video notice after a successful payment. Each button
 * navigates through a deep link; the order-list buttons also close this screen afterwards.
 */
package com.qualador.opt.buyer.confirm

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.optpublic.BuyerOrderListStatusEnum
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.rensalia.button.widget.OptWrapperButton

class ConfirmPayResultActivity : BaseActivity() {

  companion object {
    /**
     * Extra key shared by goIntent, which writes the status code, and status, which reads it.
     */
    private const val ARGS_STATUS = "ARGS_STATUS"
    /**
     * Only the enum's int code travels in the extras, so the screen compares against .type values,
     * not enum constants.
     */
    fun goIntent(activity: Activity, status: ConfirmPayResultType) {
      val intent = Intent(activity, ConfirmPayResultActivity::class.java).apply {
        val bundle = Bundle()
        bundle.putInt(ARGS_STATUS, status.type)
        putExtras(bundle)
      }
      activity.startActivity(intent)
    }

  }

  /**
   * A missing intent, bundle or key all give 0, which equals SUCCESS.type, so a launch without the
   * extra renders the success layout.
   */
  private val status by lazy {
    intent?.extras?.getInt(ARGS_STATUS, 0) ?: 0
  }

  /**
   * Read on every use, so the write in onPostResume keeps later resumes from showing the notice.
   */
  private val showConfirmDialog
    get() = SharedPreUtils.getPreference().getBoolean("key_confirm_buyer_open", false)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_confirm_pay_result)
    initView()
    findViewById<TextView>(R.id.tv_guide).setOnClickListener {
      "https://mp.weixin.qq.com/s/Ip7m_sIYo8MgE4OMIlsUDg".asUri()?.launch()
    }
  }

  /**
   * Runs on every resume, so the stored flag, not this instance's state, is what limits the notice
   * to one showing.
   */
  override fun onPostResume() {
    super.onPostResume()
    if (!showConfirmDialog && status == ConfirmPayResultType.SUCCESS.type) {
      // Posting to the decor view runs the dialog on a later pass of the main thread's message
      // queue, after this resume has finished.
      window.decorView.post {
        showAskDialog(
            title = "提示",
            msg = "收货后，请拍摄开箱验货的全过程视频，以便提高售后成功率",
            confirm = "我知道了",
            cancel = null
        )
        // The flag is stored as soon as the dialog is shown, not when it is dismissed, so later
        // resumes and instances skip it.
        SharedPreUtils.getPreference().edit().run {
          putBoolean("key_confirm_buyer_open", true)
          apply()
        }
      }
    }
  }

  private fun initView() {
    // A code other than 0 or 1 matches neither branch and leaves the layout's default views
    // unchanged.
    if (status == ConfirmPayResultType.SUCCESS.type) {
      findViewById<ImageView>(R.id.iv_pay).setImageResource(R.drawable.ic_pay_success)
      findViewById<TextView>(R.id.tv_status).text = "支付成功"
      findViewById<OptWrapperButton>(R.id.btn_left).run {
        setOptShapType(OptWrapperButton.ButtonStyle.BLACK)
        setMainText(getString(R.string.pay_result_gohome))
        setOnClickListener { gotoHome() }
      }
      findViewById<OptWrapperButton>(R.id.btn_right).run {
        setOptShapType(OptWrapperButton.ButtonStyle.BLACK)
        setMainText(getString(R.string.pay_result_check_order))
        // After a successful payment, the order-list link opens the COMPLETED status.
        setOnClickListener { gotoOrderList(BuyerOrderListStatusEnum.COMPLETED) }
      }
    } else if (status == ConfirmPayResultType.FAIL.type) {
      // The guide section is hidden only on failure, so the link set up in onCreate can only be
      // reached on the success screen.
      findViewById<ConstraintLayout>(R.id.guide).gone()
      findViewById<ImageView>(R.id.iv_pay).setImageResource(R.drawable.ic_pay_fail)
      findViewById<TextView>(R.id.tv_status).text = "支付失败"
      findViewById<OptWrapperButton>(R.id.btn_left).run {
        setOptShapType(OptWrapperButton.ButtonStyle.BLACK)
        setMainText(getString(R.string.pay_result_giveup_pay))
        setOnClickListener {
          gotoOrderList(BuyerOrderListStatusEnum.PENDING_PAYMENT)
        }
      }
      findViewById<OptWrapperButton>(R.id.btn_right).run {
        setOptShapType(OptWrapperButton.ButtonStyle.SELECTED)
        setMainText(getString(R.string.pay_result_repay))
        setOnClickListener {
          gotoOrderList(BuyerOrderListStatusEnum.PENDING_PAYMENT)
        }
      }
    }
  }

  private fun gotoHome() {
    // Opens the main screen at tab index 0 through a deep link.
    DeepLinkContract.mainTab(0).asUri()?.launch()
  }

  /**
   * The enum id becomes a string inside the deep link, and the link is opened as an ACTION_VIEW
   * intent.
   */
  private fun gotoOrderList(bolse: BuyerOrderListStatusEnum) {
    val intent = DeepLinkContract.intentToBuyerOrderList(bolse.id.toString())
    startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(intent)
        )
    )
    // Closes this result screen after starting the order list, so pressing back from the list
    // skips it.
    onBackPressed()
  }
}
