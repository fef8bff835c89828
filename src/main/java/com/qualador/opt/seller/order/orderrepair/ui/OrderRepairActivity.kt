/*
 * Lets a seller pick repair events per product, see the running item count and price, and submit a
 * repair order. On create, the screen loads all repair events into the adapter; once that
 * succeeds, it loads an optional advert into the top row. Each adapter change calls back into
 * onItemTotal, which sums every event, updates totalCount and totalPrice, and enables the submit
 * button only while the count is above zero. Submitting sends one body entry per selected event,
 * and on success opens a done screen that can hand the order number on to logistics entry.
 */
package com.qualador.opt.seller.order.orderrepair.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.component.finishview.BaseDoneConfig
import com.qualador.luban.component.finishview.BaseDoneFactory
import com.qualador.luban.component.finishview.DoneActivity
import com.qualador.opt.net.model.opt_seller.OrderRepairCreateBody
import com.qualador.opt.net.model.opt_seller.OrderRepairCreateResponse
import com.qualador.opt.net.model.opt_seller.OrderRepairProductBody
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.unifyroute.OptRoute
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.seller.R
import com.qualador.opt.seller.databinding.ActivityOrderRepairBinding
import com.qualador.opt.seller.order.orderdelivery.vm.FillLogisticsInfoActivityV2
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticType
import com.qualador.opt.seller.order.orderrepair.adapter.OrderRepairAdapter
import com.qualador.opt.seller.order.orderrepair.model.ORProduct
import com.qualador.opt.seller.order.orderrepair.model.OrderRepairDataTypeEnum
import com.qualador.opt.seller.order.orderrepair.vm.OrderRepairViewModel
import com.qualador.pjt.resource.extension.setValueMoneyText
import java.math.BigDecimal

/**
 * Registers this screen under the given route so it can be opened by that URI.
 */
@OptRoute(
    route = ["phtapp://publish/repair"]
)
class OrderRepairActivity : BaseActivity() {
    private lateinit var binding: ActivityOrderRepairBinding

    /**
     * The last summed item count; the failure handler and the logistics hand-off read it after
     * totals were computed.
     */
    private var totalCount = 0
    private var totalPrice = 0.0

    /**
     * Built straight from the factory rather than through a ViewModelProvider store, so each
     * Activity instance gets its own view model.
     */
    private val viewModel: OrderRepairViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application)
            .create(OrderRepairViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderRepairBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SensorsDataTrackUtils2.trackCustomDefinedPage(getScreenUrl())
        initToolbar()
        initOnClick()
        // Must run after binding is set, because it reaches the lazy adapter, which writes into
        // the RecyclerView.
        loadData()
    }

    private fun createOrderRepair() {
        val orderRepairCreateBody = OrderRepairCreateBody()
        val products = ArrayList<OrderRepairProductBody>()
        // Only PRODUCT-type rows are ORProduct, so the filter keeps the cast below from hitting
        // advert or other rows.
        val dataProducts = orderRepairAdapter.data.filter {
            it.type == OrderRepairDataTypeEnum.PRODUCT.type
        }
        for (i in dataProducts) {
            val product = i as ORProduct
            product.repairEvents.forEach {
                // Events with zero count are skipped, and each remaining event becomes its own
                // entry: a product with events counted 2 and 1 yields two entries with counts 2
                // and 1.
                if (it.count > 0) {
                    val orderRepairProductBody = OrderRepairProductBody()
                    orderRepairProductBody.productIds = product.productId
                    orderRepairProductBody.count += it.count
                    orderRepairProductBody.repairEventCodes.add(it.repairEventCode)
                    orderRepairProductBody.repairEventIds.add(it.repairEventId)
                    products.add(orderRepairProductBody)
                }
            }
        }
        orderRepairCreateBody.products = products
        val createResult = viewModel.createOrderRepair(orderRepairCreateBody)
        // Opens the done screen with the returned order number only on a successful response.
        createResult.observe(
            this,
            safeResultObserver<BaseResponse<OrderRepairCreateResponse>> {
                createDoneActivity(it.data.orderNo)
            }
        )
        // On any failure the button comes back only if something is still selected, undoing the
        // disable done on click.
        createResult.observe(this, {
            if (it !is Result.Success || !it.data.isSuccessful()) binding.btnSubmit.isEnabled = totalCount > 0
        })
    }

    private fun initOnClick() {
        binding.btnSubmit.isEnabled = false
        binding.btnSubmit.setOnClickListener {
            // Disabled before sending so repeated taps cannot submit twice while the request is
            // pending.
            binding.btnSubmit.isEnabled = false
            createOrderRepair()
        }
    }

    private fun initToolbar() {
        binding.includeToolbar.tvToolbarRightText.text = "服务说明"
        binding.includeToolbar.tvToolbarRightText.setOnClickListener {
            "https://rules.example/opt-content/platform-rule/page/285".asUri()?.launch()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setTotalCount(count: Int) {
        totalCount = count
        binding.tvTotal.text = "共${totalCount}件"
        // Keeps the button state tied to the count, for example 3 items enables it and 0 disables
        // it.
        if (totalCount > 0) {
            if (!binding.btnSubmit.isEnabled) binding.btnSubmit.isEnabled = true
        } else {
            if (binding.btnSubmit.isEnabled) binding.btnSubmit.isEnabled = false
        }
    }

    private fun setTotalPrice(price: Double) {
        totalPrice = price
        // The Double total is turned into a BigDecimal for the money formatter, which falls back
        // to the none_price string for an empty value.
        binding.tvPrice.setValueMoneyText(
            BigDecimal(totalPrice),
            18f,
            color = R.color.color_ff542a,
            valueWightSize = 0.78f,
            isBold = true,
            noneValueStringRes = R.string.none_price,
            noneValueWightSize = 0.78f,
            noneValueIsBold = false
        )
    }

    /**
     * First access wires the layout manager, adapter and listener into the RecyclerView, so it
     * needs binding already inflated.
     */
    private val orderRepairAdapter: OrderRepairAdapter by lazy {
        val orderRepairAdapter = OrderRepairAdapter()
        binding.rvOrderRepair.layoutManager =
            LinearLayoutManager(this).apply {
                this.orientation = LinearLayoutManager.VERTICAL
            }
        binding.rvOrderRepair.adapter = orderRepairAdapter
        orderRepairAdapter.mClickListener = object : OrderRepairAdapter.OnItemClickListener {
            override fun onItemClick(item: ORProduct) {
            }

            // Recomputes totals from scratch over all product rows. For events with amount 20.0 ×
            // count 2 and amount 5.0 × count 1, count becomes 3 and price becomes 45.0.
            override fun onItemTotal() {
                var count = 0
                var price = 0.0
                this@OrderRepairActivity.orderRepairAdapter.data.filter {
                    it.type == OrderRepairDataTypeEnum.PRODUCT.type
                }.forEach {
                    (it as ORProduct).repairEvents.forEach {
                        count += it.count
                        price += it.amount * it.count
                    }
                }
                setTotalCount(count)
                setTotalPrice(price)
            }
        }
        return@lazy orderRepairAdapter
    }

    /**
     * Builds the done screen. Its plain done action just closes this screen.
     */
    private fun createDoneActivity(orderNo: String) {
        val neutralBtnClick: (Activity) -> Unit = {
            finish()
        }
        val positiveBtnClick: (Activity) -> Unit = {
            finish()
        }

        // The positive action passes the order number, a fixed 180, the current totalCount and the
        // repair logistic type to the logistics screen, then closes this one.
        val config = BaseDoneConfig(
            title = "完成",
            negativeButtonText = "继续下单",
            positiveButtonText = "去发货",
            desc = "提交成功",
            onDoneAction = neutralBtnClick,
            onPositiveAction = {
                val intent = Intent(this, FillLogisticsInfoActivityV2::class.java)
                val bundle = FillLogisticsInfoActivityV2.setArguments(
                    orderNo,
                    180,
                    totalCount,
                    LogisticType.repair
                )
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
            }
        )
        DoneActivity.start(
            this, BaseDoneFactory(config)
        )
    }

    private fun loadData() {
        // On success the view model maps the response into dataProducts, the adapter shows them,
        // and totals are recomputed at once so the price and button reflect any preset counts.
        viewModel.getRepairEventAll().observe(this, {
            if (it is Result.Success) {
                viewModel.mapRespToUiModelFromRepairEvent(it.data.data)
                orderRepairAdapter.refreshData(viewModel.dataProducts)
                orderRepairAdapter.mClickListener?.onItemTotal()
                // Chained here so the advert is requested only after the events loaded, and
                // inserted above rows that already exist.
                loadDataAdvert()
            } else {
                ToastUtils.showToast("没有找到相关的物品")
            }
        })
    }

    private fun loadDataAdvert() {
        viewModel.getAdvertContent().observe(this, {
            if (it is Result.Success) {
                val ad = viewModel.mapRespToUiModelFromAdvert(it.data.data)
                // A null mapping result means there is no advert, and the list is left as is.
                ad?.let { adv ->
                    orderRepairAdapter.refreshDataInserted(0, adv)
                    // Scrolls back to the top so the newly inserted first row is visible.
                    binding.rvOrderRepair.smoothScrollToPosition(0)
                }
            }
        })
    }
}
