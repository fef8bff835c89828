/*
 * Runs the after-sale application screen for one order. On creation it checks an after-sale
 * control result. Only when that result is available does it load the order's product detail, fill
 * the product header, copy detail fields into a shared view model and attach the form fragment.
 * The activity builds the shared view model and passes it to the fragment, so both read the same
 * order number, product detail and request object. Media results and back presses are routed
 * through that fragment, and the scroll methods drive one NestedScrollView for the guide.
 */
package com.qualador.opt.buyer.aftersalev2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.dialog.PopupAlert
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleHandler
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleShareViewModel
import com.qualador.opt.buyer.aftersalev2.ui.AfterSaleUIHelper
import com.qualador.opt.buyer.aftersalev2.ui.SaleReturnPPNFragment
import com.qualador.opt.buyer.utils.toAfterSaleRule
import com.qualador.opt.net.model.aftersale.ApplyAfterSaleProductDetailResp
import com.qualador.opt.optpublic.base.KeyboardAutoDismissActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.home.notice.INoticeWaiter
import com.qualador.opt.optpublic.unifyroute.OptRoute

@OptRoute(route = ["phtapp://buyer/apply-after-sale"])
class ApplyAfterSaleActivityV2 : KeyboardAutoDismissActivity(),
    IAfterSaleView,
    IGuideScroller, INoticeWaiter {
    companion object {
        /**
         * Stores the order number under the literal "orderNo", which must stay equal to ORDER_NO
         * because that constant is the key the orderNo property reads.
         */
        fun getIntent(context: Context, orderNo: String): Intent {
            val intent = Intent(context, ApplyAfterSaleActivityV2::class.java)
            val data = Bundle()
            data.putString("orderNo", orderNo)
            intent.putExtras(data)
            return intent
        }

        private const val ORDER_NO = "orderNo"
    }

    /**
     * Stays null until the product detail has loaded, so every use goes through a safe call.
     */
    var saleReturnPpnFragment: SaleReturnPPNFragment? = null
    /**
     * The first read also copies the value into shareViewModel.orderNo. When the extra is missing
     * the value is null, and checkAfterSaleControl then never requests the detail.
     */
    private val orderNo by lazy {
        val orderNo = intent?.extras?.getString(ORDER_NO)
        shareViewModel.orderNo = orderNo
        return@lazy orderNo
    }

    /**
     * ViewModelProvider scopes this instance to the activity, so it is kept across configuration
     * changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AfterSaleApplyV2ViewModel::class.java)
    }

    /**
     * replace swaps any earlier fragment in the container instead of stacking a second one.
     * commitAllowingStateLoss lets the commit go through even after state is saved, because this
     * runs from an asynchronous result.
     */
    private fun addFragment() {
        saleReturnPpnFragment = SaleReturnPPNFragment.newInstance(shareViewModel)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_room_fl, saleReturnPpnFragment!!)
            .commitAllowingStateLoss()
    }

    /**
     * A failed request and an unavailable result both end in the blocking dialog, which closes the
     * screen. Only an available result goes on to load the detail.
     */
    private fun checkAfterSaleControl() {
        viewModel.afterSaleControl(0)
            .observe(this, safeResultObserver({
                showAfterSaleControlDialog(it.msg)
            }, {
                if (!it.data.isAvailable) {
                    showAfterSaleControlDialog(it.data.msg)
                } else {
                    orderNo?.let {
                        getReturnProductDetail(it)
                    }
                }
            }))
    }

    /**
     * The loading indicator is hidden in both the failure and the success branch, so it never
     * stays on screen.
     */
    private fun getReturnProductDetail(orderNumber: String) {
        showProgressLoading()
        viewModel.getReturnProductDetail(orderNumber)
            .observe(this, safeResultObserver({
                hideProgressLoading()
                ToastUtils.showToast(it.msg)
            }, {
                hideProgressLoading()
                AfterSaleUIHelper.setProductInfo(window.decorView, it.data, false)
                // The product-number block starts collapsed, and tapping no_detail expands it.
                findViewById<LinearLayout>(R.id.aftersale_return_product_no).gone()
                AfterSaleUIHelper(this).setDetailClickListener(
                    findViewById(R.id.no_detail)
                ) {
                    AfterSaleUIHelper.expendProductNo(findViewById(R.id.aftersale_return_product_no))
                }
                shareViewModel.isBjkOrder = it.data.isBjkOrder
                shareViewModel.productId = it.data.productId
                // The flag is true only when the server sets it and isLiangJiShenKuCun() is false.
                // For example, true && !true gives false.
                shareViewModel.showCompensationExcept =
                    it.data.showCompensationExcept && !it.data.isLiangJiShenKuCun()
                if (shareViewModel.isBjkOrder) {
                    findViewById<View>(R.id.beijianku_tips).visible()
                    findViewById<TextView>(R.id.tv_jd_tips).text = ApplyAfterSaleHandler.getJdbjkTips()
                } else {
                    findViewById<View>(R.id.beijianku_tips).gone()
                }
                setNo(it.data)
                // The sealing bag number is copied into the request, and addFragment runs last, so
                // the fragment starts with a fully filled shared view model.
                val temp = it.data.sealingBagNo
                shareViewModel.applyAfterSaleReq.sealingBagNo = temp
                shareViewModel.productDetail = it.data
                addFragment()
            }))
    }

    /**
     * Skips the dialog when the activity is already finishing or destroyed, because the result can
     * arrive late. The dialog cannot be cancelled, and its only button finishes the activity.
     */
    private fun showAfterSaleControlDialog(msg: String) {
        if (!isDestroyed && !isFinishing) {
            AlertDialog.Builder(this).setCancelable(false)
                .setTitle(R.string.tips)
                .setMessage(msg)
                .setPositiveButton(R.string.has_konwn) { _, _ ->
                    finish()
                }
                .show()
        }
    }

    /**
     * Looked up again on every call; the onCreate code uses it to set the button text.
     */
    override fun getConfirmBtn(): TextView {
        return this.findViewById(R.id.after_sale_info_confirm)
    }

    override fun getConfirmDisableView(): View {
        return this.findViewById(R.id.confirm_disable)
    }

    /**
     * Built directly rather than through ViewModelProvider, so each activity instance gets a new
     * one that is not kept when the activity is recreated.
     */
    private val shareViewModel = ApplyAfterSaleShareViewModel()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, and the fragment decides which request codes are its own.
        saleReturnPpnFragment?.onMediaSelectResult(requestCode, resultCode, data)
    }

    /**
     * Three steps in order. A visible fragment gets a confirm popup whose confirm button finishes
     * the activity. Otherwise an edited fragment is restored through recovery(). Otherwise the
     * default back behaviour runs. The second step is reached only when the fragment is null or
     * not visible.
     */
    override fun onBackPressed() {
        saleReturnPpnFragment?.run {
            if (isVisible) {
                val alert = PopupAlert(this@ApplyAfterSaleActivityV2)
                alert.setMessage("返回将放弃申请，填写的内容不会被保存")
                alert.setConfirm("放弃申请", object : PopupAlert.PopupConfirmListener {
                    override fun onClick(popupWindow: PopupWindow?) {
                        popupWindow?.dismiss()
                        finish()
                    }
                })
                alert.setCancel(
                    "取消",
                    object : PopupAlert.PopupCancelListener {
                        override fun onClick(popupWindow: PopupWindow?) {
                            popupWindow?.dismiss()
                        }
                    })

                alert.showAtCenter(window.decorView)
                // The labeled return leaves onBackPressed from inside the run lambda, so super is
                // not called while the popup is open.
                return@onBackPressed
            }
        }
        // With a null fragment, isEdited() gives null, which is not equal to true, so the default
        // back handling runs.
        if (saleReturnPpnFragment?.isEdited() == true) {
            saleReturnPpnFragment?.recovery()
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_aftersale_v2)

        // The button text is set before the control check begins.
        this.getConfirmBtn().text = "下一步"
        checkAfterSaleControl()

        // The tip comes from OptCaseManager, and the view is hidden when the value is null or
        // empty.
        val tips = OptCaseManager.getKeyValue("return_apply_title_tip_ios_android")?.value
        findViewById<TextView>(R.id.tv_apply_title_tips).text = tips
        findViewById<TextView>(R.id.tv_apply_title_tips).visibility =
            if (tips.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_after_sale, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Opens the after-sale rule page and returns true to mark the item as handled.
            R.id.action_after_sale_rule -> {
                this.toAfterSaleRule()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // getPjtToolbar() may return null, and in that case the safe call leaves the title unset.
        getPjtToolbar()?.setTitle(getString(R.string.after_sale_apply))
    }

    override fun scroll2bottom() {
        // fullScroll jumps to the end of the content and can also move focus, unlike the plain
        // scrollTo calls below.
        findViewById<NestedScrollView>(R.id.aftersale_scrollview).fullScroll(NestedScrollView.FOCUS_DOWN)
    }

    override fun scroll2top() {
        findViewById<NestedScrollView>(R.id.aftersale_scrollview).fullScroll(NestedScrollView.FOCUS_UP)
    }

    override fun scrollBy(y: Int) {
        // Scrolls relative to the current position; a positive y moves the content down the page.
        findViewById<NestedScrollView>(R.id.aftersale_scrollview).scrollBy(0, y)
    }

    override fun scrollTo(x: Int, y: Int) {
        findViewById<NestedScrollView>(R.id.aftersale_scrollview).scrollTo(x, y)
    }

    override fun scrollToTop() {
        // Resets only the scroll position. Unlike scroll2top, it does not use fullScroll.
        findViewById<NestedScrollView>(R.id.aftersale_scrollview).scrollTo(0, 0)
    }

    /**
     * The product number is always shown. The IMEI and sealing bag rows are hidden when their
     * strings are empty. Tapping any shown value copies it to the clipboard.
     */
    fun setNo(productInfo: ApplyAfterSaleProductDetailResp) {
        val mProductNo: TextView = findViewById(R.id.buyer_order_product_no)
        mProductNo.text = productInfo.productNo
        mProductNo.setOnClickListener {
            productInfo.productNo.clipboard(this)
        }

        if (productInfo.imei.isNotEmpty()) {
            val mImeiNo: TextView = findViewById(R.id.buyer_product_imei)
            findViewById<View>(R.id.ll_buyer_product_imei).visible()
            mImeiNo.text = productInfo.imei
            mImeiNo.setOnClickListener {
                productInfo.imei.clipboard(this)
            }
        } else {
            findViewById<View>(R.id.ll_buyer_product_imei).gone()
        }

        if (productInfo.sealingBagNo.isNotEmpty()) {
            val mProductSealingBagNo: TextView =
                findViewById(R.id.buyer_product_sealing_bag_no)
            findViewById<View>(R.id.ll_buyer_product_sealing_bag_no).visible()
            mProductSealingBagNo.text = productInfo.sealingBagNo
            mProductSealingBagNo.setOnClickListener {
                productInfo.sealingBagNo.clipboard(this)
            }
        } else {
            findViewById<View>(R.id.ll_buyer_product_sealing_bag_no).gone()
        }
    }

    override fun afterHideKeyBoard() {
        // After the base class hides the keyboard, clearing focus stops the last input field from
        // keeping its cursor.
        currentFocus?.clearFocus()
    }
}
