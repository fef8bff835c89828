/*
 * Lets a seller view and edit the shipping warehouse's contact name, phone, region and detail
 * address. On start it loads the saved warehouse info and fills the fields from it. Tapping the
 * region text loads the region list and opens a bottom popup for choosing province, city and
 * district. Only a district pick commits all three and the city id and name, which the
 * detail-address suggestion adapter receives. The detail field refuses focus until a city id above
 * zero is known. Submit validates the fields and sends a new WareHouseInfo that carries over the
 * ids of the loaded record.
 */
package com.qualador.opt.optpublic.setting.warehouse

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.SoftKeyboardListener
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.account.R
import com.qualador.opt.net.model.ChildRegion
import com.qualador.opt.net.model.sortByPinyin
import com.qualador.opt.optpublic.colorOfRes
import com.qualador.opt.optpublic.base.KeyboardAutoDismissActivity
import com.qualador.opt.optpublic.setting.address.BaiduAddressAdapter
import com.qualador.opt.optpublic.setting.address.BaiduAddressMannage
import com.qualador.opt.optpublic.setting.rejectaddress.ChooseProvinceAdapter
import com.qualador.opt.optpublic.setting.rejectaddress.LogisticModelFactory
import com.qualador.opt.optpublic.setting.rejectaddress.LogisticViewModel

import obnevio.ObneVio

import kotlinx.android.synthetic.main.activity_seller_shipping_warehouse.*
import kotlinx.android.synthetic.main.seller_layout_choose_province.view.*

/**
 * 卖家发货仓地址填写
 */
class SellerShippingWareHouseActivity : KeyboardAutoDismissActivity(){

    // Supplies the `citys` LiveData that the region popup is built from.
    private val viewModel by viewModels<LogisticViewModel> {
        LogisticModelFactory()
    }
    // True while the detail field is in its editing mode with the receiver and phone rows hidden.
    // Callers check it so `setTopAddressEdit` only runs on a change of state.
    private var isTopAddressEdit = false
    // Built straight from `NewInstanceFactory`, so the instance is not kept in the activity's
    // ViewModelStore and is created anew with each activity instance.
    private val wareHouseViewModel by lazy {
        ViewModelProvider.NewInstanceFactory().create(WareHouseViewModel::class.java)
    }
    // The last loaded record. Submit copies its `regionId`, `merchantId` and `warehouseId`; if no
    // data has arrived, those are sent as null.
    private var preWareHouseInfo: WareHouseInfo? = null

    // Set by `setUI` (ids only) or by a district pick in the popup. Submit refuses to run while
    // any of the three is null.
    private var selectCity: ChildRegion? = null
    private var selectProvince: ChildRegion? = null
    private var selectRegion: ChildRegion? = null
    // Address text of the last suggestion the user picked. It stays empty if none was picked.
    private var suggestionAddress: String = ""
    private var cityName: String = ""
    // -1 means no city yet. The focus check on the detail field rejects any value <= 0.
    private var cityAreaId: Int = -1
    private val baiduAddressAdapter by lazy { BaiduAddressAdapter() }
    private val baiduAddressManager by lazy { BaiduAddressMannage() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seller_shipping_warehouse)
        // These three watchers re-evaluate the save button. The detail field's watcher is added in
        // `initTextAddress`.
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
        // The form is filled only when the result carries non-null data.
        wareHouseViewModel.getWareHouseInfo().observe(this, safeResultObserver(
            block = {
                it.data?.let { info ->
                    setUI(info)
                }
            }
        ))
        submitBtn.setOnClickListener {
            submit()
        }
        // Moving focus to the root takes it off the detail field, so that field's focus listener
        // restores the hidden rows before the popup opens.
        addressTextView.setOnClickListener {
            ll_root.isFocusable = true
            ll_root.isFocusableInTouchMode = true
            ll_root.requestFocus()
            hideKeyBoard()
            showProgressLoading()
            // Old observers are removed before observing again, so repeated taps do not stack
            // them. The block also removes itself, so later emissions of `citys` do not reopen the
            // popup.
            ll_root.postDelayed({
                viewModel.citys.removeObservers(this@SellerShippingWareHouseActivity)
                viewModel.citys.observe(this, safeResultObserver(
                        block = {
                            viewModel.citys.removeObservers(this@SellerShippingWareHouseActivity)
                            it.data!!.sortByPinyin().let { list ->
                                showProvenceAlert(list)
                            }
                        }
                ))
            }, 200)
        }
        initTextAddress()
    }

    // The button is enabled only if all four fields are non-blank; for example, a receiver of only
    // spaces keeps it disabled.
    private fun checkSaveButton() {
        val condition1 = et_receiver.text.toString().isNotBlank()
        val condition2 = et_phone.text.toString().isNotBlank()
        val condition3 = addressTextView.text.toString().isNotBlank()
        val condition4 = detailAddressEditText.text.toString().isNotBlank()
        submitBtn.isEnabled = condition1 && condition2 && condition3 && condition4
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTextAddress() {
        // Suggestions start after one typed character.
        detailAddressEditText.threshold = 1
        detailAddressEditText.setAdapter(baiduAddressAdapter)
        // A pick writes the suggestion's name into the field and puts the cursor at the end. It
        // keeps the suggestion's address for submit and marks the manager's POI type as 1, with
        // that name as the reference text.
        detailAddressEditText.setOnItemClickListener { parent, view, position, id ->
            val selectAddress = baiduAddressAdapter.getItem(position)
            detailAddressEditText.setText(selectAddress?.name)
            detailAddressEditText.setSelection(detailAddressEditText.text.trim().length)
            suggestionAddress = selectAddress?.address.toString()
            //只记录首次点选
            if (!baiduAddressManager.isOnceClicked) {
                baiduAddressManager.isOnceClicked = true
            }
            baiduAddressManager.sensorClickDetailAddressEdit(detailAddressEditText, title.toString(), "点选详细地址_卖家发货仓地址")
            if (!selectAddress?.name.isNullOrBlank()) {
                //点选
                baiduAddressManager.savePoiType = 1
                baiduAddressManager.poiAddress = selectAddress?.name.toString()
            }
        }
        detailAddressEditText.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        detailAddressEditText.dropDownVerticalOffset = 24
        detailAddressEditText.setDropDownBackgroundResource(R.drawable.bg_white_radian_8)
        // Keeps the manager's POI type in step with the text: an empty field gives 0, and a type-1
        // value becomes 2 once the text differs from the picked name. Example: after picking "X
        // Plaza" the type is 1; typing "X Plazaa" makes it 2, and editing back to "X Plaza" leaves
        // it at 2. Both checks read the trimmed text.
        detailAddressEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val detailText = detailAddressEditText.text.trim().toString()
                checkSaveButton()
                //无搜索提示，赋值非提示词搜索
                if (detailText.isEmpty()) {
                    baiduAddressManager.savePoiType = 0
                }
                //输入的地址与点选匹配不一致，则赋值非提示词搜索
                if (baiduAddressManager.savePoiType == 1 && baiduAddressManager.poiAddress !=
                        detailText) {
                    baiduAddressManager.savePoiType = 2
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Without a chosen city the field gives up focus at once and the keyboard is hidden.
        // Otherwise the field enters editing mode and its trimmed text is set again, so the
        // field's text-change handling runs on it once more.
        detailAddressEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (cityAreaId <= 0) {
                    ToastUtils.showToast("请选择省、市、区")
                    detailAddressEditText.clearFocus()
                    hideKeyBoard()
                    return@setOnFocusChangeListener
                }
                if (!isTopAddressEdit) {
                    setTopAddressEdit(true)
                    val criteria = detailAddressEditText.text.trim().toString()
                    //将地址的数据回显到提示语
                    if (criteria.isNotBlank()) {
                        detailAddressEditText.setText(criteria)
                    }
                }
            } else {
                if (isTopAddressEdit) {
                    setTopAddressEdit(false)
                }
            }
        }

        // When the keyboard hides, focus leaves all three inputs and editing mode ends. When it
        // shows over a focused detail field, editing mode starts and the drop-down opens if the
        // field has text.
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
                    val criteria = detailAddressEditText.text.trim().toString()
                    if (criteria.isNotEmpty()) {
                        detailAddressEditText.showDropDown()
                    }
                }
            }
        })
    }

    // The three names are joined without separators, so "P", "C" and "D" show as "PCD".
    private fun resetAddressUI() {
        addressTextView.text = selectProvince?.name + selectCity?.name + selectRegion?.name
        checkSaveButton()
    }

    /**
     * 重置字母 sort bar 列表
     */
    private fun resetSortLetters(contentView: View, originalData: List<ChildRegion>) {
        // `intArray` maps each letter's position in the bar to the list index of that letter's
        // first entry. Example: entries A(first), A, B(first) give letters ["A","B"] and the map
        // {0→0, 1→2}, so tapping "B" scrolls to index 2. The bar is hidden when no entry is
        // flagged first.
        val sortData = originalData.filter { it.isFirst }
        val intArray = SparseIntArray()
        originalData.forEachIndexed { index, childRegion ->
            if (childRegion.isFirst) {
                intArray.put(intArray.size(), index)
            }
        }

        val letters = sortData.map { it.pinyin.substring(0, 1) }
        contentView.letter_sort_bar.visibility = if (letters.isEmpty()) View.GONE else View.VISIBLE
        contentView.letter_sort_bar.setLetters(letters)
        contentView.letter_sort_bar.sortChangeCallback = { position, _ ->
            contentView.choose_province_recyclerview.smoothScrollToPosition(intArray.get(position))
        }
    }

    // The id also goes to the suggestion adapter as text.
    private fun setCityAreaId(id: Int) {
        cityAreaId = id
        baiduAddressAdapter.cityId = id.toString()
    }

    // The name also goes to the suggestion adapter as its region.
    private fun setCityName(name: String) {
        cityName = name
        baiduAddressAdapter.region = name
    }

    // A missing city id becomes 0, which still blocks the detail field. The city name is taken
    // from the space-separated region text: "中国 P C D" gives "P C D", then "C D", then "C". Text
    // with no spaces, such as "P", gives "P".
    private fun setCityNameFromRegionName(warehouseInfo: WareHouseInfo) {
        //更新当前城市ID
        setCityAreaId(warehouseInfo.cityRegionId ?: 0)
        //更新当前城市名称
        val region = warehouseInfo.regionName ?: ""
        if (region.isNotEmpty()) {
            val regionName = region.replace("中国 ", "")
            val regionNameWithoutCountry = regionName.substring(regionName.indexOf(" ") + 1)
            val curCityName = regionNameWithoutCountry.substringBeforeLast(" ")
            if (curCityName.isNotEmpty()) {
                setCityName(curCityName)
            }
        }
    }

    // Hides the receiver and phone rows while in editing mode and shows them again when leaving
    // it.
    private fun setTopAddressEdit(isTopAddressEdit: Boolean) {
        this.isTopAddressEdit = isTopAddressEdit
        if (isTopAddressEdit) {
            llReceiverPerson.gone()
            llPhone.gone()
        } else {
            llReceiverPerson.visible()
            llPhone.visible()
        }
    }

    // The selected regions are rebuilt from ids alone, with -1 for a missing id. They are never
    // null, so submit's region check passes after a load even if an id is missing. Setting the
    // texts fires the field watchers, and the save button is checked once more at the end.
    private fun setUI(info: WareHouseInfo) {
        preWareHouseInfo = info
        et_receiver.setText(info.contactName)
        et_phone.setText(info.contactPhone)
        addressTextView.text = info.regionName
        setCityNameFromRegionName(info)
        detailAddressEditText.setText(info.detailAddress)
        selectProvince = ChildRegion(info.provinceRegionId ?: -1)
        selectRegion = ChildRegion(info.districtRegionId ?: -1)
        selectCity = ChildRegion(info.cityRegionId ?: -1)
        checkSaveButton()
    }

    // `optBottomPopupWindow` is declared before the adapter listener so the district callback can
    // dismiss it; it is assigned at 340, before the popup is shown. Province and city taps only
    // update the header. A district tap commits the selection and closes the popup.
    fun showProvenceAlert(listParam: List<ChildRegion>) {
        var optBottomPopupWindow: ObneVio? = null
        val contentView = LayoutInflater.from(this).inflate(R.layout.seller_layout_choose_province, FrameLayout(this), false)
        val adpt = ChooseProvinceAdapter(listParam.toMutableList())
        adpt.onItemClickListener = object : ChooseProvinceAdapter.OnItemClickListener {
            override fun onCityClick(province: ChildRegion, city: ChildRegion) {
                // The province's `childCity` becomes the list that tapping the city tab restores.
                onCityClickNew(province, city, province.childCity, contentView, adpt)
            }

            override fun onProvinceClick(province: ChildRegion) {
                onProvinceClickNew(province, listParam, contentView, adpt)
            }

            override fun onCountryClick(province: ChildRegion, city: ChildRegion, country: ChildRegion) {
                this@SellerShippingWareHouseActivity.selectProvince = province
                this@SellerShippingWareHouseActivity.selectCity = city
                this@SellerShippingWareHouseActivity.selectRegion = country
                setCityName(city.name)
                setCityAreaId(city.id)
                resetAddressUI()
                optBottomPopupWindow?.dismiss()
            }
        }
        contentView.choose_province_recyclerview.layoutManager = FixLinearLayoutManager(this)
        contentView.choose_province_recyclerview.adapter = adpt
        resetSortLetters(contentView, listParam)
        // The dismiss listener does nothing, so closing the popup without a district pick leaves
        // the earlier selection unchanged.
        val obneVio = ObneVio(this).apply {
            setTitle(getString(R.string.fill_logistics_pls_select_area))
            setTitleBackground(R.drawable.title_shape_hot_city)
            setContentView(contentView)
            setDismissListener(object : ObneVio.DismissListener {
                override fun onDismiss() {
                }
            })
        }
        optBottomPopupWindow = obneVio
        // The popup is shown anchored to the region text view.
        obneVio.show(addressTextView)
    }


    // Checks run in this order: receiver, phone, detail address, region. The receiver check uses
    // `isEmpty`, so spaces alone pass here.
    private fun submit() {
        val receiver = et_receiver.text.toString()
        val phone = et_phone.text.toString()
        val address = detailAddressEditText.text.toString()
        if (receiver.isEmpty()) {
            showToast("请输入联系人")
            return
        }

        // Dashes and spaces are removed before the check, so "138-0013-8000" becomes
        // "13800138000": 11 characters starting with "1", which passes. The value sent is the
        // field's text as typed, not this stripped copy.
        var checkTel = et_phone.text.toString().trim()
        checkTel = checkTel.replace("-", "")
        checkTel = checkTel.replace(" ", "")
        if (checkTel.length != 11 || !checkTel.startsWith("1")) {
            showToast("手机号填写错误，请重新填写！")
            return
        }
        if (address.isEmpty()) {
            showToast("请输入详细地址")
            return
        }
        if (selectProvince == null || selectCity == null || selectRegion == null) {
            showToast("请选择收货地址")
            return
        }
        showProgressLoading()
        // On success the activity returns `RESULT_OK` with its launching intent and finishes.
        wareHouseViewModel.updateWareHouseInfo(
                WareHouseInfo(
                        provinceRegionId = selectProvince?.id,
                        cityRegionId = selectCity?.id,
                        districtRegionId = selectRegion?.id,
                        regionId = preWareHouseInfo?.regionId,
                        merchantId = preWareHouseInfo?.merchantId,
                        contactName = receiver,
                        contactPhone = phone,
                        detailAddress = address,
                        warehouseId = preWareHouseInfo?.warehouseId,
                        suggestionAddress = suggestionAddress
                )
        ).observe(this, safeResultObserver(
                block = {
                    showToast("保存成功")
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
        ))

        // This is reported right after the request is sent, before any result comes back.
        baiduAddressManager.sensorClickDetailAddressSave(submitBtn, title.toString(), "保存_卖家发货仓地址")
    }



    // Switches the header to city choice and hides the letter bar. Tapping the province tab clears
    // the adapter's province and city, restores the full list with its letter bar, and hides the
    // city and district tabs.
    fun onProvinceClickNew(province: ChildRegion, originalDatas: List<ChildRegion>, view: View, adpt: ChooseProvinceAdapter) {

        view.tv_city_name.text = "请选择城市"
        view.tv_city_name.visibility = View.VISIBLE
        view.tv_city_name.setTextColor(colorOfRes(R.color.color_ff542a))
        view.letter_sort_bar.visibility = View.GONE
        view.tv_province_name.setOnClickListener {
            view.tv_province_name.text = "请选择省份"
            view.tv_province_name.setTextColor(colorOfRes(R.color.color_ff542a))
            view.tv_city_name.visibility = View.GONE
            view.tv_country_name.visibility = View.GONE
            adpt.clearProvince()//清空省
            adpt.clearCity()//清空城市
            resetSortLetters(view, originalDatas)
            adpt.refreshData(originalDatas)
        }
        view.tv_province_name.text = province.name
        view.tv_province_name.setTextColor(colorOfRes(R.color.black_333))
    }

    // Tapping the city tab clears the adapter's city, hides the district tab and restores the
    // province's city list. The header shows the city name only when a province is given.
    fun onCityClickNew(province: ChildRegion?, city: ChildRegion, originalDatas: List<ChildRegion>, view: View, adpt: ChooseProvinceAdapter) {
        view.tv_city_name.setOnClickListener {
            view.tv_city_name.text = "请选择城市"
            view.tv_city_name.setTextColor(colorOfRes(R.color.color_ff542a))
            view.tv_country_name.visibility = View.GONE
            adpt.clearCity()//清空城市
            adpt.refreshData(originalDatas)
        }
        province?.let {
            view.tv_city_name.text = city.name
            view.tv_city_name.setTextColor(colorOfRes(R.color.black_333))
            view.tv_country_name.visibility = View.VISIBLE
        }
    }
}
