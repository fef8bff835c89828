/*
 * Loads one product snapshot by id and shows its pictures as a list, with a header of product text
 * fields and a footer holding the quality report. start() puts the id in the intent, and onCreate
 * sets up the list and asks the presenter to load it. The presenter answers through the contract
 * callbacks: the loading hooks, then onLoadSnapshotSucceed or onLoadSnapshotFailed. The adapter,
 * header and footer are lazy, and the header and footer look up the list view when inflated, so
 * nothing may touch them before setContentView. Tapping a list picture or a report picture opens
 * GoodsViewPagerActivity.
 */
package com.qualador.opt.pop.product.detail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.component.qualityreport.QualityReportViewV3
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.luban.goodspreview.PicturesModel
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.detail.adapters.PopProductSnapshotAdapter
import com.qualador.opt.pop.product.detail.contracts.PopProductSnapshotContract
import com.qualador.opt.pop.product.detail.models.PopProductDetailModelCollection
import com.qualador.opt.pop.product.detail.presenters.PopProductSnapshotPresenter
import com.qualador.pjt.bubbleview.tips.Builder
import com.chad.library.adapter.base.BaseQuickAdapter

class PopProductSnapshotActivity : BaseActivity(), PopProductSnapshotContract.View,
    BaseQuickAdapter.OnItemClickListener {

    companion object {
        /**
         * Extra key written by start() and read back by mSnapshotId.
         */
        private const val KEY_SNAPSHOT_ID = "args_key_snapshot_id"

        @JvmStatic
        fun start(context: Context, snapshotId: String) {
            val intent = Intent(context, PopProductSnapshotActivity::class.java).apply {
                putExtra(KEY_SNAPSHOT_ID, snapshotId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra gives an empty string, which is still passed to loadSnapshot.
     */
    private val mSnapshotId by lazy { intent?.getStringExtra(KEY_SNAPSHOT_ID) ?: "" }

    /**
     * Its first access in onCreate also inflates the header and footer. Load-more and up-fetch are
     * off, so the list holds only what onLoadSnapshotSucceed sets.
     */
    private val mAdapter by lazy {
        PopProductSnapshotAdapter(R.layout.product_pic_item_layout).apply {
            addHeaderView(mHeaderView)
            addFooterView(mFooterView)
            onItemClickListener = this@PopProductSnapshotActivity

            setEnableLoadMore(false)
            setUpFetching(false)
        }
    }

    /**
     * The list is given as parent only so layout params resolve against it; attachToRoot is false
     * because the adapter adds the view itself.
     */
    private val mHeaderView by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.snapshot_header_view_layout,
            findViewById<RecyclerView>(R.id.snapshot_photo_list),
            false
        )
    }

    private val mFooterView by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.pop_product_check_report_layout,
            findViewById<RecyclerView>(R.id.snapshot_photo_list),
            false
        )
    }

    /**
     * The activity is attached as the view on first access, which is the loadSnapshot call in
     * onCreate.
     */
    private val mPresenter by lazy {
        PopProductSnapshotPresenter().apply {
            attachView(this@PopProductSnapshotActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_product_snapshot)

        // This must run after setContentView, or the lookup finds no list.
        findViewById<RecyclerView>(R.id.snapshot_photo_list)?.apply {
            layoutManager = LinearLayoutManager(this@PopProductSnapshotActivity)
            adapter = mAdapter
        }

        mPresenter.loadSnapshot(mSnapshotId)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The whole adapter data goes to the viewer with the tapped position; the cast assumes
        // every item is a PicturesModel.Picture.
        val pictures = adapter?.data
        if (pictures != null) {
            val intent = Intent(this, GoodsViewPagerActivity::class.java).apply {
                putExtras(
                    GoodsViewPagerActivity.setArguments(pictures as List<PicturesModel.Picture>, position)
                )
            }

            startActivity(intent)
        }
    }

    override fun onLoadSnapshotSucceed(result: PopProductDetailModelCollection) {
        val productModel = result.productModel

        // Replaces any earlier list contents with this snapshot's pictures.
        mAdapter.setNewData(productModel.pictures)

        val headerView = mHeaderView

        // 商品名称
        headerView.findViewById<TextView>(R.id.snapshot_product_name)?.apply {
            // A null product name is passed as an empty string.
            setSkuLevelAndProduct(productModel.levelName, productModel.productName ?: "")
        }

        // SKU信息
        headerView.findViewById<TextView>(R.id.snapshot_sku_name)?.apply {
            text = productModel.skuName
        }
        // 货号
        headerView.findViewById<TextView>(R.id.snapshot_product_item_no)?.apply {
            text = getString(R.string.p_delivery_format_product_no, productModel.itemNo)
        }
        // IMEI
        headerView.findViewById<TextView>(R.id.snapshot_product_imei_no)?.apply {
            text = getString(R.string.p_delivery_format_product_imei, productModel.imei)
        }
        // 隐藏IMEI信息
        if (productModel.imei.isNullOrEmpty()) {
            headerView.findViewById<TextView>(R.id.snapshot_product_imei_no)?.visibility =
                View.GONE
        }

        val footerView = mFooterView
        // Unlike the other lookups this one is not null-checked. The click callback keeps only the
        // non-null URLs from the tapped item's pictureLinks and opens the viewer with them under a
        // fixed title.
        footerView.findViewById<QualityReportViewV3>(R.id.quality_report_view).apply {
            setReportData(result.checkReportModel.qualityReport)

            setOnPictureClickCallback {
                val pictures = arrayListOf<String>().apply {
                    it.pictureLinks.forEach { url ->
                        url.url?.let { add(it) }
                    }
                }

                val intent = Intent(context, GoodsViewPagerActivity::class.java).apply {
                    putExtras(
                        GoodsViewPagerActivity.setArguments("实物图片", pictures)
                    )
                }
                context.startActivity(intent)
            }
        }
        // jdx风险
        footerView.findViewById<View>(R.id.ll_jdx_risk)?.visibility =
            if (result.checkReportModel.isJdxRiskControl) View.VISIBLE else View.GONE
        footerView.findViewById<View>(R.id.iv_jdx_risk)
            ?.setOnClickListener {
                // The tip wraps its content, is offset by 45dp converted to pixels, and uses top
                // gravity against the tapped icon.
                val builder = Builder().apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    boundOffsetX = dp2px(45f).toInt()
                    gravity = Gravity.TOP
                }
                val tips = builder.build()
                tips.showTip(
                    it,
                    "您是质检风险商家，暂不展示机大侠徽章，请注意质检质量"
                )
            }
        // The divider is hidden on every successful load.
        footerView.findViewById<View>(R.id.product_check_report_grey_divider)
            ?.visibility = View.GONE
    }

    override fun onLoadSnapshotFailed(e: Throwable) {
        // Failures are passed to the base activity's error handling.
        handleError(e)
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }
}
