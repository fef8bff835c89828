/*
 * Shows the detail screen for one product batch. On creation it reads the batch id from the
 * launching intent, asks the detail presenter to load the batch, and renders the returned models
 * in a RecyclerView that carries two inflated header views. Callbacks from three presenters drive
 * the UI. The detail presenter's loaded result sets the title, the status text and the bottom
 * buttons according to the batch status. The reason presenter fills a bottom sheet of offline
 * reasons, and a confirmed choice there calls the offline presenter. Scrolling fades the app bar
 * in and highlights one of three tab labels, and tapping a tab scrolls the list to a fixed
 * position. needRefresh makes onResume reload the batch after republishing has been launched.
 */
package com.qualador.opt.pop.product.detail.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.luban.goodspreview.PicturesModel
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.eventbus.ReactNativeEmitterEvent
import com.qualador.opt.optpublic.tools.consult.ConsultTool
import com.qualador.opt.pop.R
import com.qualador.opt.pop.poppublish.PublishHelper
import com.qualador.opt.pop.poppublish.PublishTypeEnum
import com.qualador.opt.pop.poppublish.batch.ConfirmBatchSaleTypeAndPriceActivity
import com.qualador.opt.pop.product.detail.adapters.PopBatchDetailAdapter
import com.qualador.opt.pop.product.detail.contracts.PopProductDetailContract
import com.qualador.opt.pop.product.detail.contracts.PopProductOfflineContract
import com.qualador.opt.pop.product.detail.contracts.ProductReasonContract
import com.qualador.opt.pop.product.detail.contracts.ReasonType
import com.qualador.opt.pop.product.detail.events.PopProductListRefreshEvent
import com.qualador.opt.pop.product.detail.models.BasePopProductDetailModel
import com.qualador.opt.pop.product.detail.models.PopProductDetailModel
import com.qualador.opt.pop.product.detail.models.PopProductReasonModel
import com.qualador.opt.pop.product.detail.presenters.PopProductDetailPresenter
import com.qualador.opt.pop.product.detail.presenters.PopProductOfflinePresenter
import com.qualador.opt.pop.product.detail.presenters.PopProductReasonPresenter
import com.qualador.opt.pop.product.productlist.popenum.POPBatchStatusEnum
import com.qualador.opt.pop.product.productlist.popenum.ProductStatusEnum
import com.chad.library.adapter.base.BaseQuickAdapter

import kotlinx.android.synthetic.main.activity_pop_batch_detail.*

import org.greenrobot.eventbus.EventBus

class PopBatchDetailActivity : BaseActivity(), PopProductDetailContract.View, PopProductOfflineContract.View,
    ProductReasonContract.View, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Read lazily from the launching intent. -1 is the default when the extra is missing, and
     * refreshPage treats it like null, so no load is attempted.
     */
    private val batchItemId: Long? by lazy {
        intent?.getLongExtra("args_key_batch_item_no", -1)
    }

    /**
     * Holds the most recently loaded summary model. It feeds the consult description and the batch
     * id used to take the batch offline, and it stays null until the first successful load.
     */
    private var assistantContent: PopProductDetailModel? = null
    /**
     * Backing list given to the adapter when it is built; later loads replace the adapter's data
     * through setNewData instead.
     */
    private val mDatas = arrayListOf<BasePopProductDetailModel>()
    /**
     * Set when republishing is launched so that onResume reloads the batch on return; refreshPage
     * clears it once a load has started.
     */
    private var needRefresh = false

    /**
     * Built on first access, when onCreate assigns it to the list. Load-more and up-fetch are off
     * because each load delivers the full list through setNewData. Both header views are attached
     * here in this order.
     */
    private val mAdapter: PopBatchDetailAdapter by lazy {
        PopBatchDetailAdapter(mDatas).apply {
            setEnableLoadMore(false)
            setUpFetchEnable(false)
            addHeaderView(mHeaderView)
            addHeaderView(mRoundHeaderView)
            setOnItemChildClickListener(this@PopBatchDetailActivity)
        }
    }

    /**
     * Inflated against the list only for its layout params, not attached to it. Its height is
     * reset after layout in onCreate and is the scroll distance over which the app bar fades in.
     */
    private val mHeaderView: View by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.product_detail_header_view,
            pop_product_detail_list,
            false
        )
    }

    /**
     * Second header. Its background switches between white and a red color with scroll position,
     * and its height corrects the scroll when the item-info tab is tapped.
     */
    private val mRoundHeaderView: View by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.pop_product_round_header_view,
            pop_product_detail_list,
            false
        )
    }

    /**
     * Each presenter is created on first use and attached to this activity, which receives its
     * results through the contract View callbacks.
     */
    private val mDetailPresenter: PopProductDetailPresenter by lazy {
        PopProductDetailPresenter().apply { attachView(this@PopBatchDetailActivity) }
    }

    private val mOfflinePresenter: PopProductOfflinePresenter by lazy {
        PopProductOfflinePresenter().apply { attachView(this@PopBatchDetailActivity) }
    }

    /**
     * Offline reasons from the last reason load. When non-empty, the offline button shows them
     * again without a new request; onDestroy clears it.
     */
    private val mCacheReasons: ArrayList<PopProductReasonModel> by lazy { arrayListOf<PopProductReasonModel>() }
    private val mReasonPresenter: PopProductReasonPresenter by lazy {
        PopProductReasonPresenter().apply { attachView(this@PopBatchDetailActivity) }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, batchItemId: Long?) {
            Intent(context, PopBatchDetailActivity::class.java).apply {
                putExtra("args_key_batch_item_no", batchItemId)
            }.also {
                context.startActivity(it)
            }
        }
    }

    override fun getScreenUrl(): String = "phtapp://buyer/pop/detail"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pop_batch_detail)

        // Makes the status bar transparent with dark icons; the layouts below add the status bar
        // height as top padding so content sits below it.
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setLightStatusBar(this, true)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val statusBarHeight = ScreenUtils.getStatusBarHeight()

        //状态显示栏
        pop_product_detail_status_layout?.let {
            // Posted so it runs after the first layout. Top padding equals the status bar height,
            // and bottom padding is 36dp converted to pixels.
            it.post {
                it.setPadding(0, statusBarHeight, 0, ScreenUtils.dp2px(36f).toInt())   //36dp,
                it.requestLayout()
            }
        }

        toolbar?.let {
            // Posted because it.height is known only after measuring. The toolbar grows by the
            // status bar height, so 56px plus 72px gives 128px. Running this a second time would
            // add the status bar height again.
            it.post {
                it.setPadding(0, statusBarHeight, 0, 0)
                it.layoutParams.height = statusBarHeight + it.height
                it.requestLayout()
            }
        }
        //商品详情
        pop_product_detail_list?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val computeVerticalScrollOffset =
                        pop_product_detail_list?.computeVerticalScrollOffset() ?: 0
                    // Example: with a header height of 400px, an offset of 100 gives alpha 0.25,
                    // and an offset of 400 or more makes the app bar opaque and the round header
                    // white. A zero-height header always takes this branch, so the division below
                    // never sees a zero divisor.
                    if (computeVerticalScrollOffset >= mHeaderView.height) {
                        pop_product_app_bar?.alpha = 1f
                        mRoundHeaderView?.background = ColorDrawable(Color.WHITE)
                    } else {
                        pop_product_app_bar?.alpha =
                            computeVerticalScrollOffset.toFloat() / mHeaderView.height
                        mRoundHeaderView?.background = ColorDrawable(Color.parseColor("#FF5252"))
                    }
                    // The cast relies on the LinearLayoutManager set above. The first visible
                    // adapter position selects the highlighted tab.
                    val firstVisibleItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    currentViewPosition(firstVisibleItemPosition)
                }
            })
            it.adapter = mAdapter
        }
        mHeaderView?.let {
            // Posted so that the status name has a laid-out top and the app bar has a measured
            // height. The new height is the absolute value of top + 36sp + 16dp − app bar height.
            // For example, 200 + 108 + 48 − 250 gives 106px.
            it.post {
                //评估高度差 并减去app bar 高度
                mHeaderView.layoutParams.height = Math.abs(
                    (p_product_detail_status_name?.top ?: 0) + ScreenUtils.sp2px(
                        36f
                    ).toInt() + ScreenUtils.dp2px(16f).toInt() - pop_product_app_bar.height
                )
                mHeaderView.requestLayout()
            }
        }

        //加载批次详情
        refreshPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Header and footer views are removed from the adapter and the reason cache is emptied
        // when the activity is destroyed.
        mAdapter.removeAllHeaderView()
        mAdapter.removeAllFooterView()
        mCacheReasons.clear()
    }

    override fun onBackPressed() {
        // Emits a ReactNativeEmitterEvent with this name and "0" through EventBus before closing.
        // finish is called instead of super, so back always closes this activity.
        EventBus.getDefault()
            .post(ReactNativeEmitterEvent("ReactNativeSellerFilterChangeEmitter", "0"))
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Only the menu_xiao_neng item of this menu is handled below.
        menuInflater.inflate(R.menu.menu_xiaoneng, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_xiao_neng) {
            // Before the first successful load, assistantContent is null, and each field in these
            // templates renders as the text "null".
            val desc =
                "pop批次编号:$batchItemId 型号名称:${assistantContent?.productName}" +
                        " \n SKU名称:${assistantContent?.skuName} " +
                        "\n 等级名称:${assistantContent?.levelName} " +
                        "\n 商品码ID：${assistantContent?.itemCode}" +
                        " \n 参考价：${assistantContent?.referencePrice}"
            // Consumes the item by returning true; any other item goes to super.
            ConsultTool.doConsult(
                this,
                ConsultTool.UdeskParam(
                    desc,
                    sceneType = 2
                )
            )
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Only the picture button is handled; any other child view falls into the empty branch.
        when (view?.id) {
            R.id.pop_product_view_pictures -> {
                adapter?.data?.run {
                    // Pictures always come from the first data item, whatever position was
                    // clicked. An empty list, or a first item that is not a PopProductDetailModel,
                    // opens nothing.
                    val pop = this.takeIf { it.isNotEmpty() }?.get(0)

                    if (pop is PopProductDetailModel) {
                        // A null picture list becomes an empty list before it is handed to
                        // GoodsViewPagerActivity.setArguments.
                        val picturesModel: List<PicturesModel.Picture> =
                            pop.pictures ?: emptyList()
                        Intent(this@PopBatchDetailActivity, GoodsViewPagerActivity::class.java).apply {
                            putExtras(GoodsViewPagerActivity.setArguments(picturesModel))
                        }.also {
                            startActivity(it)
                        }
                    }
                }
            }

            else -> {
            }
        }
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    /**
     * Replaces the adapter data, then treats result[0] as the batch summary; the cast requires
     * that element to be a PopProductDetailModel.
     */
    override fun onLoadProductDetailSucceed(result: List<BasePopProductDetailModel>) {
        hideLoading()
        mAdapter.setNewData(result)
        val detailModel = result[0] as PopProductDetailModel
        assistantContent = detailModel
        supportActionBar?.title = detailModel.statusName
        p_product_detail_status_name?.text = detailModel.statusName
        // Visibility of the tip is decided from ProductStatusEnum here, and the when below sets
        // its text only in the in-sale branch.
        pop_product_bottom_tip_msg?.visibility = if (detailModel.status == ProductStatusEnum.STATUS_IN_SALE.status) View.VISIBLE else View.GONE

        // A status matching no branch leaves the bottom buttons as the layout or an earlier load
        // left them.
        when (detailModel.status) {
            POPBatchStatusEnum.STATUS_IN_SALE.status -> {

                pop_product_bottom_tip_msg?.text = "点击编辑修改物品数量、价格和销售方式"
                pop_product_bottom_divider?.visibility = View.VISIBLE
                rl_bottom_btn.visible()

                //下架
                pop_product_white_operation_btn?.apply {
                    isClickable = true
                    visibility = View.VISIBLE
                    text = getString(R.string.p_product_offline)
                    setOnClickListener {
                        // The first tap requests reasons, and onLoadReasonSucceed then shows the
                        // sheet; later taps reuse the cached list.
                        if (mCacheReasons.isEmpty()) {
                            mReasonPresenter.loadReasons(ReasonType.TYPE_OFFLINE)
                        } else {
                            showOfflineReasonPopupWindow(mCacheReasons)
                        }
                    }
                }

                //修改价格
                pop_product_red_operation_btn?.apply {
                    isClickable = true
                    visibility = View.VISIBLE
                    // The label depends on isBatch, but both labels lead to goToEdit.
                    text = if (detailModel.isBatch) getString(R.string.edit) else getString(R.string.p_product_modify_price)
                    setOnClickListener {
                        goToEdit(detailModel)
                    }
                }
            }
            POPBatchStatusEnum.STATUS_SOLD_OUT.status, POPBatchStatusEnum.STATUS_IN_REMOVED.status -> {
                pop_product_bottom_divider?.visibility = View.VISIBLE
                pop_product_white_operation_btn.gone()
                pop_product_red_operation_btn?.apply {
                    text = "重新发布"
                    isClickable = true
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // Set on the shared PublishHelper before launching. itemBatchId is
                        // narrowed with toInt, which keeps only the low 32 bits of the Long.
                        PublishHelper.publishType = PublishTypeEnum.REMOVED_PUBLISH
                        Intent(
                            context,
                            ConfirmBatchSaleTypeAndPriceActivity::class.java
                        ).apply {
                            putExtras(
                                ConfirmBatchSaleTypeAndPriceActivity.setArguments(
                                    detailModel.itemBatchId.toInt(),
                                    true
                                )
                            )
                        }.also {
                            startActivity(it)
                            // Flags a reload for when this screen resumes.
                            needRefresh = true
                        }
                    }
                }
            }
        }
        // Tab listeners are reassigned on every load. Each one highlights its own tab at once and
        // scrolls its fixed position to the top of the list.
        pop_product_detail_item_info?.setOnClickListener {
            currentViewPosition(1)
            pop_product_detail_list?.let {
                it.layoutManager?.let { layoutManager ->
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(1, 0)
                }
                // After position 1 is placed at the top, the posted scrollBy runs once layout has
                // settled and scrolls back up by the round header's height.
                it.post {
                    pop_product_detail_list?.scrollBy(0, -mRoundHeaderView.height)
                }
            }
        }
        pop_product_detail_check_report?.setOnClickListener {
            currentViewPosition(2)
            pop_product_detail_list?.also {
                it.layoutManager?.let { layoutManager ->
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(2, 0)
                }
            }
        }
        pop_product_detail_trace_timeline?.setOnClickListener {
            currentViewPosition(3)
            pop_product_detail_list?.also {
                it.layoutManager?.let { layoutManager ->
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(3, 0)
                }
            }
        }

    }

    /**
     * Opens the same confirm screen as republishing, but leaves PublishHelper.publishType and
     * needRefresh untouched, so returning here does not reload.
     */
    private fun goToEdit(detailModel: PopProductDetailModel) {
        Intent(this, ConfirmBatchSaleTypeAndPriceActivity::class.java).apply {
            putExtras(ConfirmBatchSaleTypeAndPriceActivity.setArguments(detailModel.itemBatchId.toInt(), true))
        }.also {
            startActivity(it)
        }
    }

    override fun onLoadProductDetailFailed(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * Single entry point for loading. It is called from onCreate, from onResume when needRefresh
     * is set, and after a successful offline.
     */
    private fun refreshPage() {
        when {
            batchItemId == null || batchItemId == -1L -> ToastUtils.showToast("没有对应的的商品批次编号")
            else -> {
                // The first branch has already excluded null, so the !! only unwraps the lazy
                // Long?.
                mDetailPresenter.loadBatchDetailData(batchItemId!!)
                needRefresh = false
            }
        }
    }

    /**
     * Shows the sheet first, then replaces the cache. An empty result is cached as empty, so the
     * next tap requests reasons again.
     */
    override fun onLoadReasonSucceed(result: List<PopProductReasonModel>) {
        showOfflineReasonPopupWindow(result)
        mCacheReasons.clear()
        mCacheReasons.addAll(result)
    }

    override fun onLoadReasonFailed(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * Reloads this page and posts PopProductListRefreshEvent for any EventBus subscribers.
     */
    override fun onProductOfflineSucceed() {
        ToastUtils.showToast("下架处理中，请稍后查看")
        refreshPage()
        EventBus.getDefault().post(PopProductListRefreshEvent())
    }

    override fun onProductOfflineFailed(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * needRefresh is false on the first resume, so the load started in onCreate is not repeated.
     */
    override fun onResume() {
        super.onResume()
        if(needRefresh){
            refreshPage()
        }
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }

    /**
     * Positions below 2 highlight item info, position 2 highlights check report, and 3 or more
     * highlight trace timeline. The highlighted tab gets the indicator drawable under its text and
     * color #FF542A, and the other two get the transparent indicator and #333333. For example,
     * position 0 highlights item info.
     */
    private fun currentViewPosition(firstVisibleItemPosition: Int) {
        when {
            firstVisibleItemPosition < 2 -> {

                pop_product_detail_item_info.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0,
                    R.drawable.ic_product_detail_indicator
                )
                pop_product_detail_item_info.setTextColor(Color.parseColor("#FF542A"))

                pop_product_detail_check_report?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0,
                    R.drawable.ic_product_detail_indicator_transparent
                )
                pop_product_detail_check_report?.setTextColor(Color.parseColor("#333333"))

                pop_product_detail_trace_timeline?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0,
                    R.drawable.ic_product_detail_indicator_transparent
                )
                pop_product_detail_trace_timeline?.setTextColor(Color.parseColor("#333333"))
            }
            firstVisibleItemPosition < 3 -> {
                pop_product_detail_item_info.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0,
                    R.drawable.ic_product_detail_indicator_transparent
                )
                pop_product_detail_item_info.setTextColor(Color.parseColor("#333333"))

                pop_product_detail_check_report?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0,
                    R.drawable.ic_product_detail_indicator
                )
                pop_product_detail_check_report?.setTextColor(Color.parseColor("#FF542A"))

                pop_product_detail_trace_timeline?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0,
                    R.drawable.ic_product_detail_indicator_transparent
                )
                pop_product_detail_trace_timeline?.setTextColor(Color.parseColor("#333333"))
            }
            else -> {
                pop_product_detail_item_info.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0,
                    R.drawable.ic_product_detail_indicator_transparent
                )
                pop_product_detail_item_info.setTextColor(Color.parseColor("#333333"))

                pop_product_detail_check_report?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0,
                    R.drawable.ic_product_detail_indicator_transparent
                )
                pop_product_detail_check_report?.setTextColor(Color.parseColor("#333333"))

                pop_product_detail_trace_timeline?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0,
                    R.drawable.ic_product_detail_indicator
                )
                pop_product_detail_trace_timeline?.setTextColor(Color.parseColor("#FF542A"))
            }
        }

    }

    /**
     * Builds a fresh bottom sheet on each call, with one row per reason added to ll_reason. An
     * empty list gives a sheet with only its title.
     */
    private fun showOfflineReasonPopupWindow(list: List<PopProductReasonModel>) {
        val reasonLayout = LayoutInflater.from(this)
            .inflate(R.layout.p_product_offline_reason_select_layout, null)
        val niceBottomSheet = NiceBottomSheet.newInstance()
        list.forEach { model ->
            val item =
                LayoutInflater.from(this).inflate(R.layout.pop_product_detail_offline_item_layout, null)
            item.findViewById<TextView>(R.id.tv_name).apply {
                text = model.reasonName
                setOnClickListener {
                    // Tapping a reason opens a confirm dialog and dismisses the sheet immediately;
                    // only the positive button goes on to offline.
                    AlertDialog.Builder(this@PopBatchDetailActivity)
                        .setTitle(R.string.p_product_offline_confirm)
                        .setMessage(R.string.p_product_offline_alert_msg)
                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton(R.string.p_delivery_confirm) { dialog, _ ->
                            dialog.dismiss()
                            // Falls back to id 0 when no detail has been loaded.
                            offlineClicked(assistantContent?.itemBatchId ?: 0, model)
                        }
                        .show()
                    niceBottomSheet.dismiss()
                }
            }
            reasonLayout.findViewById<LinearLayout>(R.id.ll_reason).addView(item)
        }
        // The title is set through the sheet's update handler, then the sheet is shown with
        // supportFragmentManager.
        niceBottomSheet.setUpdateUIHandler {
            it.configDefaultTitleView { _, tv, _ ->
                tv.text = getString(R.string.p_product_pls_choose_reason_of_offline)
            }.setContentView(reasonLayout)
        }.showBySelfGrowthTag(supportFragmentManager)
    }

    /**
     * Passes the batch id and the chosen reason's reasonId; the result returns through
     * onProductOfflineSucceed or onProductOfflineFailed.
     */
    private fun offlineClicked(itemBatchId: Long, model: PopProductReasonModel) {
        mOfflinePresenter.batchPopOfflineByBatchItemId(itemBatchId, model.reasonId)
    }
}
