/*
 * Shows a screen where a seller picks which product attributes to appeal, or appeals the product
 * name as a whole, and then submits a reason. Two presenters drive it: one loads the attribute
 * lists when the screen is created, and the other posts the appeal when the commit button is
 * clicked. The appeal model and type come from intent extras written by start(). A name check box
 * and the per-item check boxes share the selection state held in the selectable adapter, and
 * changeSubmitStatus() re-evaluates the button after each change.
 */
package com.qualador.opt.seller.order.appeal.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.utils.PaddingDecoration
import com.qualador.opt.seller.R
import com.qualador.opt.seller.adapters.ProductAppealAttrAdapter
import com.qualador.opt.seller.net.ProductAppealAttrRespModel
import com.qualador.opt.seller.order.appeal.contract.ProductAppealAttrContract
import com.qualador.opt.seller.order.appeal.contract.ProductAppealCommitContract
import com.qualador.opt.seller.order.appeal.models.ProductAppealApplyModel
import com.qualador.opt.seller.order.appeal.presenter.ProductAppealAttrPresenter
import com.qualador.opt.seller.order.appeal.presenter.ProductAppealCommitPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rensalia.button.widget.OptWrapperButton
import kotlinx.android.synthetic.main.activity_product_appeal_reason_select.*

class ProductAppealReasonSelectActivity : BaseActivity(),
    ProductAppealAttrContract.View,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener,
    ProductAppealCommitContract.View {

    private var mProductId: Int = 0

    // Read lazily from the intent; the !! makes first access throw if the extra was not supplied,
    // so callers should go through start().
    private val mAppealModel by lazy {
        intent.getParcelableExtra<ProductAppealApplyModel>("args_key_product_appeal_mdoel")!!
    }
    // Falls back to 1 when the extra is absent; 1 and 2 pick the warning and tip texts in onCreate
    // and the submit rules.
    private val mAppealType by lazy {
        intent.getIntExtra("args_key_product_appeal_type", 1)
    }

    // The view is attached on first access, which here is the load call at the end of onCreate.
    private val mAppealAttrPresenter by lazy {
        val presenter = ProductAppealAttrPresenter()
        presenter.attachView(this)
        presenter
    }

    // Created and attached only on the first commit click.
    private val mAppealCommitPresenter by lazy {
        val presenter = ProductAppealCommitPresenter()
        presenter.attachView(this)
        presenter
    }

    // Owns the selection state (selectedAttrs) and forwards item and child clicks to this
    // activity.
    private val mSelectableAttrAdapter by lazy {
        ProductAppealAttrAdapter(R.layout.product_appeal_attr_item_layout)
            .apply {
                setEnableLoadMore(false)
                onItemClickListener = this@ProductAppealReasonSelectActivity
                onItemChildClickListener = this@ProductAppealReasonSelectActivity
            }
    }

    // Display-only list with no click listeners, so its items cannot be selected or previewed.
    private val mPerfectAttrAdapter by lazy {
        ProductAppealAttrAdapter(R.layout.product_appeal_perfect_attr_item_layout)
            .apply {
                setEnableLoadMore(false)
            }
    }

    // The button is disabled only when no attribute is selected and the name check box is off. For
    // example, 0 selected with the box checked leaves it enabled, and 2 selected with the box off
    // also leaves it enabled.
    private fun changeSubmitStatus() {
        findViewById<OptWrapperButton>(R.id.product_appeal_commit)
                .setButtonDisable((mSelectableAttrAdapter.selectedAttrs.size <= 0)
                        && !product_appeal_product_name_check.isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_appeal_reason_select)
        product_appeal_product_name?.setSkuLevelAndProduct(mAppealModel.levelName, mAppealModel.productName, maxLines = 1)
        product_appeal_sku_name?.text = mAppealModel.skuName
        tv_product_no?.text = getString(R.string.seller_appeal_reason_product_no, mAppealModel.productNo)
        title = "申请复检"
        when (mAppealType) {
            1 -> {
                product_appeal_warn?.text = getString(R.string.appeal_recheck_attr_select_warn)
            }
            2 -> {
                product_appeal_attr_select_tip?.text = getString(R.string.appeal_rephoto_attr_select_tip)
                product_appeal_warn?.text = getString(R.string.appeal_rephoto_attr_select_warn)
            }
        }
        product_appeal_reasons_list?.let {
            it.isNestedScrollingEnabled = false
            it.addItemDecoration(PaddingDecoration(this, 12f))
            it.adapter = mSelectableAttrAdapter
        }
        product_appeal_perfect_attrs_list?.let {
            it.isNestedScrollingEnabled = false
            it.adapter = mPerfectAttrAdapter
        }
        // Checking the name box means the whole product is appealed, so both attribute sections
        // are hidden. With the box off, each section shows only when its adapter has data: 3
        // selectable items show the list, and 0 hide it.
        product_appeal_product_name_check?.setOnCheckedChangeListener { _, isChecked ->
            abi_guide_bt1.visibility = if (isChecked) View.VISIBLE else View.GONE
            product_appeal_product_name_check_wrapper?.isSelected = isChecked
            product_appeal_product_name_check_title?.isSelected = isChecked
            product_appeal_product_check_name?.isSelected = isChecked
            val visibilityFlag = if (!isChecked && mSelectableAttrAdapter.data.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            product_appeal_attrs_dash_divider?.visibility = visibilityFlag
            product_appeal_reasons_list?.visibility = visibilityFlag
            val perfectVisibilityFlag = if (!isChecked && mPerfectAttrAdapter.data.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            product_appeal_perfect_attrs_title?.visibility = perfectVisibilityFlag
            product_appeal_perfect_attrs_list?.visibility = perfectVisibilityFlag
            changeSubmitStatus()
        }
        product_appeal_reasons_content?.let {
            // While the reason field has focus, the parent is told not to intercept touches, so
            // the field can scroll its own text. A generic ACTION_SCROLL event hands control back
            // and is consumed. Returning false lets the field still handle normal touches.
            it.setOnTouchListener { v, event ->
                if (it.hasFocus()) {
                    v?.parent?.requestDisallowInterceptTouchEvent(true)
                    if (event?.action?.and(MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        v?.parent?.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                }
                false
            }
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Shows the current length against 150, e.g. 42 characters gives "42/150";
                    // this only displays the count.
                    findViewById<TextView>(R.id.product_appeal_reasons_count)?.text = "${s?.length ?: 0}/150"
                }
            })
        }
        findViewById<OptWrapperButton>(R.id.product_appeal_commit)?.setOnClickListener {
            val appealContent = product_appeal_reasons_content?.text?.toString() ?: ""
            val selectedAttrs = mSelectableAttrAdapter.selectedAttrs
            // For type 2 an empty selection is rejected unless the whole-name box is checked.
            if (mAppealType == 2 && selectedAttrs.isEmpty()) {
                //照片申诉，必须选择属性项
                if (product_appeal_product_name_check?.isChecked != true) {
                    toastMsg(getString(R.string.appeal_rephoto_attr_not_selected))
                    return@setOnClickListener
                }
            }
            // A checked name box sends an empty id list even if attributes were ticked earlier.
            // Otherwise the ids follow the order of selectedAttrs, e.g. items with propertyNameId
            // 7 and 9 give [7, 9].
            val appealPpvIds: ArrayList<Int> = if (product_appeal_product_name_check.isChecked) {
                arrayListOf()
            } else {
                val ids = arrayListOf<Int>()
                selectedAttrs.forEach {
                    ids.add(it.propertyNameId)
                }
                ids
            }
            // The reason may be an empty string; the field falls back to "" when it has no text.
            mAppealCommitPresenter.productAppealCommit(hashMapOf<String, Any?>().apply {
                put("appealReason", appealContent)
                put("productSerialNo", mAppealModel.productNo)
                put("type", mAppealType)
                put("recheckPpvIds", appealPpvIds)
            })
        }
        // Runs last so the adapters are already bound to their lists when results arrive.
        mAppealAttrPresenter.loadProductAppealAttrs(mAppealModel.productNo)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Only the check box inside an item changes the selection; the box's new checked state and
        // the position go to the adapter.
        if (adapter is ProductAppealAttrAdapter && view?.id == R.id.product_appeal_attr_product_name_check) {
            adapter.getItem(position)?.let { item ->
                adapter.selectItem(item, (view as CheckBox).isChecked, position)
                changeSubmitStatus()
            }
        }
    }

    // Only the selectable list registers this listener; tapping an item with images opens them in
    // GoodsViewPagerActivity, and items with no images do nothing.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter is ProductAppealAttrAdapter) {
            adapter.getItem(position)?.let {
                if (it.images.isNotEmpty()) {
                    val intent = Intent(this, GoodsViewPagerActivity::class.java)
                    intent.putExtras(GoodsViewPagerActivity.setArguments("", it.images, 0))
                    startActivity(intent)
                }
            }
        }

    }

    // setNewData replaces both lists. Only the perfect-attributes title is toggled here; the list
    // visibilities are left as they are until the name box changes.
    override fun onLoadProductAppealAttrsSucceed(
        productName: String,
        mProductId: Int,
        selectableAttrs: List<ProductAppealAttrRespModel.AppealItemModel>,
        perfectAttrs: List<ProductAppealAttrRespModel.AppealItemModel>
    ) {
        this.mProductId = mProductId
        product_appeal_product_check_name?.text = productName
        mSelectableAttrAdapter.setNewData(selectableAttrs)
        mPerfectAttrAdapter.setNewData(perfectAttrs)
        if (perfectAttrs.isEmpty()) product_appeal_perfect_attrs_title?.visibility = View.GONE
        else product_appeal_perfect_attrs_title?.visibility = View.VISIBLE
    }

    // On success, opens the success screen with the product number and finishes, so Back does not
    // return to this form; a false status only shows a toast and keeps the input.
    override fun onProductAppealCommitSucceed(status: Boolean) {
        if (status) {
            //跳转到申诉成功页面
            startActivity(Intent(this, ProductAppealSuccessActivity::class.java).apply {
                putExtras(ProductAppealSuccessActivity.setArguments(mAppealModel.productNo))
            })
            finish()
        } else toastMsg(getString(R.string.appeal_commit_failed))
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun onLoadProductAppealAttrsFailed(e: Throwable) {
        handleError(e)
    }

    override fun onProductAppealCommitFailed(e: Throwable) {
        handleError(e)
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }

    // The extra keys written here must match the ones read by the lazy fields above, or
    // mAppealModel will throw.
    companion object {
        @JvmStatic
        fun start(context: Context, appealModel: ProductAppealApplyModel, appealType: Int) {
            val intent = Intent(context, ProductAppealReasonSelectActivity::class.java)
            intent.putExtra("args_key_product_appeal_mdoel", appealModel)
            intent.putExtra("args_key_product_appeal_type", appealType)
            context.startActivity(intent)
        }
    }
}
