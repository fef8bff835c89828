/*
 * Lets the user edit the address that rejected goods are returned to, either by logistics or by
 * self delivery to an operation centre. onCreate attaches the presenter and loads regions. Their
 * success requests the return info and the centre list, and the centre success requests the return
 * info again, so getReturnInfoSuccess can refill the form more than once. Province, city and
 * district ids come from the loaded model, from the region popup, or from the view model's
 * selected city, which overrides them at submit. After a successful submit the activity posts
 * EventBus events and finishes with the entered values as its result.
 */
package com.qualador.opt.optpublic.setting.rejectaddress

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.SoftKeyboardListener
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.account.R
import com.qualador.opt.net.model.ChildRegion
import com.qualador.opt.net.model.NSaveReturnInfoReqModel
import com.qualador.opt.net.model.sortByPinyin
import com.qualador.opt.optpublic.colorOfRes
import com.qualador.opt.optpublic.base.KeyboardAutoDismissActivity
import com.qualador.opt.optpublic.eventbus.ReactNativeEmitterEvent
import com.qualador.opt.optpublic.setting.address.BaiduAddressAdapter
import com.qualador.opt.optpublic.setting.address.BaiduAddressMannage

import kotlinx.android.synthetic.main.activity_reject_address.*
import kotlinx.android.synthetic.main.seller_layout_choose_province.view.*

import org.greenrobot.eventbus.EventBus

import obnevio.ObneVio

class RejectAddressActivity : KeyboardAutoDismissActivity(), View.OnClickListener, RejectAddressContract.View {

    /**
     * Must be attached before any request is made, because every outcome comes back through this
     * activity's View callbacks.
     */
    private val presenter: RejectAddressContract.Presenter = RejectPresenter()

    /**
     * Built on first use and then reused, so the choice list is created once per activity.
     */
    private var rejectActionAlertDialog: AlertDialog? = null

    /**
     * Rebuilt only after selfCollectionCentersGotSuccess sets it back to null, so it lists the
     * centre names current at build time.
     */
    private var selfCollectionAlertDialog: AlertDialog? = null

    /**
     * Stays null until return info loads, which is why initRejectGoodsView reads it with null-safe
     * calls.
     */
    private var returnAddressInfoModel: ReturnAddressInfoModel? = null

    /**
     * Position 0 pairs with return type 1 (自送) and position 1 with type 2 (物流), both in the choice
     * dialog and in the label text.
     */
    private val items = arrayOf("自提", "物流")

    /**
     * One request object is reused for every submit, and each submit overwrites the fields it
     * sets.
     */
    private val saveReturnInfoReq: NSaveReturnInfoReqModel by lazy { NSaveReturnInfoReqModel() }

    /**
     * 寄回方式
     */
    private var returnLogisticsType = 1

    /**
     * 自送运营中心id
     */
    private var operationalCentreId = 0

    /**
     * These lists are appended to by regionGotSuccess with addAll, not replaced.
     */
    private var options1Items = arrayListOf<String>()
    private var options2Items = arrayListOf<List<String>>()
    private var options3Items = arrayListOf<List<List<String>>>()

    /**
     * Holds the address of the last tapped suggestion and is sent on submit. It stays empty if no
     * suggestion was tapped.
     */
    private var suggestionAddress: String = ""
    /**
     * Read once, lazily. A missing extra counts as true and keeps the saved detail address visible
     * for editing.
     */
    private val showDetailAddress by lazy { intent.getBooleanExtra("showDetailAddress", true) }

    // 上次查询城市
    private var cityName: String = ""
    /**
     * A value of -1 means nothing has been chosen. onAddressFocusChanged only allows detail
     * editing when cityAreaId is above 0.
     */
    private var cityAreaId = -1
    private var districtAreaId = -1
    /**
     * In logistics mode, submit refuses to proceed while this is still -1.
     */
    private var provinceAreaId = -1

    // 自送运营中心
    private var selfCollectionItem = SparseArray<String>()

    /**
     * setCityAreaId and setCityName keep this adapter's cityId and region in step with the
     * activity's fields.
     */
    private val baiduAddressAdapter: BaiduAddressAdapter by lazy { BaiduAddressAdapter() }
    /**
     * Tracks savePoiType, poiAddress and isOnceClicked, which the detail text watcher and submit
     * read.
     */
    private val baiduAddressManager: BaiduAddressMannage by lazy { BaiduAddressMannage() }

    /**
     * Supplies selectCityData, observed for region text, and citys, read once each time the region
     * popup opens.
     */
    private val viewModel: LogisticViewModel by viewModels {
        LogisticModelFactory()
    }

    /**
     * Logistics (type 2) is set as the default before any data loads, and the region request
     * starts the whole load chain.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reject_address)

        rejectActionTextView.setOnClickListener(this)
        returnLogisticsType = 2

        // The view is attached first so that the getRegions callback has a target.
        presenter.attachView(this)
        presenter.getRegions()
        viewModel.run {
            // Every emission rewrites the region text and the city name used for suggestions. Null
            // or empty selections are ignored in onCreateCityChanged.
            selectCityData.asLiveData().observe(this@RejectAddressActivity, { onCreateCityChanged(it) })
        }

        initTextAddress()
        initListener()
    }

    /**
     * The ids are copied before the form is refilled, and setCityAreaId also passes the city id to
     * the suggestion adapter. The city name is taken last by parsing returnRegion.
     */
    override fun getReturnInfoSuccess(returnAddressInfo: ReturnAddressInfoModel) {
        returnAddressInfoModel = returnAddressInfo
        returnLogisticsType = returnAddressInfo.returnLogisticsType
        operationalCentreId = returnAddressInfo.operationalCentreId
        provinceAreaId = returnAddressInfo.provinceAreaCode
        setCityAreaId(returnAddressInfo.cityAreaCode)
        districtAreaId = returnAddressInfo.districtAreaCode
        initRejectGoodsView(returnLogisticsType)
        //城市回显问题
        setCityNameFromRegionName(returnAddressInfo)
    }

    /**
     * Whitespace-only text counts as empty. For example, a receiver of "  " keeps the button
     * disabled even when the other three fields are filled.
     */
    private fun checkSaveButton() {
        val isReceiver = et_receiver.text.toString().isNotBlank()
        val isPhone = et_phone.text.toString().isNotBlank()
        val isRegion = addressTextView.text.toString().isNotBlank()
        val isAddrDetail = detailAddressEditText.text.toString().isNotBlank()

        val isEnable = isReceiver && isPhone && isAddrDetail && isRegion
        submitBtn.setButtonDisable(!isEnable)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.rejectActionTextView -> {
                showRejectActionDialog()
            }

            R.id.selectOperationCenterTextView -> {
                showSelfCollectionDialog()
            }

            // The root view takes focus so the detail field loses it and the keyboard is hidden.
            // The region popup opens 200 ms after the hide request.
            R.id.addressTextView -> {
                ll_root.isFocusable = true
                ll_root.isFocusableInTouchMode = true
                ll_root.requestFocus()
                hideKeyBoard()
                ll_root.postDelayed({
                    onCityClickSelected()
                }, 200)
            }
        }
    }

    /**
     * Wires the detail field as a suggestion box and tracks whether its text still matches a
     * tapped suggestion through savePoiType: 0 means empty, 1 means a tapped name, 2 means a
     * tapped name edited afterwards.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initTextAddress() {
        // Suggestions are requested from the first typed character.
        detailAddressEditText.threshold = 1
        detailAddressEditText.setAdapter(baiduAddressAdapter)
        detailAddressEditText.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            onAddressItemClick(position)
        }
        detailAddressEditText.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        detailAddressEditText.dropDownVerticalOffset = 24
        detailAddressEditText.setDropDownBackgroundResource(R.drawable.bg_white_radian_8)
        detailAddressEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = detailAddressEditText.text.toString().trim()

                checkSaveButton()

                // The empty check runs before the edit check, so clearing a tapped name ends at 0,
                // not 2.
                if (text.isEmpty()) {
                    baiduAddressManager.savePoiType = 0
                }

                // For example, tapping "Plaza" sets type 1 with poiAddress "Plaza". Typing "Plaza
                // 3" then moves it to 2. Retyping exactly "Plaza" leaves it at 2, because this
                // only changes type 1.
                if (baiduAddressManager.savePoiType == 1 && baiduAddressManager.poiAddress != text) {
                    baiduAddressManager.savePoiType = 2
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        detailAddressEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            onAddressFocusChanged(hasFocus)
        }
        // When the keyboard hides, all three fields lose focus and the receiver and phone rows
        // come back. When it shows while the detail field has focus, those rows are hidden and
        // suggestions reopen if text is present.
        SoftKeyboardListener.setListener(this, object : SoftKeyboardListener.OnSoftKeyboardChangedListener {
            override fun onKeyboardHide() {
                if (et_receiver.isFocused) {
                    et_receiver.clearFocus()
                }
                if (et_phone.isFocused) {
                    et_phone.clearFocus()
                }
                if (detailAddressEditText.isFocused) {
                    detailAddressEditText.clearFocus()
                    if (isTopAddressEdit) {
                        setTopAddressEdit(false)
                    }
                }
            }

            override fun onKeyboardShow() {
                if (detailAddressEditText.isFocused) {
                    if (!isTopAddressEdit) {
                        setTopAddressEdit(true)
                    }
                    val text: String = detailAddressEditText.text.toString().trim()
                    if (text.isNotEmpty()) {
                        detailAddressEditText.showDropDown()
                    }
                }
            }
        })
    }

    /**
     * Each of the three fields re-checks the save button after every edit.
     */
    private fun initListener() {
        et_receiver.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkSaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkSaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        addressTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkSaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Mode checks run first: type 1 needs a centre id other than 0, type 2 needs
        // provinceAreaId other than -1, and any other type stops with a toast.
        submitBtn.setOnClickListener {
            when (returnLogisticsType) {
                1 -> { //自送
                    if (operationalCentreId == 0) {
                        toastMsg(getString(R.string.select_operate_center))
                        return@setOnClickListener
                    }
                }

                2 -> { //物流
                    if (provinceAreaId == -1) {
                        toastMsg("请选择所在地区！")
                        return@setOnClickListener
                    }
                }

                else -> {
                    toastMsg(getString(R.string.reject_goods_text))
                    return@setOnClickListener
                }
            }

            // Dashes and spaces are removed before the length check. For example, "138-1234 5678"
            // becomes 11 characters and passes, and the stripped form is what gets sent.
            val mobile = et_phone.text.toString().trim().replace("-", "").replace(" ", "")
            if (mobile.length != 11) {
                ToastUtils.showToast("手机号填写错误，请重新填写！")
                return@setOnClickListener
            }

            // The activity's own ids are written first. A non-empty view-model selection then
            // replaces the city, district and province ids.
            val cityDat = viewModel.selectCityData.value
            saveReturnInfoReq.cityRegionId = cityAreaId
            saveReturnInfoReq.contactName = et_receiver.text.toString()
            saveReturnInfoReq.contactPhone = mobile
            saveReturnInfoReq.districtRegionId = districtAreaId
            saveReturnInfoReq.operationalCentreId = operationalCentreId
            saveReturnInfoReq.provinceRegionId = provinceAreaId
            saveReturnInfoReq.returnAddress = detailAddressEditText.text.toString()
            saveReturnInfoReq.returnLogisticsType = returnLogisticsType
            // Relies on a non-empty selection carrying all three of province, city and country.
            // The !! calls throw otherwise.
            if (cityDat != null && cityDat.isNotEmpty()) {
                saveReturnInfoReq.cityRegionId = cityDat.city!!.id
                saveReturnInfoReq.districtRegionId = cityDat.country!!.id
                saveReturnInfoReq.provinceRegionId = cityDat.province!!.id
            }

            saveReturnInfoReq.suggestionAddress = suggestionAddress
            // Stays 1 once any suggestion has been tapped, even if the text was later changed.
            saveReturnInfoReq.isManualSelected = if (baiduAddressManager.isOnceClicked) 1 else 0
            // Only type 0 (empty field) sends 0. A tapped name (1) and an edited tapped name (2)
            // both send 1.
            saveReturnInfoReq.finalManualSelect = if (baiduAddressManager.savePoiType == 0) 0 else 1
            presenter.submitReturnInfo(saveReturnInfoReq)

            // Runs as soon as the request is handed to the presenter, before its outcome is known.
            baiduAddressManager.sensorClickDetailAddressSave(submitBtn, title.toString(), "保存_卖家收货地址")
        }
    }

    /**
     * Shows the logistics section and copies receiver, phone, region and detail address from the
     * loaded model. It then re-checks the save button against the refilled text.
     */
    private fun initRejectGoodsView(returnType: Int) {
        returnLogisticsType = 2
        rejectActionTextView.text = items[1]
        //自送运营中心
        ll_pickup.visibility = View.GONE
        ll_logistics.visibility = View.VISIBLE

        //回填数据
        et_receiver.setText(returnAddressInfoModel?.receiver)
        et_phone.setText(returnAddressInfoModel?.contactNumber)
        addressTextView.text = returnAddressInfoModel?.returnRegion

        // setting显示详细地址用于修改
        if (showDetailAddress) {
            detailAddressEditText.setText(returnAddressInfoModel?.returnAddress)
        } else {
            // When detail is hidden and the model asks for the address to be supplied, the field
            // is left blank, so saving requires a fresh entry.
            if (returnAddressInfoModel != null && returnAddressInfoModel?.isNeedSupplyAddress == true) {
                detailAddressEditText.setText("")
            } else {
                detailAddressEditText.setText(returnAddressInfoModel?.returnAddress)
            }
        }

        // The region field only becomes clickable here or when switching to logistics, so it
        // cannot open the popup before return info loads.
        addressTextView.setOnClickListener(this)

        checkSaveButton()
    }

    /**
     * Type 1 shows the centre picker and type 2 shows the region and address fields. Any other
     * value changes nothing.
     */
    private fun switchRejectGoodsView(rejectAction: Int) {
        if (rejectAction == 1) {
            returnLogisticsType = 1
            rejectActionTextView.text = items[0]
            //物流
            ll_logistics.visibility = View.GONE

            //自送
            ll_pickup.visibility = View.VISIBLE
            selectOperationCenterTextView.setOnClickListener(this)
        } else if (rejectAction == 2) {
            returnLogisticsType = 2
            rejectActionTextView.text = items[1]
            ll_pickup.visibility = View.GONE
            ll_logistics.visibility = View.VISIBLE
            addressTextView.setOnClickListener(this)
        }
    }

    override fun getReturnInfoFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * Both follow-up requests are started only after regions arrive.
     */
    override fun regionGotSuccess(regionResponseBean: RegionResponseBean) {
        options1Items.addAll(regionResponseBean.options1Items)
        options2Items.addAll(regionResponseBean.options2Items)
        options3Items.addAll(regionResponseBean.options3Items)
        presenter.getReturnInfo()
        presenter.getSelfCollectionCenter()
    }

    override fun regionGetFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * Replaces the whole centre map and drops the built dialog, so the next open lists the new
     * names and their keyAt ids.
     */
    override fun selfCollectionCentersGotSuccess(centers: SparseArray<String>) {
        selfCollectionItem = centers
        // The centre success requests return info again, so getReturnInfoSuccess runs a second
        // time and refills the form.
        selfCollectionAlertDialog?.dismiss()
        selfCollectionAlertDialog = null
        presenter.getReturnInfo()
    }

    override fun selfCollectionCenterGetFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * Three events are posted before the result is set, so listeners hear of the save before the
     * activity finishes.
     */
    override fun submitReturnInfoSucceed() {
        toastMsg(getString(R.string.submit_succeed))
        EventBus.getDefault().post("SELLER_REJECT_ADDRESS")
        EventBus.getDefault().post(ReactNativeEmitterEvent("ReactNativeReloadPageEmitter"))
        EventBus.getDefault().post(ReactNativeEmitterEvent("ReactNativeSellerAddrSavedEmitter"))
        // The address extra joins the region text and the detail with no separator. For example,
        // "A B C" and "D" give "A B CD".
        val intent = Intent()
        intent.putExtra("new_receiver_name", et_receiver?.text?.toString() ?: "")
        intent.putExtra("new_receiver_tel", et_phone?.text?.toString() ?: "")
        intent.putExtra(
            "new_receiver_address",
            (addressTextView?.text?.toString() ?: "") + (detailAddressEditText?.text?.toString() ?: "")
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun submitReturnInfoFailed(e: Throwable) {
        handleError(e)
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(info: String?) {
        ToastUtils.showToast(info)
    }

    /**
     * Choice 0 switches to type 1 and choice 1 to type 2.
     */
    private fun showRejectActionDialog() {
        if (rejectActionAlertDialog == null) {
            rejectActionAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.reject_goods_text)
                    .setItems(items) { _, which ->
                        if (which == 0) {
                            switchRejectGoodsView(1)
                        } else if (which == 1) {
                            switchRejectGoodsView(2)
                        }
                    }
                    .create()
        }
        // Calling show only when the dialog is not already showing keeps repeated taps from
        // stacking it.
        if (rejectActionAlertDialog != null && !rejectActionAlertDialog!!.isShowing) {
            rejectActionAlertDialog!!.show()
        }
    }

    private fun showSelfCollectionDialog() {
        if (selfCollectionAlertDialog == null) {
            // The center names are copied when the dialog is built. The dialog is then reused
            // until the centers are loaded again, which rebuilds it. The position `which` maps back
            // to its id through keyAt, because the array keeps SparseArray order.
            val items = arrayOfNulls<String>(selfCollectionItem.size())
            for (i in 0 until selfCollectionItem.size()) {
                items[i] = selfCollectionItem.valueAt(i)
            }
            selfCollectionAlertDialog = AlertDialog.Builder(this)
                    .setTitle(getString(R.string.select_operate_center))
                    .setItems(items) { _, which ->
                        selectOperationCenterTextView.text = items[which]
                        operationalCentreId = selfCollectionItem.keyAt(which)
                    }
                    .create()
        }
        if (selfCollectionAlertDialog != null && !selfCollectionAlertDialog!!.isShowing) {
            selfCollectionAlertDialog!!.show()
        }
    }

    /**
     * The region text is written as "province city country" with single spaces. Only the city name
     * is updated here; the ids come from the popup or from submit.
     */
    private fun onCreateCityChanged(cityDat: CitySelectData?) {
        if (cityDat != null && cityDat.isNotEmpty()) {
            addressTextView.text =
                StringBuilder().append(cityDat.province?.name + " ").append(cityDat.city?.name + " ")
                    .append(cityDat.country?.name)
                    .toString()
            cityDat.city?.name?.let {
                setCityName(it)
            }
        }
    }

    /**
     * Opens the region popup once per tap, using the next result that citys delivers.
     */
    private fun onCityClickSelected() {
        // Clearing old observers first stops earlier taps from opening extra popups.
        viewModel.citys.removeObservers(this)
        viewModel.citys.observe(this, safeResultObserver { result ->
            viewModel.citys.removeObservers(this)
            showProvenceAlert(result.data!!.sortByPinyin())
        })
    }

    fun showProvenceAlert(provinceDatas: List<ChildRegion>) {
        // Declared before the adapter so the country-click closure can dismiss the popup once it
        // is assigned further down.
        var optBottomPopupWindow: ObneVio? = null

        val view = LayoutInflater.from(this)
            .inflate(R.layout.seller_layout_choose_province, FrameLayout(this), false)

        val adapter = ChooseProvinceAdapter(provinceDatas.toMutableList())
        adapter.onItemClickListener = object : ChooseProvinceAdapter.OnItemClickListener {
            // Choosing a district closes the popup, passes all three regions to the view model,
            // and stores their ids and the city name for suggestions and submit.
            override fun onCountryClick(province: ChildRegion, city: ChildRegion, country: ChildRegion) {
                optBottomPopupWindow?.dismiss()
                viewModel.updateProvinceId(province, city, country)
                provinceAreaId = province.id
                setCityAreaId(city.id)
                districtAreaId = country.id
                setCityName(city.name)
            }

            override fun onCityClick(province: ChildRegion, city: ChildRegion) {
                onCityClickNew(province, city, province.childCity, view, adapter)
            }

            override fun onProvinceClick(province: ChildRegion) {
                onProvinceClickNew(province, provinceDatas, view, adapter)
            }
        }
        view.findViewById<RecyclerView>(R.id.choose_province_recyclerview).let {
            it.layoutManager = FixLinearLayoutManager(this)
            it.adapter = adapter
        }
        // The letter bar is built from the full province list, and province clicks later hide it.
        resetSortLetters(view, provinceDatas)

        optBottomPopupWindow = ObneVio(this)
        optBottomPopupWindow.setTitle(getString(R.string.fill_logistics_pls_select_area))
        optBottomPopupWindow.setTitleBackground(R.drawable.title_shape_hot_city)
        optBottomPopupWindow.setContentView(view)
        optBottomPopupWindow.setDismissListener(object : ObneVio.DismissListener {
            override fun onDismiss() {
            }
        })

        // The popup is shown anchored to the region field.
        optBottomPopupWindow.show(addressTextView)
    }

    /**
     * Turns the province tab into the chosen province name and shows the city prompt. Clicking the
     * province tab later clears the adapter's province and city picks and restores the full
     * province list with its letter bar.
     */
    fun onProvinceClickNew(
        province: ChildRegion,
        originalDatas: List<ChildRegion>,
        view: View,
        adpt: ChooseProvinceAdapter
    ) {
        view.tv_city_name.apply {
            text = "请选择城市"
            visibility = View.VISIBLE
            setTextColor(colorOfRes(R.color.color_ff542a))
        }
        // The letter offsets index only the province list, so the bar is hidden while cities are
        // shown.
        view.letter_sort_bar.visibility = View.GONE

        view.tv_province_name.apply {
            // Inside this listener, text and setTextColor act on the province tab itself.
            setOnClickListener {
                text = "请选择省份"
                setTextColor(colorOfRes(R.color.color_ff542a))
                view.tv_city_name.visibility = View.GONE
                view.tv_country_name.visibility = View.GONE

                adpt.apply {
                    clearProvince()
                    clearCity()
                }
                resetSortLetters(view, originalDatas)
                adpt.refreshData(originalDatas)
            }
            text = province.name
            setTextColor(colorOfRes(R.color.black_333))
        }
    }

    /**
     * Shows the chosen city on the city tab and reveals the district tab. Clicking the city tab
     * later clears the city pick and restores originalDatas, which the caller passes as that
     * province's cities.
     */
    fun onCityClickNew(
        region: ChildRegion?,
        city: ChildRegion,
        originalDatas: List<ChildRegion>,
        view: View,
        adpt: ChooseProvinceAdapter
    ) {
        view.tv_city_name.apply {
            setOnClickListener {
                text = "请选择城市"
                setTextColor(colorOfRes(R.color.color_ff542a))
                view.tv_country_name.visibility = View.GONE
                adpt.clearCity()
                adpt.refreshData(originalDatas)
            }
        }
        // With a null region, only the city tab's reset listener is installed and the tab text is
        // left unchanged.
        if (region != null) {
            view.tv_city_name.apply {
                text = city.name
                setTextColor(colorOfRes(R.color.black_333))
            }
            view.tv_country_name.visibility = View.VISIBLE
        }
    }

    /**
     * Feeds the letter bar from regions flagged isFirst, and maps each letter's index to the list
     * position of its first region so that a tap scrolls there.
     */
    private fun resetSortLetters(view: View, provinceDatas: List<ChildRegion>) {
        val firstOnly = provinceDatas.filter { it.isFirst }

        // Each flagged region needs a non-empty pinyin, because substring(0, 1) throws on an empty
        // one.
        val letters = firstOnly.map { it.pinyin.substring(0, 1) }
        // letter index -> list position of the first region with that letter
        val letterOffset = SparseIntArray().apply {
            var i = 0
            provinceDatas.forEachIndexed { index, region ->
                if (region.isFirst) {
                    put(i, index)
                    i++
                }
            }
        }
        view.letter_sort_bar.apply {
            // For example, the list [A-first, A, B-first] gives letters [A, B] and offsets {0→0,
            // 1→2}, so tapping B scrolls to position 2. With no flagged regions the bar is hidden.
            visibility = if (letters.isEmpty()) View.GONE else View.VISIBLE
            setLetters(letters.toMutableList())
            sortChangeCallback = { index, _ ->
                view.choose_province_recyclerview.smoothScrollToPosition(letterOffset[index])
            }
        }
    }

    /**
     * True while the detail field is being edited with the receiver and phone rows hidden.
     */
    private var isTopAddressEdit = false

    /**
     * The flag and the two rows' visibility always change together here, so callers test the flag
     * to avoid redundant toggles.
     */
    private fun setTopAddressEdit(edit: Boolean) {
        isTopAddressEdit = edit
        if (isTopAddressEdit) {
            llReceiverPerson.gone()
            llPhone.gone()
        } else {
            llReceiverPerson.visible()
            llPhone.visible()
        }
    }

    /**
     * Detail editing is allowed only after a city is chosen. Otherwise a toast shows, focus is
     * dropped and the keyboard is hidden.
     */
    private fun onAddressFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            if (cityAreaId > 0) {
                if (!isTopAddressEdit) {
                    setTopAddressEdit(true)
                    val text: String = detailAddressEditText.text.toString().trim()
                    if (text.isNotBlank()) {
                        // The field is rewritten with its trimmed text, which runs the detail text
                        // watcher again.
                        detailAddressEditText.setText(text)
                    }
                }
            } else {
                // 选择省市区
                ToastUtils.showToast("请选择省、市、区")
                detailAddressEditText.clearFocus()
                hideKeyBoard()
            }
        } else {
            if (isTopAddressEdit) {
                setTopAddressEdit(false)
            }
        }
    }

    /**
     * Fills the field with the tapped suggestion and records it for submit.
     */
    private fun onAddressItemClick(position: Int) {
        val item = baiduAddressAdapter.getItem(position)
        // This setText runs the text watcher first, so a previously tapped name moves to type 2
        // before the lines below set type 1 again. The result is type 1 with the newly tapped
        // name.
        detailAddressEditText.setText(item?.name)
        detailAddressEditText.setSelection(detailAddressEditText.text.toString().trim().length)
        suggestionAddress = item?.address.toString()

        if (!baiduAddressManager.isOnceClicked) {
            baiduAddressManager.isOnceClicked = true
        }

        baiduAddressManager.sensorClickDetailAddressEdit(detailAddressEditText, title.toString(), "点选详细地址_卖家收货地址")

        // A blank name returns before type 1 is set, so savePoiType keeps whatever the text
        // watcher left.
        if (item?.name.isNullOrBlank()) {
            return
        }

        baiduAddressManager.savePoiType = 1
        baiduAddressManager.poiAddress = item?.name.toString()
    }

    /**
     * Every city id change goes through here so the suggestion adapter gets the same id as a
     * string.
     */
    private fun setCityAreaId(id: Int) {
        cityAreaId = id
        baiduAddressAdapter.cityId = cityAreaId.toString()
    }

    /**
     * Every city name change goes through here so the suggestion adapter's region matches.
     */
    private fun setCityName(name: String) {
        cityName = name
        baiduAddressAdapter.region = cityName
    }

    private fun setCityNameFromRegionName(model: ReturnAddressInfoModel) {

        setCityAreaId(model.cityAreaCode)

        val region = model.returnRegion
        if (region.isNotEmpty()) {
            // Expects returnRegion as space-separated parts with an optional "中国 " prefix, and
            // keeps only the part between the first and last space. For example, "中国 广东省 深圳市 南山区"
            // becomes "广东省 深圳市 南山区", then "深圳市 南山区", then "深圳市". A region without a district,
            // such as "广东省 深圳市", gives "深圳市".
            val city = region.replace("中国 ", "").let { str ->
                str.substring(str.indexOf(" ", 0, false) + 1).let { stp ->
                    stp.substringBeforeLast(" ")
                }
            }
            // A region with no space, such as a lone province name, passes through unchanged and
            // becomes the city name. Only an empty result is skipped.
            if (city.isNotEmpty()) {
                setCityName(city)
            }
        }
    }
}
