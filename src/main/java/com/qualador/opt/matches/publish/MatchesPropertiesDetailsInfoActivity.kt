/*
 * Shows a product's property details in a two-column grid, with a tab strip that lists the list's
 * classification sections. The view model loads the items by product id, and a successful result
 * refills the shared `data` list that the adapter and the span lookup both read. After each load,
 * `updateTabs` rebuilds the tab titles and their list positions. Two scroll listeners then show or
 * hide the tab strip and keep the selected tab matched to the visible section. EventBus refetches
 * the data when an update-finished event arrives.
 */
package com.qualador.opt.matches.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.PopupAlert
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.matches.publish.adapter.MatchesPropertiesDetailsInfoAdapter
import com.qualador.opt.matches.publish.model.PropertiesDetailsInfoItem
import com.qualador.opt.matches.publish.model.PropertiesDetailsItemEnum
import com.qualador.opt.matches.publish.viewmodel.MatchesPpnAndPpvDetailsViewModel
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.rensalia.tablayout.TabLayout
import kotlinx.android.synthetic.main.matches_activity_properties_details_info.*
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchesPropertiesDetailsInfoActivity : BaseActivity() {

    private lateinit var adapter: MatchesPropertiesDetailsInfoAdapter
    private lateinit var gl: GridLayoutManager
    /**
     * Set by `updateTabs`, and true only when there are at least two classification sections; the
     * show/hide scroll listener checks it.
     */
    private var isShowTabLayout = false
    /**
     * Kept in a field so the tab click handler can detach and reattach this exact listener around
     * its programmatic scrolls.
     */
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    /**
     * The adapter and the span lookup hold this same list instance, so it is changed in place and
     * never reassigned.
     */
    private val data = arrayListOf<PropertiesDetailsInfoItem>()

    /**
     * Read on first use and defaults to 0 when the extra is absent; `start` writes it under the
     * same key.
     */
    private val productId: Int by lazy { intent.getIntExtra("KEY_ARG_PRODUCT_ID_INT", 0) }

    private var classificationItems: List<PropertiesDetailsInfoItem> = arrayListOf()

    /**
     * Holds the `data` position of each classification item, in the same order as the tabs, so tab
     * index k maps to the section starting at `classificationItemsIndex[k]`.
     */
    private var classificationItemsIndex: List<Int> = arrayListOf()

    private val viewModel: MatchesPpnAndPpvDetailsViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application)
            .create(MatchesPpnAndPpvDetailsViewModel::class.java)
    }

    /**
     * Must run after `adapter` is assigned, because the result and product-name observers write to
     * it.
     */
    private fun obLiveData(viewModel: MatchesPpnAndPpvDetailsViewModel) {
        viewModel.resultUIData.observe(this, Observer {
            when (it) {
                is Result.Loading -> {
                    showProgressLoading()
                }
                is Result.Error -> {
                    hideProgressLoading()
                    handleError(ApiException(it.code, it.msg))
                }
                is Result.Success -> {
                    hideProgressLoading()
                    // Clears and refills the list instead of replacing it, so the adapter's
                    // reference stays valid; `updateTabs` then recomputes the sections from the
                    // new contents.
                    data.clear()
                    data.addAll(it.data)
                    adapter.notifyDataSetChanged()
                    updateTabs()
                }
            }
        })

        viewModel.productNameLiveData.observe(this, Observer {
            supportActionBar?.title = it
            adapter.productName = it
        })

        viewModel.deletedPropertiesLiveData.observe(this, Observer {
            // A null or blank message means there is nothing to confirm, so no popup is shown.
            if (it.isNullOrBlank()) return@Observer
            // These are captured because inside `run` and the listener object, `this` no longer
            // refers to the activity.
            val activity = this@MatchesPropertiesDetailsInfoActivity
            val model = viewModel
            PopupAlert(this).run {
                setTitle("确认更新常购清单么？")
                setMessage(it)
                setConfirm(
                    "确认",
                    object : PopupAlert.PopupConfirmListener {
                        override fun onClick(window: PopupWindow?) {
                            // The popup closes at once without waiting for this coroutine; only an
                            // error result is acted on, and success or null is ignored here.
                            activity.uiScope.launch {
                                model.deletedPPNid()?.run {
                                    if (this is Result.Error) {
                                        handleError(ApiException(this.code, this.msg))
                                    }
                                }
                            }
                            window?.dismiss()
                        }
                    })
                showAtCenter(rv_content)
            }
        })

    }


    companion object {
        fun start(ctx: Context, productId: Int) {
            ctx.startActivity(Intent(ctx, MatchesPropertiesDetailsInfoActivity::class.java).apply {
                this.putExtra("KEY_ARG_PRODUCT_ID_INT", productId)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.matches_activity_properties_details_info)

        // Paired with the unregister call in `onDestroy`, so `updateDetailInfo` receives events
        // for the activity's whole lifetime.
        EventBus.getDefault().register(this)

        viewModel.fetchPPNAndPPVByProductId(productId)

        gl = GridLayoutManager(this, 2)
        rv_content.layoutManager = gl
        // Each item sets its own width out of 2 spans: for example, a `spanSize` of 2 fills a row
        // and 1 fills half a row.
        gl.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (data.isEmpty()) {
                    2
                } else {
                    data.get(position).spanSize
                }
            }
        }

        adapter = MatchesPropertiesDetailsInfoAdapter(data).apply {
            productId = this@MatchesPropertiesDetailsInfoActivity.productId
        }
        rv_content.adapter = adapter

        rv_content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The tab strip appears only after the first two positions have scrolled away and
                // there are multiple sections; while position 0 or 1 is the first visible item, it
                // stays gone.
                if (gl.findFirstVisibleItemPosition() >= 2 && isShowTabLayout) {
                    tl_title.visible()
                } else tl_title.gone()
            }
        })

        // Keeps the selected tab in step with the section at the top of the list
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (classificationItems.size <= 1) return

                val p = gl.findFirstVisibleItemPosition()
                // Selects the section whose start is at or below p and whose next start is above
                // p; the last section runs up to Int.MAX_VALUE. Example: with starts [0, 5, 12]
                // and p = 7, tab 1 is selected.
                classificationItemsIndex.forEachIndexed { index, i ->
                    if (p >= i) {
                        val pNext = classificationItemsIndex.getOrNull(index + 1) ?: Int.MAX_VALUE
                        if (p < pNext) {
                            scrollSelectTab(index)
                        }
                    }
                }
            }
        }
        rv_content.addOnScrollListener(scrollListener)

        obLiveData(viewModel)

    }


    private fun scrollSelectTab(index: Int) {
        tl_title.selectTab(index, true)
    }

    private fun updateTabs() {
        // Uses the same enum constant spelling as the model to pick the section header items.
        classificationItems = data.filter { it.itemType == PropertiesDetailsItemEnum.ClASSIFICATION }

        isShowTabLayout = classificationItems.size > 1

        classificationItemsIndex = classificationItems.map { data.indexOf(it) }
        tl_title.setTitles(classificationItems.map { it.name }.toTypedArray())

        // Replaced on every load, so each click reads the current `classificationItems`.
        tl_title.setOnTabClickListener(object : TabLayout.OnTabClickListener {
            override fun onTagSelected(index: Int) {

                val classificationItemsSize = classificationItems.size
                // With zero or one section, any tab click simply returns to the top of the list.
                if (classificationItemsSize <= 1) {
                    gl.scrollToPositionWithOffset(0, 0)
                    return
                }

                val item = classificationItems.getOrNull(index) ?: return
                val p = data.indexOf(item)

                // The syncing listener is removed while the list jumps, putting section p at the
                // top edge with offset 0.
                rv_content.removeOnScrollListener(scrollListener)
                gl.scrollToPositionWithOffset(p, 0)
                rv_content.addOnScrollListener(scrollListener)
                rv_content.removeOnScrollListener(scrollListener)
                gl.scrollToPositionWithOffset(p, 0)
                rv_content.addOnScrollListener(scrollListener)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread; only the exact string "UPDATE_PURCHASE_FINISH" triggers a refetch,
     * and other String events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDetailInfo(string: String) {
        if (string == "UPDATE_PURCHASE_FINISH") {
            viewModel.fetchPPNAndPPVByProductId(productId)
        }
    }

}
