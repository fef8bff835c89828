/*
 * Loads the property cards of one product through MatchesViewModel, draws one card per property
 * with a list of selectable values, and posts the selection as a purchase-create request. The
 * product id and name come from the extras built by setArgument. onCreate starts the fetch, and
 * each Success result replaces matchesProperty and rebuilds every card. Selection flags live on
 * the PpvModel objects themselves, so the adapters, updateCardState and submit all read the same
 * shared model. The next button stays disabled until at least one value on any card is selected.
 */
package com.qualador.opt.matches.publish

import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import buttonstyle.OptStyle

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.matches.publish.adapter.MatchesPublishCardItemAdapter
import com.qualador.opt.matches.publish.data.MatchesPurchaseCreateReq
import com.qualador.opt.matches.publish.model.MatchesPropertyListItem
import com.qualador.opt.matches.publish.model.MatchesPropertyListModel
import com.qualador.opt.matches.publish.viewmodel.MatchesViewModel
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.databinding.MatchesItemCardBinding

import kotlinx.android.synthetic.main.matches_activity_publish.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 配件发布：列出商品的全部属性(ppn)，每项可单选或全选属性值(ppv)，提交为常购清单
 */
class MatchesPublishActivity : BaseActivity() {

    companion object {
        private const val ARGS_PRODUCT_ID = "ARGS_PRODUCT_ID"
        private const val ARGS_PRODUCT_NAME = "ARGS_PRODUCT_NAME"

        /**
         * Builds the extras this screen reads. Pass this bundle when starting the activity,
         * because productId and productName are read only from the intent extras.
         */
        fun setArgument(productId: Int, productName: String): Bundle {
            return Bundle().apply {
                putInt(ARGS_PRODUCT_ID, productId)
                putString(ARGS_PRODUCT_NAME, productName)
            }
        }
    }

    private val productId: Int by lazy {
        // The -1 fallback applies only when there are no extras at all. If the extras exist but
        // lack the key, getInt yields 0.
        intent?.extras?.getInt(ARGS_PRODUCT_ID) ?: -1
    }

    private val productName: String by lazy {
        intent?.extras?.getString(ARGS_PRODUCT_NAME) ?: ""
    }

    private val matchesViewModel: MatchesViewModel by lazy {
        ViewModelProvider(this).get(MatchesViewModel::class.java)
    }

    /**
     * Set from each Success result and null until the first load. submit does nothing while it is
     * null.
     */
    private var matchesProperty: MatchesPropertyListModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.matches_activity_publish)
        supportActionBar?.title = productName
        btn_next.setOptStyle(OptStyle.DISABLE)
        btn_next.setOnClickListener {
            submit()
        }
        // A failure is wrapped in an ApiException with the result's code and message and passed to
        // handleError.
        matchesViewModel.getMatchesPropertyListData().observe(this, Observer {
            when (it) {
                is Result.Loading -> showProgressLoading()
                is Result.Success -> {
                    hideProgressLoading()
                    matchesProperty = it.data
                    updateCards()
                }
                is Result.Error -> {
                    hideProgressLoading()
                    handleError(ApiException(it.code, it.msg))
                }
            }
        })
        matchesViewModel.fetchMatchesPropertyList(productId)
    }

    private fun updateCards() {
        // Old cards are removed first, so a repeated Success does not stack a second set of cards.
        ll_content.removeAllViews()
        // Each card gets its own adapter, and that adapter's listener captures this card and its
        // binding. A selection change therefore refreshes only this card's header, plus the shared
        // button.
        matchesProperty?.data?.forEach { card ->
            val binding = MatchesItemCardBinding.inflate(LayoutInflater.from(this), ll_content, false)
            binding.tvNumber.text = card.index.toString()
            binding.tvTitle.text = card.ppnName
            val adapter = MatchesPublishCardItemAdapter(R.layout.matches_item_card_item,
                object : MatchesPublishCardItemAdapter.OnItemSelectListener {
                    // Both callbacks ignore ppnId and list and recount from the card's own
                    // PpvModel flags.
                    override fun onItemSelect(ppnId: Int, list: List<MatchesPropertyListItem.PpvModel>) {
                        updateCardState(binding, card)
                    }

                    override fun onItemRemove(ppnId: Int, list: List<MatchesPropertyListItem.PpvModel>) {
                        updateCardState(binding, card)
                    }
                })
            adapter.setNewData(card.ppvModels)
            binding.recyclerView.layoutManager = FixLinearLayoutManager(this)
            binding.recyclerView.adapter = adapter
            binding.llSelectAll.setOnClickListener {
                // The toggle depends on card.isAllSelect, which updateCardState recomputes after
                // every change.
                if (card.isAllSelect) adapter.unSelectAll() else adapter.selectAll()
            }
            // Runs once before the card is added, so the counter and the all-select icon match any
            // values already marked selected in the loaded data.
            updateCardState(binding, card)
            ll_content.addView(binding.root)
        }
    }

    /**
     * 刷新卡片的全选状态、已选数量和提交按钮
     */
    private fun updateCardState(binding: MatchesItemCardBinding, card: MatchesPropertyListItem) {
        val selectCount = card.ppvModels.count { it.isSelected }
        // An empty value list never counts as all selected; without the isNotEmpty check, 0 == 0
        // would tick the box.
        card.isAllSelect = card.ppvModels.isNotEmpty() && selectCount == card.ppvModels.size
        binding.cbItemAll.background = ContextCompat.getDrawable(
            this, if (card.isAllSelect) R.drawable.ic_item_selected else R.drawable.ic_item_normal
        )
        // Example: 2 of 5 values selected shows "2/5".
        binding.tvTotalCount.text = "$selectCount/${card.ppvModels.size}"
        // Every card is checked, not just this one, because the button depends on a selection
        // anywhere.
        val hasSelect = matchesProperty?.data?.any { item -> item.ppvModels.any { it.isSelected } } == true
        btn_next.setOptStyle(if (hasSelect) OptStyle.COMMON else OptStyle.DISABLE)
    }

    /**
     * 提交所选属性，成功后打开常购清单详情
     */
    private fun submit() {
        val model = matchesProperty ?: return
        showProgressLoading()
        uiScope().launch(Dispatchers.Main) {
            // Every card is sent, including cards with nothing picked. Example: values 11, 12 and
            // 13 with 12 picked give allPpvIds [11,12,13] and selectedPpvIds [12].
            val req = MatchesPurchaseCreateReq(
                brandId = model.brandId,
                categoryId = model.categoryId,
                productId = model.productId,
                ppnIdModels = model.data.map { card ->
                    MatchesPurchaseCreateReq.PpnIdModel(
                        allPpvIds = card.ppvModels.map { it.ppvId },
                        ppnId = card.ppnId,
                        selectedPpvIds = card.ppvModels.filter { it.isSelected }.map { it.ppvId }
                    )
                }
            )
            when (val result = matchesViewModel.submitProperty(req)) {
                is Result.Loading -> {
                }
                is Result.Success -> {
                    hideProgressLoading()
                    // Falls back to the extras' productId when the loaded model has none. finish
                    // removes this screen so Back does not return to the submitted form.
                    MatchesPropertiesDetailsInfoActivity.start(this@MatchesPublishActivity, model.productId ?: productId)
                    finish()
                }
                is Result.Error -> {
                    hideProgressLoading()
                    ToastUtils.showToast(result.msg)
                }
            }
        }
    }
}
