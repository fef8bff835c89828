/*
 * Shows a merchant's saved drafts in a paged list and lets the user open a draft to continue it,
 * delete one draft, delete a selected batch, or clear them all. Every list change goes through
 * loadDraft, which replaces the shared data list on page 0 and appends to it on later pages. The
 * adapter renders that same list. Edit mode is driven by isEditStatus and the menu; selection is
 * tracked per item and by isSelectAllStatus. EventBus events either trigger a reload or open the
 * fill-in screen for a draft.
 */
package com.qualador.opt.pop.poppublish.draft.v

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.widget.PopupWindow

import androidx.lifecycle.ViewModelProvider

import app.dialog.PopupAlert

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.optpublic.base.mvp.BaseViewActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.home.main.publish.StepGradingExt
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.pop.R
import com.qualador.opt.pop.poppublish.PublishHelper
import com.qualador.opt.pop.poppublish.PublishTypeEnum
import com.qualador.opt.pop.poppublish.accurategrading.model.MessageModel
import com.qualador.opt.pop.poppublish.draft.m.DraftItem
import com.qualador.opt.pop.poppublish.draft.v.data.DraftBoxIdsModel
import com.qualador.opt.pop.poppublish.draft.v.data.DraftBoxViewModel
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.biz.api.grading.StepGradingRoute
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import kotlinx.android.synthetic.main.pop_activity_draft_box.*
import org.greenrobot.eventbus.Subscribe

/**
 * 商家草稿箱
 */
class DraftBoxActivity : BaseViewActivity(){

    /**
     * True while the list is in manage mode; it decides the menu title, whether item taps toggle
     * selection, and which edit flag every loaded item gets.
     */
    private var isEditStatus = false
    /**
     * Set by the select-all row and cleared when manage mode starts or an item is deselected;
     * while true, updateDataState marks every item, including newly appended pages, as selected.
     */
    private var isSelectAllStatus = false
    /**
     * Menu items are shown only when the last page-0 load returned at least one draft.
     */
    private var isShowMenu = false
    /**
     * Backing list shared with the adapter, so every change here must be followed by a notify
     * call.
     */
    private val data = arrayListOf<DraftItem>()
    /**
     * Lets onResume skip the reload on the first resume, because onCreate has already loaded page
     * 0.
     */
    private var isFirstLoad = true
    /**
     * Server-side draft count from the response's pagination object; the clear dialog uses it, not
     * data.size, because data may hold only the pages loaded so far.
     */
    private var mTotal = 0
    private val viewModel: DraftBoxViewModel by lazy {
        ViewModelProvider(this).get(DraftBoxViewModel::class.java)
    }

    /**
     * The adapter is built during construction, but its callbacks only touch views and the
     * activity once they fire, after onCreate has run.
     */
    private val adapter = DraftBoxAdapter(data).apply {
        deleteDraft = { draftId ->
            SensorSet.trackCheckDel(rv_draft)
            val popupAlert = PopupAlert(this@DraftBoxActivity)
            popupAlert.setTitle("删除草稿箱")
            popupAlert.setMessage("草稿删除后不可恢复,你是否要删除该草稿?")
            popupAlert.setConfirm("删除", object : PopupAlert.PopupConfirmListener {
                // The popup is closed before the request starts, so the loading indicator is not
                // hidden behind it.
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                    deleteDrafts(draftId)
                }
            })
            popupAlert.setCancel("取消", object : PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                }
            })

            popupAlert.showAtCenter(rl_bottom_menu)
        }
        // Both branches build the same route from the draft's product name, id and draft id, and
        // take the same launch path.
        editDraft = { draft ->
            SensorSet.trackEdit(rv_draft)
            PublishHelper.publishType = PublishTypeEnum.DRAFT_PUBLISH
            SensorsPublishExt.createSensorPublishExt(false, intent)
            if (draft.skuPage) {
                // PublishHelper.publishType is set to DRAFT_PUBLISH above, before the route is
                // launched.
                val route = StepGradingExt.createPopRoute(
                    draft.productName,
                    draft.productId,
                    intent,
                    null,
                    draftId = draft.id
                )
                // The router executor is installed on OptServiceGenerator before generateApi, so
                // the API below uses it.
                OptServiceGenerator.setNetExecutor(RouterExecutor())
                OptServiceGenerator.generateApi(StepGradingRoute::class.java)
                    .getReportRouter(route)
                    .launch(this@DraftBoxActivity)
            } else {
                val route = StepGradingExt.createPopRoute(
                    draft.productName,
                    draft.productId,
                    intent,
                    null,
                    draftId = draft.id
                )
                OptServiceGenerator.setNetExecutor(RouterExecutor())
                OptServiceGenerator.generateApi(StepGradingRoute::class.java)
                    .getReportRouter(route)
                    .launch(this@DraftBoxActivity)
            }
        }

        // Taps only change selection in manage mode; outside it they do nothing.
        selectItemDraft = { draft, position ->
            if (isEditStatus) {
                var num = 0
                for (i in data) {
                    if (draft.id == i.id) {
                        // The matching item is set to the inverse of the tapped draft's flag, and
                        // the same pass counts the selected items, for example 3 selected out of
                        // 5.
                        i.isSelect = !draft.isSelect
                    }
                    if (i.isSelect) {
                        num++
                    }
                }
                // Any count below the list size clears the select-all flag, so a later page load
                // does not select everything again.
                if (num != data.size) {
                    this@DraftBoxActivity.isSelectAllStatus = false
                }
                updateSelectNum(num)
                notifyItemChanged(position)
            }
        }
    }

    /**
     * On success the first page is fetched directly with loadDraft(0), which rebuilds the list and
     * resets the selected count; pageIndex keeps its value.
     */
    fun deleteDrafts(draftsNo: String) {
        showProgressLoading()
        viewModel.deleteDrafts(draftsNo).observe(this, this
            .safeResultObserver({
                // Errors go to handleError and the list is left unchanged.
                handleError(it)
            }, {
                if (it.data) {
                    loadDraft(0)
                    toastMsg(R.string.delete_draft_success)
                }
            })
        )
    }

    /**
     * The ids come from the selected items the delete button collected; a false result neither
     * reloads nor shows the toast.
     */
    fun deleteDraftsByBatches(draftBoxIds: DraftBoxIdsModel) {
        showProgressLoading()
        viewModel.deleteDraftsByBatches(draftBoxIds).observe(this, this
            .safeResultObserver({
                handleError(it)
            }, {
                if (it.data) {
                    // A batch delete reloads from page 0, which rebuilds the list.
                    loadMoreHelper.startSwipeRefresh()
                    toastMsg(R.string.delete_draft_success)
                }
            }

            ))
    }

    /**
     * Clears every draft on the server without sending ids, then refreshes through the load-more
     * helper like a batch delete.
     */
    private fun emptyDraftsByBatches() {
        showProgressLoading()
        viewModel.emptyDraftsByBatches().observe(this, this
            .safeResultObserver({
                handleError(it)
            }, {
                if (it.data) {
                    loadMoreHelper.startSwipeRefresh()
                    toastMsg(R.string.clear_draft_success)
                }
            }

            ))
    }

    /**
     * Called after every load so that new items take the current edit mode; with select-all on,
     * every item is marked and the count becomes data.size.
     */
    fun updateDataState(editStatus: Boolean) {
        data.forEach {
            it.isEditStatus = editStatus
            if (isSelectAllStatus) {
                it.isSelect = isSelectAllStatus
            }
        }
        if (isSelectAllStatus) {
            updateSelectNum(data.size)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Entering manage mode clears every selection; leaving it sets isSelect to true on every item.
     */
    private fun updateEditStatus(editStatus: Boolean) {
        data.forEach {
            it.isEditStatus = editStatus
            it.isSelect = !editStatus
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds the "selected N items" label and colours only the number: "已选" takes two characters,
     * so with num 12 the span covers indices 2 to 4.
     */
    fun updateSelectNum(num: Int) {
        val content = "已选$num" + "件宝贝"
        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append(content)
        val span = ForegroundColorSpan(Color.parseColor("#FF5E40"))
        spannableBuilder.setSpan(span, 2, "$num".length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A count of zero hides the label rather than showing "0".
        if (num > 0) {
            tv_selected_num.text = spannableBuilder
            tv_selected_num.visible()
        } else {
            tv_selected_num.gone()
        }
        // The select-all icon shows selected only when the count equals the list size; with an
        // empty list, 0 equals 0.
        if (num == data.size) {
            draft_box_select_all.setImageDrawable(getDrawable(R.drawable.seller_ag_checkbox_selected))
        } else {
            draft_box_select_all.setImageDrawable(getDrawable(R.drawable.seller_ag_checkbox_unselected))
        }

    }

    /**
     * The order matters: the adapter must be attached before loadDraft fills data, and the
     * EventBus registration here is undone in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_activity_draft_box)
        registerEventBus()
        rv_draft.hasFixedSize()
        rv_draft.layoutManager = FixLinearLayoutManager(this@DraftBoxActivity)
        rv_draft.adapter = adapter
        // Always true on first creation, so page 0 is loaded here once.
        if (isFirstLoad) {
            loadDraft(pageIndex)
        }

        // Toggles between all items selected and none, then refreshes the label, the icon and
        // every row.
        ll_draft_box_select_all.setOnClickListener {
            if (isSelectAllStatus) {
                data.forEach {
                    it.isSelect = false
                }
                draft_box_select_all.setImageDrawable(getDrawable(R.drawable.seller_ag_checkbox_unselected))
                isSelectAllStatus = !isSelectAllStatus
                updateSelectNum(0)
            } else {
                data.forEach {
                    it.isSelect = true
                }
                updateSelectNum(data.size)
                draft_box_select_all.setImageDrawable(getDrawable(R.drawable.seller_ag_checkbox_selected))
                isSelectAllStatus = !isSelectAllStatus
            }
            adapter.notifyDataSetChanged()
        }

        // Sends only the ids of selected items; with none selected, a toast is shown and no dialog
        // opens.
        tv_delete.setOnClickListener {
            SensorSet.trackBatchDel(it)
            val idList = arrayListOf<String>()
            for (item in data) {
                if (item.isSelect) {
                    idList.add(item.id)
                }
            }
            if (idList.size == 0) {
                ToastUtils.showToast("请选择要删除的草稿")
                return@setOnClickListener
            }
            // The fixed prefix before the count is 16 characters, so with 7 drafts the span
            // colours index 16 to 17.
            val content = "草稿删除后不可恢复。是否要删除这" + idList.size + "个草稿?"
            val spannableBuilder = SpannableStringBuilder()
            spannableBuilder.append(content)
            val span = ForegroundColorSpan(Color.parseColor("#FF5E40"))
            spannableBuilder.setSpan(
                span,
                16,
                idList.size.toString().length + 16,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val popupAlert = PopupAlert(this@DraftBoxActivity)
            popupAlert.setTitle("删除草稿箱")
            popupAlert.setMessage(spannableBuilder)
            popupAlert.setConfirm("删除", object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                    SensorsDataTrackUtils2.trackCustomDefinedClick(tv_delete, emptyArray(), clickName = "确认删除")
                    deleteDraftsByBatches(DraftBoxIdsModel(idList))
                }
            })
            popupAlert.setCancel("取消", object : PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                }
            })
            popupAlert.showAtCenter(tv_delete)

        }
        ll_draft_box_clear.setOnClickListener {
            SensorSet.trackClear(it)
            // Same layout as the batch dialog: the count starts at index 16, but here it is the
            // server total, mTotal.
            val content = "草稿清空后不可恢复。是否要删除这" + mTotal + "个草稿?"
            val spannableBuilder = SpannableStringBuilder()
            spannableBuilder.append(content)
            val span = ForegroundColorSpan(Color.parseColor("#FF5E40"))
            spannableBuilder.setSpan(
                span,
                16,
                mTotal.toString().length + 16,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val popupAlert = PopupAlert(this@DraftBoxActivity)
            popupAlert.setTitle("清空草稿箱")
            popupAlert.setMessage(spannableBuilder)
            popupAlert.setConfirm("删除", object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                    emptyDraftsByBatches()
                }
            })
            popupAlert.setCancel("取消", object : PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                }
            })
            popupAlert.showAtCenter(tv_delete)
        }

    }

    /**
     * Runs again after each invalidateOptionsMenu in loadDraft, so visibility follows isShowMenu
     * and every title follows isEditStatus.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_draft_box, menu)
        if (isShowMenu) {
            menu?.apply {
                for (i in 0 until size()) {
                    val item = getItem(i)
                    item.isVisible = true
                    if (isEditStatus) {
                        item.title = "完成"
                    } else {
                        item.title = "管理"
                    }
                }
            }
        } else {
            menu?.apply {
                for (i in 0 until size()) {
                    val item = getItem(i)
                    item.isVisible = false
                }
            }
        }

        return true
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    /**
     * Only the manage item is handled here; any other id goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_draft_box_manage) {
            // Leaving manage mode hides the bottom bar and records a tracking event against the
            // toolbar's root view.
            if (isEditStatus) {
                getPjtToolbar()?.let { SensorSet.trackDraftMange(it.rootView) }
                isEditStatus = false
                item.title = "管理"
                rl_bottom_menu.gone()
                updateEditStatus(false)
            } else {
                // Entering manage mode shows the bottom bar, clears every selection and the
                // select-all flag, and resets the count to 0 before the page-view event is sent.
                isEditStatus = true
                item.title = "完成"
                rl_bottom_menu.visible()
                updateEditStatus(true)
                isSelectAllStatus = false
                updateSelectNum(0)
                draft_box_select_all.setImageDrawable(getDrawable(R.drawable.seller_ag_checkbox_unselected))
                val sensorPublishExt = SensorsPublishExt.createSensorPublishExt(false, intent)
                SensorsDataTrackUtils2.trackCustomDefinedPage(
                    screenUrl,
                    *(sensorPublishExt + listOf("name" to "草稿箱管理")).toTypedArray()
                )
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The first resume only flips isFirstLoad; every later resume reloads page 0, so drafts
     * changed on other screens show up on return.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            // 刷新界面时，普通进入草稿箱不需要再次加载，保留即原有流程
            isFirstLoad = !isFirstLoad
        } else {
            // 外部刷新时需要加载
            pageIndex = 0
            loadDraft(pageIndex)
        }
    }

    /**
     * 刷新草稿列表
     */
    @Subscribe
    fun refresh(event: String) {
        // Only this string event triggers a reload; any other string posted on the bus is ignored.
        if (event == "EVENT_REFRESH_DRAFTS") {
            loadMoreHelper.startSwipeRefresh()
        }
    }

    /**
     * 判断是否是草稿箱继续填写
     */
    @Subscribe
    fun selectPropertyEnd(event: MessageModel) {
        // Runs only when the current publish type is a draft publish and the event code counts as
        // success; otherwise the event is dropped.
        if (PublishHelper.isDraftPublish() && ErrorCodeCheck.succeed(event.code)) {
            val extraParams = SensorsPublishExt.createSensorPublishExt(false, intent)
            // 跳转发品界面
            val builder =
                DeepLinkContract.intentToPopFillProductDetailInfoActivity(
                    draftId = event.draftId,
                    reportNum = event.reportNum,
                    productCode = "",
                ).buildUpon()
            // Each tracking pair is appended as a query parameter, so the next screen receives the
            // same tracking context.
            for (pair in extraParams) {
                builder.appendQueryParameter(pair.first, pair.second)
            }
            val uri = builder.build()
            uri.launch()
        }
    }

    /**
     * Mirrors the helper's page number; page 0 means a full reload.
     */
    private var pageIndex = 0

    /**
     * Requests pages of 20; the index decides whether the result replaces the list or is appended
     * to it.
     */
    private fun loadDraft(index: Int) {
        viewModel.loadDrafts(index, 20).observe(this, this
            .safeResultObserver({

                // On failure the helper is told, so its refresh or load-more state ends.
                handleError(it)
                loadMoreHelper.loadFailed()
            }, {
                val draftList: List<DraftItem> =
                    it.data.map { resp ->
                        DraftItem(
                            id = resp.itemDraftsNo,
                            productId = resp.productId,
                            productName = resp.productName,
                            skuName = resp.skuName,
                            levelName = resp.levelName,
                            pictureUrl = resp.itemPicture,
                            skuPage = resp.skuPage
                        )
                    }
                // Page 0 replaces everything, resets the count, toggles the empty view and menu,
                // and rebuilds the options menu.
                if (index == 0) {
                    data.clear()
                    data.addAll(draftList)
                    adapter.notifyDataSetChanged()
                    updateSelectNum(0)
                    if (data.isEmpty()) {
                        ll_empty.visible()
                        isShowMenu = false
                        rl_bottom_menu.gone()
                    } else {
                        isShowMenu = true
                        ll_empty.gone()
                    }
                    invalidateOptionsMenu()
                } else {
                    // Later pages are appended; only the new range is reported, starting at the
                    // old size, for example 20 to 26 for 7 new items.
                    val insertStartIndex = data.size
                    data.addAll(draftList)
                    adapter.notifyItemRangeInserted(insertStartIndex, draftList.size)
                }

                // The total is read from the raw response and updated only when the pagination
                // object carries a total.
                it.origin?.get("pagination")?.asJsonObject?.get("total")?.let { total ->
                    tv_total_draft.text = getString(R.string.total_draft, total.asInt)
                    mTotal = total.asInt
                }
                // Passes the page size to the helper, then applies edit mode and select-all to the
                // new items.
                loadMoreHelper.loadCompleted(draftList.size)
                updateDataState(isEditStatus)
                // A short page means the end: 20 items keep the loading footer, and 7 mark the
                // list complete.
                if (draftList.size < 20) {
                    adapter.footerStatus = FooterStatus.COMPLETE
                } else {
                    adapter.footerStatus = FooterStatus.LOADING
                }

            }))
    }

    /**
     * Built on first access, which is a load result or a refresh event, so its refresh and
     * load-more listeners attach from then on.
     */
    private val loadMoreHelper: RecyclerViewLoadMoreHelper by lazy {
        RecyclerViewLoadMoreHelper(rv_draft, srl_draft,
            object : RecyclerViewLoadMoreHelper.Listener {
                override fun onStartLoadMore() {
                    // The helper keeps the page number, and it is copied here.
                    pageIndex = loadMoreHelper.pageIndex
                    loadDraft(pageIndex)
                }

                // Pull-to-refresh and startSwipeRefresh also take the page number from the helper,
                // which the batch-delete and clear paths rely on.
                override fun onRefreshListener() {
                    pageIndex = loadMoreHelper.pageIndex
                    loadDraft(pageIndex)
                }
            })
    }

    companion object {

        /**
         * Opens the draft box with no extras, so it reads nothing else from its intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DraftBoxActivity::class.java))
        }
    }

    /**
     * Used as screenUrl in the page event sent when manage mode starts.
     */
    override fun getScreenUrl(): String {
        return DraftBoxActivity::class.java.canonicalName
    }
}
