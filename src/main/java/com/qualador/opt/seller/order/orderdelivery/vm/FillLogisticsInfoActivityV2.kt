/*
 * Lets a seller pick a receiving-warehouse region (province, city, district) and then see an
 * order's delivery options, with one pager tab per shipping type. Launch arguments are packed by
 * setArguments and read lazily from the intent, and the logistics type also selects the view model
 * through LogisticModelFactory. onCreate calls preInit, which resolves the inspection-tag flag
 * before running init, so init's observers start only after that flag is stored on the view model.
 * A region picked in the bottom popup goes through viewModel.updateProvinceId into
 * refreshDeliveryInfo, which rebuilds the pager fragments from the response. The activity finishes
 * when a specific string event arrives on EventBus, which is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import obnevio.ObneVio
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.view.tablayout.listener.OnTabSelectListener
import com.qualador.luban.widget.LetterSortBar
import com.qualador.opt.ahs_kernel.log.AhsLogger
import com.qualador.opt.net.model.ChildRegion
import com.qualador.opt.net.model.sortByPinyin
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.repo.inspectionTagUseOld
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.colorOfRes
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.setting.rejectaddress.ChooseProvinceAdapter
import com.qualador.opt.seller.R
import com.qualador.opt.account.R as AccountR
import com.qualador.opt.seller.order.orderdelivery.model.ToDeliveryReq
import com.qualador.opt.seller.order.orderdelivery.model.regionAllToChildList
import com.qualador.opt.seller.order.orderdelivery.vm.logistics.LogisticsFragment
import com.qualador.opt.seller.order.orderdelivery.vm.logistics.LogisticsPagerAdapter
import kotlinx.android.synthetic.main.activity_logisticsinfo.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

class FillLogisticsInfoActivityV2 : BaseActivity() {

    /**
     * Empty when the extra is absent; the value is passed unchanged into ToDeliveryReq and into
     * every fragment's extra.
     */
    private val orderNo by lazy {
        intent.extras?.getString(ORDER_NO_KEY) ?: ""
    }

    /**
     * Defaults to the opt code when the extra is missing. It feeds the view model factory, the
     * request's orderType, each fragment and the tip check in onCreate.
     */
    private val type by lazy {
        LogisticType.typeOf(intent.getIntExtra(KEY_TYPE, LogisticType.opt.type))
    }

    /**
     * Bundle.getInt yields 0 for a missing key, so 3 applies only when the intent has no extras
     * bundle at all. This value goes only to the fragments, not to ToDeliveryReq.
     */
    private val orderType by lazy {
        intent.extras?.getInt(ORDER_TYPE_KEY) ?: 3
    }

    private val quick by lazy {
        intent.getBooleanExtra(QUICK, false)
    }

    /**
     * Created lazily on first access, when the intent is already available to build
     * LogisticModelFactory.
     */
    private val viewModel: LogisticViewModel by viewModels {
        LogisticModelFactory(type)
    }

    /**
     * Its fragment list is replaced on every delivery-info response.
     */
    private val pagerAdapter by lazy {
        LogisticsPagerAdapter(supportFragmentManager)
    }

    /**
     * Like orderType, this is 0 when extras exist but lack the key.
     */
    private val itemCount by lazy {
        intent.extras?.getInt(ITEM_COUNT_KEY) ?: 0
    }

    private val redo by lazy {
        intent.extras?.getBoolean(REDO) ?: false
    }

    /**
     * Holds the open region popup so a district tap can dismiss it. showProvenceAlert replaces it
     * each time it runs.
     */
    var optBottomPopupWindow: ObneVio? = null


    companion object {

        private const val ORDER_NO_KEY = "ORDER_NO_KEY"

        private const val ORDER_TYPE_KEY = "ORDER_TYPE_KEY"

        private const val ITEM_COUNT_KEY = "ITEM_COUNT_KEY"

        private const val KEY_TYPE = "KEY_TYPE"

        private const val QUICK = "QUICK"

        private const val REDO = "REDO"


        /**
         * The keys must match those read by the lazy fields. For example, setArguments("A1", 2)
         * gives itemCount 0, the opt type code, and quick and redo false.
         */
        @JvmStatic
        fun setArguments(
            orderNo: String,
            orderType: Int,
            itemCount: Int = 0,
            type: LogisticType = LogisticType.opt,
            quick: Boolean = false,
            redo: Boolean = false
        ): Bundle {
            return Bundle().apply {
                putString(ORDER_NO_KEY, orderNo)
                putInt(ORDER_TYPE_KEY, orderType)
                putInt(ITEM_COUNT_KEY, itemCount)
                putInt(KEY_TYPE, type.type)
                putBoolean(QUICK, quick)
                putBoolean(REDO, redo)
            }
        }
    }

    override fun getScreenUrl(): String {
        return "exampleapp://seller/publish/delivery/fill-info"
    }
    /**
     * Binds the pager, shows the current region and loads its delivery info, then wires the region
     * row to open the picker.
     */
    @SuppressLint("SetTextI18n")
    private fun init() {
        AhsLogger.debug("物流信息：$viewModel")
        // 初始化ViewPager
        view_pager.adapter = pagerAdapter
        // 获取数据
        showProgressLoading()
        // When the view model holds a city, the label shows all three names and the delivery info
        // for those ids is loaded. Otherwise a prompt is shown, and the content stays hidden while
        // emptyCity is true.
        viewModel.provinceData.observe(this, safeResultObserver {
            if (!viewModel.emptyCity()) {
                tv_select_province.text = "收件仓地区：" + viewModel.provinceName.value + " " + viewModel.cityName.value + " " + viewModel.districtName.value
                refreshDeliveryInfo(it.province?.id, it.city?.id, it.district?.id)
            } else {
                tv_select_province.text = "请选择收件仓地区"
            }
            ll_content.isVisible = !viewModel.emptyCity()
        })

        ll_province.setOnClickListener {
            SensorSet.trackReceiveAddress(it)
            // 获取所有地区
            showProgressLoading()
            // Removing observers first keeps repeated taps from stacking observers that would each
            // open a popup.
            viewModel.citys.removeObservers(this)
            viewModel.citys.observe(this, safeResultObserver{
                // Removing inside the callback makes it one-shot, so later emissions of citys do
                // not reopen the picker.
                viewModel.citys.removeObservers(this)
                // The tree is flattened and sorted by pinyin in place. The same sorted list drives
                // both the adapter and the letter bar, so their positions agree.
                val cityNewData = it.data!!.regionAllToChildList().apply { sortByPinyin() }
                showProvenceAlert(cityNewData)
            })

        }
    }

    /**
     * init runs exactly once, after the flag result arrives, whether that result is a success or a
     * failure.
     */
    private fun preInit() {
        showProgressLoading()
        // On the error branch the flag falls back to false and the screen still initialises before
        // the error is handled. On success the returned flag is stored.
        viewModel.inspectionTagUseOld().observe(this, safeResultObserver({
            viewModel.useOldInspectionTag = false
            this@FillLogisticsInfoActivityV2.init()
            this@FillLogisticsInfoActivityV2.handleError(it)
        }, {
            viewModel.useOldInspectionTag = it
            this@FillLogisticsInfoActivityV2.init()
        }))
    }

    // 刷新送仓信息
    private fun refreshDeliveryInfo(province: Int?, city: Int?, district: Int?) {
        // Requests delivery info for the given region ids and rebuilds the shipping-type tabs from
        // the response.
        showProgressLoading()
        viewModel.getToDeliveryInfo(
            ToDeliveryReq(
                cityId = city,
                districtId = district,
                orderNo = orderNo,
                provinceId = province,
                orderType = type.type.toString()
            )
        ).observe(this, safeResultObserver {
            // 设置默认选中运营点
            var index = 0
            // index counts across all groups, so only the first centre overall is checked. For
            // example, groups of sizes 2 and 3 give true, false, false, false, false.
            it.data!!.deliverOperationalCentreInfoList.forEach { o ->
                o.deliverOperationalCentres.forEach { p ->
                    p.checked = index == 0
                    index++
                }
            }
            // Stored after the default checks are set, so the stored response carries them.
            viewModel.toDeliveryResp = it.data
            // 初始化ViewPager数据
            val selectedShippingType = it.data!!.shippingMethods.firstOrNull { o -> o.isChecked }?.shippingType
            // groupBy keeps first-appearance key order, so shippingTypes, titles and fragments
            // share indexes. Types [1, 2, 1] give keys [1, 2], with type 2 at index 1, and a null
            // key becomes -1 in shippingTypes.
            val map = it.data!!.shippingMethods.groupBy { o -> o.shippingType }
            val shippingTypes = map.keys.map { o -> o ?: -1 }
            // The tab title is the group's first method name, or empty when that name is null.
            val titles = map.entries.map { o -> o.value.firstOrNull()?.shippintTypeName ?: "" }
            // Each fragment gets the view model's region (-1 or "" when unset), its group's
            // methods, the logistics type and the shipping-type key.
            val fragments = map.entries.map { o ->
                LogisticsFragment.getInstance(
                    LogisticsFragmentExtra(
                        provinceId = viewModel.province.value ?: -1,
                        provinceName = viewModel.provinceName.value ?: "",
                        cityId = viewModel.city.value ?: -1,
                        cityName = viewModel.cityName.value ?: "",
                        districtId = viewModel.district.value ?: -1,
                        districtName = viewModel.districtName.value ?: "",
                        supplyOrderNo = orderNo,
                        orderType = orderType,
                        itemCount = itemCount,
                        quick = quick,
                        redo = redo
                    ),
                    o.value,
                    type,
                    o.key
                )
            }
            // The tab strip is rebound after the adapter changes and is hidden when there are no
            // shipping methods.
            pagerAdapter.setFragmentListAndNotify(fragments, titles)
            sliding_tab_layout.isVisible = fragments.isNotEmpty()
            sliding_tab_layout.setViewPager(view_pager)
            sliding_tab_layout.notifyDataSetChanged()
            // A selected type of 2 with shippingTypes [1, 2] opens tab 1. When the type is not
            // found, the current page is kept.
            if (selectedShippingType != null) {
                val selectedIndex = shippingTypes.indexOf(selectedShippingType)
                if (selectedIndex >= 0) view_pager.currentItem = selectedIndex
            }
            // The first title is tracked on load, and each later tab selection tracks its own
            // title.
            if (titles.isNotEmpty()) SensorSet.track(sliding_tab_layout, titles[0])
            sliding_tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    SensorSet.track(sliding_tab_layout, titles[position])
                }

                override fun onTabReselect(position: Int) {

                }
            })
        })
    }



    /**
     * 重新排序字母树状
     * @param view View
     * @param originalDatas List<ChildRegion>
     */
    private fun resetSortLetters(view: View, originalDatas: List<ChildRegion>) {
        // 以拼音开头的地区
        val providences = originalDatas.filter { it.isFirst }
        // 拼音开头的首字母
        val sortLetters = providences.map { it.pinyin.substring(0, 1) }
        // 首字母开头的位置
        val sortLettersPosition = SparseIntArray()
        var sortLettersPositionCount = 0
        // Maps each letter's ordinal to its list index. isFirst rows at 0, 4 and 9 give {0:0, 1:4,
        // 2:9}, so the second letter scrolls to row 4.
        originalDatas.forEachIndexed { index, childRegion ->
            if (childRegion.isFirst) {
                sortLettersPosition.put(sortLettersPositionCount, index)
                sortLettersPositionCount++
            }
        }

        // 字母树状展示
        view.findViewById<LetterSortBar>(R.id.letter_sort_bar).visibility =
            if (sortLetters.isEmpty()) View.GONE else View.VISIBLE
        // Letters follow list order, matching the ordinals above. Each call replaces the callback,
        // so rerunning after a province reset rebinds it to the full list.
        view.findViewById<LetterSortBar>(R.id.letter_sort_bar).setLetters(sortLetters.toList())
        view.findViewById<LetterSortBar>(R.id.letter_sort_bar).sortChangeCallback = { lastSelectPosition, selectLetter ->
            // 移动到当前首字母对应的地区位置
            view.findViewById<RecyclerView>(R.id.choose_province_recyclerview).smoothScrollToPosition(
                sortLettersPosition[lastSelectPosition]
            )
        }
    }

    /**
     * Builds the picker popup. Province and city taps only narrow the list, and a district tap
     * commits the whole region.
     */
    fun showProvenceAlert(cityNewData: List<ChildRegion>) {

        // Cleared first and reassigned once the content is wired.
        optBottomPopupWindow = null
        val view = LayoutInflater.from(this)
            .inflate(R.layout.layout_choose_province, FrameLayout(this), false)



        val adpt = ChooseProvinceAdapter(cityNewData.toMutableList())
        adpt.onItemClickListener = object : ChooseProvinceAdapter.OnItemClickListener {
            override fun onProvinceClick(province: ChildRegion) {
                // Passes the full sorted list so the province header can restore it.
                onProvinceClickNew(province, cityNewData, view,  adpt)
            }

            override fun onCityClick(province: ChildRegion, city: ChildRegion) {
                // Passes the province's own cities so the city header can restore that level.
                onCityClickNew(province, city, province.childCity, view, adpt)
            }

            override fun onCountryClick(
                province: ChildRegion,
                city: ChildRegion,
                country: ChildRegion
            ) {
                // Dismisses the popup and stores all three ids and names. The label then reads
                // them back before the delivery info reloads.
                optBottomPopupWindow?.dismiss()
                viewModel.updateProvinceId(
                    province.id, province.name,
                    city.id, city.name, country.id, country.name
                )
                tv_select_province.text = "收件仓地区：" + viewModel.provinceName.value + " " + viewModel.cityName.value + " " + viewModel.districtName.value
                refreshDeliveryInfo(province.id, city.id, country.id)
                // Visibility follows emptyCity after the update.
                ll_content.isVisible = !viewModel.emptyCity()
            }

        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.choose_province_recyclerview)
        recyclerView.layoutManager =
            FixLinearLayoutManager(this)
        recyclerView.adapter = adpt

        // 设置字母树状展示
        resetSortLetters(view, cityNewData)

        // The popup is built after its content is fully wired and is shown anchored on the region
        // label.
        this.optBottomPopupWindow =
            ObneVio(this).apply {
                setTitle(getString(AccountR.string.fill_logistics_pls_select_area))
                setTitleBackground(AccountR.drawable.title_shape_hot_city)
                setContentView(view)
                setDismissListener(object : ObneVio.DismissListener {
                    override fun onDismiss() {

                    }
                })
            }
        optBottomPopupWindow?.show(tv_select_province)
    }



    /**
     * Errors from EmptyProvinceException are dropped silently. All other errors go to the base
     * handling.
     */
    override fun handleError(error: Result.Error, isTipError: Boolean) {
        if (error.exception !is EmptyProvinceException) {
            super.handleError(error, isTipError)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dropping the saved fragment state before super.onCreate stops old pager fragments from
        // being restored. refreshDeliveryInfo refills the pager instead.
        savedInstanceState?.remove("android:support:fragments")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logisticsinfo)
        // Registered before preInit and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        preInit()
        // 添加提示文本: "opt_delivery_fee_tips1_android"
        val text = OptCaseManager.getKeyValue("opt_delivery_fee_tips1_android")?.value ?: ""
        // The tip shows only when its text is non-blank and the type is neither externalRepair nor
        // dm.
        if(text.isNotBlank() && type != LogisticType.externalRepair && type != LogisticType.dm) {
            tv_logistic_rebate_tv.visible()
            tv_logistic_rebate_tv.text = text
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConfirmDelivery(event: String) {
        // Only this exact string closes the screen; other String events are ignored.
        if ("EVENT_SWITCH_FINISH_CONFIRM_DELVERY_AND_LOGISTICS_ACTIVITY" == event) {
            finish()
        }
    }
    /**
     * 省份列表点击
     * @param province ChildRegion
     * @param originalDatas List<ChildRegion>
     */
    fun onProvinceClickNew(province: ChildRegion, originalDatas: List<ChildRegion>, view: View, adpt: ChooseProvinceAdapter) {
        // After a province pick, the city prompt appears and the letter bar hides, since it
        // indexes only the province list.
        view.findViewById<AppCompatTextView>(R.id.tv_city_name).text = "请选择城市"
        view.findViewById<AppCompatTextView>(R.id.tv_city_name).isVisible = true
        view.findViewById<AppCompatTextView>(R.id.tv_city_name).setTextColor(colorOfRes(AccountR.color.color_ff542a))
        view.findViewById<LetterSortBar>(R.id.letter_sort_bar).visibility = View.GONE

        // Rebound on each province tap. It clears both selections, hides the lower headers, and
        // restores the letters and full list in that order.
        view.findViewById<AppCompatTextView>(R.id.tv_province_name).setOnClickListener {
            view.findViewById<AppCompatTextView>(R.id.tv_province_name).text = "请选择省份"
            view.findViewById<AppCompatTextView>(R.id.tv_province_name).setTextColor(colorOfRes(AccountR.color.color_ff542a))
            view.findViewById<AppCompatTextView>(R.id.tv_city_name).isVisible = false
            view.findViewById<AppCompatTextView>(R.id.tv_country_name).isVisible = false
            adpt.clearProvince()
            adpt.clearCity()
            // 重新设置字母树状
            resetSortLetters(view, originalDatas)
            adpt.refreshData(originalDatas)
        }
        // Shows the chosen province in the normal text color.
        view.findViewById<AppCompatTextView>(R.id.tv_province_name).text = province.name
        view.findViewById<AppCompatTextView>(R.id.tv_province_name).setTextColor(colorOfRes(AccountR.color.black_333))
    }

    /**
     * 城市列表点击
     * @param region ChildRegion?
     * @param city ChildRegion
     * @param originalDatas List<ChildRegion>
     * @param view View
     * @param adpt ChooseProvinceAdapter
     */
    fun onCityClickNew( region: ChildRegion?, city: ChildRegion, originalDatas: List<ChildRegion>, view: View, adpt: ChooseProvinceAdapter) {
        // 点击城市名称时重置城市文字并隐藏区县
        view.findViewById<AppCompatTextView>(R.id.tv_city_name).setOnClickListener {
            // Resets the city header, hides the district header and restores this province's city
            // list.
            view.findViewById<AppCompatTextView>(R.id.tv_city_name).text = "请选择城市"
            view.findViewById<AppCompatTextView>(R.id.tv_city_name).setTextColor(colorOfRes(AccountR.color.color_ff542a))
            view.findViewById<AppCompatTextView>(R.id.tv_country_name).isVisible = false
            adpt.clearCity()
            adpt.refreshData(originalDatas)
        }
        // With a null region, only the reset listener is bound and the headers stay unchanged.
        if(region != null){
            // 修改地区文本和样式
            view.findViewById<AppCompatTextView>(R.id.tv_city_name).text = city.name
            view.findViewById<AppCompatTextView>(R.id.tv_city_name).setTextColor(colorOfRes(AccountR.color.black_333))
            view.findViewById<AppCompatTextView>(R.id.tv_country_name).isVisible = true
        }
    }
}
