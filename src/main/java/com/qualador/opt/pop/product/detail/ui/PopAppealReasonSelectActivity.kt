/*
 * Screen where a seller picks which product attributes to dispute for a recheck, or marks the
 * whole product instead, writes a free-text reason and submits. On creation it wires two attribute
 * lists and the form controls, then asks the attribute presenter to load data for the sale number
 * passed in the launching intent. The load callback fills the lists and stores the product id and
 * number, which the submit click later puts into the request map. Row selections and the
 * whole-product checkbox both feed changeSubmitStatus, which enables the submit button. A
 * successful commit opens the success screen, closes this one and posts a refresh event.
 */
package com.qualador.opt.pop.product.detail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.eventbus.ReactNativeEmitterEvent
import com.qualador.opt.optpublic.utils.PaddingDecoration
import com.qualador.opt.pop.R.id as ViewIds
import com.qualador.opt.pop.product.detail.contracts.PopAppealAttrContract
import com.qualador.opt.pop.product.detail.contracts.PopAppealCommitContract
import com.qualador.opt.pop.product.detail.models.PopRecheckInfoProductBaseInfoModel
import com.qualador.opt.pop.product.detail.presenters.PopAppealAttrPresenter
import com.qualador.opt.pop.product.detail.presenters.PopAppealCommitPresenter
import com.qualador.opt.seller.R.id as Id
import com.qualador.opt.seller.R
import com.qualador.opt.seller.adapters.ProductAppealAttrAdapter
import com.qualador.opt.seller.net.ProductAppealAttrRespModel
import com.qualador.opt.seller.order.appeal.ui.ProductAppealSuccessActivity
import com.qualador.pjt.bubbleview.BubbleTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rensalia.button.widget.OptWrapperButton
import org.greenrobot.eventbus.EventBus

/**
 * 申请复检页面
 */
class PopAppealReasonSelectActivity : BaseActivity(), PopAppealAttrContract.View,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, PopAppealCommitContract.View {
    companion object {

        /**
         * 启动申请复检页面
         */
        @JvmStatic
        fun start(context: Context, guaranteedSaleNo: String) {
            // The sale number travels under ARGS_KEY_APPEAL_NO and is read back lazily by
            // guaranteedSaleNo.
            val starter = Intent(context, PopAppealReasonSelectActivity::class.java)
            starter.putExtra(ARGS_KEY_APPEAL_NO, guaranteedSaleNo)
            context.startActivity(starter)
        }

        private const val ARGS_KEY_APPEAL_NO = "args_key_appeal_no"
    }

    /**
     * 代售编码
     */
    private val guaranteedSaleNo: String by lazy {
        // Falls back to an empty string when the extra is absent, so the load and commit calls
        // still receive a non-null value.
        intent.getStringExtra(ARGS_KEY_APPEAL_NO) ?: ""
    }

    // 1：复检，2：重拍
    private val mAppealType = 1
    /**
     * Starts at 0 and is replaced from the load result; it is sent only when the whole-product box
     * is checked.
     */
    private var mProductId :Int? = 0// 商品ID
    /**
     * Stays empty until the load result arrives, and is sent with every commit.
     */
    private var mProductNo: String? = "" // 商品编码

    /**
     * Created on first use, when attachView binds this activity as its view; that first use is the
     * load call at the end of onCreate.
     */
    private val mAppealAttrPresenter: PopAppealAttrPresenter by lazy {
        PopAppealAttrPresenter().apply {
            attachView(this@PopAppealReasonSelectActivity)
        }
    }

    /**
     * Built on the first submit click, attaching this activity to receive the commit callbacks.
     */
    private val mAppealCommitPresenter: PopAppealCommitPresenter by lazy {
        PopAppealCommitPresenter().apply {
            attachView(this@PopAppealReasonSelectActivity)
        }
    }

    /**
     * Only this adapter forwards row taps and child taps to the activity. Its selectedAttrs drive
     * both the submit state and the ppnIds that are sent.
     */
    private val mSelectableAttrAdapter: ProductAppealAttrAdapter by lazy {
        ProductAppealAttrAdapter(R.layout.product_appeal_attr_item_layout).apply {
            setEnableLoadMore(false)
            onItemClickListener = this@PopAppealReasonSelectActivity
            onItemChildClickListener = this@PopAppealReasonSelectActivity
        }
    }

    /**
     * Display-only list with no listeners; onCreate hides it, but it still receives data on load.
     */
    private val mPerfectAttrAdapter: ProductAppealAttrAdapter by lazy {
        ProductAppealAttrAdapter(R.layout.product_appeal_perfect_attr_item_layout).apply {
            setEnableLoadMore(false)
        }
    }

    /**
     * The button is disabled only when no attribute is selected and the whole-product box is
     * unchecked. For example, zero selections with the box unchecked gives disabled, while one
     * selection, or the box checked with none selected, gives enabled.
     */
    private fun changeSubmitStatus() {
        val isDisabled = mSelectableAttrAdapter.selectedAttrs.size <= 0 &&
                !findViewById<CheckBox>(ViewIds.product_appeal_product_name_check).isChecked
        findViewById<OptWrapperButton>(ViewIds.product_appeal_commit).setButtonDisable(isDisabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_appeal_reason_select)

        // 设置标题
        setTitle("申请复检")

        // 隐藏完美属性
        findViewById<TextView>(ViewIds.product_appeal_perfect_attrs_title)?.visibility = View.GONE
        findViewById<RecyclerView>(ViewIds.product_appeal_perfect_attrs_list)?.visibility = View.GONE
        //设置不同的提示语
        when (mAppealType) {
            // Value 1 only swaps the warning text; the selection tip keeps the text from the
            // layout.
            1 -> {
                findViewById<TextView>(ViewIds.product_appeal_warn)?.text = getString(R.string.appeal_recheck_attr_select_warn)
            }
            // Value 2 replaces both the tip and the warning with the rephoto texts.
            2 -> {
                findViewById<TextView>(ViewIds.product_appeal_attr_select_tip)?.text = getString(R.string.appeal_rephoto_attr_select_tip)
                findViewById<TextView>(ViewIds.product_appeal_warn)?.text = getString(R.string.appeal_rephoto_attr_select_warn)
            }
        }

        // 设置原因与复检结果对比列表
        findViewById<RecyclerView>(ViewIds.product_appeal_reasons_list)?.run {
            // With nested scrolling off, the list moves with its scrolling parent instead of
            // scrolling on its own.
            isNestedScrollingEnabled = false
            addItemDecoration(PaddingDecoration(this@PopAppealReasonSelectActivity, 12f))
            adapter = mSelectableAttrAdapter
        }

        // 设置完美属性列表
        findViewById<RecyclerView>(ViewIds.product_appeal_perfect_attrs_list)?.run {
            isNestedScrollingEnabled = false
            adapter = mPerfectAttrAdapter
        }

        // Checking the whole product hides the per-attribute list and divider, because the commit
        // then ignores individual attributes. Unchecking shows them again only when the list has
        // rows. The bubble guide and the selected states follow the box, and the submit state is
        // recomputed.
        findViewById<CheckBox>(ViewIds.product_appeal_product_name_check)?.setOnCheckedChangeListener { _, isChecked ->
            findViewById<BubbleTextView>(ViewIds.abi_guide_bt1).visibility = if (isChecked) View.VISIBLE else View.GONE
            findViewById<RelativeLayout>(ViewIds.product_appeal_product_name_check_wrapper)?.isSelected = isChecked
            findViewById<TextView>(ViewIds.product_appeal_product_name_check_title)?.isSelected = isChecked
            findViewById<TextView>(ViewIds.product_appeal_product_check_name)?.isSelected = isChecked
            val dashVisibility = if (!isChecked && mSelectableAttrAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
            findViewById<View>(ViewIds.product_appeal_attrs_dash_divider)?.visibility = dashVisibility
            findViewById<RecyclerView>(ViewIds.product_appeal_reasons_list)?.visibility = dashVisibility
            changeSubmitStatus()
        }

        findViewById<EditText>(ViewIds.product_appeal_reasons_content)?.run {
            // 编辑框获得焦点时禁止父布局拦截触摸事件，使其内容可以滚动
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // Looks the field up again rather than using v. While the field has focus, the
                    // parent is told not to intercept, so the text box can scroll its own content.
                    this@PopAppealReasonSelectActivity.findViewById<EditText>(ViewIds.product_appeal_reasons_content)?.run {
                        if (hasFocus()) {
                            v?.parent?.requestDisallowInterceptTouchEvent(true)
                            when (event?.action?.and(MotionEvent.ACTION_MASK)) {
                                // On a scroll action the parent is allowed to intercept again, and
                                // the event is consumed.
                                MotionEvent.ACTION_SCROLL -> {
                                    v?.parent?.requestDisallowInterceptTouchEvent(false)
                                    return true
                                }
                            }
                        }
                    }
                    // Returning false leaves normal handling of focus, cursor and typing to the
                    // EditText.
                    return false
                }
            })
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(input: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The counter shows the current length over 150 after every change; 12
                    // characters gives "12/150", and a null sequence counts as 0.
                    this@PopAppealReasonSelectActivity.findViewById<TextView>(ViewIds.product_appeal_reasons_count)?.text = "${s?.length ?: 0}/150"
                }
            })
        }

        findViewById<OptWrapperButton>(ViewIds.product_appeal_commit)?.setOnClickListener {
            // The reason becomes an empty string when the field cannot be found.
            val appealReason = findViewById<EditText>(ViewIds.product_appeal_reasons_content)?.text?.toString()
                    ?: ""
            val selectedArr = mSelectableAttrAdapter.selectedAttrs

            // For type 2, a submission needs at least one attribute or the whole-product box. Type
            // 1 skips this check and relies on the disabled button.
            if (mAppealType == 2 && selectedArr.isEmpty() &&
                    findViewById<CheckBox>(ViewIds.product_appeal_product_name_check)?.isChecked != true) {
                toastMsg(getString(R.string.appeal_rephoto_attr_not_selected))
                return@setOnClickListener
            }

            // With the whole-product box checked, an empty id list is sent and any selected rows
            // are ignored. Otherwise each selected row contributes its propertyNameId.
            val appealArrtIds = if (findViewById<CheckBox>(ViewIds.product_appeal_product_name_check).isChecked) ArrayList<Int>() else selectedArr.map {
                it.propertyNameId
            }
            mAppealCommitPresenter.popAppealCommit(HashMap<String, Any?>().apply {
                put("appealReason", appealReason)
                put("guaranteedSaleNo", guaranteedSaleNo)
                put("ppnIds", appealArrtIds)
                // productId is added, as text, only for a whole-product appeal. productNo is sent
                // either way and stays empty if the load has not succeeded.
                if (findViewById<CheckBox>(ViewIds.product_appeal_product_name_check).isChecked) put("productId", mProductId.toString())
                put("productNo", mProductNo)
            })
        }

        // Starts the load; its results arrive in onLoadPopAppealAttrsSucceed or
        // onLoadPopAppealAttrsFailed.
        mAppealAttrPresenter.loadPopAppealAttrs(guaranteedSaleNo)
    }

    /**
     * Only the row checkbox toggles selection. Its new checked state is passed to selectItem
     * together with the row, and then the submit button is re-evaluated.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter is ProductAppealAttrAdapter) {
            when (view?.id) {
                Id.product_appeal_attr_product_name_check -> {
                    adapter.getItem(position)?.run {
                        adapter.selectItem(this, (view as CheckBox).isChecked, position)
                        changeSubmitStatus()
                    }
                }
            }
        }
    }

    /**
     * Tapping a row that has images opens the image viewer at the first image; rows without images
     * do nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter is ProductAppealAttrAdapter) {
            adapter.getItem(position)?.run {
                if (images.isNotEmpty()) {
                    startActivity(Intent(this@PopAppealReasonSelectActivity, GoodsViewPagerActivity::class.java).apply {
                        putExtras(GoodsViewPagerActivity.setArguments("", images, 0))
                    })
                }
            }
        }
    }

    /**
     * Replaces the data in both adapters, fills the product header, and keeps the product id and
     * number for the commit request.
     */
    override fun onLoadPopAppealAttrsSucceed(productName: String?, productNo: String?, productBaseInfoModel: PopRecheckInfoProductBaseInfoModel?, selectableAttrs: List<ProductAppealAttrRespModel.AppealItemModel>, perfectAttrs: List<ProductAppealAttrRespModel.AppealItemModel>) {
        findViewById<TextView>(ViewIds.product_appeal_product_check_name)?.run {
            text = productName
        }
        mSelectableAttrAdapter.setNewData(selectableAttrs)
        mPerfectAttrAdapter.setNewData(perfectAttrs)
        productBaseInfoModel?.run {
            // The name with its level is drawn on one line, and only when the base info carries a
            // product name.
            productBaseInfoModel.productName?.let {
                findViewById<TextView>(ViewIds.product_appeal_product_name)?.setSkuLevelAndProduct(productBaseInfoModel.levelName, it, maxLines = 1)
            }
        }

        findViewById<TextView>(ViewIds.product_appeal_sku_name)?.text = productBaseInfoModel?.skuName
        findViewById<TextView>(ViewIds.tv_product_no)?.run {
            text = getString(R.string.seller_appeal_reason_product_no, productNo)
        }
        // Becomes null when the base info is missing.
        mProductId = productBaseInfoModel?.productId
        mProductNo = productNo
    }

    /**
     * Load errors go to the inherited handleError.
     */
    override fun onLoadPopAppealAttrsFailed(e: Throwable) {
        this.handleError(e)
    }

    override fun onPopAppealCommitSucceed(isSuccess: Boolean) {
        // The success screen is started, this screen finishes, and an event named for refreshing
        // the after-sale list is posted on the default EventBus.
        if (isSuccess) {
            startActivity(Intent(this,ProductAppealSuccessActivity::class.java))
            finish()
            // 向RN发送刷新售后列表的事件
            EventBus.getDefault().post(ReactNativeEmitterEvent("ReactNativePopAfterSaleListRefreshEmitter"))
        } else {
            // A completed call that reports failure only shows a toast and leaves the form as it
            // was.
            toastMsg(getString(R.string.appeal_commit_failed))
        }
    }

    /**
     * Commit errors go to the inherited handleError.
     */
    override fun onPopAppealCommitFailed(e: Throwable) {
        this.handleError(e)
    }

    /**
     * Presenters call showLoading, hideLoading and toastMsg, which pass through to the base
     * activity's progress helpers and ToastUtils.
     */
    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }
}
