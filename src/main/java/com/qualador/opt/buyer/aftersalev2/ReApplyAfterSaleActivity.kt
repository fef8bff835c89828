/*
 * Hosts the screen for re-applying an after-sale request. It reads the order and return flags from
 * the launch intent into a shared view model, then puts the fragment that edits the request into
 * the container. It also fills the product, audit-feedback and number views each time the view
 * model publishes a re-apply response. Back presses go through that fragment, and the fragment
 * drives this screen's scroll view through the scroller methods.
 */
package com.qualador.opt.buyer.aftersalev2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.Observer

import app.dialog.PopupAlert

import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.drawableIconRes
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleHandler
import com.qualador.opt.buyer.aftersalev2.data.ReApplyAfterSaleShareViewModel
import com.qualador.opt.buyer.aftersalev2.data.ReturnDocumentType
import com.qualador.opt.buyer.aftersalev2.ui.AfterSaleUIHelper
import com.qualador.opt.buyer.aftersalev2.ui.ReApplyAfterSalePPNFragment
import com.qualador.opt.buyer.utils.toAfterSaleRule
import com.qualador.opt.net.model.aftersale.AfterSaleReApplyResp
import com.qualador.opt.optpublic.base.KeyboardAutoDismissActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.home.notice.INoticeWaiter
import com.qualador.opt.optpublic.unifyroute.OptRoute

import kotlinx.android.synthetic.main.activity_reapply_aftersale.*

@OptRoute(route = ["phtapp://buyer/apply-after-sale"])
class ReApplyAfterSaleActivity : KeyboardAutoDismissActivity(), IAfterSaleView, IGuideScroller, INoticeWaiter {
    companion object {
        /**
         * Builds the launch intent. A null flag leaves its key out of the bundle, and onCreate
         * then reads the missing key as false, so null and false end up the same.
         */
        fun getIntent(context: Context, returnSerialNo: String, orderNo: String,
                      hasDelivery: Boolean = false,
                      noWorryReturn: Boolean? = false,
                      isModelMismatch: Boolean? = false
        ): Intent {
            val intent = Intent(context, ReApplyAfterSaleActivity::class.java)

            val bundle = Bundle()

            bundle.putString("returnSerialNo", returnSerialNo)
            bundle.putString("ORDER_NO", orderNo)
            bundle.putBoolean("ARG_DELIVERY", hasDelivery)
            if (noWorryReturn != null) {
                bundle.putBoolean("NO_WORRY_RETURN", noWorryReturn)
            }
            if (isModelMismatch != null) {
                bundle.putBoolean("IS_MODEL_MISMATCH", isModelMismatch)
            }
            intent.putExtras(bundle)
            return intent
        }
    }

    // Lazy because the launch intent can only be read once the activity exists. The first read
    // happens in addFirstStepFragment during onCreate, and a missing extra becomes an empty
    // string.
    private val returnSerialNo: String by lazy {
        intent?.extras?.getString("returnSerialNo", "") ?: ""
    }

    private val hasDelivery: Boolean by lazy {
        intent?.extras?.getBoolean("ARG_DELIVERY") ?: false
    }

    // Constructed directly, so each activity object gets its own instance. That instance is handed
    // to the fragment, and the two share order number, flags and response data through it.
    private val shareViewModel = ReApplyAfterSaleShareViewModel()

    private var reApplyAfterSalePPNFragment: ReApplyAfterSalePPNFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reapply_aftersale)
        // Must be set before addFirstStepFragment, which passes orderNo (or an empty string when
        // it is null) to the fragment.
        shareViewModel.orderNo = intent?.extras?.getString("ORDER_NO")
        //顶部高亮提示
        val caseValue = OptCaseManager.getKeyValue("return_apply_title_tip_ios_android")?.value
        tv_apply_title_tips.text = caseValue
        tv_apply_title_tips.visibility =
            if (caseValue.isNullOrEmpty()) View.GONE else View.VISIBLE
        val noWorryReturnGoods = intent?.extras?.getBoolean("NO_WORRY_RETURN") ?: false
        shareViewModel.isNoWorryReturnGoods = noWorryReturnGoods
        // Keeps the launch-time value separately from isNoWorryReturnGoods, presumably so the
        // current value can change later while the initial one is still known.
        shareViewModel.isFirstNoWorryReturnGoods = shareViewModel.isNoWorryReturnGoods
        val modelMismatch = intent?.extras?.getBoolean("IS_MODEL_MISMATCH") ?: false
        shareViewModel.isModelMisMatch = modelMismatch
        addFirstStepFragment()
        aftersale_return_product_no.gone()
        AfterSaleUIHelper(this).setDetailClickListener(no_detail) {
            AfterSaleUIHelper.expendProductNo(aftersale_return_product_no)
        }
        // A null response hides the whole content root and leaves the loading indicator as it is.
        // A non-null response shows the root and fills it in.
        shareViewModel.reApplyRespData.observe(this, Observer {
            if (it == null) {
                ll_root.gone()
                return@Observer
            }

            ll_root.visible()
            hideProgressLoading()
            // Must be stored before initFeedBack, which reads the audit result from this field
            // rather than from the callback argument.
            data = it
            AfterSaleUIHelper.setProductInfo(window.decorView, it.productDetailModel, false)
            initFeedBack()
            setNo(it)
            // The flag is true whenever the product number is non-empty; for example, a blank
            // productNo sets it to false.
            shareViewModel.hasSealingBagFlag = !TextUtils.isEmpty(it.productDetailModel.productNo)
            // 京东备件库提示
            if (it.returnDocumentType == ReturnDocumentType.JD_BEIJIANKU.type) {
                beijianku_tips.visible()
                tv_jd_tips.text = ApplyAfterSaleHandler.getJdbjkTips()
            } else
                beijianku_tips.gone()
        })
    }

    // Holds the latest non-null response; initFeedBack reads the audit model from it.
    private var data: AfterSaleReApplyResp? = null

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_after_sale, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_after_sale_rule -> {
                toAfterSaleRule()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getConfirmBtn(): TextView = after_sale_info_confirm

    override fun getConfirmDisableView(): View = confirm_disable

    // Replaces any fragment already in the container, so calling this again swaps in a new
    // fragment, and the stored reference always points to the newest one.
    private fun addFirstStepFragment() {
        reApplyAfterSalePPNFragment = ReApplyAfterSalePPNFragment.newInstance(shareViewModel.orderNo ?: "", returnSerialNo, hasDelivery, shareViewModel)
        supportFragmentManager.beginTransaction()
            .replace(R.id.buyer_product_fragment_container_fl, reApplyAfterSalePPNFragment!!)
            .commit()
    }

    // Passes every result on to the fragment so it can handle media it asked for. When the
    // fragment was never created the call is skipped.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        reApplyAfterSalePPNFragment?.onMediaSelectResult(requestCode, resultCode, data)
    }

    // Shows the audit result name with the failure styling, because false is passed for res. The
    // remark and its divider are hidden when the remark is null or empty.
    private fun initFeedBack() {
        tv_feedback_status.visible()
        tv_feedback_status.setDrawableLeft(false, data?.auditResponseModel?.resultName.toString())
        tv_feedback_msg.text = data?.auditResponseModel?.totalRemark
        if (data?.auditResponseModel?.totalRemark.isNullOrEmpty()) {
            tv_feedback_msg.gone()
        }
        // The divider follows the remark's visibility, so it disappears whenever the remark is
        // gone.
        if (tv_feedback_msg.visibility == View.GONE) {
            feed_back_line.gone()
        }
    }

    // res picks the green success or red failure text colour together with its matching left icon;
    // the padding value is in pixels.
    private fun TextView.setDrawableLeft(res: Boolean, result: String) {
        compoundDrawablePadding = 10
        text = result
        if (res) {
            setTextColor(Color.parseColor("#55CC88"))
            drawableIconRes(R.drawable.ic_success_green)
        } else {
            setTextColor(Color.parseColor("#FF3B2D"))
            drawableIconRes(R.drawable.ic_fail_red)
        }
    }

    // Shows the product number, IMEI and sealing-bag number, and tapping any of them copies that
    // value to the clipboard. The IMEI and sealing-bag rows are hidden when their value is empty,
    // but the product number row is always shown.
    private fun setNo(productInfo: AfterSaleReApplyResp) {
        findViewById<TextView>(R.id.buyer_order_product_no).let { tv ->
            tv.text = productInfo.productDetailModel.productNo
            tv.setOnClickListener { _ ->
                productInfo.productDetailModel.productNo.clipboard(this)
            }
        }

        if (productInfo.productDetailModel.imei.isNotEmpty()) {
            findViewById<View>(R.id.ll_buyer_product_imei).visible()
            findViewById<TextView>(R.id.buyer_product_imei).let { tv ->
                tv.text = productInfo.productDetailModel.imei
                tv.setOnClickListener { _ -> productInfo.productDetailModel.imei.clipboard(this) }
            }
        } else findViewById<View>(R.id.ll_buyer_product_imei).gone()

        if (productInfo.productDetailModel.sealingBagNo.isNotEmpty()) {
            findViewById<View>(R.id.ll_buyer_product_sealing_bag_no).visible()
            findViewById<TextView>(R.id.buyer_product_sealing_bag_no).let { tv ->
                tv.text = productInfo.productDetailModel.sealingBagNo
                tv.setOnClickListener { _ -> productInfo.productDetailModel.sealingBagNo.clipboard(this) }
            }
        } else findViewById<View>(R.id.ll_buyer_product_sealing_bag_no).gone()
    }

    // There are three cases. While the fragment is visible, a popup asks whether to give up the
    // request and finishes only on confirm. If the fragment is added but not visible, its recovery
    // is called instead. With no fragment attached, the activity finishes.
    override fun onBackPressed() {
        if (reApplyAfterSalePPNFragment?.isVisible == true) {
            PopupAlert(this).apply {
                setMessage("返回将放弃申请，填写的内容不会被保存")
                setConfirm(
                    "放弃申请",
                    object : PopupAlert.PopupConfirmListener {
                        override fun onClick(window: PopupWindow?) {
                            window?.dismiss()
                            finish()
                        }
                    })
                setCancel(
                    "取消",
                    object : PopupAlert.PopupCancelListener {
                        override fun onClick(window: PopupWindow?) {
                            window?.dismiss()
                        }
                    })
                showAtCenter(window.decorView)
            }
        } else {
            if (reApplyAfterSalePPNFragment?.isAdded == true) {
                reApplyAfterSalePPNFragment?.recovery()
            } else finish()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The title depends only on the delivery flag from the launch intent; it is set here,
        // after the toolbar is ready, rather than in onCreate.
        getPjtToolbar()?.setTitle(if (hasDelivery) "申请重验" else "申请重审")
    }

    override fun scroll2top() {
        reapply_aftersale_scrollview.fullScroll(View.FOCUS_UP)
    }

    override fun scroll2bottom() {
        reapply_aftersale_scrollview.fullScroll(View.FOCUS_DOWN)
    }

    // The value named dx is applied as a vertical offset. The scroll only happens while the
    // fragment reports that it can scroll.
    override fun scrollBy(dx: Int) {
        if (reApplyAfterSalePPNFragment?.canScroll == true) {
            reapply_aftersale_scrollview?.scrollBy(0, dx)
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        reapply_aftersale_scrollview.scrollTo(x, y)
    }

    override fun scrollToTop() {
        reapply_aftersale_scrollview.scrollTo(0, 0)
    }

    // Clearing focus after the keyboard is hidden stops the focused field from keeping its cursor
    // or bringing the keyboard back.
    override fun afterHideKeyBoard() {
        currentFocus?.clearFocus()
    }
}
