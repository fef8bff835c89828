/*
 * Lets the user re-pick which values of one property stay selected for a product, then submits the
 * choice. onCreate loads the property detail through MatchesViewModel. updateData turns the
 * response into a one-card MatchesPropertyListModel, seeds allPPvIds and selectItem, and calls
 * updateCard to inflate that card and wire its adapter callbacks. The callbacks and the select-all
 * toggle keep selectItem, the card's isAllSelect flag, the select-all icon and the next button in
 * step. Pressing next sends allPPvIds and the selected ppvIds in one request; on success it posts
 * an EventBus event and closes the screen.
 */
package com.qualador.opt.matches.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import buttonstyle.OptStyle

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.matches.publish.adapter.MatchesPublishUpdateCardItemAdapter
import com.qualador.opt.matches.publish.data.MatchesPurchaseUpdateReq
import com.qualador.opt.matches.publish.data.PropertyDetailResp
import com.qualador.opt.matches.publish.model.MatchesPropertyListItem
import com.qualador.opt.matches.publish.model.MatchesPropertyListModel
import com.qualador.opt.matches.publish.viewmodel.MatchesViewModel
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity

import kotlinx.android.synthetic.main.activity_matches_update.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class MatchesUpdatePropertyActivity : BaseActivity() {

    companion object {
        private const val ARGS_PPNID = "ARGS_PPNID"
        private const val ARGS_TITLE_NAME = "ARGS_TITLE_NAME"
        private const val ARGS_PRODUCT_ID = "ARGS_PRODUCT_ID"
        private const val ARGS_PRODUCT_NAME = "ARGS_PRODUCT_NAME"

        /**
         * Builds the extras this activity reads; the caller must put this Bundle into the
         * launching Intent's extras, because the lazy fields below read only intent.extras.
         */
        fun setArguments(ppnId: Int, productId: Int, productName: String, titleName: String): Bundle {
            return Bundle().apply {
                putInt(ARGS_PPNID, ppnId)
                putInt(ARGS_PRODUCT_ID, productId)
                putString(ARGS_PRODUCT_NAME, productName)
                putString(ARGS_TITLE_NAME, titleName)
            }
        }
    }

    /**
     * getString yields null for a missing key, which falls back to an empty string here.
     */
    private val titleName: String by lazy {
        intent?.extras?.getString(ARGS_TITLE_NAME) ?: ""
    }

    private val productName: String by lazy {
        intent?.extras?.getString(ARGS_PRODUCT_NAME) ?: ""
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so -1 results only when the intent has no extras
     * at all; productId behaves the same way.
     */
    private val ppnId: Int by lazy {
        intent?.extras?.getInt(ARGS_PPNID) ?: -1
    }

    private val productId: Int by lazy {
        intent?.extras?.getInt(ARGS_PRODUCT_ID) ?: -1
    }

    // all ppvId
    private var allPPvIds = mutableListOf<Int>()

    // 重置的属性
    private var matchesProperty: MatchesPropertyListModel? = null

    /**
     * AndroidViewModelFactory.create constructs a new instance directly, so it is not kept in the
     * activity's ViewModelStore; lazy gives one instance per activity object.
     */
    private val matchesViewModel: MatchesViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(this.application).create(MatchesViewModel::class.java)
    }

    /**
     * 存储已经选的item
     */
    private val selectItem = mutableListOf<MatchesPropertyListItem.PpvModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before fetchData and initView, since both touch its synthetic
        // views.
        setContentView(R.layout.activity_matches_update)
        fetchData()
        initView()
    }

    private fun fetchData() {
        uiScope().launch(Dispatchers.Main) {
            when (val result = matchesViewModel.fetchPropertyDetail(ppnId, productId)) {
                is Result.Loading -> {
                    // Only the Success and Error branches hide the progress indicator shown here.
                    showProgressLoading()
                }
                is Result.Success -> {
                    hideProgressLoading()
                    updateData(result.data)
                }
                is Result.Error -> {
                    hideProgressLoading()
                    // The error's code and message are wrapped into an ApiException for the base
                    // class's handleError.
                    val e = ApiException(result.code, result.msg)
                    handleError(e)
                }

            }
        }
    }

    /**
     * 选择的属性支持全选与单选
     */
    private fun updateData(resp: PropertyDetailResp) {

        // 设置按钮：全不选为不可点击
        var setEnable = false
        // isAllSelect starts true and drops to false when any enabled value has selectedFlag 0;
        // setEnable turns true once any enabled value has selectedFlag 1; values with updatedFlag
        // 2 count for neither. Example: (updated 0, selected 1), (0, 0), (2, 0) give setEnable
        // true and isAllSelect false, the second value alone causing the false.
        var isAllSelect = true
        for (ppvModel in resp.ppvModels) {
            val isEnable = ppvModel.updatedFlag != 2
            if (isEnable) {
                if (ppvModel.selectedFlag == 0) {
                    isAllSelect = false
                }
                if (ppvModel.selectedFlag == 1) {
                    setEnable = true
                }
            }
        }

        // 通过属性值的updateFlag 与 selectedFlag 设置是否新增( 不给编辑)和是否默认选中
        var ppnId = resp.ppnId
        var ppnName = resp.ppnName
        // Mapping example: updatedFlag 1 with selectedFlag 1 gives isUpdate, isSelected and
        // isEnable all true; updatedFlag 2 gives isUpdate true and isEnable false, whatever
        // selectedFlag is.
        var list = resp.ppvModels.map {
            val newFlag = it.updatedFlag == 1 || it.updatedFlag == 2 //后台新增属性值
            val isSelect = it.selectedFlag == 1
            val isEnable = it.updatedFlag != 2 // 禁用已删除的属性值
            MatchesPropertyListItem.PpvModel(
                ppnId = resp.ppnId,
                ppvId = it.ppvId,
                ppvName = it.ppvName,
                isUpdate = newFlag,
                isSelected = isSelect,
                isEnable = isEnable
            )
        }
        //生成属性数据列表
        var listData = listOf(
            MatchesPropertyListItem(
                isAllSelect = isAllSelect,
                ppnId = ppnId,
                ppnName = ppnName,
                ppvModels = list
            )
        )
        //保存属性
        matchesProperty = MatchesPropertyListModel(
            brandId = resp.brandId,
            categoryId = resp.categoryId,
            productName = resp.productName,
            productId = resp.productId,
            data = listData
        )
        // Only enabled values reach allPPvIds, and only enabled-and-selected ones seed selectItem;
        // both lists are appended to here without being cleared first.
        matchesProperty?.data?.forEach { item ->
            item.ppvModels.forEach {
                if (it.isEnable)
                    allPPvIds.add(it.ppvId)
                if (it.isEnable && it.isSelected)
                    selectItem.add(it)
            }
        }
        //设置按钮可点击状态
        btn_next.setOptStyle(if (setEnable) OptStyle.COMMON else OptStyle.DISABLE)
        // 刷新界面
        updateCard()
    }

    private fun updateCard() {
        // Clearing first means ll_content holds only this one card after each call.
        ll_content.removeAllViews()
        //单个CardItem
        val view = LayoutInflater.from(this).inflate(R.layout.matches_item_update_card, null, false)
        //设置属性名
        val tvCardTitle = view.findViewById<TextView>(R.id.tv_title)
        // Everything below reads only data[0]; the model built in updateData holds exactly one
        // card item, and updateCard is called only after that model is set.
        tvCardTitle.text = matchesProperty?.data?.get(0)?.ppnName
        val cbAll = view.findViewById<TextView>(R.id.cb_item_all)
        if (matchesProperty?.data?.get(0)?.isAllSelect == true) {
            cbAll.background = ContextCompat.getDrawable(this, R.drawable.ic_item_selected)
        } else {
            cbAll.background = ContextCompat.getDrawable(this, R.drawable.ic_item_normal)
        }

        // Both callbacks first change selectItem, then recompute the next button from hasExitPpn
        // and the card's isAllSelect from isAllSelect, and finally repaint the select-all icon, so
        // all three follow selectItem.
        val adapter = MatchesPublishUpdateCardItemAdapter(R.layout.matches_item_update_card_item,
            object : MatchesPublishUpdateCardItemAdapter.OnItemSelectListener {
                override fun onItemRemove(
                    ppvId: Int,
                    selectData: List<MatchesPropertyListItem.PpvModel>
                ) {
                    selectData.forEach { deleteFromSelect(it) }
                    // hasExitPpn compares its argument with each selected entry's ppnId, so the
                    // button stays enabled while any entry of that ppnId remains selected and is
                    // disabled once the last one is removed.
                    btn_next.setOptStyle(if (hasExitPpn(ppvId)) OptStyle.COMMON else OptStyle.DISABLE)
                    val cardItem = matchesProperty?.data?.get(0)
                    cardItem?.isAllSelect = isAllSelect(ppvId)
                    val cbAll = view.findViewById<TextView>(R.id.cb_item_all)
                    if (isAllSelect(ppvId)) {
                        cbAll.background = ContextCompat.getDrawable(
                            this@MatchesUpdatePropertyActivity, R.drawable.ic_item_selected
                        )
                    } else {
                        cbAll.background = ContextCompat.getDrawable(
                            this@MatchesUpdatePropertyActivity, R.drawable.ic_item_normal
                        )
                    }
                }

                override fun onItemSelect(
                    ppvId: Int,
                    selectData: List<MatchesPropertyListItem.PpvModel>
                ) {
                    // Disabled values are filtered out here so they never enter selectItem;
                    // insertToSelect also skips values whose ppvId is already present.
                    selectData.forEach {
                        if (it.isEnable)
                            insertToSelect(it)
                    }
                    btn_next.setOptStyle(if (hasExitPpn(ppvId)) OptStyle.COMMON else OptStyle.DISABLE)
                    val cardItem = matchesProperty?.data?.get(0)
                    cardItem?.isAllSelect = isAllSelect(ppvId)
                    val cbAll = view.findViewById<TextView>(R.id.cb_item_all)
                    if (isAllSelect(ppvId)) {
                        cbAll.background = ContextCompat.getDrawable(
                            this@MatchesUpdatePropertyActivity, R.drawable.ic_item_selected
                        )
                    } else {
                        cbAll.background = ContextCompat.getDrawable(
                            this@MatchesUpdatePropertyActivity, R.drawable.ic_item_normal
                        )
                    }
                }
            })
        adapter.setNewData(matchesProperty?.data?.get(0)?.ppvModels)
        view.findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = FixLinearLayoutManager(this@MatchesUpdatePropertyActivity)
            this.adapter = adapter
        }
        // The toggle reads and flips the card's isAllSelect, repaints the icon and asks the
        // adapter to select or clear every item; selectItem itself changes only in updateData and
        // through insertToSelect and deleteFromSelect in the listener callbacks.
        view.findViewById<LinearLayout>(R.id.ll_select_all).setOnClickListener {
            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

            val cardAdapter = recyclerView.adapter as MatchesPublishUpdateCardItemAdapter
            val isAll = matchesProperty?.data?.get(0)?.isAllSelect == true
            val cardItem = matchesProperty?.data?.get(0)
            if (isAll) {
                view.findViewById<TextView>(R.id.cb_item_all).background = ContextCompat.getDrawable(
                    this, R.drawable.ic_item_normal
                )
                cardItem?.isAllSelect = false
                cardAdapter.unSelectAll()
            } else {
                view.findViewById<TextView>(R.id.cb_item_all).background = ContextCompat.getDrawable(
                    this, R.drawable.ic_item_selected
                )
                cardItem?.isAllSelect = true
                cardAdapter.selectAll()
            }
        }
        ll_content.addView(view)
    }

    /**
     * 添加数据到待上传的数据中
     */
    private fun insertToSelect(item: MatchesPropertyListItem.PpvModel?) {
        if (item == null) return
        // hasExit returns -1 when no entry shares the ppvId, so an entry with a ppvId already
        // present is not added twice.
        if (hasExit(item) == -1) {
            selectItem.add(item)
        }
    }

    /**
     * item是否在待上传的数据中
     */
    private fun hasExit(item: MatchesPropertyListItem.PpvModel?): Int {
        // Returns the index of the last entry whose ppvId matches item, or -1 when selectItem is
        // empty, item is null or nothing matches. Example: entries with ppvIds [5, 8] and an item
        // with ppvId 8 give 1.
        var pos = when {
            selectItem.size == 0 -> {
                -1
            }
            else -> {
                var index = -1
                selectItem.forEachIndexed { i, it ->
                    if (item != null && it.ppvId == item.ppvId) {
                        index = i
                    }
                }
                index
            }
        }
        return pos
    }

    /**
     * 判断item中的ppnid是否在在待上传的数据中
     */
    private fun hasExitPpn(ppvId: Int): Boolean {
        var exists = false
        selectItem.forEach {
            if (it.ppnId == ppvId)
                exists = true
        }
        return exists
    }

    /**
     * card中为全选
     * 判断当前cardItem是否全部为被选中
     */
    private fun isAllSelect(ppvId: Int): Boolean {
        // activitySize counts the enabled values across every card item, selectSize counts the
        // selected entries whose ppnId equals the argument, and the result is true only when the
        // two are equal. Example: 3 enabled values and 3 matching entries give true, 2 entries
        // give false; no enabled values and no entries also give true.
        var activitySize = 0
        matchesProperty?.data?.let {
            it.forEach { cardItem ->
                cardItem.ppvModels.forEach { ppvModel ->
                    if (ppvModel.isEnable)
                        activitySize++
                }
            }
        }
        var selectSize = 0
        selectItem.forEach {
            if (it.ppnId == ppvId)
                selectSize++
        }
        return activitySize == selectSize
    }

    /**
     * 删除待上传的数据
     */
    private fun deleteFromSelect(item: MatchesPropertyListItem.PpvModel) {
        // Removal uses the index found by ppvId, so the entry removed may be a different object
        // that only shares the ppvId.
        this.hasExit(item).let {
            if (it != -1) {
                selectItem.removeAt(it)
            }
        }
    }

    private fun initView() {
        // The action bar shows the product name, while the title view inside the layout shows
        // titleName.
        supportActionBar?.title = productName
        tv_title.text = titleName
        btn_next.setOnClickListener {
            update()
        }
        btn_cancel.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * 更新并返回
     */
    private fun update() {
        // The progress indicator is shown before the coroutine starts; only the Success and Error
        // branches hide it.
        showProgressLoading()
        val card = matchesProperty?.data?.get(0)

        uiScope().launch(Dispatchers.Main) {
            // The request carries every enabled ppvId alongside the currently selected ones, and
            // uses -1 for ppnId when no card data has been loaded.
            val req = MatchesPurchaseUpdateReq(
                brandId = matchesProperty?.brandId,
                categoryId = matchesProperty?.categoryId,
                productId = matchesProperty?.productId,
                ppnIdModel = MatchesPurchaseUpdateReq.PpnIdModel(
                    allPpvIds = allPPvIds,
                    ppnId = card?.ppnId ?: -1,
                    selectedPpvIds = selectItem.map { it.ppvId }
                )
            )
            when (val result = matchesViewModel.updateProperty(req)) {
                is Result.Loading -> {
                }
                is Result.Success -> {
                    hideProgressLoading()
                    // Posts a plain string event, which EventBus delivers to subscribers taking a
                    // String, then leaves the screen.
                    EventBus.getDefault().post("UPDATE_PURCHASE_FINISH")
                    onBackPressed()
                }
                is Result.Error -> {
                    hideProgressLoading()
                    // On failure the screen stays open with the current selection, so next can be
                    // pressed again.
                    ToastUtils.showToast(result.msg)
                }
            }
        }
    }

}
